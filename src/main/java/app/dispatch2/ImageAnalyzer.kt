/*
 * Implements three unrelated roles over one shared set of fields: recording user-engagement time,
 * passing camera frames to a vision detector, and acting as a seek source for an extractor. The
 * four fields mean different things in each role, and `session` and `delegate` are cast to a
 * role-specific type only when used. As a result, each instance works only with the methods whose
 * casts match what it was built with. In `analyze`, `lastTime` and `lastEventTime` throttle how
 * often frames reach the detector. The seek methods treat `lastEventTime` as a one-shot pending
 * position.
 */
package app.dispatch2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.os.SystemClock
import app.errors.ApiException
import app.imaging.ImageFrame
import app.shared.Analyzer
import app.shared.ImageProxy
import app.tasks2.Callback2
import com.google.android.gms.common.internal.k0_2
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import compat.TaskDispatcher
import compat.VisionDetector
import extractor.ExtractorInput
import extractor.SeekMap
import extractor.SeekPoint
import extractor.SeekTable
import flac.PositionIndex
import measurement.BatchQueue
import measurement.ConfigFlags
import measurement.Counter
import measurement.DetectTask
import measurement.EngagementHost
import measurement.EventSender
import measurement.ProductionSession
import ogg.SeekSource
import pool.FixedSizePool
import util.ArrayUtils
import util.Preconditions

class ImageAnalyzer : SeekSource, Analyzer {
    /**
     * In `recordEngagement` this holds the time of the last recorded engagement. `analyze`
     * measures elapsed wall-clock time from it, and `createSeekMap` requires it to differ from -1.
     */
    @JvmField
    var lastTime: Long = 0
    @JvmField
    var session: Any? = null
    /**
     * Holds the time of the last sent engagement event, the minimum gap in ms between analyzed
     * frames, or the pending seek position (-1 means none), depending on the role.
     */
    @JvmField
    var lastEventTime: Long = 0
    @JvmField
    var delegate: Any? = null

    /**
     * Stores all four values as given, with no casts or checks.
     */
    constructor(session: String, delegate: ByteArray, lastTime: Long, lastEventTime: Long) {
        this.session = session
        this.delegate = delegate
        this.lastTime = lastTime
        this.lastEventTime = lastEventTime
    }

    /**
     * Example: size 100 at position 4000 gives `lastTime` 4000 and `lastEventTime` 4100. `session`
     * is still null at the check.
     */
    constructor(size: Int, position: Long) {
        Preconditions.checkState(this.session == null)
        lastTime = position
        lastEventTime = position + size
    }

    /**
     * Leaves every field at its default: 0 for the times and null for `session` and `delegate`.
     */
    constructor()

