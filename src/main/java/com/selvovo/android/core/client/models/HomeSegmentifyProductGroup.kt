/*
 * Groups a list of search products with an id, a filter title and a header.
 */
package com.selvovo.android.core.client.models

data class HomeSegmentifyProductGroup(val id : String,
                                      val filterTitle : String,
                                      val header : String,
                                      val products : List<SearchProduct>)
