package com.elrira.app.overlay;

import F3.q_2;

import d0.r0_2;
import d0.s_2;

import x.g0_2;

/**
 * 按 variant 分发到面板用到的各个组合函数
 */
public final class PanelComposeLambda implements T3.e_2 {
    public final int variant;
    public final Object first;
    public final int index;
    public final Object second;

    /**
     * Arguments come as first, index, variant, second, which is not the field order.
     */
    public PanelComposeLambda(Object obj, int i, int i2, Object obj2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // first and second must hold the types each case casts to. A mismatch throws
                // ClassCastException at invoke, not at construction.
                T3.a_2 function0 = (T3.a_2) this.first;
                T3.e_2 function2 = (T3.e_2) this.second;
                d0.m_2 composer = (d0.m_2) obj;
                int intValue = (Integer) obj2;
                // index is forwarded untouched here and in case 1.
                return SnippetPanelViewKt.inlineActionSheet(function0, function2, this.index, composer, intValue);
            case 1:
                String str = (String) this.first;
                String str2 = (String) this.second;
                d0.m_2 composer2 = (d0.m_2) obj;
                int intValue2 = (Integer) obj2;
                return SnippetPanelViewKt.emptyState(str, str2, this.index, composer2, intValue2);
            case 2:
                r0_2 contentItem = (r0_2) this.first;
                T3.e_2 function22 = (T3.e_2) this.second;
                d0.m_2 composer3 = (d0.m_2) obj;
                // The low bit of index is set before s_2.z. Case 5 uses the same form.
                s_2.a(contentItem, function22, composer3, s_2.z(this.index | 1));
                // Cases 2 to 5 return q_2.a after the call, not a result from the callee.
                return q_2.a;
            case 3:
                r0_2[] contentItemArr = (r0_2[]) this.first;
                T3.e_2 function23 = (T3.e_2) this.second;
                d0.m_2 composer4 = (d0.m_2) obj;
                s_2.b(contentItemArr, function23, composer4, s_2.z(this.index | 1));
                return q_2.a;
            case 4:
                l0.e_2 panelTitle = (l0.e_2) this.first;
                d0.m_2 composer5 = (d0.m_2) obj;
                int i = this.index;
                // Here the low bit is ORed into the value after s_2.z, not into index before it.
                panelTitle.e(this.second, composer5, s_2.z(i) | 1);
                return q_2.a;
            default:
                g0_2 contentRenderer = (g0_2) this.first;
                d0.m_2 composer6 = (d0.m_2) obj;
                contentRenderer.a(this.second, composer6, s_2.z(this.index | 1));
                return q_2.a;
        }
    }
}