    /**
     * Returns true only when the engagement is recorded. It expects `delegate` to be a
     * `ProductionSession` and `session` to be a `BatchQueue`.
     */
    fun recordEngagement(nowMs: Long, force: Boolean, suppressEvent: Boolean): Boolean {
        var eventDurationMs = nowMs - lastTime
        val eventSession = delegate as ProductionSession
        eventSession.checkOnWorkerThread()
        eventSession.checkInitialized()
        val engagementHost = eventSession.host as EngagementHost
        val f = engagementHost.logger
        // The wall-clock stamp is written whenever persistence is enabled, even when the duration
        // is too short to record.
        if (engagementHost.isPersistenceEnabled()) {
            val store = engagementHost.userManager
            EngagementHost.ensureStoreReady(store)
            val engagementTime = store.engagementTime
            engagementTime.set(System.currentTimeMillis())
        }

        // Example: `lastTime` 5000 and `nowMs` 5600 give 600, so an unforced call only logs.
        // `lastTime` stays at 5000, so the next call still measures from it.
        if (force || eventDurationMs >= 1000) {
            // Outside a suppressed event, measure from the previous event instead
            if (!suppressEvent) {
                // Example: with `lastEventTime` 2000 and `nowMs` 5600, the event carries 3600
                // rather than the gap since `lastTime`.
                eventDurationMs = nowMs - lastEventTime
                lastEventTime = nowMs
            }

            EngagementHost.ensureLoggerReady(f)
            f.verbose.log<Long?>(eventDurationMs, "Recording user engagement, ms")
            val extras = Bundle()
            extras.putLong("_et", eventDurationMs)
            // Consent parameters are built from whether settings are unrestricted, then combined
            // with the `_et` bundle through `EventSender.mergeBundles`.
            val isEnabled = !engagementHost.settings.isRestricted()
            val consentManager = engagementHost.consentState
            EngagementHost.ensureServiceReady(consentManager)
            val updatedExtras = consentManager.buildParams(isEnabled)
            EventSender.mergeBundles(updatedExtras, extras, true)
            // A suppressed call still updates `lastTime` and reschedules below, but sends no `_e`
            // event and leaves `lastEventTime` untouched.
            if (!suppressEvent) {
                val screenEventSink = engagementHost.eventSink
                val sink = screenEventSink
                EngagementHost.ensureServiceReady(sink)
                sink.logEvent("auto", "_e", extras)
            }

            lastTime = nowMs

            // Any pending batch is cancelled before rescheduling, so only one schedule at the
            // configured engagement interval remains.
            val event: Counter = session as BatchQueue
            event.cancel()
            val userConfig = ConfigFlags.engagementInterval.get(null) as Long
            event.schedule(userConfig)
            return true
        } else {
            EngagementHost.ensureLoggerReady(f)
            f.verbose.log<Long?>(eventDurationMs, "Screen exposed for less than 1000 ms. Event not sent. time")
        }
        return false

    }

    companion object {

        // Returns length unchanged when rowPadding is 0, else length / 4 + rowPadding / 4 * 3
        @JvmStatic
        fun frameSize(b: ImageAnalyzer, length: Long, rowPadding: Long): Long {

            // Example: length 1000 and rowPadding 40 give 250 + 30 = 280. Integer division
            // truncates, so rowPadding 6 adds only 3.
            val result = if (rowPadding != 0L) {

                val semiPlanarSize = 4L
                length / semiPlanarSize +  rowPadding / semiPlanarSize * 3
            } else {
                length
            }

            return result
        }
    }

    /**
     * Converts the frame to an `ImageFrame`, records its metadata, and then either submits it for
     * detection or closes it at once, depending on the throttle below.
     */
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.wrappedProxy.getImage() ?: return
        val rotateDegree = imageProxy.imageInfo.getRotationDegrees()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        ImageFrame.validateRotation(rotateDegree)

        // 256 and 35 are the Android `ImageFormat` values for JPEG and YUV_420_888. Any other
        // format fails here before decoding.
        k0_2.a(
            "Only JPEG and YUV_420_888 are supported now",
            mediaImage.format == 256 || mediaImage.format == 35
        )
        val planes = mediaImage.planes
        val outputFrame: ImageFrame
        val size: Int

        if (mediaImage.format == 256) {
            size = mediaImage.planes[0].buffer.limit()
            k0_2.a("Only JPEG is supported now", mediaImage.format == 256)
            val planes = mediaImage.planes
            if (planes == null || planes.size != 1) {
                throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
            }
            val buffer = planes[0].buffer
            // Rewinding makes `remaining()` cover the whole encoded image, whatever position
            // earlier readers left.
            buffer.rewind()
            val capacity = buffer.remaining()
            val data = ByteArray(capacity)
            buffer.get(data)
            val bitmap = BitmapFactory.decodeByteArray(data, 0, capacity)
            val width = bitmap.width
            val height = bitmap.height
            // A nonzero rotation is applied with filtering. For 90 or 270 degrees the result's
            // width and height are swapped relative to the decoded bitmap.
            val targetBitmap = when (rotateDegree) {
                0 -> Bitmap.createBitmap(bitmap, 0, 0, width, height)
                else -> {
                    val matrix = Matrix()
                    matrix.postRotate(rotateDegree.toFloat())
                    Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                }
            }
            outputFrame = ImageFrame(targetBitmap)
        } else {
            val len = planes.size
            // Every plane is rewound so `ImageFrame` reads each from the start. A null buffer is
            // skipped.
            for (i in 0 until len) {
                val buffer  = planes[i].buffer
                buffer?.rewind()
            }
            val width = mediaImage.width
            val height = mediaImage.height

            outputFrame = ImageFrame(mediaImage, width, height, rotateDegree)
            // YUV_420_888: first plane size times 3/2
            size = mediaImage.planes[0].buffer.limit() * 3 / 2
        }


