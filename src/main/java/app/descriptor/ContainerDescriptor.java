/*
 * Abstract ComposeUtils subtype that forwards its int argument; MapDescriptor builds on it.
 */
package app.descriptor;

import app.ui.support2.ComposeUtils;

public abstract class ContainerDescriptor extends ComposeUtils {
    public ContainerDescriptor(int v) {
        super(v);
    }
}
