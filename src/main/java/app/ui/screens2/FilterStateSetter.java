/*
 * Packs many small callbacks acting on one state holder into a single Function0, chosen by id.
 * Most ids write a fixed value (TRUE, FALSE, null, an empty string or "all") and return Unit. Ids
 * 1, 7, 15 and 18 instead read the held value and return it or something derived from it. Ids 4,
 * 16 and 25 hand the holder, with false, to a helper in another class.
 */
package app.ui.screens2;

import app.ui.blocks.ContentBlockRendererKt;
import app.ui.compose.ComposeHelpers;
import app.ui.state.HandlerHolder;

import app.cloud.e1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class FilterStateSetter implements Function0 {
    // Selects which of the merged state updates this instance runs
    public final int id;
    /**
     * The holder's content type must match the chosen id: the ids that cast the value to Iterable,
     * List or String throw ClassCastException on any other type.
     */
    public final e1_2 state;

    public FilterStateSetter(e1_2 state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object result;
        e1_2 mutableState = this.state;
        switch (this.id) {
            // Several ids have identical effects. TRUE is written by 0, 3, 8, 9, 12, 19, 21, 22
            // and 27; FALSE by 2, 10, 11, 13, 20, 23 and the default; null by 5, 14, 26 and 28;
            // and "" by 17 and 24.
            case 0:
                mutableState.setValue(Boolean.TRUE);
                result = Unit.INSTANCE;
                break;
            case 1:
                // Returns whatever dr.m_2.j1 gives for the held collection rather than Unit.
                result = dr.m_2.j1((Iterable) mutableState.getValue());
                break;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                result = Unit.INSTANCE;
                break;
            case 3:
                mutableState.setValue(Boolean.TRUE);
                result = Unit.INSTANCE;
                break;
            case 4:
                ContentBlockRendererKt.setEnabled(mutableState, false);
                result = Unit.INSTANCE;
                break;
            case 5:
                mutableState.setValue(null);
                result = Unit.INSTANCE;
                break;
            case 6:
                mutableState.setValue("all");
                result = Unit.INSTANCE;
                break;
            case 7:
                // Returns the list size boxed as an Integer, for example 3 for a three-element
                // list; a null value throws NullPointerException.
                result = ((List) mutableState.getValue()).size();
                break;
            case 8:
                mutableState.setValue(Boolean.TRUE);
                result = Unit.INSTANCE;
                break;
            case 9:
                mutableState.setValue(Boolean.TRUE);
                result = Unit.INSTANCE;
                break;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                result = Unit.INSTANCE;
                break;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                result = Unit.INSTANCE;
                break;
            case 12:
                mutableState.setValue(Boolean.TRUE);
                result = Unit.INSTANCE;
                break;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                result = Unit.INSTANCE;
                break;
            case 14:
                mutableState.setValue(null);
                result = Unit.INSTANCE;
                break;
            case 15:
                // Ids 15 and 18 both return the held String itself.
                result = (String) mutableState.getValue();
                break;
            case 16:
                HandlerHolder.setEnabled(mutableState, false);
                result = Unit.INSTANCE;
                break;
            case 17:
                mutableState.setValue("");
                result = Unit.INSTANCE;
                break;
            case 18:
                result = (String) mutableState.getValue();
                break;
            case 19:
                mutableState.setValue(Boolean.TRUE);
                result = Unit.INSTANCE;
                break;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                result = Unit.INSTANCE;
                break;
            case 21:
                mutableState.setValue(Boolean.TRUE);
                result = Unit.INSTANCE;
                break;
            case 22:
                mutableState.setValue(Boolean.TRUE);
                result = Unit.INSTANCE;
                break;
            case 23:
                mutableState.setValue(Boolean.FALSE);
                result = Unit.INSTANCE;
                break;
            case 24:
                mutableState.setValue("");
                result = Unit.INSTANCE;
                break;
            case 25:
                ComposeHelpers.setStateValue(mutableState, false);
                result = Unit.INSTANCE;
                break;
            case 26:
                mutableState.setValue(null);
                result = Unit.INSTANCE;
                break;
            case 27:
                mutableState.setValue(Boolean.TRUE);
                result = Unit.INSTANCE;
                break;
            case 28:
                mutableState.setValue(null);
                result = Unit.INSTANCE;
                break;
            // Covers id 29 and any id not listed above.
            default:
                mutableState.setValue(Boolean.FALSE);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
