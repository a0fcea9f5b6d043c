/*
 * Builds a space-separated "name/version" text from a set given at construction. On each call,
 * available appends the entries currently held in the HashSet at store.target.
 */
package app.multi;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersions {

    public final String versionString;

    public final MultiTypeHandler store;

    public LibraryVersions(Set<LibraryVersion> libraryVersions, MultiTypeHandler multiTypeHandler) {
        // The constructor set is formatted once here, so later changes to that set do not reach
        // versionString.
        this.versionString = formatLibraryVersions(libraryVersions);
        this.store = multiTypeHandler;
    }

    // Joins the entries as "name/version" separated by spaces.
    public static String formatLibraryVersions(Set<LibraryVersion> libraryVersions) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> it = libraryVersions.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            builder.append(libraryVersion.libraryName);
            builder.append('/');
            builder.append(libraryVersion.version);
            if (it.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public final String available() {
        String str = this.versionString;
        MultiTypeHandler multiTypeHandler = this.store;
        Set<LibraryVersion> unmodifiableSet;
        // unmodifiableSet wraps the set rather than copying it, so the isEmpty check below reads
        // the live set after the lock is released. The second block copies the set under the lock
        // before formatting it.
        synchronized ((HashSet) multiTypeHandler.target) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) multiTypeHandler.target);
        }
        if (unmodifiableSet.isEmpty()) {
            return str;
        }
        // With versionString "a/1" and target holding b/2, the result is "a/1 b/2".
        StringBuilder builder = new StringBuilder().append(str).append(' ');
        Set unmodifiableSet2;
        synchronized ((HashSet) multiTypeHandler.target) {
            unmodifiableSet2 = Collections.unmodifiableSet(new HashSet((HashSet) multiTypeHandler.target));
        }
        builder.append(formatLibraryVersions(unmodifiableSet2));
        return builder.toString();
    }
}
