/*
 * Models API errors as a sealed hierarchy, so a when over ApiError can be exhaustive.
 */
package com.selvovo.android.core.client.models

import com.google.gson.annotations.SerializedName

sealed class ApiError {
    data class BasicGratisError(
        val message: String,
        val modelName: String,
        val modelType: String,
        val code: String,
        val issues: List<Issue>
    ) : ApiError()

    /**
     * Gson fills friendlyMessage from the JSON key _friendlyMessage, and the field is nullable.
     */
    data class GratisError(
        val code: Long,
        val classId: String,
        val title: String,
        val developerMessage: String,
        @SerializedName("_friendlyMessage")
        val friendlyMessage: FriendlyMessage?
    ) : ApiError()

    object UnknownError : ApiError()
}
