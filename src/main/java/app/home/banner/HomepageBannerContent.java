/*
 * Composable content lambda that draws one homepage banner. It forwards the stored banner, index,
 * z_2 value, spacing and source string to AppUtils.HomepageBannerItem along with the Composer it
 * receives.
 */
package app.home.banner;

import androidx.compose.runtime.Composer;

import app.common.AppUtils;

import com.selvovo.android.core.client.models.HomepageBanner;

import app.cloud.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q8.z_2;

public final class HomepageBannerContent implements Function2 {
    public final HomepageBanner $bannerItem;
    public final int $index;
    public final z_2 $modifier;
    public final String $source;
    public final float $spacing;

    public HomepageBannerContent(HomepageBanner homepageBanner, int i, z_2 navigator, float f, String str, int i2) {
        this.$bannerItem = homepageBanner;
        this.$index = i;
        this.$modifier = navigator;
        this.$spacing = f;
        this.$source = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The last argument is always a0_2.G applied to the constant 1, so every call passes the
        // same value there.
        AppUtils.HomepageBannerItem(this.$bannerItem, this.$index, this.$modifier, this.$spacing, this.$source, composer, a0_2.G(1));
        return Unit.INSTANCE;
    }
}
