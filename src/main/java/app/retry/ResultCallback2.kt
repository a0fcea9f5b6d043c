/*
 * Adapts single-argument callbacks by mode: each branch casts target and p1 to the types its mode
 * expects. It then forwards the value, updates shared state, or builds a result. Several branches
 * also write to singletons such as ReceiveUtils.lastResponse, WishListStore and
 * ComposeUtils.cachedCount. Modes 6, 7, 12 and 13 return a computed value and the rest return
 * Unit. Unlisted modes fall through to recording a notification-permission flag.
 */
package app.retry

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.cart3.CartResponseHandler
import app.cloud.CloudCountListener
import app.cloud.MutableState2
import app.cloud.work.OrderActionLambda
import app.codec.hex.StringTrimmer
import app.defaults.WishListStore
import app.otp.OtpEvent
import app.permissions.PermissionRequester
import app.screens.ErrorHandler
import app.shared.ResultSource
import app.sinks.IntegerSink
import app.ui.components.ConsentIntents
import app.ui.screens2.DefaultProviders
import app.ui.support2.ComposeUtils
import app.ui4.MultiLambda
import app.viewmodel3.StatusViewModel
import cart3.ReceiveUtils
import com.google.android.gms.common.api.Status
import com.selvovo.android.core.client.models.BtcProductsResponse
import com.selvovo.android.core.client.models.FaqModel
import com.selvovo.android.core.client.models.PointLogsResponse
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.SegmentifyProducts
import com.selvovo.android.core.client.models.Suggestions
import com.selvovo.android.core.client.models.WishLists
import points.PointLogsHolder
import unnamed.RioResponseCancelOrder
import variant.vm.ProductDataCallback

class ResultCallback2(val target: Any, val mode: Int) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? {
		when (mode) {
			0 -> {
				val action = target as OrderActionLambda
				val order = p1 as RioResponseCancelOrder
					val fetcher = DeliveryOrderFetcher
					// The cancelled-order response is only type-checked; the action is invoked
					// with no arguments.
					action.invoke()
				return Unit
			}
			1 -> {
				val handler = target as ProductDataCallback
				val products = p1 as Array<SearchProduct>
					val fetcher = ProductFetcher.Companion
					handler.invoke(SegmentifyProducts("Benzer Ürünler", products.toList()))
				return Unit
			}
			2 -> {
				val handler = target as CartResponseHandler
				val response = p1 as BtcProductsResponse
					val emptyHandler = EmptyHandler
					handler.invoke(response)
					// lastResponse is stored after the handler runs, so a handler reading
					// ReceiveUtils still sees the previous response.
					ReceiveUtils.lastResponse = response
				return Unit
			}
			3 -> {
				val handler = target as ErrorHandler
				val suggestions = p1 as Suggestions
					val requests = CmsSearchRequests
					handler.invoke(suggestions)
				return Unit
			}
			4 -> {
				val handler = target as MultiLambda
				val lists = p1 as WishLists
					val userAccountApi = UserAccountApi
					val wishLists: MutableState2 = WishListStore.wishLists
					// The store is updated before the handler runs, so the handler observes the
					// new lists.
					WishListStore.setWishLists(lists.getWishLists())
					handler.invoke(lists)
				return Unit
			}
			5 -> {
				val holder = target as PointLogsHolder
				val response = p1 as PointLogsResponse
				holder.pointLogs.update(response)
				return Unit
			}
			6 -> {
				val source = target as ResultSource
				// The Void argument is only type-checked; the returned value is whatever
				// source.result holds at call time.
				val v = p1 as Void?
				return source.result
			}
			7 -> {
				val color = target as Int?
				val context = p1 as Context
				val view = TextView(context)
				view.setMovementMethod(LinkMovementMethod.getInstance())
				// A null color leaves the TextView's default text color.
				if (color != null) view.setTextColor(color)
				return view
			}
			8 -> {
				val e = target as (String, Boolean) -> Any?
				val v = p1 as OtpEvent
				val code = v.payload.code
				val builder = StringBuilder()
				val length = code.length
				// Only digit characters are kept, so "12-34 56" becomes "123456".
				for (i in 0..<length) {
					val charAt = code.get(i)
					if (Character.isDigit(charAt)) {
						builder.append(charAt)
					}
				}
				val s = StringTrimmer.limit(6, builder.toString())
				// The flag is true only when the limited string is exactly 6 characters long;
				// "12345" yields false.
				e.invoke(s, if (s.length != 6) false else true)
				return Unit
			}
			9 -> {
				val permissionRequester = target as PermissionRequester
				val intent = p1 as Intent?
				val extras: Bundle? = if (intent != null) intent.getExtras() else null
				val status = if (extras != null) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") else null
				// Status code 0 is the Play services success code; any other status does nothing.
				if ((status as Status).getStatusCode() == 0) {
					var intent1: Intent?
					if (Build.VERSION.SDK_INT >= 33) {
						intent1 = ConsentIntents.getConsentIntent(extras) as Intent?
					} else {
						intent1 = extras!!.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT") as Intent?
					}
					if (intent1 != null) {
						// A null consent intent is skipped without any callback.
						permissionRequester.handleIntent(intent1)
					}
				}
				return Unit
			}
			10 -> {
				val listener = target as CloudCountListener
				val count = p1 as Int
				val intValue = count
				// The count is cached before the listener is notified, so the listener can read
				// the new cached value.
				ComposeUtils.cachedCount = count
				listener.onCountChanged(intValue)
				return Unit
			}
			11 -> {
				val viewModel = target as StatusViewModel
				val model = p1 as FaqModel
				viewModel.loadState.update(model)
				return Unit
			}
			12 -> {
				val providers = target as DefaultProviders
				return providers.invoke()
			}
			13 -> {
				// Returns whatever the sink returns for the nullable Int.
				return (target as IntegerSink).onValue(p1 as Int?)
			}
		}
		val preferences = target as SharedPreferences
		val boolean = p1 as Boolean
		val editor = preferences.edit()
		// The key is always set to true, whatever Boolean p1 carries; apply writes the change
		// asynchronously.
		editor.putBoolean("hasRequestedNotificationPermission", true)
		editor.apply()
		return Unit
	}
}
