// Stand-in for the vendor SDK com.selradex.rio (not served by Maven Central).
package com.selradex.rio.cloud

/**
 * What SelraRenServiceImp.exec sends: the object ([objectOptions]) and the call ([callOptions]).
 * Named spellings of the first: requestOptions, apiOptions, executionOptions.
 */
class RioServiceParam(
    objectOptions: SelraRenObjectOptions? = null,
    callOptions: RioCallMethodOptions = RioCallMethodOptions(),
    requestOptions: SelraRenObjectOptions? = null,
    apiOptions: SelraRenObjectOptions? = null,
    executionOptions: SelraRenObjectOptions? = null
) {
    val objectOptions: SelraRenObjectOptions =
        objectOptions ?: requestOptions ?: apiOptions ?: executionOptions ?: SelraRenObjectOptions()
    val callOptions: RioCallMethodOptions = callOptions
}
