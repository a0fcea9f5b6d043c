/*
 * Casts its argument by kind and hands it to the splash view model through k: kind 0 passes an
 * AppVersion to appVersion, and any other kind passes a User to user.
 */
package app.tasks2

import com.selvovo.android.core.client.models.AppVersion
import com.selvovo.android.core.client.models.User

class VersionUserHandler(
    val holder: SplashViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(param1: Any?) {
        when (kind) {
            0 -> {
                val version = param1 as AppVersion
                holder.appVersion.k(version)
            }

            else -> {
                val user = param1 as User
                holder.user.k(user)
            }
        }
    }
}
