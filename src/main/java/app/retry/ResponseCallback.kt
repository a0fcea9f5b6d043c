/*
 * Forwards a call result to next by kind and ends the loading state. Kind 0 passes a non-null
 * ResponseHolder body to a ResultHandler, kind 1 passes the whole holder to a
 * DeleteUserResultHandler, and any other kind passes a Throwable to a ResultErrorHandler.
 */
package app.retry

import app.profile.form.DeleteUserResultHandler
import app.selraren.ResponseHolder
import app.settings2.AppUtils
import app.transform.ResultHandler
import variant.vm.ResultErrorHandler

class ResponseCallback(val kind: Int, val next: (Any?) -> Any?) : (Any?) -> Any? {
	override fun invoke(value: Any?): Any? {
		when (kind) {
			0 -> {
				val b = value as ResponseHolder
				b.body?.let { (next as ResultHandler).invoke(it) }
				AppUtils.stopLoading()
			}
			1 -> {
				val b = value as ResponseHolder
				AppUtils.stopLoading()
				(next as DeleteUserResultHandler).invoke(b)
			}
			else -> {
				// args: Throwable
				AppUtils.stopLoading()
				(next as ResultErrorHandler).invoke(value as Throwable)
			}
		}
		return Unit
	}
}
