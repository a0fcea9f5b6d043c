/*
 * Turns incoming push messages into system notifications and passes new push tokens to Adjust.
 * Messages whose data has source "Insider" go to a_2.d.g. Other messages take their title and body
 * from the notification payload or, when there is none, from the data keys. All of these are shown
 * on the "gratis" channel. showNotification creates the channel, builds an intent to
 * SplashActivity that carries any deeplink, wraps it in a PendingIntent keyed by a time-based id,
 * and posts the notification under that same id.
 */
package com.app.gratis.utils.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.adjust.sdk.Adjust
import com.app.gratis.ui.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.selvovo.android.R
import com.pelteno.insider.a_2

class FirebaseMessageService : FirebaseMessagingService() {
    /**
     * Creates the notification channel on Android Oreo and above.
     */
    private fun createChannel(channelId: String) {

        // Notification channels exist only on API 26 and above. The channel name is the same as
        // its id, and creating an id that already exists does not reset its importance.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                channelId,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Get Bitmap from drawable for large icon
     */
    private fun toBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) return null
        // A BitmapDrawable already holds a bitmap, so it is returned without drawing.
        if (drawable is BitmapDrawable) return drawable.bitmap

        // Other drawables are rasterised at their intrinsic size. createBitmap rejects a width or
        // height of 0 or -1, so the drawable needs a positive intrinsic size.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Setting the bounds to the whole canvas makes draw fill the bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Use time milli second
     */
    private fun nextNotificationId(): Int {
        // toInt keeps only the low 32 bits of the milliseconds, so the id can be negative. Two
        // notifications in the same millisecond share an id, and the second one replaces the
        // first.
        return System.currentTimeMillis().toInt()
    }

    /**
     * Show a notification with given title, body, channel and optional deeplink.
     * Set largeIcon = true to include a large icon.
     */
    private fun showNotification(
        title: String?,
        body: String?,
        channelId: String,
        deeplink: String?,
        largeIcon: Boolean
    ) {

        createChannel(channelId)

        val intent = Intent(this, SplashActivity::class.java).apply {
            if (deeplink != null) {
                putExtra("deeplink", deeplink)
            }
            // NEW_TASK is needed to start an activity from a service context. CLEAR_TASK removes
            // the existing task, so the splash screen starts fresh.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
        }

        // Each notification's intent has its own request code (its id), so a later one does not
        // hand back an earlier one's link.
        val notificationId = nextNotificationId()
        // ONE_SHOT lets the intent be sent only once. FLAG_IMMUTABLE is required when targeting
        // API 31 and above.
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                notificationId,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

        // The drawable is converted to a bitmap only when largeIcon is true.
        val bitmap = ContextCompat.getDrawable(this, R.drawable.ic_stat)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // BigTextStyle lets a long body expand instead of being cut to one line.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_stat)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setColor(ContextCompat.getColor(this, R.color.categoryTextColor))
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(pendingIntent)

        if (largeIcon) {
            notificationBuilder
                .setLargeIcon(toBitmap(bitmap))
        }

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The notification id is the same value as the PendingIntent request code.
        notificationManager.notify(notificationId, notificationBuilder.build())
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The match is case-sensitive. A missing "source" key falls through to the normal
        // notification path.
        if (remoteMessage.data.containsKey("source") && remoteMessage.data["source"].equals(
                "Insider"
            )
        ) {
            a_2.d.g(applicationContext, remoteMessage)
        } else {
            // For data-only messages, the fields come from the data map. A missing key gives a
            // null title or body.
            if (remoteMessage.notification == null) {
                val data = remoteMessage.data
                // notification olmadiginda data icerisinde gelen key_value leri bu sekilde aliyoruz
                val title = data["title"]
                val body = data["message"]
                val deeplink = data["deeplink"]
                val channelID = "gratis"

                showNotification(
                    title = title, body = body, channelId = channelID, deeplink = deeplink,
                    largeIcon = false
                )
            } else {
                remoteMessage.notification?.let {
                    val title = it.title
                    val body = it.body
                    // The deeplink is read from the data map even when a notification payload is
                    // present.
                    val deeplink = remoteMessage.data["deeplink"]

                    val channelID = "gratis"
                    showNotification(
                        title = title, body = body, channelId = channelID, deeplink = deeplink,
                        largeIcon = false
                    )

                }
            }
        }
    }

    override fun onNewToken(token: String) {
        // The token is passed to Adjust before the base class handles it.
        Adjust.setPushToken(token, this)
        super.onNewToken(token)
    }
}
