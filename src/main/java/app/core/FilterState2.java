/*
 * Represents filter and search screen states as subclasses of one abstract base. The states are a
 * recent-search state holding keywords, and a result state with two tab-visibility flags, a
 * filter-applied flag, the last URL and a discovery source. There is also a recommendations state
 * holding a last URL, a shared idle singleton, and an empty state that records whether a filter is
 * applied. Each state except Idle compares and hashes by its fields, so two separately built
 * states with equal values are equal and can be used as map keys or compared for change detection.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.model.Discovery;

public abstract class FilterState2 {
    private FilterState2() {
    }

    /**
     * Subclasses reach the private no-arg constructor through this one; the byte argument is
     * ignored, and every subclass here passes 0.
     */
    public FilterState2(byte b) {
        this();
    }

    public static final class RecentSearch extends FilterState2 {
        public final RecentSearchViewModel keywords;

        public RecentSearch(RecentSearchViewModel keywords) {
            super((byte) 0);
            // Throws at once, naming the parameter, if keywords is null, so the field is always
            // non-null once the object exists.
            Intrinsics.checkNotNullParameter(keywords, "keywords");
            this.keywords = keywords;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof RecentSearch) {
                    RecentSearch recentSearch = (RecentSearch) obj;
                    // areEqual is a null-safe equals, so the comparison delegates to the keywords
                    // object's own equals.
                    if (!Intrinsics.areEqual(this.keywords, recentSearch.keywords)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash is just the keywords hash, which keeps it consistent with equals, since
            // that compares keywords alone.
            RecentSearchViewModel recentSearchViewModel = this.keywords;
            if (recentSearchViewModel != null) {
                return recentSearchViewModel.hashCode();
            }
            return 0;
        }

        @Override
        public final String toString() {
            return "RecentSearch(keywords=" + this.keywords + ")";
        }
    }

    public static final class Result2 extends FilterState2 {
        public final boolean shouldShowFirstTab;
        public final boolean shouldShowSecondTab;
        public final Discovery discoverySource;
        public final boolean hasFilterApplied;
        public final String lastUrl;

        /**
         * Argument order differs from field declaration order: hasFilterApplied comes third,
         * lastUrl fourth and discoverySource last, so positional callers must follow this
         * signature.
         */
        public Result2(boolean shouldShowFirstTab, boolean shouldShowSecondTab, boolean hasFilterApplied, String lastUrl, Discovery discoverySource) {
            super((byte) 0);
            // Only the two object parameters need checks; the three booleans cannot be null.
            Intrinsics.checkNotNullParameter(lastUrl, "lastUrl");
            Intrinsics.checkNotNullParameter(discoverySource, "discoverySource");
            this.shouldShowFirstTab = shouldShowFirstTab;
            this.shouldShowSecondTab = shouldShowSecondTab;
            this.hasFilterApplied = hasFilterApplied;
            this.lastUrl = lastUrl;
            this.discoverySource = discoverySource;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Result2) {
                    Result2 result2 = (Result2) obj;
                    // The three boolean fields are compared first, then the two objects with
                    // null-safe equality; any single mismatch makes the states unequal.
                    if (!(this.shouldShowFirstTab == result2.shouldShowFirstTab) || !(this.shouldShowSecondTab == result2.shouldShowSecondTab) || !(this.hasFilterApplied == result2.hasFilterApplied) || !Intrinsics.areEqual(this.lastUrl, result2.lastUrl) || !Intrinsics.areEqual(this.discoverySource, result2.discoverySource)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Each field is folded in as (result + fieldHash) * 31 with int overflow wrapping. For
            // example, flags true, false, true give 31, then 961, then 29822; the URL hash is then
            // added to 29822, that sum is multiplied by 31, and the discovery hash is added.
            int result = (this.shouldShowFirstTab ? 1 : 0) * 31;
            result = (result + (this.shouldShowSecondTab ? 1 : 0)) * 31;
            result = (result + (this.hasFilterApplied ? 1 : 0)) * 31;
            String lastUrl = this.lastUrl;
            result = ((lastUrl != null ? lastUrl.hashCode() : 0) + result) * 31;
            Discovery discovery = this.discoverySource;
            return result + (discovery != null ? discovery.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // Logged output labels this state as Result, not Result2, so search logs for that
            // text.
            return "Result(shouldShowFirstTab=" + this.shouldShowFirstTab + ", shouldShowSecondTab=" + this.shouldShowSecondTab + ", hasFilterApplied=" + this.hasFilterApplied + ", lastUrl=" + this.lastUrl + ", discoverySource=" + this.discoverySource + ")";
        }
    }

    public static final class Recommendations extends FilterState2 {
        public final String lastUrl;

        public Recommendations(String lastUrl) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(lastUrl, "lastUrl");
            this.lastUrl = lastUrl;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Recommendations) {
                    Recommendations recommendations = (Recommendations) obj;
                    if (!Intrinsics.areEqual(this.lastUrl, recommendations.lastUrl)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String lastUrl = this.lastUrl;
            if (lastUrl != null) {
                return lastUrl.hashCode();
            }
            return 0;
        }

        @Override
        public final String toString() {
            return "Recommendations(lastUrl=" + this.lastUrl + ")";
        }
    }

    public static final class Idle extends FilterState2 {
        /**
         * The only Idle ever created, because the constructor is private; code should use this
         * field.
         */
        public static final Idle INSTANCE = new Idle();

        /**
         * With no equals override, Idle compares by identity, which works only because INSTANCE is
         * the single instance.
         */
        private Idle() {
            super((byte) 0);
        }
    }

    public static final class Empty extends FilterState2 {
        public final boolean isFilterApplied;

        public Empty(boolean isFilterApplied) {
            super((byte) 0);
            this.isFilterApplied = isFilterApplied;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean result;
            if (this != obj) {
                if (obj instanceof Empty) {
                    Empty empty = (Empty) obj;
                    // Two Empty states are equal exactly when their isFilterApplied flags match.
                    result = this.isFilterApplied == empty.isFilterApplied;
                } else {
                    result = false;
                }
                return result;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Gives 1 for true and 0 for false, matching the single-field equals.
            return this.isFilterApplied ? 1 : 0;
        }

        @Override
        public final String toString() {
            return "Empty(isFilterApplied=" + this.isFilterApplied + ")";
        }
    }
}
