/*
 * Composable content that draws one ArrowRowKt.TabItem per element of a list of numbers. Each tab
 * gets its position, the shared offset and a click callback, built by IndexedCallback, that
 * reports that position. The two branches chosen by $r8$classId run the same loop and differ only
 * in the id handed to IndexedCallback. Each IndexedCallback is kept through the composer and
 * rebuilt only under the conditions checked in the loop.
 */
package app.ui.components;

import android.support.v4.media.session.b_2;
import cr.c0_2;
import app.cloud.m_2;
import app.cloud.s_2;
import java.util.Iterator;
import java.util.List;
import qr.c_2;
import qr.e_2;

public final class IndexedListAction implements e_2 {
    public final int $r8$classId;
    public final List items;
    public final int offset;
    public final c_2 callback;

    /**
     * items must hold Number values, because each element is cast to Number and unboxed. offset is
     * passed unchanged to every tab.
     */
    public IndexedListAction(List items, int offset, c_2 callback, int i) {
        this.$r8$classId = i;
        this.items = items;
        this.offset = offset;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                s_2 composer = (s_2) obj;
                int intValue = ((Number) obj2).intValue();
                // The low two bits of the incoming int decide the arguments to T. When T returns
                // false, the loop is skipped and W is called instead.
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    Iterator it = this.items.iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i2 = i + 1;
                        // The position counter starts at 0 and grows by one per element. This
                        // guard is reached only if the counter wraps past Integer.MAX_VALUE; it
                        // then calls b_2.p0 and throws.
                        if (i < 0) {
                            b_2.p0();
                            throw null;
                        }
                        int intValue2 = ((Number) next).intValue();
                        int intValue3 = this.offset;
                        c_2 callback2 = this.callback;
                        // The callback is rebuilt and handed to n0 when f reports true for the
                        // callback, d reports true for the position, or Q returns the m_2.a
                        // marker. The non-short-circuit | makes both f and d run for every
                        // element.
                        boolean dirty = composer.f(callback2) | composer.d(i);
                        Object rememberedValue = composer.Q();
                        if (dirty || rememberedValue == m_2.a) {
                            rememberedValue = new IndexedCallback(i, 0, callback2);
                            composer.n0(rememberedValue);
                        }
                        // Each tab gets its position twice, as an int and as decimal text. For
                        // items [5, 7] with offset 2, the calls are TabItem(0, 2, cb0, 5, "0") and
                        // TabItem(1, 2, cb1, 7, "1"), where cbN calls the callback with N.
                        ArrowRowKt.TabItem(i, intValue3, (c_2) rememberedValue, intValue2, String.valueOf(i), composer, 0);
                        i = i2;
                    }
                } else {
                    composer.W();
                }
                return c0_2.a;
            // Same loop as case 0, except that each IndexedCallback is built with id 1.
            default:
                s_2 composer2 = (s_2) obj;
                int intValue4 = ((Number) obj2).intValue();
                if (composer2.T(intValue4 & 1, (intValue4 & 3) != 2)) {
                    Iterator it2 = this.items.iterator();
                    int i3 = 0;
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        int i4 = i3 + 1;
                        if (i3 < 0) {
                            b_2.p0();
                            throw null;
                        }
                        int intValue5 = ((Number) next2).intValue();
                        int intValue6 = this.offset;
                        c_2 callback3 = this.callback;
                        boolean dirty2 = composer2.f(callback3) | composer2.d(i3);
                        Object rememberedValue2 = composer2.Q();
                        if (dirty2 || rememberedValue2 == m_2.a) {
                            rememberedValue2 = new IndexedCallback(i3, 1, callback3);
                            composer2.n0(rememberedValue2);
                        }
                        ArrowRowKt.TabItem(i3, intValue6, (c_2) rememberedValue2, intValue5, String.valueOf(i3), composer2, 0);
                        i3 = i4;
                    }
                } else {
                    composer2.W();
                }
                return c0_2.a;
        }
    }
}
