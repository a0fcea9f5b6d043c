/*
 * Routes one callback result according to a mode fixed at construction. In most modes p1 is a
 * ResponseHolder whose non-null body is passed to target, cast to a type chosen by the mode. Modes
 * 2, 6 and 12 take a Throwable instead. Most branches then call AppUtils.stopLoading; modes 7, 8,
 * 11, 12, 15, 16, 17, 22 and 28 do not. Every branch returns Unit.
 */
package app.retry

import app.dispatch3.DispatchFunction
import app.failures.ErrorCallback
import app.giftcard.errors.ErrorHandler
import app.homepage.content.HomeStateUpdater
import app.keys.KeyFactory2
import app.orders2.OrderDetailsCallback
import app.profile.form.DeleteUserResultHandler
import app.selraren.ResponseHolder
import app.screens.ErrorReporter
import app.screens.ReviewCallback
import app.settings2.AppUtils
import app.transform.ResultHandler
import app.ui4.ContextLambda
import app.ui4.MultiLambda
import com.selvovo.android.core.client.models.SegmentifyProducts
import com.selvovo.android.core.client.models.SimilarProducts
import unnamed.ReasonCodes
import variant.vm.ProductDataCallback
import variant.vm.ResultErrorHandler

/**
 * target's required type depends entirely on mode, so callers must pair the two consistently; a
 * mismatch throws ClassCastException only when that branch casts.
 */
class ResponseHandler(val target: Any, val mode: Int) : (Any?) -> Any {
	override fun invoke(p1: Any?): Any {
		when (mode) {
			0 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				if (body != null) (target as ResultHandler).invoke(body)
				AppUtils.stopLoading()
				return Unit
			}
			1 -> {
				val response = p1 as ResponseHolder
				// The body is read as nullable ReasonCodes, so a null body or a null code list
				// skips the callback, but stopLoading still runs.
				val reasonCodes = response.body as ReasonCodes?
				val list = reasonCodes?.getReturnReasonCodes()
				if (list != null) (target as OrderDetailsCallback).invoke(list)
				AppUtils.stopLoading()
				return Unit
			}
			2 -> {
				// p1 must be a Throwable here; the error is always forwarded and loading is
				// stopped.
				val e = p1 as Throwable
				(target as ErrorCallback).invoke(e)
				AppUtils.stopLoading()
				return Unit
			}
			3 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				if (body != null) (target as MultiLambda).invoke(body)
				AppUtils.stopLoading()
				return Unit
			}
			4 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				if (body != null) (target as ContextLambda).invoke(body)
				AppUtils.stopLoading()
				return Unit
			}
			5 -> {
				val response = p1 as ResponseHolder
				(target as ReviewCallback).invoke()
				AppUtils.stopLoading()
				return Unit
			}
			6 -> {
				val e = p1 as Throwable
				(target as ErrorReporter).invoke(e)
				AppUtils.stopLoading()
				return Unit
			}
			7 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				// Mode 7 skips stopLoading, unlike modes 10, 20 and 24, which use the same target
				// type.
				if (body != null) (target as ResultCallback2).invoke(body)
				return Unit
			}
			8 -> {
				val response = p1 as ResponseHolder
				val similar = response.body as SimilarProducts?
				val products = similar?.getData() ?: emptyList()
				(target as ProductDataCallback).invoke(SegmentifyProducts("Birlikte Alınanlar", products))
				return Unit
			}
			9 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				if (body != null) (target as ResultErrorHandler).invoke(body)
				AppUtils.stopLoading()
				return Unit
			}
			10 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				if (body != null) (target as ResultCallback2).invoke(body)
				AppUtils.stopLoading()
				return Unit
			}
			11 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				// Modes 11 and 28 both feed a ResultMapper and leave loading state untouched.
				if (body != null) (target as ResultMapper).invoke(body)
				return Unit
			}
			12 -> {
				val e = p1 as Throwable
				(target as ErrorHandler).handleError(null, e, false)
				return Unit
			}
			13 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				// Modes 13, 14, 18, 19, 21, 25 and 27 behave the same as mode 0; only the
				// selecting code differs.
				if (body != null) (target as ResultHandler).invoke(body)
				AppUtils.stopLoading()
				return Unit
			}
			14 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				if (body != null) (target as ResultHandler).invoke(body)
				AppUtils.stopLoading()
				return Unit
			}
			15 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				// Modes 15, 16 and 22 forward the body without calling stopLoading.
				if (body != null) (target as HomeStateUpdater).invoke(body)
				return Unit
			}
			16 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				if (body != null) (target as DispatchFunction).invoke(body)
				return Unit
			}
			17 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				if (body != null) (target as ResultCallback2).invoke(body)
				return Unit
			}
			18 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				if (body != null) (target as ResultHandler).invoke(body)
				AppUtils.stopLoading()
				return Unit
			}
			19 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				if (body != null) (target as ResultHandler).invoke(body)
				AppUtils.stopLoading()
				return Unit
			}
			20 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				if (body != null) (target as ResultCallback2).invoke(body)
				AppUtils.stopLoading()
				return Unit
			}
			21 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				if (body != null) (target as ResultHandler).invoke(body)
				AppUtils.stopLoading()
				return Unit
			}
			22 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				if (body != null) (target as DeleteUserResultHandler).invoke(body)
				return Unit
			}
			23 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				if (body != null) (target as KeyFactory2).invoke(body)
				AppUtils.stopLoading()
				return Unit
			}
			24 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				if (body != null) (target as ResultCallback2).invoke(body)
				AppUtils.stopLoading()
				return Unit
			}
			25 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				if (body != null) (target as ResultHandler).invoke(body)
				AppUtils.stopLoading()
				return Unit
			}
			26 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				if (body != null) (target as MultiLambda).invoke(body)
				AppUtils.stopLoading()
				return Unit
			}
			27 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				if (body != null) (target as ResultHandler).invoke(body)
				AppUtils.stopLoading()
				return Unit
			}
			28 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				if (body != null) (target as ResultMapper).invoke(body)
				return Unit
			}
		}
		// Any unlisted mode, such as 29 or -1, falls through here and behaves like modes 3 and 26:
		// a MultiLambda target followed by stopLoading.
		val response = p1 as ResponseHolder
		val body = response.body
		if (body != null) (target as MultiLambda).invoke(body)
		AppUtils.stopLoading()
		return Unit
	}
}
