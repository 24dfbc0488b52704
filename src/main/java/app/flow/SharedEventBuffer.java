/*
 * Hands InteractionEvent values to flow collectors without ever blocking or failing the sender.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SharedEventBuffer {

    /**
     * No replay and 16 buffered slots; with DROP_OLDEST a full buffer discards its oldest event,
     * so emit never suspends.
     */
    public final MutableSharedFlow buffer = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    public final Object emit(InteractionEvent event, Continuation continuation) {
        Object result = this.buffer.emit(event, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public final void tryEmit(InteractionEvent event) {
        this.buffer.tryEmit(event);
    }
}
