package com.app.gratis.ui.favorite

/**
 * Deletes the list row, then wish items stored under that id.
 */
suspend fun deleteWishListItem(fragment: FavoriteFragment, id: String) {
    val dao = fragment.favoriteViewModel().appDatabase.spaceListDao()

    dao.deleteById(id)

    val wishDao = fragment.favoriteViewModel().appDatabase.wishItemDao()

    wishDao.deleteByListId(id)

}
