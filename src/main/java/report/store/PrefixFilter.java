/*
 * Accepts a file name when it starts with the given prefix and ignores the directory, for use with
 * File.list or File.listFiles.
 */
package report.store;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {

    public final String prefix;

    public PrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith(prefix);
    }
}
