/*
 * Wraps the signed-in user's wish-list backend calls and keeps a local database copy of their
 * results. Each public call fetches the "User" cloud object, invokes one named method on it, and
 * on success may write to the space and favorite tables before publishing the response body
 * through one of the event fields. Screens observe those fields, and error collects every failure
 * message. The database is shared state: loadSpaces only reads back what saveWishLists has stored,
 * so it is empty until a wish-list call has succeeded.
 */
package com.app.gratis.utils

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import com.app.gratis.core.AppConfig
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.db.AppDatabase
import com.app.gratis.db.entities.FavoriteEntity
import com.app.gratis.db.entities.SpaceEntity
import com.app.gratis.service.retterRequest.AddFavoriteRequest
import com.app.gratis.service.retterRequest.AddWishListRequest
import com.app.gratis.service.retterRequest.EditWishListRequest
import com.app.gratis.service.retterRequest.FavoriteProductRequest
import com.app.gratis.service.retterResponse.favoriteProduct.FavoriteProductResponse
import com.app.gratis.service.retterResponse.wishList.GetWishList
import com.app.gratis.service.retterResponse.RetterErrorResponse
import com.google.gson.Gson
import com.selradex.rio.Rio
import com.selradex.rio.cloud.RioErrorResponse
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions

/**
 * The preferences must hold the user id under PreferenceKeys.userId; when none is stored, the
 * calls pass the empty default as the cloud object's id.
 */
