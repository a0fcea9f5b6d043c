/*
 * Maps keys to values in a single HashMap. The set-taking constructor stores each holder's job
 * under ResumableBase.class. addPath files the parent of a collection path into a set under the
 * path's name.
 */
package app.flow.scope;

import ah.CollectionPath;

import app.ui.util.ProductSectionKt;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/** Groups collection paths by name. */
public final class PathIndex {
  public final HashMap buckets = new HashMap();

  public PathIndex(Set holders) {
    Iterator iterator = holders.iterator();
    while (iterator.hasNext()) {
      ScopeHolder companion = (ScopeHolder) iterator.next();
      // Fails with NullPointerException on a null element before its job is read.
      companion.getClass();
      // Every holder uses the same key, so each put replaces the previous one and only the last
      // holder's job remains.
      buckets.put(ResumableBase.class, companion.job);
    }
  }

  public boolean addPath(CollectionPath path) {
    // A path with an odd number of segments passes; for example, 2 segments fails with the given
    // message.
    ProductSectionKt.checkArgument(
        path.segments.size() % 2 == 1, "Expected a collection path.");
    String name = path.name();
    CollectionPath parent = (CollectionPath) path.tail();
    HashMap index = this.buckets;
    Set set = (Set) index.get(name);
    if (set == null) {
      set = new HashSet();
      index.put(name, set);
    }
    // Returns false when this parent is already in the set for that name.
    return set.add(parent);
  }

  public PathIndex() {}
}
