package com.app.gratis.ui.favorite

import android.content.DialogInterface
import android.widget.EditText
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.customView

/**
 * Builds the rename dialog. textInput is shared with SaveClickListener, which reads the field this
 * builder creates.
 */
class EditNameDialogBuilder(private val textInput: Ref.ObjectRef<EditText>, private val fragment: FavoriteFragment): (AlertBuilder<DialogInterface>) -> Unit
{
    override fun invoke(alert: AlertBuilder<DialogInterface>) {
        alert.apply {
            title = "Liste Adını Düzenle"

            // The field (prefilled with the list's name) is stored in the shared ref before the
            // Save listener is created, so Save reads this EditText.
            customView(EditNameDialogViewBuilder(textInput, fragment))
            positiveButton("Kaydet", SaveClickListener(textInput,fragment))
            negativeButton("İptal", CancelClickListener())
        }
    }
}
