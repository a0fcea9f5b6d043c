/*
 * Shows a category call's error through the fragment as text; a null error shows as "null".
 */
package com.app.gratis.ui.mainpage

internal class MainCategoriesErrorHandler(
    private val fragment: MainPageFragment
) : (Throwable?) -> Unit {

    override operator fun invoke(errorData: Throwable?) {
        fragment.showServiceError(errorData.toString())
    }
}
