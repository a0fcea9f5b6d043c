package app.retry

import com.selvovo.android.GratisMainActivity

// Suspending task that returns the result of the app version service's check.
val checkAppVersion: suspend () -> Any? = {
	GratisMainActivity.appVersionService.checkVersion()
}
