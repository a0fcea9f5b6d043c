package com.app.gratis.ui.shoppingCart

import com.app.gratis.db.entities.FavoriteEntity
import com.app.gratis.service.retterResponse.cart.ItemsItem
import android.view.View

/**
 * Favori listesi geldiğinde sepetteki ürünleri id'ye göre tekilleştirir, favori durumlarını günceller
 * ve listeyi, yükleme görünümünü ve boş sepet durumunu ekranda yeniler.
 */
internal class GetDataCallback(
    private val list: MutableList<ItemsItem?>,
    private val fragment: ShoppingCartFragment
) : (List<FavoriteEntity>?) -> Unit {
    override fun invoke(favoriteList: List<FavoriteEntity>?) {

        val cartProductsSet =
            mutableSetOf<String?>() /// Aynı id'ye sahip ürünleri ayıklamak için görülen id'ler
        val listUniqueCartProduct =
            mutableListOf<ItemsItem?>() /// Eşsiz ürünleri içeren bir liste oluşturduk ve içine eşsiz ürünlerden eklicez içine
        // Keeps the first item for each id. Later duplicates are dropped, and null items and items
        // with a null id collapse into one entry.
        for (item in fragment.cartProducts) {
            if (cartProductsSet.add(item?.id)) {
                listUniqueCartProduct.add(item)
            }
        }

        list.clear()
        /// Mevcut karta verilerini temizle
        for (item in listUniqueCartProduct) {
            list.add(
                item?.copy(
                )
            )
        }/// Her eşsiz ürünün bir kopyasını listeye ekliyoruz

        val favoriteIds =
            favoriteList?.map { it.contentId }/// Favori ürünlerin id'leri

        // If the favourite list is null, both loops skip and every isFavorite keeps its old value.
        // Otherwise each item ends up either true or false.
        for (cartProduct in list) {
            if (favoriteIds != null && favoriteIds.contains(cartProduct?.id)) {
                cartProduct?.isFavorite =
                    true/// Eğer öğe favorilere daha önce eklenmişse onun durumunu güncelle.
            }
        }
        for (cartProduct in list) {
            if (favoriteIds != null && !favoriteIds.contains(cartProduct?.id)) {
                cartProduct?.isFavorite = false
            }
        }
        (fragment.binding?.recyclerView?.adapter as ShoppingCartAdapter).submitList(list.toList()) /// Listenin bir kopyasını adaptöre veriyoruz.
        (fragment.binding?.recyclerView?.adapter as ShoppingCartAdapter).notifyDataSetChanged() /// recyclerView'ı güncelliyoruz.
        // The fragment now shares this list instance. The next run copies it into the unique list
        // before clearing it, which is why deduplication must come first.
        fragment.cartProducts = list

        fragment.binding?.loading?.visibility = View.GONE
        // An empty list shows the empty-cart view; the cart itself was reloaded by the caller.
        if (fragment.cartProducts.size == 0) {
            fragment.binding?.emptyView?.visibility = View.VISIBLE
            fragment.binding?.contentLayout?.visibility = View.GONE
        } else {
            fragment.binding?.emptyView?.visibility = View.GONE
            fragment.binding?.contentLayout?.visibility = View.VISIBLE
        }

    }

}
