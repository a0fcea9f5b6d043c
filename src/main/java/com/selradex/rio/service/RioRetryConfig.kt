/*
 * Holds mutable retry settings, defaulting to delay 50, count 3, rate 1.5.
 */
package com.selradex.rio.service

class RioRetryConfig(
    var delay: Long = 50,
    var count: Int = 3,
    var rate: Double = 1.5
)
