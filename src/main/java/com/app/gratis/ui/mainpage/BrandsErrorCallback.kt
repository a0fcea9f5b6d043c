/*
 * Shows each error as a fragment message; a null error appears as "null".
 */
package com.app.gratis.ui.mainpage

class BrandsErrorCallback(val fragment: MainPageFragment) : (Throwable?) -> Unit
{
    override fun invoke(e: Throwable?)
    {
        fragment.showMessage(e.toString())
    }
}
