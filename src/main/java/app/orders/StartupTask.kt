/*
 * Runs one of three suspend jobs chosen by kind, casting receiver to what that job needs. Kind 0
 * asks the CMS repository for OrderStatusViewModel's message keys, kind 1 deletes migrated
 * SharedPreferences keys, and other kinds just invoke receiver as a suspend lambda.
 */
package app.orders

import com.selvovo.android.core.client.models.GetContentsBody
import com.selvovo.android.core.client.models.Model

import app.retry.CmsContentRepository

import java.io.IOException

import app.profile.form.LambdaDispatcher

/** Suspend body shared by three tasks, selected by [kind]. */
class StartupTask(
    val receiver: Any?,
    val kind: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = when (kind) {
        0 -> {
            val viewModel = receiver as OrderStatusViewModel
            // Success is posted to the view model's summaryMessage through OrderUpdateCallback
            // kind 0.
            CmsContentRepository.fetchContentsWithBody(
                getContentsBody = GetContentsBody(
                    android.support.v4.media.session.b_2.U(Model(OrderStatusViewModel.messageKeys, "appMessage"))
                ),
                onSuccess = OrderUpdateCallback(viewModel, 0),
                onError = LambdaDispatcher(0xb),
            )
            Unit
        }

        1 -> {
            val prefsMigration = receiver as s5.c_2
            val edit = prefsMigration.e.value.edit()
            val keys = prefsMigration.f
            // A null key set clears every entry.
            if (keys == null) {
                edit.clear()
            } else {
                for (k in keys) edit.remove(k)
            }
            // commit writes synchronously and returns false on failure, which is turned into an
            // IOException.
            if (!edit.commit()) {
                throw IOException("Unable to delete migrated keys from SharedPreferences.")
            }
            // Once nothing is left in the preferences file, the file itself is deleted.
            if (prefsMigration.e.value.all.isEmpty()) {
                prefsMigration.c?.let { context ->
                    prefsMigration.d?.let { s5.a_2.a(context, it) }
                }
            }
            // Reached only after a successful commit, because a failure throws first.
            keys?.clear()
            Unit
        }

        else -> {
            val action = receiver as suspend () -> Any?
            action()
        }
    }
}
