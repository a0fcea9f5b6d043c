/*
 * Mirrors the backend's store list into Room: refresh suspends on a Rio call to the store manager
 * object, converts each item to an entity and writes them in one transaction, while reads always
 * go to the DAO. A store keeps its pick across reloads because save copies isSelected and
 * updateTime from the saved row with the same id.
 */
package com.app.gratis.ui.storeList

import androidx.room.withTransaction
import com.app.gratis.core.AppConfig
import com.app.gratis.db.AppDatabase
import com.app.gratis.db.entities.StoreListEntity
import com.app.gratis.service.retterResponse.RetterStoresResponse
import com.app.gratis.service.retterResponse.StoreListItem
import com.selradex.rio.Rio
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.util.RioHttpMethod
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenObjectOptions
import dao.StoreListDao
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AppLog

/**
 * The stores of the store-list screens: Room's storeList table, filled from StoreManager.getStores.
 * The screens read the table (storeListDao); refresh() reloads it from the backend.
 */
class StoreListRepository(private val rio: Rio, private val database: AppDatabase) {
    /**
     * Taken once from the database; every read and write of this repository goes through it.
     */
    val storeListDao: StoreListDao = database.getStoreListDao()


    /** The stores saved in Room. */
    suspend fun getStores(): List<StoreListEntity> = storeListDao.loadStores()

    /** The store picked last (its location icon tapped), or null. Blocks while Room reads. */
    fun getSelectedStore(): StoreListEntity? =
        runBlocking { storeListDao.loadStores() }.filter { it.isSelected == true }.maxByOrNull { it.updateTime ?: 0L }

    /**
     * Asks StoreManager.getStores for all stores and saves them. Returns false when the backend
     * could not be reached; the saved stores stay.
     */
    suspend fun refresh(): Boolean {
        // An unreachable backend returns false before save runs; an answer with no stores still
        // returns true and changes nothing, since save only inserts.
        save(fetchStores() ?: return false)
        return true
    }

    /** Saves the stores of a StoreManager.getStores answer; a store keeps its pick (isSelected, updateTime). */
    suspend fun save(stores: List<StoreListItem?>) {
        // One transaction, so the screens observing the table see all the stores at once.
        database.withTransaction {
            // Read inside the transaction, so the copied picks match what is stored at write time.
            val saved = storeListDao.loadStores().associateBy { it.id }
            for (item in stores) {
                // Items that are null or have no storeId are skipped.
                val id = item?.storeId ?: continue
                val old = saved[id]
                // A store seen for the first time gets a null pick and a null time.
                storeListDao.insert(item.toEntity(old?.isSelected, old?.updateTime))
            }
        }
    }

    /**
     * Turns the callback API into a suspend call that resumes once, with one of three results: the
     * list, an empty list when the body or its storeList is null, or null on either failure.
     */
    private suspend fun fetchStores(): List<StoreListItem?>? = suspendCancellableCoroutine { continuation ->
        rio.getCloudObject(
            SelraRenObjectOptions(
                id = "StoreManager",
                key = AppConfig.searchKey,
                create = true,
                value = AppConfig.value
            ), { cloudObject: SelraRenObject ->
                cloudObject.call<RetterStoresResponse>(RioCallMethodOptions("getStores", RioHttpMethod.GET), {
                    // isActive guards against resuming after cancellation, because cancelling the
                    // coroutine does not stop the Rio callbacks.
                    if (continuation.isActive) continuation.resume(it.body?.storeList ?: emptyList())
                }) {
                    AppLog.log("StoreManager.getStores failed: $it")
                    if (continuation.isActive) continuation.resume(null)
                }
            }, {
                AppLog.log("StoreManager unreachable: $it")
                if (continuation.isActive) continuation.resume(null)
            }
        )
    }

    /** The backend's district is the entity's town (ilçe), its neighborhood the entity's district. */
    private fun StoreListItem.toEntity(selected: Boolean?, updateTime: Long?): StoreListEntity {
        val tr = Locale("tr", "TR")
        return StoreListEntity(
            id = storeId ?: "",
            xStoreName = name,
            xStreetAddress = street,
            active = active,
            xCity = city,
            xTelephone = phoneNumber,
            workingHours = workingHours,
            xDistrict = neighborhood,
            xTown = district,
            xLatitude = lat,
            xLongitude = jsonMemberLong,
            updateTime = updateTime,
            isSelected = selected,
            status = status,
            addressText = addressText,
            returnAccepted = returnAccept,
            xStoreNameLower = name?.lowercase(tr),
            xStreetAddressLower = street?.lowercase(tr),
            xCityLower = city?.lowercase(tr),
            xDistrictLower = neighborhood?.lowercase(tr),
            xTownLower = district?.lowercase(tr),
            addressTextLower = addressText?.lowercase(tr),
            geocode = geocode
        )
    }
}
