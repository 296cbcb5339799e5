package app.core;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the file names that start with the given prefix (the monitoring files: events,
 * stack traces, screenshots).
 */
public final class PrefixFilenameFilter implements FilenameFilter {
    private final String prefix;

    public PrefixFilenameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith(this.prefix);
    }
}
