/*
 * Unwraps a ResponseHolder and forwards its body, only when non-null, to the delegate. Mode 0
 * casts the delegate to OrderUpdateCallback and every other mode casts it to SearchStateUpdater.
 * When notify is true, AppUtils.stopLoading runs afterwards even if the body was null.
 */
package app.retry

import app.orders.OrderUpdateCallback
import app.selraren.ResponseHolder
import app.settings2.AppUtils
import search.SearchStateUpdater

class FlaggedResponseHandler(val notify: Boolean, val delegate: (Any?) -> Any?, val mode: Int) : (Any?) -> Any {
	override fun invoke(p1: Any?): Any {
		when (mode) {
			0 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				if (body != null) (delegate as OrderUpdateCallback).invoke(body)
				if (notify) {
					AppUtils.stopLoading()
				}
				return Unit
			}
			1 -> {
				val response = p1 as ResponseHolder
				val body = response.body
				if (body != null) (delegate as SearchStateUpdater).invoke(body)
				if (notify) {
					AppUtils.stopLoading()
				}
				return Unit
			}
		}
		// Modes other than 0 and 1 reach this point and behave exactly like mode 1.
		val response = p1 as ResponseHolder
		val body = response.body
		if (body != null) (delegate as SearchStateUpdater).invoke(body)
		if (notify) {
			AppUtils.stopLoading()
		}
		return Unit
	}
}
