package U;

/**
 * Stand-in, under its R8-renamed name, for the holder of the view a on which DispatchingCallable
 * kind 11 opens a BaseInputConnection.
 */
public class t_2 {
    public android.view.View a;
}
