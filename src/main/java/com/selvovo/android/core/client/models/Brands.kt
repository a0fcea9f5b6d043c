/*
 * Wraps the full list of Brand entries in one container.
 */
package com.selvovo.android.core.client.models

data class Brands(val allBrands: List<Brand>)
