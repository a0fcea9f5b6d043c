/*
 * Its categories field holds a single Category value, not a list.
 */
package com.selvovo.android.core.client.models

data class RioResponseGetTreeWithChilds(val categories: Category)
