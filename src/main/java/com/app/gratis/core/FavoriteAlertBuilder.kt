/*
 * Fills an Anko alert with a titled dialog that shows the given spaces' names in a spinner and has
 * two buttons. Building the custom view stores the spinner in the shared spinnerRef. When the save
 * button is clicked, FavoriteSaveListener reads the selected position from that ref, so the view
 * must exist before that click. The other button hands off to FavoriteCreateListListener, which
 * starts a new list instead.
 */
package com.app.gratis.core

import android.os.Parcelable
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.app.gratis.db.entities.SpaceEntity
import com.selvovo.android.R
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.customView
import org.jetbrains.anko.spinner

class FavoriteAlertBuilder(
    private val spaces: List<SpaceEntity>,
    private val spinnerRef: Ref.ObjectRef<Spinner>,
    private val fragment: BaseFragment<*, *>,
    private val type: String,
    private val parcelable: Parcelable?,
    private val clearBackStack: Boolean
) : (AlertBuilder<*>) -> Unit {

    override fun invoke(alert: AlertBuilder<*>) {
        alert.apply {
            title = "Listeye Ekle"
            // Names are mapped in list order, so spinner position i matches spaces[i].
            // FavoriteSaveListener relies on this when it indexes spaces by the selected position.
            val adapter =
                ArrayAdapter(
                    ctx,
                    R.layout.item_spinner_dialog,
                    spaces.map { it.name })
            customView {
                spinnerRef.element =
                    spinner {
                        this.adapter =
                            adapter
                    }
            }
            negativeButton("Yeni Liste Oluştur") { dialog ->
                FavoriteCreateListListener(
                    fragment,
                    parcelable,
                    type,
                    clearBackStack
                ).invoke(dialog)
            }
            positiveButton("Kaydet") { dialog ->
                FavoriteSaveListener(
                    spaces,
                    fragment,
                    spinnerRef,
                    type,
                    parcelable
                ).invoke(dialog)
            }
        }
    }
}
