package V;

/**
 * Stand-in, under its R8-renamed name, for the text-editing node that DispatchingCallable kind 12
 * resets: its field H is cleared before R0.j's three invalidations.
 */
public class h_2 {
    public Object H;
}
