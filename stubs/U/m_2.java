package U;

/**
 * Stand-in, under its R8-renamed name, for the holder of the view b whose context gives
 * DispatchingCallable kind 10 the InputMethodManager.
 */
public class m_2 {
    public android.view.View b;
}
