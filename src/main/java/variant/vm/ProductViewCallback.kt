/*
 * Handles two unrelated callbacks around the product screen. For a loaded ProductDetail it fills
 * the view model's colorData, errorData and volumeData and starts a follow-up task in
 * viewModelScope. It then logs a product view to Firebase, the Insider SDK and the Meta event
 * logger, in that order. For a VideoPlayer it registers a PlayerListener and hands back a
 * DisposeAction holding the same player and listener.
 */
package variant.vm

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.selvovo.android.core.client.models.ProductDetail
import com.pelteno.insider.Insider
import eventlog.AppEventLoggerImpl
import kotlinx.coroutines.launch
import media.VideoPlayer
import meta.MetaAnalytics
import playback.PlayerListener
import product.findAttribute
import promotion.PromotionState
import app.tasks2.BranchingSuspendLambda
import tasks.DisposeAction
import tracking.FirebaseTracker
import util.AppUtils
import variants.VariantOption

// Kind 0 publishes a loaded product detail and reports the product view;
// any other kind attaches a listener to a player and returns its disposer.
internal class ProductViewCallback(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any,
    private val promoEnabled: Boolean,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val viewModel = owner as VariantViewModel
            val variantId = payload as String
            val productDetail = p1 as ProductDetail
            viewModel.colorData.value = productDetail

            // errorData is updated only when a variant id equals payload; it then maps each option
            // that has a non-empty value. For example, a variant with color red and an empty size
            // yields {Color: red}. No match leaves errorData unchanged.
            productDetail.variants
                .firstOrNull { it.id == variantId }
                ?.let { variant ->
                    val variantMap = mutableMapOf<VariantOption, String>()
                    if (variant.color.isNotEmpty()) variantMap[VariantOption.Color] = variant.color
                    if (variant.assortment.isNotEmpty()) variantMap[VariantOption.Assortment] = variant.assortment
                    if (variant.size.isNotEmpty()) variantMap[VariantOption.Size] = variant.size
                    if (variant.volume.isNotEmpty()) variantMap[VariantOption.Volume] = variant.volume
                    viewModel.errorData.value = variantMap
                }

            // Prefer the image whose file name ends with "_01", else the first one.
            viewModel.volumeData.value =
                AppUtils.filterImageUrls(productDetail.product.imageUrls)
                    .firstOrNull { it.fileName.endsWith("_01") }
                    ?: AppUtils.filterImageUrls(productDetail.product.imageUrls).firstOrNull()

            // Launched in viewModelScope, so the task is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch {
                BranchingSuspendLambda(viewModel, productDetail, 6).run()
            }

            // Promotion id and name are read from shared state but reported only when promoEnabled
            // is true; otherwise both are passed as null.
            val promotionId = PromotionState.selectedPromotion.value?.id
            val promotionName = PromotionState.selectedPromotion.value?.name
            // A missing attribute makes ?.value.toString() yield the string "null" rather than
            // null, and the same applies to the Insider name and the Meta title below.
            val bundle = FirebaseTracker.itemBundle(
                itemId = productDetail.product.id,
                itemName = productDetail.findAttribute("displayName")?.value.toString(),
                price = productDetail.product.prices.discountedPrice / 100,
                itemBrand = productDetail.findAttribute("brand")?.value.toString(),
                itemListId = productDetail.product.id,
                promotionName = if (promoEnabled) promotionName else null,
                promotionId = if (promoEnabled) promotionId else null,
            )

            val bundle1 = Bundle()
            bundle1.putParcelable("items", bundle)
            bundle1.putString("value", (productDetail.product.prices.discountedPrice / 100).toString())
            bundle1.putString("currency", "TRY")
            bundle1.putString("promo", promoEnabled.toString())

            FirebaseTracker.firebaseAnalytics.logEvent("view_item", bundle1)

            val insider = Insider.Instance
            // A categories value that is not an ArrayList becomes null, and a product without
            // images sends an empty image URL.
            val insiderProduct = insider.createNewProduct(
                productDetail.product.id,
                productDetail.findAttribute("displayName")?.value.toString(),
                (productDetail.findAttribute("categories")?.value as? ArrayList<String>)?.toTypedArray(),
                productDetail.product.imageUrls.firstOrNull()?.fileUrl ?: "",
                productDetail.product.prices.normalPrice / 100,
                "TRY"
            )
            insiderProduct.setQuantity(1)
            insider.visitProductDetailPage(insiderProduct)

            // Unlike the Firebase and Insider calls, this bundle gets normalPrice converted with
            // toInt() rather than divided by 100.
            val bundle3 = MetaAnalytics.contentViewBundle(
                productDetail.product.id,
                productDetail.product.prices.normalPrice.toInt(),
                productDetail.findAttribute("displayName")?.value.toString()
            )
            (MetaAnalytics.metaAnalytics.loggerImpl as AppEventLoggerImpl)
                .logEvent("fb_mobile_content_view", bundle3)

            Unit
        }

        else -> {
            // Other kinds require a VideoPlayer owner and a List payload; promoEnabled is passed
            // as the listener's first argument.
            val player = owner as VideoPlayer
            val listener = PlayerListener(promoEnabled, payload as List<*>, player)
            player.internalPlayer.listeners.add(listener)
            // The returned DisposeAction carries this player and the exact listener instance added
            // above.
            DisposeAction(12, player, listener)
        }
    }
}
