package k2;

/**
 * Stand-in, under its R8-renamed name, for the lifecycle observer that DispatchingCallable kind 23
 * builds from a k2.f_2 owner and id 0 and adds to the owner's lifecycle; it observes nothing here.
 */
public class a_2 {
    public a_2(f_2 owner, int id) {
    }
}
