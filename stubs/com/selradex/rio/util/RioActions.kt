// Stand-in for the vendor SDK com.selradex.rio (not served by Maven Central).
package com.selradex.rio.util

/**
 * What SelraRenServiceImp.exec does: call a method of an instance, list a class's instances, or
 * open (and if needed create) an instance.
 */
enum class RioActions {
    CALL,
    LIST,
    INSTANCE
}
