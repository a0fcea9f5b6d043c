/*
 * Builds the body of the edit-list sheet as a single column. Its method c is called by the
 * composer, and it either emits the nodes or skips the whole body. The close action, the
 * name-change callback and the save action are cached in composer slots and reused across
 * recompositions. The same nameState and errorState objects are shared by the close action, the
 * input callback and the save action, so each of them reads and writes the same name and error
 * values.
 */
package app.editlist

import app.dispatch.q0_2
import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import app.forms.InputChangeCallback
import app.sheet.CloseSheetAction
import app.theme.Dimens
import app.theme.Fonts
import app.theme.IconColors
import app.theme.TextColors
import app.theme.TextSizes
import app.theme.Typography
import app.ui.ModifierExtensions
import app.ui.components.ArrowRowKt
import app.viewmodel.LaunchAction
import app.ui2.n6_2
import app.ui2.p8_2
import app.ui2.q3_2
import app.util2.d_2
import app.ui.home.c0_2
import com.selvovo.android.R
import app.cloud.a0_2
import app.cloud.e1_2
import app.cloud.s_2
import p3.j_2
import q3.f2_2
import qr.f
import t1.t0_2

/**
 * Content of the edit-list bottom sheet: a close icon, the title, the list name input
 * and the save button.
 */
class EditListSheetContent(
    @JvmField val navigator: c0_2,
    @JvmField val sheetState: n6_2,
    @JvmField val onDismiss: qr.a_2,
    @JvmField val titleRes: Int,
    @JvmField val keyboardController: f2_2,
    @JvmField val context: Context,
    @JvmField val onSave: f,
    @JvmField val nameState: e1_2,
    @JvmField val errorState: e1_2
) : f {

    override fun c(columnScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as s_2
        val changed = changedArg as Int
        // The body runs only when composer.T accepts the flags; otherwise W() skips it. The second
        // argument is false only when changed masked by 0x11 equals 16: changed = 16 gives false,
        // while changed = 0 or 17 gives true.
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            // Column layout node
            val columnModifier = l1.b_2.h(b_2.l(c_2.a, Dimens.horizontalPadding, 0.0f, 2))
            // The column's measure policy is built from the fixed arrangement l1.i_2.c and
            // alignment q2.c_2.j0, so it does not depend on any constructor argument.
            val measurePolicy = l1.q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materializedModifier = q2.a_2.c(composer, columnModifier)
            val nodeFactory = j_2.b
            // This opens a node that must be closed by composer.q(true) at the end of this branch;
            // if that call were dropped, the calls that follow would be applied to the wrong node.
            composer.g0()
            // While the composer is inserting (S), a new node is created from nodeFactory; on
            // recomposition the existing node is reused through q0().
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            a0_2.C(composer, measurePolicy, j_2.f)
            a0_2.C(composer, localMap, j_2.e)
            val setCompositeKeyHash = j_2.g
            // The composite key hash is written only for a new node or when the stored value
            // differs from the current one, which avoids rewriting an unchanged value.
            if (composer.S || composer.Q() != compositeKeyHash) {
                unnamed.a_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            a0_2.C(composer, materializedModifier, j_2.d)

            // Close icon
            val closeAlignment = HorizontalAlignElement(q2.c_2.l0)
            // The close action is rebuilt when navigator, sheetState or onDismiss changes;
            // nameState is passed to the action but is not part of this check.
            val invalid = composer.h(navigator) or composer.f(sheetState) or composer.f(onDismiss)
            var closeAction = composer.Q()
            val empty = d2.m_2.a
            // The slot holds the empty marker on the first composition, so an action is always
            // created and stored at least once.
            if (invalid || closeAction === empty) {
                closeAction = CloseSheetAction(navigator, sheetState, onDismiss, nameState)
                composer.n0(closeAction)
            }
            val closeModifier = ModifierExtensions.clickable(closeAlignment, closeAction as qr.a_2, composer)
            q3_2.a(dr.a0_2.b0(R.drawable.cross_icon, 0, composer), "", closeModifier, IconColors.close, composer, 48, 0)

            // Title
            p8_2.b(d_2.F(titleRes, composer), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                q0_2.a(q0_2.a(Typography.titleStyle(), 0L, TextSizes.standard.heading, null, Fonts.heading, 0L, 0L, null, 16777181),
                    TextColors.title, 0L, null, null, 0L, 0L, null, 16777214),
                composer, 0, 0, 65534)

            // List name input
            val modifier = q2.m_2.a
            // The error text comes from errorState and may be null, which shows no error.
            val error = r2.a_2.d(modifier, Dimens.titleSpacing, composer, errorState) as String?
            val name = nameState.value as String?
            val canSave = !(name == null || name.length == 0)
            val keyboardOptions = t0_2(1, 0, 123)
            val currentName = nameState.value as String?
            var onNameChange = composer.Q()
            // This callback is created only when the slot is empty and never recreated, so it
            // keeps the errorState and nameState it captured first.
            if (onNameChange === empty) {
                onNameChange = InputChangeCallback(errorState, nameState, 5)
                composer.n0(onNameChange)
            }
            ArrowRowKt.TextInput(null, R.string.list_name_label, null, currentName, false, false, error, 0L, canSave,
                R.string.list_name_placeholder, null, null, null, 0L, null, onNameChange as qr.c_2, null,
                "createEditListNameInput", keyboardOptions, null, null, composer, 0, 817889280, 6, 6683829)
            l1.b_2.b(composer, c_2.b(modifier, Dimens.buttonSpacing))

            // Save button
            val saveInvalid = composer.f(keyboardController) or composer.h(context) or composer.f(onSave)
            // The save action is rebuilt when keyboardController, context or onSave changes. It
            // also receives errorState and nameState, so it works on the same values the input
            // writes.
            var saveAction = composer.Q()
            if (saveInvalid || saveAction === empty) {
                saveAction = LaunchAction(keyboardController, context, onSave, errorState, nameState, 1)
                composer.n0(saveAction)
            }
            ArrowRowKt.ActionButton(null, null, false, R.string.save, null, null, null, null, null, false, false,
                "editListSaveBtn", saveAction as qr.a_2, composer, 0, 384, 4087)
            composer.q(true)
        } else {
            composer.W()
        }
        // Both the emitting branch and the skipping branch return the same constant value.
        return cr.c0_2.a
    }
}
