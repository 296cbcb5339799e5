/*
 * Shows a list of place-metadata keys as rows of icon and text, and also holds FoodRepository, a
 * facade that gathers the food feature's stores and API behind one object. The adapter maps each
 * of four known key strings to a drawable and a string resource and rejects any other non-null
 * key. FoodRepository fetches restaurants with per-id cancellation, keeps a normalized
 * recent-search list of at most five entries, and forwards order, price, rating, booking and
 * subscription work to the matching store, mostly wrapped in Observable.defer so each subscription
 * makes its own call.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import rx.Observable;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.SharedPreferences;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvaria.food.model.OngoingBooking;
import com.obvaria.food.network.api.FoodApi;
import com.obvaria.food.network.repository.CardRepository;
import com.obvaria.food.network.request.EstimateRequest;
import com.obvaria.food.network.request.OrderRequest;
import com.obvaria.food.network.response.BaseResponse;
import com.obvaria.food.network.response.BookingResponseV2;
import com.obvaria.food.network.response.OrderResponse;
import com.obvaria.food.network.response.PriceEstimateResponse;
import com.obvaria.food.network.response.RestaurantInfoV2;
import com.obvaria.food.network.response.SubscriptionDataResponse;
import com.obvaria.food.ui.restaurant.RestaurantParams;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;

public final class PoiMetadataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so edits to it show at the next count or
     * bind; the owner has to notify the adapter of them.
     */
    private List<String> dataSource;

    public PoiMetadataAdapter(List<String> dataSource) {
        super();
        Intrinsics.checkParameterIsNotNull(dataSource, "dataSource");
        this.dataSource = dataSource;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Pair pair;
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        PoiMetadataViewHolder poiMetadataViewHolder = (PoiMetadataViewHolder) (!(viewHolder instanceof PoiMetadataViewHolder) ? null : viewHolder);
        if (poiMetadataViewHolder != null) {
            String key = this.dataSource.get(position);
            View view = poiMetadataViewHolder.itemView;
            ImageView imageView = (ImageView) view.findViewById(com.obrivia.app.R.id.iv_seperator);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_seperator");
            // The separator is hidden for the last row and for a lone row: with three keys, rows 0
            // and 1 show it and row 2 hides it. The position here comes from getAdapterPosition,
            // not from the position argument.
            boolean isLastOrOnly = true;
            if (poiMetadataViewHolder.getAdapterPosition() != this.dataSource.size() - 1) {
                if (this.dataSource.size() != 1) {
                    isLastOrOnly = false;
                }
            }
            imageView.setVisibility(!isLastOrOnly ? View.VISIBLE : View.GONE);
            if (key != null) {
                int iconRes = 0;
                // The switch tests the key's String hash first and equals second, so a different
                // string sharing a hash falls through to the exception; each match sets its text
                // and icon resource from the pair and returns.
                switch (key.hashCode()) {
                    case -982055843:
                        if (key.equals("not_available")) {
                            pair = new Pair(Integer.valueOf(2131233091), Integer.valueOf(2131888989));
                            iconRes = ((Number) pair.component1()).intValue();
                            int textRes = ((Number) pair.component2()).intValue();
                            ((TextView) view.findViewById(com.obrivia.app.R.id.tv)).setText(textRes);
                            ((ImageView) view.findViewById(com.obrivia.app.R.id.iv)).setImageResource(iconRes);
                            return;
                        } else {
                            break;
                        }
                    case -420783194:
                        if (key.equals("well_lit")) {
                            pair = new Pair(Integer.valueOf(2131233092), Integer.valueOf(2131888992));
                            iconRes = ((Number) pair.component1()).intValue();
                            int textRes = ((Number) pair.component2()).intValue();
                            ((TextView) view.findViewById(com.obrivia.app.R.id.tv)).setText(textRes);
                            ((ImageView) view.findViewById(com.obrivia.app.R.id.iv)).setImageResource(iconRes);
                            return;
                        } else {
                            break;
                        }
                    case 1547762309:
                        if (key.equals("closing_soon")) {
                            pair = new Pair(Integer.valueOf(2131233089), Integer.valueOf(2131888990));
                            iconRes = ((Number) pair.component1()).intValue();
                            int textRes = ((Number) pair.component2()).intValue();
                            ((TextView) view.findViewById(com.obrivia.app.R.id.tv)).setText(textRes);
                            ((ImageView) view.findViewById(com.obrivia.app.R.id.iv)).setImageResource(iconRes);
                            return;
                        } else {
                            break;
                        }
                    case 1810572356:
                        if (key.equals("sheltered")) {
                            pair = new Pair(Integer.valueOf(2131233090), Integer.valueOf(2131888991));
                            iconRes = ((Number) pair.component1()).intValue();
                            int textRes = ((Number) pair.component2()).intValue();
                            ((TextView) view.findViewById(com.obrivia.app.R.id.tv)).setText(textRes);
                            ((ImageView) view.findViewById(com.obrivia.app.R.id.iv)).setImageResource(iconRes);
                            return;
                        } else {
                            break;
                        }
                }
                // Any non-null key outside not_available, well_lit, closing_soon and sheltered
                // throws IllegalArgumentException during binding, so the list may hold only those
                // four.
                throw new IllegalArgumentException("PPOI metadata not key not found: ".concat(String.valueOf(key)));
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.dataSource.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        Intrinsics.checkParameterIsNotNull(viewGroup, "$this$inflate");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493916, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont\u2026te(layoutId, this, false)");
        return new PoiMetadataViewHolder(inflate);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the adapter that created it.
     */
    public final class PoiMetadataViewHolder extends RecyclerView.ViewHolder {
        public PoiMetadataViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Most stores are public fields, so callers may use them directly as well as through these
     * methods; the two private ones are reached only through methods here.
     */
    @FoodScope
    public static final class FoodRepository {
        private PreBookingRepository preBookingRepository;
        private RecentSearchStore recentSearchRepository;
        public BookingCancelDataSource postBookingRepository;
        public SubscriptionRepository subscriptionRepository;
        public RatingRepository michelinRepository;
        public DealsRepository dealRepository;
        public PoiRepository poiRepository;
        public CardRepository cardRepository;
        public OngoingBookingStore ongoingBookingRepository;
        public FoodApi foodApi;
        // Restaurant ids whose in-flight getRestaurant call is to end (see cancelOrderCall).
        private final rx.subjects.PublishSubject<String> cancelledCalls = rx.subjects.PublishSubject.create();

        /**
         * Leaves every dependency field null, so the methods that use them fail with
         * NullPointerException on such an instance.
         */
        private FoodRepository() {}

        /** Ends any getRestaurant call still running for this restaurant id; its subscriber completes without a result. */
        public final void cancelOrderCall(String restaurantId) {
            // A PublishSubject keeps no history: a cancel sent before getRestaurant's result is
            // subscribed, or after it ends, is dropped and has no effect on later calls.
            cancelledCalls.onNext(restaurantId);
        }

        /**
         * When location is null the coordinate argument is null and the accuracy argument becomes
         * the text "null", because String.valueOf receives a null Float. takeUntil watches the
         * cancel subject only while subscribed; a cancel for this uuid completes the stream and
         * unsubscribes the request, and every concurrent call for the same uuid ends together.
         */
        public final Observable<RestaurantInfoV2> getRestaurant(RestaurantParams restaurantParams, Location location) {
            Intrinsics.checkParameterIsNotNull(restaurantParams, "restaurantParams");
            return this.foodApi.getRestaurantV4(restaurantParams.uuid, restaurantParams.dishId, restaurantParams.searchPosition, restaurantParams.searchId, restaurantParams.location, location != null ? RegexUtil.toLatLngText(location) : null, String.valueOf(location != null ? Float.valueOf(location.getAccuracy()) : null))
                .takeUntil(cancelledCalls.filter(id -> id.equals(restaurantParams.uuid)));
        }

        @Inject
        public FoodRepository(FoodApi foodApi, RecentSearchStore recentSearchRepository, DealsRepository dealRepository, RatingRepository michelinRepository, PoiRepository poiRepository, CardRepository cardRepository, PreBookingRepository preBookingRepository, OngoingBookingStore ongoingBookingRepository, BookingCancelDataSource postBookingRepository, SubscriptionRepository subscriptionRepository) {
            Intrinsics.checkParameterIsNotNull(foodApi, "foodApi");
            Intrinsics.checkParameterIsNotNull(recentSearchRepository, "recentSearchRepository");
            Intrinsics.checkParameterIsNotNull(dealRepository, "dealRepository");
            Intrinsics.checkParameterIsNotNull(michelinRepository, "michelinRepository");
            Intrinsics.checkParameterIsNotNull(poiRepository, "poiRepository");
            Intrinsics.checkParameterIsNotNull(cardRepository, "cardRepository");
            Intrinsics.checkParameterIsNotNull(preBookingRepository, "preBookingRepository");
            Intrinsics.checkParameterIsNotNull(ongoingBookingRepository, "ongoingBookingRepository");
            Intrinsics.checkParameterIsNotNull(postBookingRepository, "postBookingRepository");
            Intrinsics.checkParameterIsNotNull(subscriptionRepository, "subscriptionRepository");
            this.recentSearchRepository = recentSearchRepository;
            this.dealRepository = dealRepository;
            this.michelinRepository = michelinRepository;
            this.poiRepository = poiRepository;
            this.cardRepository = cardRepository;
            this.preBookingRepository = preBookingRepository;
            this.ongoingBookingRepository = ongoingBookingRepository;
            this.postBookingRepository = postBookingRepository;
            this.subscriptionRepository = subscriptionRepository;
            this.foodApi = foodApi;
        }

        public final void saveRecentSearch(String keyword) {
            Intrinsics.checkParameterIsNotNull(keyword, "keyword");
            RecentSearchStore recentSearchStore = this.recentSearchRepository;
            Intrinsics.checkParameterIsNotNull(keyword, "keyword");
            Intrinsics.checkParameterIsNotNull(keyword, "$this$toTrimmedLowercase");
            // The keyword is split on spaces, each word is trimmed and lowercased, blank words are
            // dropped, and the words are joined again with single spaces, so runs of spaces collapse.
            StringBuilder normalized = new StringBuilder();
            // Example: "  Pizza   HUT " splits into empty strings and the two words, the empty
            // ones are dropped, and the result is "pizza hut". Lowercasing uses the default
            // locale, so in a Turkish locale "I" becomes a dotless i.
            for (String word : keyword.split(" ")) {
                String part = word.trim().toLowerCase(java.util.Locale.getDefault());
                if (!part.isEmpty()) {
                    if (normalized.length() > 0) {
                        normalized.append(' ');
                    }
                    normalized.append(part);
                }
            }
            String normalizedKeyword = normalized.toString();
            // A keyword that is blank after normalization is not saved and nothing is persisted.
            if (!normalizedKeyword.isEmpty()) {
                // keywords() must return a mutable list, since entries are removed and inserted in
                // place.
                List<String> keywords = recentSearchStore.keywords();
                // Removing an equal entry first moves a repeated search to the front instead of
                // listing it twice, then the last entry is dropped to cap the list at five. With
                // [a, b, c, d, e], saving c gives [c, a, b, d, e]; saving f drops e and gives [f,
                // a, b, c, d].
                keywords.remove(normalizedKeyword);
                if (keywords.size() >= 5) {
                    keywords.remove(keywords.size() - 1);
                }
                keywords.add(0, normalizedKeyword);
                // The whole list is written to the "recentSearch" preference.
                recentSearchStore.persist();
            }
        }

        /**
         * Returns a fresh title-cased list, so the stored keywords stay lowercase and edits to the
         * result do not reach the store; its initial capacity is the stored list size.
         */
        public final List<String> getRecentSearches() {
            Iterable iterable = this.recentSearchRepository.keywords();
            Intrinsics.checkParameterIsNotNull(iterable, "$this$collectionSizeOrDefault");
            Collection titleCased = new ArrayList(iterable instanceof Collection ? ((Collection) iterable).size() : 10);
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                titleCased.add(StringConvertersKt.toTitleCase((String) it.next()));
            }
            return (List) titleCased;
        }

        public final Observable<BaseResponse> cancelOrder(String orderId) {
            Intrinsics.checkParameterIsNotNull(orderId, "orderId");
            RatingRepository ratingRepository = this.michelinRepository;
            Intrinsics.checkParameterIsNotNull(orderId, "orderId");
            // defer builds a new RatingRemover from the rating repository only on subscribe, so
            // each subscription issues its own cancel request and nothing is sent if nobody
            // subscribes.
            return Observable.defer(() -> new RatingRepository.RatingRemover(ratingRepository, orderId).invoke());
        }

        public final Observable<PriceEstimateResponse> getPriceEstimate(EstimateRequest estimateRequest) {
            Intrinsics.checkParameterIsNotNull(estimateRequest, "estimateRequest");
            PreBookingRepository repository = this.preBookingRepository;
            Intrinsics.checkParameterIsNotNull(estimateRequest, "estimateRequest");
            // The store is captured when this method runs, but getPreBookingApi and the request
            // are called only when the result is subscribed, once per subscription.
            return Observable.defer(() -> repository.getPreBookingApi().estimatePrice(estimateRequest));
        }

        public final Observable<OrderResponse> placeOrder(OrderRequest orderRequest) {
            Intrinsics.checkParameterIsNotNull(orderRequest, "request");
            PreBookingRepository repository = this.preBookingRepository;
            Intrinsics.checkParameterIsNotNull(orderRequest, "request");
            // As with the estimate, resubscribing places the order again, since each subscription
            // calls makeBooking anew.
            return Observable.defer(() -> repository.getPreBookingApi().makeBooking(orderRequest));
        }

        public final String getLastOrderNumber() {
            // Null when there are no ongoing bookings, or when the last one has no order number.
            OngoingBooking lastOngoingBooking = getLastOngoingBooking();
            if (lastOngoingBooking != null) {
                return lastOngoingBooking.orderNumber;
            }
            return null;
        }

        public final OngoingBooking getLastOngoingBooking() {
            List bookings = this.ongoingBookingRepository.getBookings();
            Intrinsics.checkParameterIsNotNull(bookings, "$this$lastOrNull");
            // Takes the last element of the store's list, or null when it is empty.
            return (OngoingBooking) (bookings.isEmpty() ? null : bookings.get(bookings.size() - 1));
        }

        /**
         * Each subscription requests the status again; getBookingByOrderNumber later reads back
         * the response kept by the store.
         */
        public final Observable<BookingResponseV2> getBookingDetails(String orderNo) {
            Intrinsics.checkParameterIsNotNull(orderNo, "orderNo");
            OngoingBookingStore ongoingBookingStore = this.ongoingBookingRepository;
            Intrinsics.checkParameterIsNotNull(orderNo, "orderNo");
            // The fetched response is kept as the store's last response.
            return Observable.defer(() -> ongoingBookingStore.getPostBookingApi().getBookingStatusByOrderNoV2(orderNo))
                    .doOnNext(ongoingBookingStore::onBookingResponse);
        }

        public final void removeOngoingBooking(String orderNumber) {
            Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
            OngoingBookingStore ongoingBookingStore = this.ongoingBookingRepository;
            Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
            // An unknown order number is a no-op; the list is persisted only after a booking was
            // actually removed.
            OngoingBooking booking = ongoingBookingStore.findBooking(orderNumber);
            if (booking != null) {
                Intrinsics.checkParameterIsNotNull(booking, "ongoingBooking");
                ongoingBookingStore.getBookings().remove(booking);
                ongoingBookingStore.persistBookings();
            }
        }

        public final BookingResponseV2 getBookingByOrderNumber(String orderNumber) {
            Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
            OngoingBookingStore ongoingBookingStore = this.ongoingBookingRepository;
            Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
            OngoingBookingStore ongoingBookingStore2 = ongoingBookingStore;
            BookingResponseV2 bookingResponseV2 = ongoingBookingStore2.getLastResponse();
            // Never touches the network: the store's cached last response is returned only when
            // its order number equals the argument, and null otherwise, including when nothing has
            // been cached yet.
            return Intrinsics.areEqual(bookingResponseV2 != null ? bookingResponseV2.orderNumber() : null, orderNumber) ? ongoingBookingStore2.getLastResponse() : null;
        }

        public final void removeOngoingBookingWithSource(String orderNumber, String source) {
            Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
            Intrinsics.checkParameterIsNotNull(source, "source");
            OngoingBookingStore ongoingBookingStore = this.ongoingBookingRepository;
            Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
            Intrinsics.checkParameterIsNotNull(source, "source");
            OngoingBooking booking = ongoingBookingStore.findBooking(orderNumber);
            if (booking != null) {
                CartService cartService = ongoingBookingStore.getCartService();
                Intrinsics.checkParameterIsNotNull(booking, "booking");
                Intrinsics.checkParameterIsNotNull(source, "source");
                // The booking is restored into the cart before it is removed, so if restoreBooking
                // throws, the booking stays in the list and nothing is persisted.
                cartService.restoreBooking(booking, source);
                Intrinsics.checkParameterIsNotNull(booking, "ongoingBooking");
                ongoingBookingStore.getBookings().remove(booking);
                ongoingBookingStore.persistBookings();
            }
        }

        public final Observable<SubscriptionDataResponse> getSubscriptionData() {
            SubscriptionRepository repository = this.subscriptionRepository;
            // The feature flag is read when this method runs, not at subscription; when off, the
            // stream emits whatever the emptySubscriptionData callable returns.
            if (repository.featureConfig.isSubscriptionEnabled()) {
                return Observable.defer(() -> repository.subscriptionDataProvider().invoke());
            }
            Observable fromCallable = Observable.fromCallable(repository.emptySubscriptionData());
            Intrinsics.checkExpressionValueIsNotNull(fromCallable, "Observable.fromCallable \u2026scriptionDataResponse() }");
            return fromCallable;
        }
    }
}
