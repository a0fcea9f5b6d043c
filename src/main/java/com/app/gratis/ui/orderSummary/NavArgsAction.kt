/*
 * Supplies a fragment's arguments bundle on demand and throws IllegalStateException when the
 * fragment has none.
 */
package com.app.gratis.ui.orderSummary

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsAction(private val thisNavArgs: Fragment) : () -> Bundle {
    override operator fun invoke(): Bundle =
        thisNavArgs.arguments ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
}
