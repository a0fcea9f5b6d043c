/*
 * Abstract ComposeUtils subtype whose constructor passes its int argument on unchanged.
 */
package app.descriptor;

import app.ui.support2.ComposeUtils;

public abstract class AbstractDescriptor extends ComposeUtils {
    public AbstractDescriptor(int v) {
        super(v);
    }
}
