/*
 * Turns one FloatingBubbleService and a variant into a no-argument callback; invoke calls one of
 * four static action methods on FloatingBubbleService, passing the stored service, and returns the
 * method's result.
 */
package com.elrira.app.overlay;

/**
 * 按 variant 分发到 FloatingBubbleService 的各个操作
 */
public final class BubbleServiceSupplier implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final FloatingBubbleService service;

    public BubbleServiceSupplier(FloatingBubbleService service, int variant) {
        this.variant = variant;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return FloatingBubbleService.closePanelAction(this.service);
            case 1:
                return FloatingBubbleService.openMainAppAction(this.service);
            case 2:
                return FloatingBubbleService.hideBubbleAction(this.service);
            // Variants outside 0 to 2, negative ones included, all reach exitOverlayAction.
            default:
                return FloatingBubbleService.exitOverlayAction(this.service);
        }
    }
}
