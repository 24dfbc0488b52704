package y0;

/**
 * Stand-in, under its R8-renamed name, for the y0.p whose field c DispatchingCallable kind 22
 * returns.
 */
public class q_2 extends p {
    public Object c;
}
