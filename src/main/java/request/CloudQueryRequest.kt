package request

import com.google.gson.annotations.SerializedName

/**
 * One content type of a CMS.getContents request: the collection (e.g. "appMessage", "helloBar",
 * "searchConfig") and the fields to return, in the CMS's field syntax ("popularBrands{title url}").
 */
data class CloudQueryOptions(
    @SerializedName("collection") val collection: String,
    @SerializedName("fields") val fields: List<String>
)

/** The body of CMS.getContents: the content types to return. */
data class CloudQueryRequest(
    @SerializedName("queries") val queries: List<CloudQueryOptions>
)
