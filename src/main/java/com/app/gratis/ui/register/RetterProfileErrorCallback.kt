package com.app.gratis.ui.register

/**
 * A stateless singleton, so one instance serves every profile request.
 */
object RetterProfileErrorCallback :
    (Any?) -> Unit {

    // Profile loading errors are ignored.
    override fun invoke(e: Any?) {
    }
}
