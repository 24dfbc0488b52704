/*
 * Wraps a one-argument function three ways by variant: variant 0 hands it and a Snippet to
 * selectSnippet, variant 1 calls it and then replaces l_2.d with l_2.d.h of the result's g() while
 * holding l_2.c, and other variants call it with the argument cast to Long.
 */
package com.elrira.app.overlay;

import com.elrira.app.data.Snippet;

import p0.l_2;

/**
 * 按 variant 包装一个单参数函数：选择片段、登记快照或直接转发
 */
public final class SnippetMapFunction implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final kotlin.jvm.functions.Function1 function;

    public SnippetMapFunction(kotlin.jvm.functions.Function1 function, int variant) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                Snippet snippet = (Snippet) argument;
                return SnippetPanelViewKt.selectSnippet(this.function, snippet);
            case 1:
                p0.f_2 snapshot = (p0.f_2) this.function.invoke((p0.j) argument);
                // Reading and replacing l_2.d under one lock keeps this update from interleaving
                // with others that also lock l_2.c.
                synchronized (l_2.c) {
                    l_2.d = l_2.d.h(snapshot.g());
                }
                return snapshot;
            default:
                // A non-Long argument throws ClassCastException before the function runs.
                return this.function.invoke((Long) argument);
        }
    }
}
