/*
 * Holds per-kind conversions that are used as plain functions. Some store a result in shared state
 * (badge configs, animated text, the current user), some pull an id, text or flag from a model,
 * and kind 12 builds a WebView for the given Context. Each branch casts value to the type it
 * expects, so a value of another type fails the cast.
 */
package app.retry

import android.content.Context
import android.webkit.WebView
import app.content2.AppWebViewClient
import app.defaults.Defaults
import app.defaults.UserSession
import app.ui.components.ComponentEvent
import com.selvovo.android.core.client.models.AnimatedText
import com.selvovo.android.core.client.models.Brand
import com.selvovo.android.core.client.models.CartSummaryItem
import com.selvovo.android.core.client.models.FaqInnerItem
import com.selvovo.android.core.client.models.GetBadgeConfigs
import com.selvovo.android.core.client.models.Review
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.SendDeviceTokenResponse
import com.selvovo.android.core.client.models.Store
import com.selvovo.android.core.client.models.Variant
import db.AppUiHelpers
import pipeline.Stage
import q8.i0_2
import v0.f
import x3.k
import x3.u_2

// One small mapping or side-effect function per kind.
class ResultMapper(val kind: Int) : (Any?) -> Any? {
	override fun invoke(value: Any?): Any? = when (kind) {
		0  -> {
					val e = (value as GetBadgeConfigs).badges
					Defaults.items = e
					// badge keyword -> position of the badge in the list
					Defaults.defaultValue = e.withIndex().associate { (index, banner) -> banner.keyword to index }
					Unit
				}
		1  -> {
					AppUiHelpers.animatedText = value as AnimatedText
					Unit
				}
		2  -> {
					value as Throwable?
					Unit
				}
		3  -> {
					(value as SendDeviceTokenResponse).profile?.let { UserSession.setCurrentUser(it) }
					Unit
				}
		4  -> (value as CartSummaryItem).id
		5  -> (value as SearchProduct).id
		6  -> (value as Variant).id
		7  -> (value as Store).storeId
		8  -> {
					value as Void?
					f.b
				}
		9  -> (value as Stage).describe()
		10 -> {
					// Array values are printed element by element, so the key ids with the array
					// [1, 2] gives "ids : [1, 2]". Other values use their toString.
					val (k, v) = value as Map.Entry<*, *>
					"${k as String?} : ${if (v is Array<*>) v.contentToString() else v}"
				}
		11 -> {
					value as ComponentEvent
					Unit
				}
		12 -> {
					val ctx = value as Context
					WebView(ctx).apply {
						webViewClient = AppWebViewClient(ctx, 1)
						settings.javaScriptEnabled = true
					}
				}
		13 -> {
					val receiver = value as k
					u_2.a.a(receiver, true)
					Unit
				}
		// For example, 5 gives -5, while Int.MIN_VALUE overflows back to itself.
		14, 15 -> -1 * (value as Int)
		16 -> (value as SearchProduct).id
		17 -> value as String
		18 -> (value as Brand).id
		// True only when the value is null.
		19 -> value == null
		20 -> {
					(value as i0_2).b = true
					Unit
				}
		21 -> (value as Review).reviewId
		22 -> (value as FaqInnerItem).question
		else -> {
					// Only the cast runs, so a null or non-Boolean value throws.
					value as Boolean
					Unit
				}   // Unit for 23 and any out-of-range
	}
}