class FavoriteManager(
    private val rio: Rio,
    private val pref: SharedPreferences,
    private val appDatabase: AppDatabase
) {

    val addFavoriteResult = SingleLiveEvent<Any>()
    val favoriteProducts = SingleLiveEvent<GetWishList>()
    /**
     * Receives the full wish-list response after a favorite is added, a list is added or renamed,
     * or all lists are fetched.
     */
    val wishLists = SingleLiveEvent<GetWishList>()
    /** The first page of the list a product was removed from. */
    val removeFavoriteResult = SingleLiveEvent<FavoriteProductResponse>()
    /** A page of a list's products. */
    val productFavoriteStatus = SingleLiveEvent<FavoriteProductResponse>()
    /**
     * Nullable because a failed object fetch may carry no message, and errorMessage can return
     * null.
     */
    val error = SingleLiveEvent<String?>()

    /**
     * Only the added sku is written locally, under listId; the lists in the response are published
     * but not stored.
     */
    fun addFavorite(listId: String, sku: String) {
        val request = AddFavoriteRequest(listId, sku)
        // Every call first fetches the "User" cloud object for the user id stored in preferences.
        // A failure to get that object posts the exception message to error (may be null); a
        // failed method call posts the message of the backend's error answer.
        rio.getCloudObject(
            SelraRenObjectOptions(
                "User",
                pref.getString(PreferenceKeys.userId, ""),
                useLocal = true,
                culture = AppConfig.environment
            ),
            { cloudObj ->
                cloudObj.call<GetWishList>(
                    RioCallMethodOptions("addFavoriteProduct", body = request),
                    onSuccess = { response ->
                        saveFavorites(listOf(sku), listId)
                        wishLists.value = response.body
                    },
                    onError = { error.value = errorMessage(it) }
                )
            },
            { error.value = it?.message }
        )
    }

    /**
     * The whole response is stored, so the new list becomes a space and any products it holds
     * become favorites.
     */
    fun addWishList(listName: String) {
        val request = AddWishListRequest(listName)
        rio.getCloudObject(
            SelraRenObjectOptions(
                "User",
                pref.getString(PreferenceKeys.userId, ""),
                useLocal = true,
                culture = AppConfig.environment
            ),
            { cloudObj ->
                cloudObj.call<GetWishList>(
                    RioCallMethodOptions("addWishList", body = request),
                    onSuccess = { response ->
                        saveWishLists(response.body)
                        wishLists.value = response.body
                    },
                    onError = { error.value = errorMessage(it) }
                )
            },
            { error.value = it?.message }
        )
    }

    /**
     * The context is only used for a success toast, which is shown before the response is stored
     * and published.
     */
    fun editWishList(listName: String, listId: String, context: Context) {
        val request = EditWishListRequest(listName, listId)
        rio.getCloudObject(
            SelraRenObjectOptions(
                "User",
                pref.getString(PreferenceKeys.userId, ""),
                useLocal = true,
                culture = AppConfig.environment
            ),
            { cloudObj ->
                cloudObj.call<GetWishList>(
                    RioCallMethodOptions("editWishList", body = request),
                    onSuccess = { response ->
                        Toast.makeText(context, "List Title Updated Successful", Toast.LENGTH_SHORT).show()
                        saveWishLists(response.body)
                        wishLists.value = response.body
                    },
                    onError = { error.value = errorMessage(it) }
                )
            },
            { error.value = it?.message }
        )
    }

    /**
     * Refreshes every list from the backend and stores it through saveWishLists before publishing.
     */
    fun getFavoriteList() {
        rio.getCloudObject(
            SelraRenObjectOptions(
                "User",
                pref.getString(PreferenceKeys.userId, ""),
                useLocal = true,
                culture = AppConfig.environment
            ),
            { cloudObj ->
                cloudObj.call<GetWishList>(
                    RioCallMethodOptions("getWishLists"),
                    onSuccess = { response ->
                        saveWishLists(response.body)
                        wishLists.value = response.body
                    },
                    onError = { error.value = errorMessage(it) }
                )
            },
            { error.value = it?.message }
        )
    }

    /**
     * Reads only the local table, so it reflects the last stored response, not the backend; being
     * suspend, it must run in a coroutine.
     */
    suspend fun loadSpaces(): List<SpaceEntity> = appDatabase.spaceDao().getAll()

    /**
     * Asks for one page of the list [listId]; the response body is published as is, and nothing
     * from it is stored locally.
     */
    fun getFavoriteProductList(listId: String?, page: Int?) {
        val request = FavoriteProductRequest(listId, page)
        rio.getCloudObject(
            SelraRenObjectOptions(
                "User",
                pref.getString(PreferenceKeys.userId, ""),
                useLocal = true,
                culture = AppConfig.environment
            ),
            { cloudObj ->
                cloudObj.call<FavoriteProductResponse>(
                    RioCallMethodOptions("getFavoriteProduct", body = request),
                    onSuccess = { response ->
                        productFavoriteStatus.value = response.body
                    },
                    onError = { error.value = errorMessage(it) }
                )
            },
            { error.value = it?.message }
        )
    }

    /**
     * The request has the same listId and sku shape as an add.
     */
    fun removeFavorite(listId: String, sku: String) {
        val request = AddFavoriteRequest(listId, sku)
        rio.getCloudObject(
            SelraRenObjectOptions(
                "User",
                pref.getString(PreferenceKeys.userId, ""),
                useLocal = true,
                culture = AppConfig.environment
            ),
            { cloudObj ->
                cloudObj.call<FavoriteProductResponse>(
                    RioCallMethodOptions("removeFavoriteProduct", body = request),
                    onSuccess = { response ->
                        deleteFavorites(sku)
                        removeFavoriteResult.value = response.body
                    },
                    onError = { error.value = errorMessage(it) }
                )
            },
            { error.value = it?.message }
        )
    }

    /**
     * The sku fills three entity fields, and in the second field a null sku becomes an empty
     * string. For example, sku "A1" in list "L9" is inserted as FavoriteEntity("A1", "A1", "A1",
     * "L9").
     */
    private fun saveFavorites(skus: List<String?>, listId: String) {
        skus.forEach { sku ->
            appDatabase.favoriteDao().insert(FavoriteEntity(sku, sku ?: "", sku, listId))
        }
    }

    // Stores every wish list with a non-empty id as a space, then its products as favorites.
    internal fun saveWishLists(wishLists: GetWishList?) {
        // A null response or a null list collection stores nothing, and null entries are skipped.
        wishLists?.wishLists?.forEach { wishList ->
            if (wishList != null && !wishList.listId.isNullOrEmpty()) {
                appDatabase.spaceDao().insert(SpaceEntity(wishList.listName, wishList.listId))
            }
            // Products are stored even when the space was skipped. For example, a list with a null
            // id and products ["X"] adds no space but stores "X" with listId "".
            if (wishList != null && !wishList.products.isNullOrEmpty()) {
                saveFavorites(
                    skus = wishList.products,
                    listId = wishList.listId ?: ""
                )
            }
        }
    }

    private fun deleteFavorites(sku: String) {
        // Favorites are keyed by the product (contentId); the DAO deletes only whole lists.
        appDatabase.openHelper.writableDatabase.execSQL("DELETE FROM favorite WHERE contentId = ?", arrayOf(sku))
    }
}

/**
 * The message of a cloud method's error answer ({title, message} JSON), else the exception's; the
 * managers and the login screen show it.
 */
fun errorMessage(e: Any?): String? =
    (e as? RioErrorResponse)?.body?.let { body ->
        runCatching { Gson().fromJson(body, RetterErrorResponse::class.java)?.message }.getOrNull()
    } ?: (e as? Throwable)?.message
