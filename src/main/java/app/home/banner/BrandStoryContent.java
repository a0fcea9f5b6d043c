/*
 * Composable content lambda that renders one of three views from its stored values: classId 0 a
 * brand story card, 1 an address section, and any other value a tab row. Each field holds a
 * different type in each case and invoke casts it to match, so the constructor used must agree
 * with classId.
 */
package app.home.banner;

import androidx.compose.runtime.Composer;

import com.selvovo.android.core.client.models.BrandStory;

import app.shop.widgets.ShopUiUtils;
import app.ui.components.ArrowRowKt;
import app.ui.util.UiHelpers;

import app.cloud.a0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q8.z_2;

public final class BrandStoryContent implements Function2 {
    public final int classId;
    public final Object $brandStoryItem;
    public final int $currentSelectedTab;
    public final int $index;
    public final Object $onTabClick;

    public BrandStoryContent(Object obj, int i, Object obj2, int i2, int i3) {
        this.classId = i3;
        this.$brandStoryItem = obj;
        this.$currentSelectedTab = i;
        this.$onTabClick = obj2;
        this.$index = i2;
    }

    /**
     * Fixes classId at 1 for the address case. The first string goes into $brandStoryItem and the
     * second into $onTabClick, and invoke later hands them to AddressSection in that order after
     * the int.
     */
    public BrandStoryContent(String str, int i, int i2, String str2) {
        this.classId = 1;
        this.$currentSelectedTab = i;
        this.$brandStoryItem = str;
        this.$onTabClick = str2;
        this.$index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.$onTabClick;
        int i = this.classId;
        Object obj5 = this.$brandStoryItem;
        switch (i) {
            case 0:
                BrandStory brandStory = (BrandStory) obj5;
                z_2 navigator = (z_2) obj3;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ShopUiUtils.brandStoryCard(brandStory, this.$currentSelectedTab, navigator, composer, a0_2.G(this.$index | 1));
                break;
            case 1:
                String str = (String) obj5;
                String str2 = (String) obj3;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                UiHelpers.AddressSection(this.$currentSelectedTab, str, str2, composer2, a0_2.G(this.$index | 1));
                break;
            default:
                // The default case reads the stored list and a one-argument callback, which
                // renderTabs receives along with the selected index.
                List list = (List) obj5;
                Function1 callback2 = (Function1) obj3;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                ArrowRowKt.renderTabs(list, this.$currentSelectedTab, callback2, composer3, a0_2.G(this.$index | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
