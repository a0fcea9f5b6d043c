/*
 * Holds one homepage discover section: title, top category with promotional text, visibility,
 * order, scheduling strings and its category list.
 */
package com.selvovo.android.core.client.models

data class HomePageDiscover(val title: String, val topCategoryId: String,
                            val topCategoryPromotionalText: String,
                            val visibility: Boolean, val order: String
                            , val createdOn: String, val publishAt: String,
                            val expireAt: String, val categories: List<Category>) {

}
