package com.selvovo.android.core.client.models

/**
 * The channel a Point came through. Nothing in the tree reads or names a value of it, so no constant
 * is listed; Gson reads a value it does not know as null.
 */
enum class Channel
