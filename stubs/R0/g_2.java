package R0;

/**
 * Stand-in, under its R8-renamed name, for an interface of Compose nodes that ScrollAnimationState
 * implements beside R0.u_2; no member of it is called. It stays a stand-in for the reason r0.o_2
 * gives.
 */
public interface g_2 {
}
