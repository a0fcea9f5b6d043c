/*
 * Suspend helper that deletes the list row by id, then the favorite rows stored under that list
 * id.
 */
package com.app.gratis.ui.favorite

suspend fun deleteWishListItem(fragment: FavoriteFragment, id: String) {
    val dao = fragment.viewModel.appDatabase.spaceDao()

    dao.deleteById(id)

    val wishDao = fragment.viewModel.appDatabase.favoriteDao()

    wishDao.deleteByListId(id)

}
