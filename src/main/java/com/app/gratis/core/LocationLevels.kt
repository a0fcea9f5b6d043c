/*
 * Numbers the store list's levels: 0 for cities, 1 for the towns of a city, 2 for the stores of a
 * town.
 */
package com.app.gratis.core

/** Levels (tabs) of the store list; the value given under BundleKeys.LEVEL. */
object LocationLevels {
    @JvmStatic
    fun cityLevel() = 0

    @JvmStatic
    fun getDefault() = cityLevel()
}

/** The deeper store-list levels: the towns of a city (CITY_NAME), the stores of a town (TOWN_NAME). */
fun LocationLevels.townLevel() = 1
fun LocationLevels.districtLevel() = 2
