package app.defaults

import androidx.compose.runtime.mutableStateOf
import app.rio.DelayProvider
import auth.AuthStatus
import com.selvovo.android.GratisMainActivity
import com.selvovo.android.core.client.models.User

object UserSession {
    val currentUser = mutableStateOf<User?>(null)

    fun setCurrentUser(user: User) {
        currentUser.value = user
    }

    /**
     * cartLoaded is reset as well, so after sign-out the cart counts as not loaded.
     */
    fun clearUser() {
        CartState.cartLoaded.value = false
        currentUser.value = null
    }

    /**
     * Returns the signed-in [User].
     *
     * @throws IllegalStateException if no user object is set.
     */
    val user: User
        get() = currentUser.value
            ?: error( "requireUser() called without a user")

    /**
     * Resolves the current user id.
     *
     * @throws IllegalStateException if no user id is available.
     */
    fun requireUserId(): String {
        // The id comes from DelayProvider, not currentUser. So this can succeed while user throws,
        // and the reverse.
        return DelayProvider.currentUserId()
            ?: error( "requireUser() called without a user")
    }

    /**
     * Depends only on whether the API client has a session, not on currentUser.
     */
    fun isSignedIn(): Boolean {
        val rio = GratisMainActivity.apiClient.getRio()
        val status = if (rio.currentSession() != null) AuthStatus.SIGNED_IN else AuthStatus.SIGNED_OUT
        return status == AuthStatus.SIGNED_IN
    }
}
