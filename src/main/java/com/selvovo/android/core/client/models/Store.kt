/*
 * Immutable value for one store: id, two flags, address parts plus combined text, string
 * coordinates and working hours; Java serialization also needs each WorkingHour to be
 * Serializable.
 */
package com.selvovo.android.core.client.models

import java.io.Serializable

data class Store(
    val storeId: String,
    val name: String,
    val active: Boolean,
    val status: Boolean,
    val returnAccept: Boolean,
    val city: String,
    val district: String,
    val neighborhood: String,
    val street: String,
    val phoneNumber: String,
    val lat: String,
    val long: String,
    val workingHours: List<WorkingHour>,
    val addressText: String,
    val geocode: String
) : Serializable
