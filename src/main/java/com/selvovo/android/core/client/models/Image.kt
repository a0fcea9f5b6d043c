/*
 * Pairs an image id with its file name; neither may be null.
 */
package com.selvovo.android.core.client.models

data class Image(val id: String,

                 val fileName: String)
