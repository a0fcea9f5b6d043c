/*
 * Describes a named type: its kind, its annotations, its inline and nullable flags, and its
 * elements addressed by index, with a lookup from name to index.
 */
package app.descriptor;

import app.ui.support2.ComposeUtils;

import java.util.List;

public interface Descriptor {
    String getName();

    List getAnnotations();

    ComposeUtils getKind();

    List getElementAnnotations(int index);

    String getElementName(int index);

    Descriptor getElementDescriptor(int index);

    int getElementsCount();

    int indexOf(String name);

    boolean isElementOptional(int index);

    boolean isInline();

    boolean isNullable();
}
