package R0;

/**
 * Stand-in, under its R8-renamed name, for the callback a Compose node gets with its new packed
 * size (width high, height low) after each measure (Compose's public
 * LayoutAwareModifierNode.onRemeasured). ScrollAnimationState implements k(size); it stays a stand-
 * in for the reason r0.o_2 gives.
 */
public interface u_2 {
    void k(long size);
}
