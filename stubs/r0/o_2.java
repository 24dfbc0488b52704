package r0;

/**
 * Stand-in, under its R8-renamed name, for the base class of a Compose modifier node (Compose's
 * public Modifier.Node): r0() is the node's coroutine scope, on the main thread, and s0() whether
 * the node invalidates itself on its own. It stays a stand-in because the public base would change
 * the first-commit signatures of ScrollAnimationState.
 */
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
