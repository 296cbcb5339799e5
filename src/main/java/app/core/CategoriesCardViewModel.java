/*
 * Immutable pairing of a card title with its list of category card models, both required non-null.
 * Equality compares the title and then the list, and the hash combines them in that order.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class CategoriesCardViewModel {
    public final List<CategoryCardViewModel> categories;
    public final String title;

    public CategoriesCardViewModel(String title, List<CategoryCardViewModel> list) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(list, "categories");
        this.title = title;
        this.categories = list;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CategoriesCardViewModel) && Intrinsics.areEqual(title, ((CategoriesCardViewModel) obj).title) && Intrinsics.areEqual(categories, ((CategoriesCardViewModel) obj).categories);
        }
        return true;
    }

    public final int hashCode() {
        String str = title;
        int i = 0;
        // The hash is 31 * title hash + list hash, so a title hash of 2 and a list hash of 5 give
        // 67. The null branches are not taken once the constructor's checks have passed.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List list = categories;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "CategoriesCardViewModel(title=" + title + ", categories=" + (categories) + ')';
    }
}
