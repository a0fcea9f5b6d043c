/*
 * Click action that writes the inverse of a Boolean state value into the controller's settings;
 * both kinds behave the same.
 */
package app.settings;

import app.cloud.MutableState;

import core.Unit;

import preferences.SettingsController;

import functions.Function0;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final SettingsController pageSubtitle;
    public final MutableState pageTitle;

    public ToggleAction(SettingsController settingsController, MutableState mutableState, int kind) {
        this.kind = kind;
        this.pageSubtitle = settingsController;
        this.pageTitle = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state must hold a non-null Boolean, or the cast or unboxing throws; true
                // gives setEnabled(false). The state itself is not written here.
                this.pageSubtitle.settings.setEnabled(!((Boolean) this.pageTitle.getValue()).booleanValue());
                return Unit.INSTANCE;
            default:
                this.pageSubtitle.settings.setEnabled(!((Boolean) this.pageTitle.getValue()).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
