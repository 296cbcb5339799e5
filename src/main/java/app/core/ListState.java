/*
 * Models what a paged list screen shows: an empty result, a page of cards with paging information,
 * or a state that carries only a title. Each variant is an immutable value whose equals, hashCode
 * and toString are built from all of its own fields. Every variant holds a non-null page title.
 * Filter status is read through isFilterApplied, which the empty and result variants override with
 * their own stored flag.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class ListState {
    /**
     * No constructor here assigns it, so it stays false. NoOpListState does not override the
     * getter and so always reports false.
     */
    private boolean isFilterApplied;

    public boolean isFilterApplied() {
        return isFilterApplied;
    }

    /**
     * Each variant rejects a null title in its constructor, so this never returns null.
     */
    public abstract String getPageTitle();

    public static final class EmptyListState extends ListState {
        private final String pageTitle;
        private final boolean hasFilterApplied;

        @Override
        public final String getPageTitle() {
            return this.pageTitle;
        }

        @Override
        public final boolean isFilterApplied() {
            return this.hasFilterApplied;
        }

        public EmptyListState(String pageTitle, boolean hasFilterApplied) {
            super((byte) 0);
            // Throws if pageTitle is null, before any field is set.
            Intrinsics.checkParameterIsNotNull(pageTitle, "pageTitle");
            this.pageTitle = pageTitle;
            this.hasFilterApplied = hasFilterApplied;
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("Empty(pageTitle=");
            sb.append(this.pageTitle);
            sb.append(", hasFilterApplied=");
            sb.append(this.hasFilterApplied);
            sb.append(")");
            return sb.toString();
        }

        /**
         * Mixes title and flag with the usual multiplier of 31. For title "a" (hash 97) with a
         * filter applied, the result is 31 * 97 + 1 = 3008. The null branch cannot be reached
         * because the constructor rejects a null title.
         */
        public final int hashCode() {
            String pageTitle = this.pageTitle;
            int hashCode = pageTitle != null ? pageTitle.hashCode() : 0;
            int i = 31 * hashCode;
            boolean hasFilterApplied = this.hasFilterApplied;
            // This if leaves the value as it was; the flag simply adds 1 when true and 0 when
            // false.
            if (hasFilterApplied) {
                hasFilterApplied = true;
            }
            return i + (hasFilterApplied ? 1 : 0);
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EmptyListState)) {
                return false;
            }
            EmptyListState emptyListState = (EmptyListState) obj;
            // areEqual handles null on either side before calling the title's equals.
            if (!Intrinsics.areEqual(this.pageTitle, emptyListState.pageTitle)) {
                return false;
            }
            boolean hasFilterApplied = this.hasFilterApplied;
            // Two empty states are equal only when both title and flag match, which agrees with
            // hashCode.
            if (hasFilterApplied == emptyListState.hasFilterApplied) {
                return true;
            }
            return false;
        }
    }

    public static final class NoOpListState extends ListState {
        private final String pageTitle;

        @Override
        public final String getPageTitle() {
            return this.pageTitle;
        }

        public NoOpListState(String pageTitle) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(pageTitle, "pageTitle");
            this.pageTitle = pageTitle;
        }

        public final String toString() {
            // The text starts with DoNothing rather than the class name, so that label is what
            // shows up in logs.
            StringBuilder sb = new StringBuilder("DoNothing(pageTitle=");
            sb.append(this.pageTitle);
            sb.append(")");
            return sb.toString();
        }

        public final int hashCode() {
            String pageTitle = this.pageTitle;
            // Only the title takes part in the hash, matching equals, which compares nothing else.
            return pageTitle != null ? pageTitle.hashCode() : 0;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NoOpListState)) {
                return false;
            }
            NoOpListState noOpListState = (NoOpListState) obj;
            if (!Intrinsics.areEqual(this.pageTitle, noOpListState.pageTitle)) {
                return false;
            }
            return true;
        }
    }

    public static final class ResultListState extends ListState {
        /**
         * Public, and it is the very list passed in, not a copy. Later changes to that list
         * therefore show up here and in equals and hashCode.
         */
        public final List<HomeItem> cards;
        public final boolean hasFilterApplied;
        public final boolean hasNextPageUrl;
        private final String pageTitle;

        @Override
        public final String getPageTitle() {
            return this.pageTitle;
        }

        @Override
        public final boolean isFilterApplied() {
            return this.hasFilterApplied;
        }

        public ResultListState(String pageTitle, boolean hasFilterApplied, List<? extends HomeItem> list, boolean hasNextPageUrl) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(pageTitle, "pageTitle");
            // Throws if the card list is null. An empty list is accepted and simply hashes as 1.
            Intrinsics.checkParameterIsNotNull(list, "cards");
            this.pageTitle = pageTitle;
            this.hasFilterApplied = hasFilterApplied;
            this.cards = (List<HomeItem>) list;
            this.hasNextPageUrl = hasNextPageUrl;
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("Result(pageTitle=");
            sb.append(this.pageTitle);
            sb.append(", hasFilterApplied=");
            sb.append(this.hasFilterApplied);
            sb.append(", cards=");
            sb.append(this.cards);
            sb.append(", hasNextPageUrl=");
            sb.append(this.hasNextPageUrl);
            sb.append(")");
            return sb.toString();
        }

        /**
         * Folds the fields in the order title, filter flag, cards, next-page flag, multiplying by
         * 31 between each. With title "a", both flags false and an empty list (hash 1), the result
         * is ((97 * 31 + 0) * 31 + 1) * 31 + 0 = 2889758.
         */
        public final int hashCode() {
            String pageTitle = this.pageTitle;
            int i = 0;
            int hashCode = pageTitle != null ? pageTitle.hashCode() : 0;
            int i2 = 31 * hashCode;
            boolean hasFilterApplied = this.hasFilterApplied;
            if (hasFilterApplied) {
                hasFilterApplied = true;
            }
            int i3 = (i2 + (hasFilterApplied ? 1 : 0)) * 31;
            List<HomeItem> list = this.cards;
            if (list != null) {
                i = list.hashCode();
            }
            int i4 = (i3 + i) * 31;
            boolean hasNextPageUrl = this.hasNextPageUrl;
            return i4 + (hasNextPageUrl ? 1 : 0);
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResultListState)) {
                return false;
            }
            ResultListState resultListState = (ResultListState) obj;
            if (!Intrinsics.areEqual(this.pageTitle, resultListState.pageTitle)) {
                return false;
            }
            boolean hasFilterApplied = this.hasFilterApplied;
            if (hasFilterApplied != resultListState.hasFilterApplied) {
                return false;
            }
            // Lists compare element by element in order, per List.equals.
            if (!Intrinsics.areEqual(this.cards, resultListState.cards)) {
                return false;
            }
            boolean hasNextPageUrl = this.hasNextPageUrl;
            if (hasNextPageUrl == resultListState.hasNextPageUrl) {
                return true;
            }
            return false;
        }
    }

    private ListState() {
    }

    /**
     * The byte is ignored; each variant passes 0 and lands in the private no-argument constructor.
     */
    public ListState(byte b) {
        this();
    }
}
