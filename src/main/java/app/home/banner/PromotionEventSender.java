/*
 * Coroutine body that records one view-promotion analytics event for the carousel item at the
 * current position. classId picks the list type and the slot: 0 means homepage banners with
 * HERO_BANNER, 1 brand banners with BRAND_BANNER, and any other value campaigns with CAMPAIGNS.
 * invoke builds a fresh copy bound to the given continuation through create and runs invokeSuspend
 * once. The body never suspends, so the event is sent before invoke returns Unit.
 */
package app.home.banner;

import app.analytics2.CartManager;
import app.ui.helpers2.UiHelpers;

import com.selvovo.android.core.analytics.firebase.CreativeSlot;
import com.selvovo.android.core.analytics.firebase.PromotionEvent;
import com.selvovo.android.core.client.models.BrandBanner;
import com.selvovo.android.core.client.models.HomePageCampaign;
import com.selvovo.android.core.client.models.HomepageBanner;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import p1.d_2;
import p1.x_2;

public final class PromotionEventSender extends SuspendLambda implements Function2 {
    public final int classId;
    /**
     * Items of the type that matches classId; invokeSuspend casts the selected element, so a list
     * of another type throws ClassCastException.
     */
    public final ArrayList $banners;
    public final d_2 $tracker;

    public PromotionEventSender(ArrayList arrayList, d_2 carouselState, Continuation continuation2, int i) {
        super(2, continuation2);
        this.classId = i;
        this.$banners = arrayList;
        this.$tracker = carouselState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.classId) {
            case 0:
                return new PromotionEventSender(this.$tracker, this.$banners, continuation2);
            case 1:
                return new PromotionEventSender(this.$banners, this.$tracker, continuation2, 1);
            default:
                return new PromotionEventSender(this.$banners, this.$tracker, continuation2, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Continuation continuation2 = (Continuation) obj2;
        switch (i) {
            case 0:
                PromotionEventSender promotionEventSender = (PromotionEventSender) create((CoroutineScope) obj, continuation2);
                Unit unit = Unit.INSTANCE;
                promotionEventSender.invokeSuspend(unit);
                return unit;
            case 1:
                PromotionEventSender promotionEventSender2 = (PromotionEventSender) create((CoroutineScope) obj, continuation2);
                Unit unit2 = Unit.INSTANCE;
                promotionEventSender2.invokeSuspend(unit2);
                return unit2;
            default:
                PromotionEventSender promotionEventSender3 = (PromotionEventSender) create((CoroutineScope) obj, continuation2);
                Unit unit3 = Unit.INSTANCE;
                promotionEventSender3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        x_2 carouselState = this.$tracker;
        ArrayList arrayList = this.$banners;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                // The value of j() is reduced modulo the list size, so a position past the end
                // wraps back: 1004 with 3 banners selects index 2. An empty list makes the modulo
                // throw ArithmeticException.
                int j = carouselState.j() % arrayList.size();
                HomepageBanner homepageBanner = (HomepageBanner) arrayList.get(j);
                // The event reports the wrapped index as its position, not the raw value of j().
                CartManager.trackViewPromotion(new PromotionEvent(homepageBanner.getId(), homepageBanner.getUrl(), homepageBanner.getTitle(), homepageBanner.getImageUrl(), CreativeSlot.HERO_BANNER, j, null, 64, null));
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                // Cases 1 and 2 index with j() directly, so it must lie between 0 and size minus
                // one, or get throws IndexOutOfBoundsException. The same raw value is also
                // reported as the position.
                BrandBanner brandBanner = (BrandBanner) arrayList.get(carouselState.j());
                CartManager.trackViewPromotion(new PromotionEvent(brandBanner.getId(), brandBanner.getUrl(), brandBanner.getUpperTitle(), brandBanner.getImageUrl(), CreativeSlot.BRAND_BANNER, carouselState.j(), null, 64, null));
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpers.throwIfFailure(obj);
                HomePageCampaign homePageCampaign = (HomePageCampaign) arrayList.get(carouselState.j());
                CartManager.trackViewPromotion(new PromotionEvent(homePageCampaign.getId(), homePageCampaign.getUrl(), homePageCampaign.getTitle(), homePageCampaign.getImageUrl(), CreativeSlot.CAMPAIGNS, carouselState.j(), null, 64, null));
                return unit;
        }
    }

    /**
     * Constructor for case 0, taking the tracker before the list.
     */
    public PromotionEventSender(d_2 carouselState, ArrayList arrayList, Continuation continuation2) {
        super(2, continuation2);
        this.classId = 0;
        this.$tracker = carouselState;
        this.$banners = arrayList;
    }
}
