// Stand-in for the vendor SDK com.selradex.rio (not served by Maven Central).
package com.selradex.rio.cloud

/** The answer of SelraRenObject.listInstances: the ids of the class's instances. */
class SelraRenListResponse(
    val instanceIds: List<String>? = null
)
