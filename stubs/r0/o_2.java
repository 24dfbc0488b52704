package r0;

/** Stand-in for an R8-renamed Compose or AndroidX internal that has no public form: only the members the app calls. */
public abstract class o_2 {
    private kotlinx.coroutines.CoroutineScope scope;

    /** The node's coroutine scope, on the main thread. */
    public kotlinx.coroutines.CoroutineScope r0() {
        if (scope == null) scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        return scope;
    }

    public boolean s0() {
        return true;
    }
}
