/*
 * Loads remote images into ImageViews for the slider library and other screens. It uses one shared
 * OkHttp client and posts each decoded bitmap back to the main thread.
 */
package com.app.gratis.utils

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import ir.apend.slider.ui.Slider
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Image loader for the banner slider (ir.apend.slider) and the home page's image views: fetches
 * the image at a URL off the main thread and shows it when it arrives. A failed or undecodable
 * download leaves the view as it was, and a view reused for another URL in the meantime keeps
 * the newer image.
 */
class ImageLoader : Slider.ImageLoader {

    override fun loadImage(imageView: ImageView, imageUrl: String) {
        // A malformed URL makes the builder throw; the view is then left untouched.
        val request = try {
            Request.Builder().url(imageUrl).build()
        } catch (e: IllegalArgumentException) {
            return
        }
        // The view remembers the URL it asked for last. The tag check on the main thread drops any
        // result whose URL is no longer the latest.
        imageView.setTag(TAG_KEY, imageUrl)
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                // This runs on an OkHttp thread, so decoding stays off the main thread. use closes
                // the response, and a failed status or undecodable bytes end the work here.
                val bitmap = response.use { r ->
                    if (r.isSuccessful) r.body?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } else null
                } ?: return
                mainHandler.post {
                    if (imageView.getTag(TAG_KEY) == imageUrl) imageView.setImageBitmap(bitmap)
                }
            }
        })
    }

    companion object {
        private val TAG_KEY = com.selvovo.android.R.id.home_image_url
        private val client by lazy { OkHttpClient() }
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    }
}
