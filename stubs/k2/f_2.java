package k2;

/**
 * Stand-in, under its R8-renamed name, for the owner to whose lifecycle DispatchingCallable kind 23
 * adds a k2.a_2 observer through a(observer); the lifecycle keeps none here.
 */
public class f_2 {
    public final Lifecycle lifecycle = new Lifecycle();

    public static class Lifecycle {
        public void a(a_2 observer) {
        }
    }
}
