/*
 * Immutable holder for one non-null image URL string, with value-based equality, hashing and a
 * readable string form. The no-argument constructor yields an instance whose URL is the empty
 * string.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class AvgSpendLevelViewModel {
    public final String imageUrl;

    public AvgSpendLevelViewModel(String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.imageUrl = imageUrl;
    }

    /**
     * Reached only through the public no-argument constructor; the byte parameter only keeps this
     * signature distinct from the String one.
     */
    private AvgSpendLevelViewModel(byte b) {
        this("");
    }

    public AvgSpendLevelViewModel() {
        this((byte) 0);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AvgSpendLevelViewModel) && Intrinsics.areEqual(imageUrl, ((AvgSpendLevelViewModel) obj).imageUrl);
        }
        return true;
    }

    public final int hashCode() {
        String str = imageUrl;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return "AvgSpendLevelViewModel(imageUrl=" + imageUrl + ')';
    }
}
