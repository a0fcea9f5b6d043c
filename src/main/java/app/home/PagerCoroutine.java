/*
 * Wraps a suspendable step that, for either id, hands a new SuccessResult built from the captured
 * item and property to f0_2.z on the receiving scope. create copies the captured values into a
 * fresh instance with the same id and stores its first argument as receiver. invoke calls create
 * and then runs invokeSuspend on that copy with c0_2.a, so the running copy has receiver set
 * before it is read.
 */
package app.home;

import app.ui.helpers2.UiHelpers;
import app.ui.home.f0_2;
import cr.c0_2;
import ir.i_2;
import qr.e_2;

public final class PagerCoroutine extends i_2 implements e_2 {
    public Object receiver;

    public final bs.c0_2 item;
    public final int id;

    public final p1.d_2 property;

    /**
     * id chooses the SuccessResult variant, 0 or 1, that invokeSuspend builds, and create passes
     * it on so that copies behave like the original.
     */
    public PagerCoroutine(bs.c0_2 coroutineScope, p1.d_2 carouselState, gr.d_2 continuation, int id) {
        super(2, continuation);
        this.id = id;
        this.item = coroutineScope;
        this.property = carouselState;
    }

    @Override
    public final gr.d_2 create(Object obj, gr.d_2 continuation) {
        switch (this.id) {
            case 0:
                PagerCoroutine pagerCoroutine = new PagerCoroutine(this.item, this.property, continuation, 0);
                pagerCoroutine.receiver = obj;
                return pagerCoroutine;
            default:
                PagerCoroutine pagerCoroutine2 = new PagerCoroutine(this.item, this.property, continuation, 1);
                pagerCoroutine2.receiver = obj;
                return pagerCoroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                PagerCoroutine pagerCoroutine = (PagerCoroutine) create((bs.c0_2) obj, (gr.d_2) obj2);
                c0_2 unit = c0_2.a;
                pagerCoroutine.invokeSuspend(unit);
                return unit;
            default:
                PagerCoroutine pagerCoroutine2 = (PagerCoroutine) create((bs.c0_2) obj, (gr.d_2) obj2);
                c0_2 unit2 = c0_2.a;
                pagerCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    // Launches a child coroutine in the receiving scope.
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.id) {
            case 0:
                // receiver is read here, so invokeSuspend must run on an instance returned by
                // create; on any other instance receiver is null and null goes on to f0_2.z.
                bs.c0_2 coroutineScope = (bs.c0_2) this.receiver;
                hr.a_2 coroutineSingletons = hr.a_2.COROUTINE_SUSPENDED;
                // The resume value goes to throwIfFailure before anything is handed to f0_2.z, so
                // that check comes first.
                UiHelpers.throwIfFailure(obj);
                f0_2.z(coroutineScope, null, null, new SuccessResult(this.item, this.property, null, 0), 3);
                return c0_2.a;
            default:
                bs.c0_2 coroutineScope2 = (bs.c0_2) this.receiver;
                hr.a_2 coroutineSingletons2 = hr.a_2.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                f0_2.z(coroutineScope2, null, null, new SuccessResult(this.item, this.property, null, 1), 3);
                return c0_2.a;
        }
    }
}
