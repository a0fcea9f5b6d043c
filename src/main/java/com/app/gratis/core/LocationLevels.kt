package com.app.gratis.core

/** Levels (tabs) of the store list; the value given under BundleKeys.LEVEL. */
object LocationLevels {
    @JvmStatic
    fun cityLevel() = 0

    @JvmStatic
    fun getDefault() = cityLevel()
}
