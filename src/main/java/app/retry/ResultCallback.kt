/*
 * Adapts a result for callback and ends the loading state on every branch except the last. Kind 2
 * forwards a possibly null Throwable, kind 1 forwards a CoroutineContext, and the kinds in
 * successSet forward the ResponseHolder body when it is not null. Every other kind treats the
 * value as a Throwable for ErrorHandler.handleError.
 */
package app.retry

import app.giftcard.errors.ErrorHandler
import app.selraren.CoroutineContext
import app.selraren.ResponseHolder
import app.settings2.AppUtils

class ResultCallback(val kind: Int, val callback: (Any?) -> Any?) : (Any?) -> Any? {

	// the error handler is not kept
	constructor(errorHandler: ErrorHandler, callback: (Any?) -> Any?, kind: Int) : this(kind, callback)

	// success kinds where payload is ResponseHolder
	private fun successSet() = setOf(3, 7, 9, 14, 17, 19, 21, 24, 28)

	override fun invoke(value: Any?): Any? {
		when (kind) {
			2 -> {
				callback.invoke(value as Throwable?)
				AppUtils.stopLoading()
			}
			1 -> {
				callback.invoke(value as CoroutineContext)
				AppUtils.stopLoading()
			}
			in successSet() -> {
				(value as ResponseHolder).body?.let { callback.invoke(it) }
				AppUtils.stopLoading()
			}
			else -> {
				// errors
				ErrorHandler.handleError(callback, value as Throwable, true)
			}
		}
		return Unit
	}
}
