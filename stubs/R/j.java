package R;

/**
 * Stand-in, under its R8-renamed name, for the root that DispatchingCallable kind 9 reads: w_3
 * chooses between R.h_2.b(root) and O.c_2.b.
 */
public class j {
    public boolean w_3;
}
