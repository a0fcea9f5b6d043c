package com.app.gratis.ui.mainpage

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import java.lang.reflect.Type

/**
 * The body's JSON text is parsed into type on the main thread, and a null body yields
 * onSuccess(null).
 */
internal suspend fun deliverSuccess(onSuccess: ((Any?) -> Unit)?, response: Response<*>, type: Type) {
    withContext(Dispatchers.Main) {
        onSuccess?.invoke(Gson().fromJson<Any>((response.body() as ResponseBody?)?.string(), type))
    }
}
