/*
 * Adapts many callback interfaces to one object that holds a `target` and a `kind`, casting
 * `target` to whatever type each method needs and using `kind` to choose between behaviours when
 * one method serves several uses. The paths covered include a locked shutdown that hands out a
 * single deinit future, task continuations and listeners, including one that saves a string task
 * result as `DEVICE_TOKEN`, a gzip JSON POST that returns a status, redirect URL or next-request
 * delay, and inset changes pushed to listeners. It also loads a binary weights file into named
 * float tensors, renames them, and produces a rule file for each layer. No state lives here beyond
 * the two constructor fields, so any state a method changes belongs to the target. A `kind` paired
 * with a target of the wrong type fails with a ClassCastException.
 */
package app.dispatch2

import android.content.SharedPreferences
import android.util.Log
import android.view.View
import app.shared.o1_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONObject

class CompletionListener(@JvmField val target: Any, @JvmField val kind: Int) :
  qe.h,
  g.b_2,
  r4.i_2,
  b0.d0_2,
  h0.a1_2,
  c7.n_2,
  Continuation<Any?, Any?>,
  p6.c_2,
  OnSuccessListener<Any?>,
  OnCompleteListener<Any?>,
  SuccessContinuation<Any?, Any?>,
  f5.j_2,
  g7.f,
  mb.k {

  /**
   * Kind 4 shuts the target down through its repository. Any other kind treats the target as a
   * repository and, under its lock, stores the completer `e` in field `e`.
   */
  override fun l(e: r4.h): Any {
    when (kind) {
      4 -> {
        val cameraX = target as b0.u_2
        cameraX.n.e()
        val cameraRepository = cameraX.a
        // While holding lock `a`: if `b` is empty, this returns the pending future `d`, or
        // `k0.j_2.c` when none exists. Otherwise it creates `d` once, moves every entry of `b`
        // into `c`, registers a callback on each, and empties `b`.
        val future: ve.b_2 = synchronized(cameraRepository.a) {
          if (cameraRepository.b.isEmpty()) {
            cameraRepository.d ?: k0.j_2.c
          } else {
            var deinitFuture = cameraRepository.d
            if (deinitFuture == null) {
              // Kind 19 reaches this method's else branch, so building this future records its
              // completer on the repository.
              deinitFuture = ab.m_2.y(CompletionListener(cameraRepository, 19))
              cameraRepository.d = deinitFuture
            }
            cameraRepository.c.addAll(cameraRepository.b.values)
            for (camera in cameraRepository.b.values) {
              camera.a().a(dq.h(15, cameraRepository, camera), nb.e_2.y())
            }
            // Because `b` is cleared, a second call sees it empty and gets back the same stored
            // future `d`.
            cameraRepository.b.clear()
            deinitFuture
          }
        }
        future.a(CompleterRunnable(5, cameraX, e), cameraX.d)
        return "CameraX shutdownInternal"
      }

      else -> {
        val cameraRepository = target as h0.h0_2
        synchronized(cameraRepository.a) {
          cameraRepository.e = e
        }
        return "CameraRepository-deinit"
      }
    }
  }

  /**
   * Kind 9 only counts the latch down and ignores the task. Kind 12 returns whatever task `call`
   * produces. Any other kind runs the Runnable and returns an already finished null task so the
   * chain can go on.
   */
  override fun then(task: Task<Any?>): Any? {
    when (kind) {
      9 -> {
        (target as CountDownLatch).countDown()
        return null
      }

      12 -> {
        return (target as cg.k).call() as Task<*>
      }

      else -> {
        (target as Runnable).run()
        return Tasks.forResult(null)
      }
    }
  }

  override fun c(result: o1_2) {
    val trace = target as ImageProxySink
    trace.c(result)
  }

  /**
   * Returns the input itself, cast to `a8.t_2`. Input of any other type throws instead.
   */
  override fun apply(input: Any?): Any? {
    val task = target as a8.m_2
    val t = input as a8.t_2
    return t
  }

  override fun accept(value: Any?) {
    (target as re.e0_2).a(value as d8.b_2)
  }

  override fun onSuccess(result: Any?) {
    when (kind) {
      14 -> {
        val callback = target as aq.b_2
        callback.invoke(result)
      }

      else -> {
        val callback = target as l5.c_2
        callback.invoke(result)
      }
    }
  }

  /**
   * Kind 15 closes the image whether the task succeeded or failed. Other kinds store the token
   * only on success, so a failed task leaves any saved value in place.
   */
  override fun onComplete(task: Task<Any?>) {
    when (kind) {
      15 -> {
        val image = target as o1_2
        image.close()
      }

      else -> {
        val preferences = target as SharedPreferences
        if (task.isSuccessful) {
          val token = task.result as String
          val editor = preferences.edit()
          editor.putString("DEVICE_TOKEN", token)
          // `apply` writes to disk asynchronously, so this method returns before the write
          // finishes.
          editor.apply()
        }
      }
    }
  }

  /**
   * Ignores `result` and returns a finished task that carries the target.
   */
  override fun then(result: Any?): Task<Any?> {
    val e = target as hi.i_2
    return Tasks.forResult<Any?>(e)
  }

  override fun d(j: Long): Long {
    val videoEncoder = target as g7.t_2
    // Scales `j` by the encoder's field `e` divided by one million, so `j` of 2,000,000 with `e`
    // of 30 gives 60. The result goes to `p6.w_2.h` together with the bounds 0 and `j` minus 1.
    return p6.w_2.h(j * videoEncoder.e / 1000000L, 0L, videoEncoder.j - 1L)
  }

  override fun k(value: Any?) {
    if (kind == 3) {
      val callback = target as ac.r_2
      callback.invoke(value as g.a_2)
    } else {
      // The callback is read from the holder's `value` on each call, so whatever the holder
      // contains at that moment is invoked.
      val callback = (target as d2.e1_2).value as qr.c_2
      callback.invoke(value)
    }
  }

  /**
   * Builds one entry for each index from 0 to `headers.a` and passes `ints[h]` with it. `ints`
   * must therefore have at least `headers.a` elements, and the result keeps index order.
   */
  override fun a(i: Int, headers: m6.r0_2, ints: IntArray): re.b1_2? {
    val builder = target as c7.i_2
    val builder1 = re.i0_2.p()
    for (h in 0 until headers.a) {
      val sampleStream = c7.f(
        i,
        headers,
        h,
        builder,
        ints[h],
      )
      builder1.a(sampleStream)
    }
    return builder1.g()
  }

  override fun f(imageReader: h0.b1_2) {
    when (kind) {
      6 -> {
        val sdkManager = target as b0.e1_2
        synchronized(sdkManager.a) {
          // The counter is raised under lock `a` before control passes to `sdkManager.f`.
          sdkManager.c++
        }
        sdkManager.f(imageReader)
      }

      else -> {
        val cameraNode = target as RequestHolder
        try {
          // Any image acquired here is logged and closed at once. An IllegalStateException from
          // the reader is swallowed so it does not reach the caller.
          val imageProxy = imageReader.g()
          if (imageProxy != null) {
            ab.i_2.B()
            ab.m_2.P(
              "CaptureNode",
              "Discarding ImageProxy which was inadvertently acquired: $imageProxy",
            )
            imageProxy.close()
          }
        } catch (e: IllegalStateException) {
          // No-op
        }
      }
    }
  }

  /**
   * Sends a gzip POST with a 30 s connect timeout and a read timeout taken from `backend.g`.
   * Redirects are not followed: status 301, 302 or 307 comes back with the Location URL. Any other
   * non-200 status comes back with a delay of 0. A 200 response has its body parsed, and the
   * parsed field `a` becomes the third value.
   */
  @Throws(IOException::class)
  fun g(request: RequestHolder): HttpResponse {
    val backend = target as hc.b_2
    val url = request.url as URL
    val tag = "TRuntime." + "CctTransportBackend"
    if (Log.isLoggable(tag, 4)) {
      Log.i(tag, String.format("Making request to: %s", url))
    }
    val connection = url.openConnection() as HttpURLConnection
    connection.connectTimeout = 30000
    connection.readTimeout = backend.g
    connection.doOutput = true
    connection.instanceFollowRedirects = false
    connection.requestMethod = "POST"
    connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
    connection.setRequestProperty("Content-Encoding", "gzip")
    connection.setRequestProperty("Content-Type", "application/json")
    connection.setRequestProperty("Accept-Encoding", "gzip")
    val apiKey = request.apiKey as String?
    if (apiKey != null) {
      connection.setRequestProperty("X-Goog-Api-Key", apiKey)
    }
    try {
      // Closing both streams through `use` writes the gzip trailer before `responseCode` is read.
      connection.outputStream.use { outputStream ->
        GZIPOutputStream(outputStream).use { stream ->
          val encoder = backend.a
          val body = request.body as ic.n_2
          val writer = BufferedWriter(OutputStreamWriter(stream))
          val config = encoder.b as sg.d_2
          val jsonWriter = sg.e_2(writer, config.a, config.b, config.c, config.d)
          jsonWriter.a(body)
          jsonWriter.c()
          jsonWriter.b.flush()
        }
      }
    } catch (e: ConnectException) {
      rd.b_2.R(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
      return HttpResponse(500, null, 0L)
    } catch (e: UnknownHostException) {
      rd.b_2.R(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
      return HttpResponse(500, null, 0L)
    } catch (e: qg.b_2) {
      rd.b_2.R(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
      return HttpResponse(400, null, 0L)
    } catch (e: IOException) {
      rd.b_2.R(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
      return HttpResponse(400, null, 0L)
    }
    val responseCode = connection.responseCode
    val statusTag = "TRuntime." + "CctTransportBackend"
    if (Log.isLoggable(statusTag, 4)) {
      Log.i(statusTag, String.format("Status Code: %d", responseCode))
    }
    rd.b_2.M(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
    rd.b_2.M(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
      val location = connection.getHeaderField("Location")
      return HttpResponse(responseCode, URL(location), 0L)
    }
    if (responseCode != 200) {
      return HttpResponse(responseCode, null, 0L)
    }
    return connection.inputStream.use { inputStream ->
      val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
        GZIPInputStream(inputStream)
      } else {
        inputStream
      }
      stream.use {
        val nextRequestMillis = ic.v_2.a(BufferedReader(InputStreamReader(it))).a
        HttpResponse(responseCode, null, nextRequestMillis)
      }
    }
  }

  override fun e(view: View?, insets: f5.h1_2): f5.h1_2? {
    val calendarView = target as i5.g_2
    val listeners = calendarView.b
    val systemInsets = insets.a
    // Each side combines the values read for masks 519 and 64 through `x4.b_2.b`.
    val leftInset = x4.b_2.b(systemInsets.g(519), systemInsets.g(64))
    val rightInset = x4.b_2.b(systemInsets.h(519), systemInsets.h(64))
    // Check if the insets have changed
    val paddingChanged = leftInset != calendarView.c || rightInset != calendarView.d
    // Listeners are updated only when a side actually changes. The insets are returned unchanged,
    // not consumed.
    if (paddingChanged) {
      calendarView.c = leftInset
      calendarView.d = rightInset
      // Iterate over each listener in reverse order
      for (index in listeners.size - 1 downTo 0) {
        val listener = listeners[index] as i5.c_2
        listener.c = leftInset
        listener.d = rightInset
        listener.c()
      }
    }
    return insets
  }

  /**
   * Loads tensors only when `xb.a_2.b` returns false for `nb.f`. Errors that are not Exceptions
   * are reported through `xb.a_2.a`. The whole file is read into a buffer sized by `available()`.
   * For example, a header `{"w":[2,3]}` of N bytes gives 6 floats, occupying bytes 4+N to 4+N+24.
   */
  override fun b(dir: File) {
    val layerBitmapPairs = target as ArrayList<nb.c_2>

    // Parse the weights file: a little-endian header length, a JSON header of tensor shapes,
    // then the float data of each tensor in sorted key order.
    var bundle: HashMap<String, nb.a_2>? = null
    if (!xb.a_2.b(nb.f::class.java)) {
      try {
        val stream = FileInputStream(dir)
        val available = stream.available()
        val dataStream = DataInputStream(stream)
        val bytes = ByteArray(available)
        dataStream.readFully(bytes)
        dataStream.close()
        if (available >= 4) {
          val lengthBuffer = ByteBuffer.wrap(bytes, 0, 4)
          lengthBuffer.order(ByteOrder.LITTLE_ENDIAN)
          val headerLength = lengthBuffer.int
          var offset = headerLength + 4
          if (available >= offset) {
            val header = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
            val names = header.names()
            val length = names.length()
            val keys = arrayOfNulls<String>(length)
            for (index in 0 until length) {
              keys[index] = names.getString(index)
            }
            if (length > 1) {
              // Tensor data is laid out in sorted key order, not JSON order, so the offsets only
              // match after sorting.
              Arrays.sort(keys)
            }
            val parsed = HashMap<String, nb.a_2>()
            var complete = true
            for (key in keys) {
              if (key == null) {
                continue
              }
              val shapeArray = header.getJSONArray(key)
              val rank = shapeArray.length()
              val shape = IntArray(rank)
              var size = 1
              for (index in 0 until rank) {
                shape[index] = shapeArray.getInt(index)
                size *= shape[index]
              }
              val byteCount = size * 4
              val next = offset + byteCount
              // If any tensor runs past the end of the buffer, the whole bundle is dropped rather
              // than kept partly filled.
              if (next > available) {
                complete = false
                break
              }
              val dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
              dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
              val tensor = nb.a_2(shape)
              dataBuffer.asFloatBuffer().get(tensor.c, 0, size)
              parsed[key] = tensor
              offset = next
            }
            if (complete) {
              bundle = parsed
            }
          }
        }
      } catch (e: Exception) {
        // The weights file could not be read
      } catch (e: Throwable) {
        xb.a_2.a(e, nb.f::class.java)
      }
    }

    // Rename the parsed tensors with the model's key mapping
    var renamedBundle: HashMap<String, nb.a_2>? = null
    if (bundle != null) {
      val renamed = HashMap<String, nb.a_2>()
      val keyMapping: Map<*, *>? = if (!xb.a_2.b(nb.b_2::class.java)) {
        try {
          nb.b_2.m
        } catch (e: Throwable) {
          xb.a_2.a(e, nb.b_2::class.java)
          null
        }
      } else {
        null
      }
      var complete = true
      for ((name, tensor) in bundle) {
        var key = name
        // A non-null mapping renames only the names it contains and keeps the others. A null
        // mapping makes every lookup null, so no bundle is produced. Two names mapped to the same
        // key leave the one iterated last.
        if (keyMapping == null || keyMapping.containsKey(name)) {
          val mapped = keyMapping?.get(name) as String?
          if (mapped == null) {
            complete = false
            break
          }
          key = mapped
        }
        renamed[key] = tensor
      }
      if (complete) {
        renamedBundle = renamed
      }
    }

    // If the constructor throws an Exception, the result is null and rule handling is skipped.
    val brailleMetadata: nb.b_2? = if (renamedBundle != null) {
      try {
        nb.b_2(renamedBundle)
      } catch (e: Exception) {
        null
      }
    } else {
      null
    }
    if (brailleMetadata != null) {
      for (index in 0 until layerBitmapPairs.size) {
        val layerBitmapPair = layerBitmapPairs[index]
        val layer = layerBitmapPair.a
        // Rule files are named `<a>_<d>_rule` in the directory given by `nb.f.b()`.
        val fileName = "${layer}_${layerBitmapPair.d}_rule"
        val activationBitmap = layerBitmapPair.c
        val callback = a0.h(16, layerBitmapPair, brailleMetadata)
        val ruleFile = File(nb.f.b(), fileName)
        // When there is no bitmap or the file already exists, the callback receives the file
        // directly. Otherwise an `mb.l_2` task is built with the bitmap, file and callback and
        // executed with no arguments.
        if (activationBitmap == null || ruleFile.exists()) {
          callback.b(ruleFile)
        } else {
          var task = mb.l_2(activationBitmap, ruleFile, callback)
          task.execute(*arrayOf<String>())
        }
      }
    }
  }
}
