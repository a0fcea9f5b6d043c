/*
 * Sends two push intents through FirebaseMessageService with Robolectric, then finds the later
 * notification in the shadow NotificationManager by its title and follows its content intent into
 * the running program. The first push only leaves an older notification waiting, so the lookup
 * must choose by title and cannot take the only notification there. Location is granted before
 * Program.start so the stores link can open without a permission prompt. The stores screen counts
 * as opened once its city page shows its three names.
 */
package com.app.gratis.stores

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.app.gratis.Program
import com.app.gratis.search.Screens
import com.app.gratis.search.Screens.waitForTexts
import com.app.gratis.ui.splash.SplashActivity
import com.app.gratis.ui.storeList.StoreListTabFragment
import com.app.gratis.ui.storeList.city.StoreListCityFragment
import com.app.gratis.utils.service.FirebaseMessageService
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push message with a deep link shows a notification; opening it starts the splash
 * screen, which hands the link through the server check to the dashboard, where NavigationHelper
 * opens the link's screen (here the stores). With an earlier notification waiting, the later one
 * still opens its own link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.PHONE)
class PushDeepLinkTest {

    @Test
    fun aPushWithADeepLinkOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        // The earlier push has a different title and link, so a mix-up between the two
        // notifications would open the campaign link instead of the stores.
        val earlier = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("title", "Kampanya").putExtra("deeplink", """{"url":"gratis://campaign","type":"page"}""")
        Robolectric.buildService(FirebaseMessageService::class.java, earlier).create().startCommand(0, 1)
        Thread.sleep(5) // notifications are numbered by the millisecond
        val push = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("title", "Mağazalarımız")
            .putExtra("message", "Size en yakın Gratis mağazası")
            .putExtra("deeplink", """{"url":"gratis://stores","type":"page"}""")
        Robolectric.buildService(FirebaseMessageService::class.java, push).create().startCommand(0, 1)

        // single throws unless exactly one posted notification has this title, so a lost or
        // duplicated notification fails here.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getString(Notification.EXTRA_TITLE) == "Mağazalarımız" }
        assertEquals("Size en yakın Gratis mağazası", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent the PendingIntent was built from; the test starts that intent
        // itself rather than sending the PendingIntent.
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)

        // Tapping it: Splash -> CheckServerStatus -> Dashboard, which routes the link.
        Stores.grantLocation()
        // Starting from the notification's own intent, not a fresh launcher intent, is what
        // carries its deeplink extra into the chain.
        val dashboard = Program.start(open)
        val stores = Screens.screen<StoreListTabFragment>(dashboard)
        // The city names appear only after the page has loaded the backend's stores, so this waits
        // for them instead of asserting at once.
        waitForTexts(page<StoreListCityFragment>(stores).requireView(), "Ankara", "İstanbul", "İzmir")
    }
}
