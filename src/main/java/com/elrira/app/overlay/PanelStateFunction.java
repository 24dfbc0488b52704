package com.elrira.app.overlay;

import F3.q_2;

import d0.s_2;

/**
 * 按 variant 分发到带多个回调参数的面板组合函数
 */
public final class PanelStateFunction implements T3.e_2 {
    public final int variant;
    public final Object content;
    public final int index;
    public final Object onCancel;
    public final Object onDelete;
    public final Object onSave;
    public final Object text;
    public final Object title;

    /**
     * Fixes variant 2. title holds the l0.e_2, text holds obj, and content holds the Boolean.
     */
    public PanelStateFunction(l0.e_2 panelTitle, Object obj, Boolean bool, Object obj2, Object obj3, Object obj4, int i) {
        this.variant = 2;
        this.title = panelTitle;
        this.text = obj;
        this.content = bool;
        this.onSave = obj2;
        this.onCancel = obj3;
        this.onDelete = obj4;
        this.index = i;
    }

    /**
     * Fixes variant 0. title and text are the two strings, and content is the single-argument
     * callback.
     */
    public PanelStateFunction(String str, String str2, T3.c_2 function1, T3.a_2 function0, T3.a_2 function02, T3.a_2 function03, int i) {
        this.variant = 0;
        this.title = str;
        this.text = str2;
        this.content = function1;
        this.onSave = function0;
        this.onCancel = function02;
        this.onDelete = function03;
        this.index = i;
    }

    /**
     * Fixes variant 1. content and title hold the two single-argument functions, and text holds
     * function04.
     */
    public PanelStateFunction(T3.c_2 function1, T3.c_2 function12, T3.a_2 function0, T3.a_2 function02, T3.a_2 function03, T3.a_2 function04, int i) {
        this.variant = 1;
        this.content = function1;
        this.title = function12;
        this.onSave = function0;
        this.onCancel = function02;
        this.onDelete = function03;
        this.text = function04;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each constructor fixes its own variant, so each case's casts match what that constructor
        // stored.
        switch (this.variant) {
            case 0:
                d0.m_2 composer = (d0.m_2) obj;
                int intValue = (Integer) obj2;
                // index passes through unchanged here and in case 1.
                return SnippetPanelViewKt.snippetDetailWithArgs((String) this.title, (String) this.text, (T3.c_2) this.content, (T3.a_2) this.onSave, (T3.a_2) this.onCancel, (T3.a_2) this.onDelete, this.index, composer, intValue);
            case 1:
                T3.c_2 function1 = (T3.c_2) this.content;
                T3.c_2 function12 = (T3.c_2) this.title;
                T3.a_2 function0 = (T3.a_2) this.onSave;
                T3.a_2 function02 = (T3.a_2) this.onCancel;
                T3.a_2 function03 = (T3.a_2) this.onDelete;
                T3.a_2 function04 = (T3.a_2) this.text;
                d0.m_2 composer2 = (d0.m_2) obj;
                int intValue2 = (Integer) obj2;
                return SnippetPanelViewKt.panelWithTitle(function1, function12, function0, function02, function03, function04, this.index, composer2, intValue2);
            default:
                l0.e_2 panelTitle = (l0.e_2) this.title;
                Boolean bool = (Boolean) this.content;
                d0.m_2 composer3 = (d0.m_2) obj;
                int i = this.index;
                // Here index goes through s_2.z first, and then the low bit is set.
                panelTitle.g(this.text, bool, this.onSave, this.onCancel, this.onDelete, composer3, s_2.z(i) | 1);
                return q_2.a;
        }
    }
}
