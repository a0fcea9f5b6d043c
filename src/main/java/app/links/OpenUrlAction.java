/*
 * Opens the captured URL string by sending an ACTION_VIEW intent for its parsed Uri from the
 * captured Context.
 */
package app.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class OpenUrlAction implements Function0 {
    public final int kind;
    public final Context $context;
    public final String $todo_url;

    /**
     * Both constructors store the same values, and only kind differs with argument order: 1 here,
     * 0 for the Context-first order.
     */
    public OpenUrlAction(String str, Context context) {
        this.kind = 1;
        this.$context = context;
	this.$todo_url = str;
    }

    public OpenUrlAction(Context context, String str) {
        this.kind = 0;
        this.$context = context;
	this.$todo_url = str;
    }

    @Override
    public final Object invoke() {
        try {
            // Any exception, such as no activity handling the Uri, is caught, so invoke still
            // returns Unit.
            this.$context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.$todo_url)));
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
