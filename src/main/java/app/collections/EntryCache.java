/*
 * LinkedEntryList whose find is a HashMap lookup rather than a walk over the nodes.
 */
package app.collections;

import java.util.HashMap;

public final class EntryCache extends LinkedEntryList {
    public final HashMap cache;

    public EntryCache() {
        this.cache = new HashMap();
    }

    @Override  // app.collections.LinkedEntryList
    public final Node find(Object key) {
        return (Node)this.cache.get(key);
    }

    @Override  // app.collections.LinkedEntryList
    public final Object remove(Object key) {
        // The parent's remove looks the node up through this find, so the map entry has to stay in
        // place until that call returns.
        Object value = super.remove(key);
        this.cache.remove(key);
        return value;
    }
}
