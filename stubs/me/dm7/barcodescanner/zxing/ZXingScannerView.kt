// Stand-in for me.dm7.barcodescanner:zxing's ZXingScannerView (not served by Maven Central): a
// camera view that decodes barcodes. There is no camera here: a code is handed to it with
// [scan], as if the camera had seen a barcode with that content.
package me.dm7.barcodescanner.zxing

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

/**
 * Like the library's view: results go to the [ResultHandler] set with [setResultHandler], only
 * while the camera is started, and one at a time: after a result the view delivers nothing more
 * until [resumeCameraPreview] re-arms it (or the camera is started again).
 */
open class ZXingScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Gets each decoded barcode. */
    interface ResultHandler {
        fun handleResult(rawResult: Result)
    }

    private var resultHandler: ResultHandler? = null

    /** True while the camera runs and no result is waiting for resumeCameraPreview. */
    var isPreviewing = false
        private set

    fun setResultHandler(handler: ResultHandler?) {
        resultHandler = handler
    }

    fun startCamera() {
        isPreviewing = true
    }

    fun stopCamera() {
        isPreviewing = false
    }

    /** Re-arms scanning after a result, handing later results to [handler]. */
    fun resumeCameraPreview(handler: ResultHandler?) {
        resultHandler = handler
        isPreviewing = true
    }

    /**
     * The camera sees a barcode with [text] (an EAN-13 code by default). Returns whether it was
     * delivered: nothing is delivered while the camera is stopped or a result is pending.
     */
    @JvmOverloads
    fun scan(text: String, format: BarcodeFormat = BarcodeFormat.EAN_13): Boolean {
        val handler = resultHandler
        if (!isPreviewing || handler == null) return false
        // The library also clears its result handler when it delivers a result, so
        // resumeCameraPreview must pass one back. Here the handler stays set, and only
        // isPreviewing blocks further results.
        isPreviewing = false
        handler.handleResult(Result(text, text.toByteArray(), null, format))
        return true
    }
}
