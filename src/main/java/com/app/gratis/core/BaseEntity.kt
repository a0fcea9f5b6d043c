package com.app.gratis.core

/**
 * Common supertype of the Room entities that are also listed in the UI (categories, search rows).
 * It carries no state, so it adds no column to any table.
 */
abstract class BaseEntity
