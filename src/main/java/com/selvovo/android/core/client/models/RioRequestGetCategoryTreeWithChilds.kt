/*
 * Carries only a category id string for the tree-with-children request.
 */
package com.selvovo.android.core.client.models

data class RioRequestGetCategoryTreeWithChilds(val id: String)
