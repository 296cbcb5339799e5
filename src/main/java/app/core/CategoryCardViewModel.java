/*
 * Immutable description of one category tile: a code, a display name and an image URL, all
 * required non-null, with field-by-field equality and hashing.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
public final class CategoryCardViewModel {
    public final String code;
    public final String imageUrl;
    public final String name;

    public CategoryCardViewModel(String code, String name, String imageUrl) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.code = code;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CategoryCardViewModel) && Intrinsics.areEqual(code, ((CategoryCardViewModel) obj).code) && Intrinsics.areEqual(name, ((CategoryCardViewModel) obj).name) && Intrinsics.areEqual(imageUrl, ((CategoryCardViewModel) obj).imageUrl);
        }
        return true;
    }

    public final int hashCode() {
        String str = code;
        int i = 0;
        // Folds the three string hashes in declaration order as ((31*code + name)*31) + imageUrl.
        // With hashes 1, 2 and 3 that is (31+2)*31+3 = 1026. Reordering the fields changes every
        // hash.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = name;
        int hashCode2 = ((str2 != null ? str2.hashCode() : 0) + hashCode) * 31;
        String str3 = imageUrl;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    public final String toString() {
        return "CategoryCardViewModel(code=" + code + ", name=" + name + ", imageUrl=" + imageUrl + ')';
    }
}