        val format: Int = mediaImage.format
        val height: Int = mediaImage.height
        val width: Int = mediaImage.width
        // Passes the format, the fixed value 5, the start time, the dimensions, the computed size
        // and the rotation to `zzmu.zza` under the "vision-common" tag.
        zzmu.zza(zzms.zzb("vision-common"), format, 5, elapsedRealtime, height, width, size, rotateDegree)

        // Example: with `lastTime` 10000 and `lastEventTime` 500, a frame at 10400 gives 400, so
        // it is closed without detection. `lastTime` is not updated in this method.
        val duration = System.currentTimeMillis() - lastTime

        if (duration >= lastEventTime) {
            val detectorDelegate: VisionDetector = delegate as VisionDetector
            val inputImage = outputFrame
            // Holding the detector's lock makes the closed check and the task submission one step
            // for anyone synchronizing on the same detector.
            val detectResult: Task<Any> = synchronized<Task<Any>>(detectorDelegate) {
                if (detectorDelegate.closed.get()) {
                    Tasks.forException(ApiException("This detector is already closed!", 14))
                } else if (inputImage.width < 32 || inputImage.height < 32) {
                    Tasks.forException(
                        ApiException(
                            "InputImage width and height should be at least 32!",
                            3
                        )
                    )
                } else {
                    detectorDelegate.taskRunner.run(detectorDelegate.executor, DetectTask(detectorDelegate, inputImage), detectorDelegate.cancellationSource.getToken())
                }
            }
            val frameWidth = outputFrame.width
            val frameHeight = outputFrame.height
            // On success, the detection result is chained through `TaskDispatcher` with the frame
            // dimensions.
            val onSuccessTask =
                detectResult.onSuccessTask<Any?>(
                    TaskDispatcher(
                        detectorDelegate,
                        frameWidth,
                        frameHeight
                    )
                )
            val callback = Callback2(this, 12)

            // Here the proxy is handed to the completion listener rather than closed directly as
            // in the throttled branch.
            onSuccessTask.addOnSuccessListener(CompletionListener(callback, 14))
                .addOnFailureListener(FixedSizePool(2)).addOnCompleteListener(
                    CompletionListener(imageProxy, 15)
                )
        } else {
            // The throttled frame is released at once, so the camera can deliver the next one.
            imageProxy.close()
        }
    }

    // Reports a pending seek position once, encoded as -(position + 2)
    override fun peekPosition(input: ExtractorInput): Long {
        // Example: a pending 3000 returns -3002 and clears the slot, so the next call returns -1.
        // A pending 0 returns -2.
        val timeUs = lastEventTime
        return if (timeUs >= 0L) {
            lastEventTime = -1L
            -(timeUs + 2L)
        } else {
            -1L
        }
    }

    override fun createSeekMap(): SeekMap {
        // Requires `lastTime` to be set. The seek point pairs `session` as a `SeekTable` with
        // `lastTime` and 0.
        Preconditions.checkState(lastTime != -1L)
        return SeekPoint((session as SeekTable), lastTime, 0)
    }

    override fun seekTo(position: Long) {
        // The position stored at the index returned by `binarySearchFloor` becomes the pending
        // value that `peekPosition` reports next.
        val i = ArrayUtils.binarySearchFloor((delegate as PositionIndex).positions, position, true)
        lastEventTime = (delegate as PositionIndex).positions[i]
    }

}
