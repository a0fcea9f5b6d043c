/*
 * Chooses among three section renderers by id. Each gets the stored list, the callbacks, the first
 * invoke argument cast to s_2 and the value from a0_2.G(1). The second argument is not read, and
 * each branch returns c0_2.a.
 */
package app.home;

import app.ui.helpers2.UiHelpers;
import cr.c0_2;
import app.cloud.a0_2;
import app.cloud.s_2;
import java.util.List;
import navigation.Navigator;
import qr.e_2;
import receive.ReceiveUtils;

public final class SectionAction implements e_2 {

    public final Navigator callbacks;

    public final List item;
    // Selects which section composable is rendered.
    public final int id;

    public SectionAction(List list, Navigator navigator, int flags, int id) {
        this.id = id;
        this.item = list;
        this.callbacks = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // id 0 goes to b_2.d, 1 goes to questionList, and any other value, such as 2 or -1, goes
        // to screenList. Adding a section kind therefore needs a new case before default.
        switch (this.id) {
            case 0:
                List list = this.item;
                Navigator navigator = this.callbacks;
                s_2 composer = (s_2) obj;
                int itemsChanged = a0_2.G(1);
                android.support.v4.media.session.b_2.d(list, navigator, composer, itemsChanged);
                return c0_2.a;
            case 1:
                List list2 = this.item;
                Navigator navigator2 = this.callbacks;
                s_2 composer2 = (s_2) obj;
                int questionsChanged = a0_2.G(1);
                ReceiveUtils.questionList(list2, navigator2, composer2, questionsChanged);
                return c0_2.a;
            default:
                List list3 = this.item;
                Navigator navigator3 = this.callbacks;
                s_2 composer3 = (s_2) obj;
                int screensChanged = a0_2.G(1);
                UiHelpers.screenList(list3, navigator3, composer3, screensChanged);
                return c0_2.a;
        }
    }
}
