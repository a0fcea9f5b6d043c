/*
 * Lets Room keep a list of working hours in one text column as Gson JSON; null stays null.
 */
package com.app.gratis.db

import androidx.room.TypeConverter
import com.app.gratis.service.retterResponse.WorkingHoursItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Column conversions Room needs beyond the plain types: a store's working hours are kept as JSON
 * text in storeList.workingHours.
 */
class Converters {
    private val gson = Gson()

    @TypeConverter
    fun fromWorkingHours(value: List<WorkingHoursItem?>?): String? = value?.let { gson.toJson(it) }

    /**
     * The anonymous TypeToken keeps the element type that erasure would drop, so Gson builds
     * WorkingHoursItem objects rather than maps.
     */
    @TypeConverter
    fun toWorkingHours(value: String?): List<WorkingHoursItem?>? =
        value?.let { gson.fromJson(it, object : TypeToken<List<WorkingHoursItem?>>() {}.type) }
}
