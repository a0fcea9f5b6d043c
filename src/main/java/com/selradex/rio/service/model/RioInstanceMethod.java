/*
 * Serializable description of a method by name and tag, with Boolean readonly and sync flags that
 * can be null when unset.
 */
package com.selradex.rio.service.model;

import java.io.Serializable;

public class RioInstanceMethod implements Serializable {
    private String name;
    private Boolean readonly;
    private Boolean sync;
    private String tag;

    public final String getName() {
        return this.name;
    }

    public final Boolean getReadonly() {
        return this.readonly;
    }

    public final Boolean getSync() {
        return this.sync;
    }

    public final String getTag() {
        return this.tag;
    }
}
