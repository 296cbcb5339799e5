/*
 * Describes a section header by id, name, count and string resource id, with equality and hashing
 * over all four fields. The shared orderManually header takes its title from a resource and has an
 * empty name and zero count. The nested ServiceOptions lists saved stack trace files under a
 * directory path.
 */
package app.core;

import android.util.Log;


import java.io.File;

public final class Section {
    final int count;
    public final String sectionId;
    final String sectionName;
    final int nameResId;
    public static final Section orderManually = new Section(
            "order_manually",
            "",
            0,
            R.string.modifiers_header_title);

    private Section(String id, String name, int count, int nameResId) {
        this.sectionId = id;
        this.sectionName = name;
        this.count = count;
        this.nameResId = nameResId;
    }

    public Section(String id, String body, int index) {
        this(id, body, index, 0);
    }

    public static final class ServiceOptions {
        public String path;

        public ServiceOptions(String path) {
            this.path = path;
        }

        private ServiceOptions() {
        }

        /**
         * Returns matching files, or null when path is null, nothing matches, the directory cannot
         * be listed, or listing throws.
         */
        public final File[] findStackTraces() {
            File[] files = null;
            Log.v(Constants.TAG, "Absolute path: " + path);
            if (path != null) {
                try {
                    files = new File(path + "/").listFiles(new PrefixFilenameFilter("lanviza-stacktrace"));
                    if (files == null || files.length <= 0) {
                        Log.d(Constants.TAG, "No previous stack traces found");
                        // Empty results become null too, so callers check only for null.
                        files = null;
                    } else {
                        Log.d(Constants.TAG, "Found " + files.length + " traces");
                    }
                } catch (Exception e) {
                    // files is still null here because the failed listing never assigned it.
                    Log.d(Constants.TAG, "Can't send old exceptions", e);
                }
            }
            return files;
        }

    }

    /**
     * Strings compare null-safely, count and nameResId by value; any one difference makes the
     * headers unequal.
     */
    @Override
    public final boolean equals(Object other) {
        boolean z = false;
        if (this == other) {
            return true;
        }
        if (!(other instanceof Section)) {
            return false;
        }
        Section am = (Section) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(sectionId, am.sectionId) || !kotlin.jvm.internal.Intrinsics.areEqual(sectionName, am.sectionName)) {
            return false;
        }
        if (!(count == am.count)) {
            return false;
        }
        if (nameResId == am.nameResId) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order with multiplier 31, null strings counting 0. For
        // example, both strings null, count 2 and nameResId 0 gives (0*31+2)*31+0 = 62.
        String str = sectionId;
        int hashCode = ((str != null ? str.hashCode() : 0) * 31)
                + (sectionName != null ? sectionName.hashCode() : 0);
        return (((hashCode * 31) + count) * 31) + nameResId;
    }

    @Override
    public final String toString() {
        return "DishSectionHeader(id="
                + sectionId
                + ", name="
                + sectionName
                + ", count="
                + count
                + ", nameResId="
                + nameResId
                + ")";
    }
}
