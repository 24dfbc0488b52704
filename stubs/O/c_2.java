package O;

/**
 * Stand-in, under its R8-renamed name, for the constant b that DispatchingCallable kind 9 returns
 * when the R.j root's w_3 flag is unset.
 */
public class c_2 {
    public static Object b;
}
