/*
 * Holds one String and a variant as a two-argument composable callback; invoke casts its arguments
 * to a Composer and an int and passes them with the text to tagFavoritesChip for variant 0 or
 * hashTagLabel otherwise, returning the result.
 */
package com.elrira.app.overlay;

/**
 * 按 variant 分发到 SnippetPanelViewKt 中只带文本参数的组合函数
 */
public final class SnippetPanelPairFunction implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final String text;

    public SnippetPanelPairFunction(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The second argument is unboxed here, so a null one throws NullPointerException.
                int intValue = (Integer) obj2;
                return SnippetPanelViewKt.tagFavoritesChip(this.text, composer, intValue);
            // Any variant other than 0, negative ones included, renders through hashTagLabel.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = (Integer) obj2;
                return SnippetPanelViewKt.hashTagLabel(this.text, composer2, intValue2);
        }
    }
}
