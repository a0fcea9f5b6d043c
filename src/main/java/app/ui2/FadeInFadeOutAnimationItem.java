/*
 * Wraps one transition in an item whose equality and hash code depend on that transition alone, so
 * two items holding equal transitions compare equal and hash alike.
 */
package app.ui2;

public final class FadeInFadeOutAnimationItem {
    public final l2.c_2 transition;

    public FadeInFadeOutAnimationItem(l2.c_2 transition) {
        this.transition = transition;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FadeInFadeOutAnimationItem) {
                FadeInFadeOutAnimationItem otherItem = (FadeInFadeOutAnimationItem) other;
                if (this.transition.equals(otherItem.transition)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.transition.hashCode();
    }

    public final String toString() {
        // The key shown here is fixed text, not a field, so it always prints as null.
        return "FadeInFadeOutAnimationItem(key=null, transition=" + this.transition + ')';
    }
}
