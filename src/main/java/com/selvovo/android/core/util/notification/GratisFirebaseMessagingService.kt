/*
 * Turns incoming FCM messages into system notifications. Messages whose source mentions Insider go
 * to the Insider SDK. For all others, the title and body come from the notification payload, with
 * data keys overriding them, and the message is dropped if both are empty. An optional image URL
 * is downloaded and used as the large icon. Tapping the notification opens GratisMainActivity with
 * deeplink and tracking extras.
 */
package com.selvovo.android.core.util.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.selvovo.android.GratisMainActivity
import com.selvovo.android.R
import com.pelteno.insider.Insider

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import kotlin.random.Random

class GratisFirebaseMessagingService : FirebaseMessagingService() {


    override fun onNewToken(token: String) {
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The containsKey check guarantees a value before the !! call. The match is a
        // case-sensitive substring test, so a source such as "Insider-Push" also routes to the
        // SDK.
        if (remoteMessage.data.containsKey("source") && remoteMessage.data["source"]!!.contains("Insider")) {
            Insider.Instance.handleFCMNotification(applicationContext, remoteMessage)
            return
        }

        var notificationTitle: String? = null
        var notificationBody: String? = null
        if (remoteMessage.notification != null) {
            notificationTitle = remoteMessage.notification?.title
            notificationBody = remoteMessage.notification?.body
        }

        var imgUrl: String? = null
        var originalURL: String? = null
        var trackingId: String? = null
        if (remoteMessage.data.isNotEmpty()) {
            // Data keys win over the notification payload, and a missing key keeps the payload
            // value. For example, data with only "body" replaces the body but keeps the payload
            // title.
            notificationTitle = remoteMessage.data["title"] ?: notificationTitle
            notificationBody = remoteMessage.data["body"] ?: notificationBody
            imgUrl = remoteMessage.data["imageUrl"]
            originalURL = remoteMessage.data["originalLink"]
            trackingId = remoteMessage.data["trackingId"]
        }

        // Nothing is posted when both title and body are null or empty, and one non-empty field is
        // enough.
        if ((notificationBody == null || notificationBody.isEmpty())
            && (notificationTitle == null || notificationTitle.isEmpty())
        ) return

        // One random value serves as both the notification ID and the PendingIntent request code,
        // so separate notifications rarely replace each other or share an intent.
        val notificationID = Random.nextInt()

        val intent = Intent(this, GratisMainActivity::class.java)
        // If GratisMainActivity is already on top, it receives this intent through onNewIntent
        // instead of a new instance being started.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        originalURL?.let { intent.putExtra("deeplink", originalURL) }
        trackingId?.let { intent.putExtra("trackingId", trackingId) }
        intent.putExtra("notificationType", "microsoft")

        val pendingIntent = PendingIntent.getActivity(
            this, notificationID, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = "Gratis"
        val notificationBuilder = NotificationCompat.Builder(this, channelId)

        notificationBuilder.setContentTitle(notificationTitle)
        notificationBuilder.setContentText(notificationBody)
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(notificationBody)
        notificationBuilder.setStyle(bigTextStyle)

        var image: Bitmap? = null

        if (imgUrl != null) {
            // If the download throws IOException or decodeStream returns null, image stays null
            // and the notification is posted without a large icon.
            try {
                val url = URL(imgUrl)
                val connection =
                    FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                connection.doInput = true
                connection.connect()
                val input = connection.inputStream
                image = BitmapFactory.decodeStream(input)
            } catch (e: IOException) {
                // The image is optional; the notification is shown without it.
            }
        }

        notificationBuilder.setLargeIcon(image)
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        notificationBuilder.setSmallIcon(R.drawable.app_icon_release)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel whose ID already exists does nothing, so repeating this on every
        // message ensures the channel exists before notify.
        val channel = NotificationChannel(
            channelId,
            "Default Channel",
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationManager.createNotificationChannel(channel)

        notificationManager.notify(notificationID, notificationBuilder.build())
    }
}
