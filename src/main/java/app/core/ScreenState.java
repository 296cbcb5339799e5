/*
 * Gathers the states a screen can be in: a home state with app-bar data, items, sections and
 * layout values; a search family with results, idle and loading cases; and a cart update. The home
 * and search-results states are values compared by their fields. The idle and loading states and
 * CartUpdate.Empty are single shared instances compared by reference, since they do not override
 * equals.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.viewmodels.DishListItem;

import java.util.List;

/**
 * The states of the home and search screens.
 */
public abstract class ScreenState {

    private ScreenState() {
    }

    /**
     * The byte is ignored and only forwards to the private constructor.
     */
    public ScreenState(byte b) {
        this();
    }

    public final static class HomeState extends ScreenState {

        public final AppBarInfo appBarInfo;
        public final List<DishListItem> items;
        public final List<Section> sections;
        /**
         * The constructor sets it only to false, and toString prints it; equals and hashCode do
         * not read it.
         */
        private final boolean showVoucherAppliedTray;
        public final int paddingBottom;
        public final boolean shouldDisplayShareCoachmark;

        /**
         * Throws on a null app bar, item list or section list. The lists are kept as passed, not
         * copied.
         */
        private HomeState(AppBarInfo appBarInfo, List<? extends DishListItem> items, List<Section> sections, int paddingBottom, boolean shouldDisplayShareCoachmark) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(appBarInfo, "appBarInfo");
            Intrinsics.checkParameterIsNotNull(items, "items");
            Intrinsics.checkParameterIsNotNull(sections, "sections");
            this.appBarInfo = appBarInfo;
            this.items = (List<DishListItem>) items;
            this.sections = sections;
            this.showVoucherAppliedTray = false;
            this.paddingBottom = paddingBottom;
            this.shouldDisplayShareCoachmark = shouldDisplayShareCoachmark;
        }

        /**
         * Public entry point. The trailing byte is ignored, and the raw lists go on unchecked to
         * the private constructor, which rejects nulls.
         */
        public HomeState(AppBarInfo appBarInfo, List list, List list2, int i, boolean z, byte b) {
            this(appBarInfo, list, list2, i, z);
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HomeState)) {
                return false;
            }
            HomeState homeState = (HomeState) obj;
            // paddingBottom and the coachmark flag are compared only after all three reference
            // fields match.
            if (Intrinsics.areEqual(this.appBarInfo, homeState.appBarInfo) && Intrinsics.areEqual(this.items, homeState.items) && Intrinsics.areEqual(this.sections, homeState.sections)) {
                int paddingBottom = this.paddingBottom;
                if (paddingBottom == homeState.paddingBottom && this.shouldDisplayShareCoachmark == homeState.shouldDisplayShareCoachmark) {
                    return true;
                }
            }
            return false;
        }

        public final int hashCode() {
            AppBarInfo appBarInfo2 = this.appBarInfo;
            int i = 0;
            int hashCode = (appBarInfo2 != null ? appBarInfo2.hashCode() : 0) * 31;
            List<DishListItem> list = this.items;
            int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
            List<Section> list2 = this.sections;
            if (list2 != null) {
                i = list2.hashCode();
            }
            // The doubled 31 leaves a zero slot between sections and paddingBottom, just as
            // folding in a false flag would. With all three field hashes 0, paddingBottom 16 and
            // the coachmark shown, this gives (0 + 16) * 31 + 1 = 497.
            int i2 = (((((hashCode2 + i) * 31) * 31) + this.paddingBottom) * 31) + (this.shouldDisplayShareCoachmark ? 1 : 0);
            return i2;
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("HomeViewState(appBarInfo=");
            sb.append(this.appBarInfo);
            sb.append(", items=");
            sb.append(this.items);
            sb.append(", sections=");
            sb.append(this.sections);
            sb.append(", showVoucherAppliedTray=");
            sb.append(this.showVoucherAppliedTray);
            sb.append(", paddingBottom=");
            sb.append(this.paddingBottom);
            sb.append(", shouldDisplayShareCoachmark=");
            sb.append(this.shouldDisplayShareCoachmark);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Abstract parent of the three search cases. Like ScreenState, its public byte constructor
     * ignores its argument.
     */
    public static abstract class SearchState extends ScreenState {
        private SearchState() {
            super((byte) 0);
        }

        public SearchState(byte b) {
            this();
        }

        public final static class SearchResultsState extends SearchState {
            public final List<DishListItem> items;

            public SearchResultsState(List<? extends DishListItem> items2) {
                super((byte) 0);
                Intrinsics.checkParameterIsNotNull(items2, "items");
                // Keeps the list passed in, without a copy; a null list throws above.
                this.items = (List<DishListItem>) items2;
            }

            public final boolean equals(Object obj) {
                if (this != obj) {
                    // Equal when the other object is also a results state with equal item lists.
                    return (obj instanceof SearchResultsState) && Intrinsics.areEqual(this.items, ((SearchResultsState) obj).items);
                }
                return true;
            }

            public final int hashCode() {
                List<DishListItem> list = this.items;
                // The null branch cannot be reached because the constructor rejects null items.
                if (list != null) {
                    return list.hashCode();
                }
                return 0;
            }

            public final String toString() {
                StringBuilder sb = new StringBuilder("SearchResults(items=");
                sb.append(this.items);
                sb.append(")");
                return sb.toString();
            }
        }

        public final static class SearchIdleState extends SearchState {
            /**
             * Only instance. With no equals override, comparisons use identity, which the private
             * constructor makes enough.
             */
            public static final SearchIdleState INSTANCE = new SearchIdleState();

            private SearchIdleState() {
                super((byte) 0);
            }
        }

        public final static class SearchLoadingState extends SearchState {
            /**
             * Single shared instance, compared by identity like SearchIdleState.
             */
            public static final SearchLoadingState INSTANCE = new SearchLoadingState();

            private SearchLoadingState() {
                super((byte) 0);
            }
        }
    }

    /** The cart part of a restaurant screen; Empty when the cart does not apply to it. */
    public static class CartUpdate extends ScreenState {
        /**
         * Shared empty update whose cart is null, so any code reading cart must allow null.
         */
        public static final CartUpdate Empty = new CartUpdate(null);
        public final com.obvaria.food.cart.Cart cart;

        /**
         * Accepts null, as Empty shows. The implicit super() reaches ScreenState's private
         * constructor, which a nested class may call.
         */
        public CartUpdate(com.obvaria.food.cart.Cart cart) {
            this.cart = cart;
        }
    }
}
