package Z;

/**
 * Stand-in, under its R8-renamed name, for the node that DispatchingCallable kind 13 hands to
 * R0.j.j.
 */
public class a_2 {
}
