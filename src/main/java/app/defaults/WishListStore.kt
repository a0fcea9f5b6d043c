/*
 * Keeps wish lists in Compose state. setWishLists also flattens every list's products into one
 * list, keeping duplicates, so the two values change together.
 */
package app.defaults

import androidx.compose.runtime.mutableStateOf
import com.selvovo.android.core.client.models.WishList

object WishListStore {
    val wishLists = mutableStateOf<List<WishList>?>(null)
    val wishListProducts = mutableStateOf<List<Any>?>(null)

    fun setWishLists(wishLists: List<WishList>) {
        this.wishLists.value = wishLists
        wishListProducts.value = wishLists
            .flatMap { wishList -> wishList.products }
            .toList()
    }
}
