package app.flow;

import channels.OverflowPolicy;

import core.UnitValue;

import coroutines.ContinuationHandle;

import flow.EventFlows;
import flow.MutableEventFlow;

import intrinsics.SuspensionMarker;

public final class SharedEventBuffer {

    /**
     * Because the overflow policy is DROP_OLDEST, a full buffer discards its oldest event instead
     * of refusing the new one.
     */
    public final MutableEventFlow buffer = EventFlows.create(0, 16, OverflowPolicy.DROP_OLDEST);

    public final Object emit(InteractionEvent event, ContinuationHandle continuation) {
        Object result = this.buffer.emit(event, continuation);
        // The suspension marker is passed back unchanged so the caller suspends. Any other result
        // is reported as Unit.
        return result == SuspensionMarker.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    public final void tryEmit(InteractionEvent event) {
        this.buffer.tryEmit(event);
    }
}
