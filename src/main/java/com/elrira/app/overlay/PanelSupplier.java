/*
 * Binds a no-argument function and a MutableState to one of five SnippetPanelViewKt handlers; each
 * invoke passes both to the handler the variant picked and returns its result.
 */
package com.elrira.app.overlay;

import androidx.compose.runtime.MutableState;

/**
 * 按 variant 分发到面板中带状态的无参操作
 */
public final class PanelSupplier implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function0 supplier;
    /**
     * The same MutableState object is passed on every call, so any change one call makes to it is
     * visible to the next.
     */
    public final MutableState state;

    public PanelSupplier(kotlin.jvm.functions.Function0 supplier, MutableState state, int variant) {
        this.variant = variant;
        this.supplier = supplier;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SnippetPanelViewKt.collapseNoteRow(this.supplier, this.state);
            case 1:
                return SnippetPanelViewKt.dismissSnippetDetail(this.supplier, this.state);
            case 2:
                return SnippetPanelViewKt.noteListFirstAction(this.supplier, this.state);
            case 3:
                return SnippetPanelViewKt.noteListSecondAction(this.supplier, this.state);
            // Variants above 3 and negative ones all reach noteListThirdAction.
            default:
                return SnippetPanelViewKt.noteListThirdAction(this.supplier, this.state);
        }
    }
}
