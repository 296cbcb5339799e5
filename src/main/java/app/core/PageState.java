/*
 * Describes the state of a page of cards: a list of cards, one of two empty outcomes, or a state
 * that carries only a title. Every variant holds a non-null page title and a search-bar flag. Each
 * is an immutable value whose equals, hashCode and toString cover all of its own fields. The two
 * empty variants are nested inside EmptyState but extend PageState, not EmptyState, so they
 * neither inherit nor implement its posting methods.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class PageState {

    /**
     * Every concrete variant checks that the title is non-null in its constructor.
     */
    public abstract String getPageTitle();

    public abstract boolean isShowSearchBar();

    /**
     * Posts and removes work on a thread.
     */
    public static abstract class EmptyState {
        /**
         * Abstract, and nothing in this class calls it. The nested empty states below do not
         * extend EmptyState, so they carry none of these three methods.
         */
        public abstract void post(Runnable runnable);

        public abstract boolean isMainThread();

        public abstract void removeCallbacks(Runnable runnable);

        public static final class EmptyRestaurantState extends PageState {
            private final String pageTitle;
            /**
             * Public as well as returned by isShowSearchBar, so callers may read it either way;
             * being final, it cannot change after construction.
             */
            public final boolean showSearchBar;

            @Override
            public final String getPageTitle() {
                return this.pageTitle;
            }

            @Override
            public final boolean isShowSearchBar() {
                return this.showSearchBar;
            }

            public EmptyRestaurantState(String pageTitle, boolean showSearchBar) {
                super((byte) 0);
                // Throws if pageTitle is null; the flag needs no check.
                Intrinsics.checkParameterIsNotNull(pageTitle, "pageTitle");
                this.pageTitle = pageTitle;
                this.showSearchBar = showSearchBar;
            }

            public final String toString() {
                StringBuilder sb = new StringBuilder("EmptyRestaurant(pageTitle=");
                sb.append(this.pageTitle);
                sb.append(", showSearchBar=");
                sb.append(this.showSearchBar);
                sb.append(")");
                return sb.toString();
            }

            /**
             * Title hash times 31, plus 1 for a shown search bar. For title "ab" (hash 3105) with
             * the bar hidden, the result is 31 * 3105 + 0 = 96255.
             */
            public final int hashCode() {
                String pageTitle = this.pageTitle;
                int hashCode = pageTitle != null ? pageTitle.hashCode() : 0;
                int i = 31 * hashCode;
                boolean showSearchBar = this.showSearchBar;
                // This if leaves the flag unchanged; only the ternary below turns it into 1 or 0.
                if (showSearchBar) {
                    showSearchBar = true;
                }
                return i + (showSearchBar ? 1 : 0);
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof EmptyRestaurantState)) {
                    return false;
                }
                EmptyRestaurantState emptyResultState = (EmptyRestaurantState) obj;
                // areEqual handles nulls, though the constructor already rules out a null title.
                if (!Intrinsics.areEqual(this.pageTitle, emptyResultState.pageTitle)) {
                    return false;
                }
                boolean showSearchBar = this.showSearchBar;
                // The flags must match as well, which keeps equals in step with hashCode.
                if (showSearchBar == emptyResultState.showSearchBar) {
                    return true;
                }
                return false;
            }
        }

        /**
         * Same contract as EmptyRestaurantState. Because equals uses an exact instanceof check, an
         * EmptyDishState never equals an EmptyRestaurantState that has the same fields.
         */
        public static final class EmptyDishState extends PageState {
            private final String pageTitle;
            public final boolean showSearchBar;

            @Override
            public final String getPageTitle() {
                return this.pageTitle;
            }

            @Override
            public final boolean isShowSearchBar() {
                return this.showSearchBar;
            }

            public EmptyDishState(String pageTitle, boolean showSearchBar) {
                super((byte) 0);
                Intrinsics.checkParameterIsNotNull(pageTitle, "pageTitle");
                this.pageTitle = pageTitle;
                this.showSearchBar = showSearchBar;
            }

            public final String toString() {
                // The same layout as the restaurant variant's text, with a different prefix, so
                // the two can be told apart in logs.
                StringBuilder sb = new StringBuilder("EmptyDish(pageTitle=");
                sb.append(this.pageTitle);
                sb.append(", showSearchBar=");
                sb.append(this.showSearchBar);
                sb.append(")");
                return sb.toString();
            }

            public final int hashCode() {
                String pageTitle = this.pageTitle;
                int hashCode = pageTitle != null ? pageTitle.hashCode() : 0;
                int i = 31 * hashCode;
                boolean showSearchBar = this.showSearchBar;
                if (showSearchBar) {
                    showSearchBar = true;
                }
                // Same formula as EmptyRestaurantState, so equal fields give equal hashes across
                // the two types even though equals tells them apart.
                return i + (showSearchBar ? 1 : 0);
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof EmptyDishState)) {
                    return false;
                }
                EmptyDishState emptyDishState = (EmptyDishState) obj;
                if (!Intrinsics.areEqual(this.pageTitle, emptyDishState.pageTitle)) {
                    return false;
                }
                boolean showSearchBar = this.showSearchBar;
                if (showSearchBar == emptyDishState.showSearchBar) {
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * Holds the same two fields as the empty states, but equals requires the exact DoNothingState
     * type, so it never matches an empty state with the same title and flag.
     */
    public static final class DoNothingState extends PageState {
        private final String pageTitle;
        public final boolean showSearchBar;

        @Override
        public final String getPageTitle() {
            return this.pageTitle;
        }

        @Override
        public final boolean isShowSearchBar() {
            return this.showSearchBar;
        }

        public DoNothingState(String pageTitle, boolean showSearchBar) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(pageTitle, "pageTitle");
            this.pageTitle = pageTitle;
            this.showSearchBar = showSearchBar;
        }

        public final String toString() {
            // This prefix is the same as the one ListState.NoOpListState prints, so log text alone
            // does not show which of the two produced it.
            StringBuilder sb = new StringBuilder("DoNothing(pageTitle=");
            sb.append(this.pageTitle);
            sb.append(", showSearchBar=");
            sb.append(this.showSearchBar);
            sb.append(")");
            return sb.toString();
        }

        public final int hashCode() {
            String pageTitle = this.pageTitle;
            int hashCode = pageTitle != null ? pageTitle.hashCode() : 0;
            int i = 31 * hashCode;
            boolean showSearchBar = this.showSearchBar;
            if (showSearchBar) {
                showSearchBar = true;
            }
            // Title hash times 31, plus 1 when the search bar is shown.
            return i + (showSearchBar ? 1 : 0);
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DoNothingState)) {
                return false;
            }
            DoNothingState doNothingState = (DoNothingState) obj;
            if (!Intrinsics.areEqual(this.pageTitle, doNothingState.pageTitle)) {
                return false;
            }
            boolean showSearchBar = this.showSearchBar;
            if (showSearchBar == doNothingState.showSearchBar) {
                return true;
            }
            return false;
        }
    }

    public static final class ResultState extends PageState {
        /**
         * Keeps the list passed in, not a copy, so later changes to that list affect equals,
         * hashCode and toString.
         */
        private final List<HomeItem> cards;
        private final String pageTitle;
        public final boolean showSearchBar;

        @Override
        public final String getPageTitle() {
            return this.pageTitle;
        }

        @Override
        public final boolean isShowSearchBar() {
            return this.showSearchBar;
        }

        public ResultState(String pageTitle, boolean showSearchBar, List<? extends HomeItem> list) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(pageTitle, "pageTitle");
            // Throws if the card list is null; an empty list is allowed.
            Intrinsics.checkParameterIsNotNull(list, "cards");
            this.pageTitle = pageTitle;
            this.showSearchBar = showSearchBar;
            this.cards = (List<HomeItem>) list;
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("Result(pageTitle=");
            sb.append(this.pageTitle);
            sb.append(", showSearchBar=");
            sb.append(this.showSearchBar);
            sb.append(", cards=");
            sb.append(this.cards);
            sb.append(")");
            return sb.toString();
        }

        /**
         * Folds title, flag and cards with 31 between each. With title "a", the bar hidden and an
         * empty list (hash 1), the result is (97 * 31 + 0) * 31 + 1 = 93218.
         */
        public final int hashCode() {
            String pageTitle = this.pageTitle;
            int i = 0;
            int hashCode = pageTitle != null ? pageTitle.hashCode() : 0;
            int i2 = 31 * hashCode;
            boolean showSearchBar = this.showSearchBar;
            if (showSearchBar) {
                showSearchBar = true;
            }
            int i3 = (i2 + (showSearchBar ? 1 : 0)) * 31;
            List<HomeItem> list = this.cards;
            if (list != null) {
                i = list.hashCode();
            }
            return i3 + i;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResultState)) {
                return false;
            }
            ResultState resultState = (ResultState) obj;
            if (!Intrinsics.areEqual(this.pageTitle, resultState.pageTitle)) {
                return false;
            }
            boolean showSearchBar = this.showSearchBar;
            if (showSearchBar != resultState.showSearchBar) {
                return false;
            }
            // Lists compare element by element in order, per List.equals, so the same cards in a
            // different order are not equal.
            if (Intrinsics.areEqual(this.cards, resultState.cards)) {
                return true;
            }
            return false;
        }
    }

    private PageState() {
    }

    /**
     * The byte is ignored; every variant passes 0 and ends up in the private no-argument
     * constructor.
     */
    public PageState(byte b) {
        this();
    }
}
