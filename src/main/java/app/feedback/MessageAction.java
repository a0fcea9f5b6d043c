/*
 * No-argument callback that navigates the host Navigator to a route built from a message and a
 * title, with every other route option fixed.
 */
package app.feedback;

import kotlin.Unit;

import navigation.Navigator;

import kotlin.jvm.functions.Function0;

import routes.HandlerHolder;

public final class MessageAction implements Function0 {
    public final int kind;
    public final Navigator host;
    public final String message;
    public final String title;

    public MessageAction(Navigator navigator, String str, String str2, int i) {
        this.kind = i;
        this.host = navigator;
        this.message = str;
        this.title = str2;
    }

    @Override
    public final Object invoke() {
        // Both kinds take the same path, so kind only tells instances apart and does not change
        // what they do.
        switch (this.kind) {
            case 0:
                // The route gets the message and title, four nulls, true and false; navigate also
                // gets null and 6.
                Navigator.navigate(this.host, HandlerHolder.buildRoute(this.message, this.title, null, null, null, null, true, false), null, 6);
                return Unit.INSTANCE;
            default:
                Navigator.navigate(this.host, HandlerHolder.buildRoute(this.message, this.title, null, null, null, null, true, false), null, 6);
                return Unit.INSTANCE;
        }
    }
}
