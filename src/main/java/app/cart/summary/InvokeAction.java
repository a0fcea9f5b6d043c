/*
 * Wraps a no-argument callback so that invoke runs it and always returns Unit, whatever the
 * callback returned. $r8$classId only decides whether a null $action is tolerated. Ids 8, 9, 10,
 * 12, 13, 14, 15, 17, 19 and 20 check for null and do nothing when it is null, while every other
 * id calls $action directly.
 */
package app.cart.summary;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    public final int $r8$classId;
    /**
     * May be null only for the ids that test it. Any other id with a null action throws
     * NullPointerException on invoke.
     */
    public final Function0 $action;

    /**
     * Stores the id and callback as given, with no checks. A null callback only fails later, at
     * invoke, and only for ids without a null check.
     */
    public InvokeAction(int i, Function0 function0) {
        this.$r8$classId = i;
        this.$action = function0;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Every branch makes the same call and returns Unit. The branches differ only in whether a
        // null $action is checked first.
        switch (this.$r8$classId) {
            case 0:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 8:
                Function0 function0 = this.$action;
                // With a null action the event does nothing and Unit comes back, with no
                // exception.
                if (function0 == null) {
                    return Unit.INSTANCE;
                }
                function0.invoke();
                return Unit.INSTANCE;
            case 9:
                Function0 function02 = this.$action;
                if (function02 == null) {
                    return Unit.INSTANCE;
                }
                function02.invoke();
                return Unit.INSTANCE;
            case 10:
                Function0 function03 = this.$action;
                if (function03 == null) {
                    return Unit.INSTANCE;
                }
                function03.invoke();
                return Unit.INSTANCE;
            case 11:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 12:
                Function0 function04 = this.$action;
                if (function04 == null) {
                    return Unit.INSTANCE;
                }
                function04.invoke();
                return Unit.INSTANCE;
            case 13:
                Function0 function05 = this.$action;
                if (function05 == null) {
                    return Unit.INSTANCE;
                }
                function05.invoke();
                return Unit.INSTANCE;
            case 14:
                Function0 function06 = this.$action;
                if (function06 == null) {
                    return Unit.INSTANCE;
                }
                function06.invoke();
                return Unit.INSTANCE;
            case 15:
                Function0 function07 = this.$action;
                if (function07 == null) {
                    return Unit.INSTANCE;
                }
                function07.invoke();
                return Unit.INSTANCE;
            case 16:
                // Unchecked, unlike its neighbours 15 and 17, so a null action here throws.
                this.$action.invoke();
                return Unit.INSTANCE;
            case 17:
                Function0 function08 = this.$action;
                if (function08 == null) {
                    return Unit.INSTANCE;
                }
                function08.invoke();
                return Unit.INSTANCE;
            case 18:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 19:
                Function0 function09 = this.$action;
                if (function09 == null) {
                    return Unit.INSTANCE;
                }
                function09.invoke();
                return Unit.INSTANCE;
            case 20:
                Function0 function010 = this.$action;
                if (function010 == null) {
                    return Unit.INSTANCE;
                }
                function010.invoke();
                return Unit.INSTANCE;
            case 21:
                this.$action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.$action.invoke();
                return Unit.INSTANCE;
            // Ids above 22 and negative ids fall here and, like 22, call $action without a null
            // check.
            default:
                this.$action.invoke();
                return Unit.INSTANCE;
        }
    }
}
