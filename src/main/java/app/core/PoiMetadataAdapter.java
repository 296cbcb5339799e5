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

/**
 * Lists point-of-interest metadata keys, each shown as an icon and a label with a separator
 * between rows.
 */
public final class PoiMetadataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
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
        // Holders of any other type are left unbound.
        PoiMetadataViewHolder poiMetadataViewHolder = (PoiMetadataViewHolder) (!(viewHolder instanceof PoiMetadataViewHolder) ? null : viewHolder);
        if (poiMetadataViewHolder != null) {
            String key = (String) this.dataSource.get(position);
            View view = poiMetadataViewHolder.itemView;
            ImageView imageView = (ImageView) view.findViewById(com.obrivia.app.R.id.iv_seperator);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_seperator");
            boolean isLastOrOnly = true;
            // The separator is hidden on the last row and whenever the list has only one entry; 0
            // is VISIBLE and 8 is GONE.
            if (poiMetadataViewHolder.getAdapterPosition() != this.dataSource.size() - 1) {
                if (this.dataSource.size() != 1) {
                    isLastOrOnly = false;
                }
            }
            imageView.setVisibility(!isLastOrOnly ? 0 : 8);
            if (key != null) {
                int iconRes = 0;
                // The switch on hash codes is followed by equals checks, so a different string
                // that shares a hash still reaches the exception below.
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
                // Every key that is not one of the four known ones throws during binding, which
                // crashes the list; a null key leaves the row without text or icon.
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
        // The view is inflated without attaching it, so RecyclerView can attach it later.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493916, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont\u2026te(layoutId, this, false)");
        return new PoiMetadataViewHolder(inflate);
    }

    public final class PoiMetadataViewHolder extends RecyclerView.ViewHolder {
        public PoiMetadataViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Food-scoped facade that passes calls on to the individual repositories and to the API.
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

        private FoodRepository() {}

        public final Observable<RestaurantInfoV2> getRestaurant(RestaurantParams restaurantParams, Location location) {
            Intrinsics.checkParameterIsNotNull(restaurantParams, "restaurantParams");
            // sourceId is sent only when a source is set; with a null location the accuracy goes
            // out as the string "null".
            return this.foodApi.getRestaurantV4(restaurantParams.restaurantId, restaurantParams.source != null ? restaurantParams.sourceId : null, restaurantParams.dishId, restaurantParams.source, restaurantParams.serviceType, RegexUtil.ˊ(location), String.valueOf(location != null ? Float.valueOf(location.getAccuracy()) : null));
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
            // The keyword is split on spaces, each word is transformed and filtered, and the words
            // are joined again with single spaces, so runs of spaces collapse.
            Iterable words = (Iterable) StringUtils.split((CharSequence) keyword, new String[]{" "});
            Intrinsics.checkParameterIsNotNull(words, "$this$asSequence");
            Sequence wordSequence = (Sequence) new ListUtils$1(words);
            Function1 transform = (Function1) StringConverters$2.INSTANCE;
            Intrinsics.checkParameterIsNotNull(wordSequence, "$this$map");
            Intrinsics.checkParameterIsNotNull(transform, "transform");
            Sequence mappedWords = (Sequence) new MappingSequence<>(wordSequence, transform);
            Function1 predicate = (Function1) StringConverters$3.INSTANCE;
            Intrinsics.checkParameterIsNotNull(mappedWords, "$this$filter");
            Intrinsics.checkParameterIsNotNull(predicate, "predicate");
            String normalizedKeyword = SequenceUtils.joinToString((Sequence) new FilteringSequence(mappedWords, true, predicate), (CharSequence) " ", null, null, 0, null, (Function1) StringConverters$4.INSTANCE, 30);
            // Keywords that are blank after normalization are not stored.
            if (!StringUtils.isBlank((CharSequence) normalizedKeyword)) {
                ((List) recentSearchStore.mutableKeywords.getValue()).remove(normalizedKeyword);
                // The list holds at most 5 entries: with 5 stored, the oldest (last) is dropped
                // before the new one goes in at index 0.
                if (((List) recentSearchStore.mutableKeywords.getValue()).size() >= 5) {
                    ((List) recentSearchStore.mutableKeywords.getValue()).remove(ListUtils.last((List) recentSearchStore.mutableKeywords.getValue()));
                }
                ((List) recentSearchStore.mutableKeywords.getValue()).add(0, normalizedKeyword);
                // The whole list is written to the "recentSearch" preference with apply, which
                // saves asynchronously.
                String json = new Gson().toJson((List) recentSearchStore.mutableKeywords.getValue());
                FoodPreference foodPreference = recentSearchStore.preferences;
                Intrinsics.checkParameterIsNotNull("recentSearch", "key");
                FoodPreferenceSaveAction foodPreferenceSaveAction = new FoodPreferenceSaveAction("recentSearch", json);
                SharedPreferences.Editor editor = foodPreference.sharedPreferences.edit();
                Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
                foodPreferenceSaveAction.invoke(editor);
                editor.apply();
            }
        }

        public final List<String> getRecentSearches() {
            Iterable iterable = (Iterable) (List) this.recentSearchRepository.mutableKeywords.getValue();
            Intrinsics.checkParameterIsNotNull(iterable, "$this$collectionSizeOrDefault");
            // The capacity is the collection size when known, otherwise 10.
            Collection titleCased = new ArrayList(iterable instanceof Collection ? ((Collection) iterable).size() : 10);
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                // Searches are stored normalized and turned to title case only when read.
                titleCased.add(StringConvertersKt.toTitleCase((String) it.next()));
            }
            return (List) titleCased;
        }

        public final Observable<BaseResponse> cancelOrder(String orderId) {
            Intrinsics.checkParameterIsNotNull(orderId, "orderId");
            RatingRepository ratingRepository = this.michelinRepository;
            Intrinsics.checkParameterIsNotNull(orderId, "orderId");
            return DealsObservableFactory.create(new RatingRepository$2(ratingRepository, orderId));
        }

        public final Observable<PriceEstimateResponse> getPriceEstimate(EstimateRequest estimateRequest) {
            Intrinsics.checkParameterIsNotNull(estimateRequest, "estimateRequest");
            PreBookingRepository repository = this.preBookingRepository;
            Intrinsics.checkParameterIsNotNull(estimateRequest, "estimateRequest");
            return DealsObservableFactory.create(new PreBookingRepository$1(repository, estimateRequest));
        }

        public final Observable<OrderResponse> placeOrder(OrderRequest orderRequest) {
            Intrinsics.checkParameterIsNotNull(orderRequest, "request");
            PreBookingRepository repository = this.preBookingRepository;
            Intrinsics.checkParameterIsNotNull(orderRequest, "request");
            return DealsObservableFactory.create(new PreBookingRepository$2(repository, orderRequest));
        }

        public final String getLastOrderNumber() {
            OngoingBooking lastOngoingBooking = getLastOngoingBooking();
            if (lastOngoingBooking != null) {
                return lastOngoingBooking.orderNumber;
            }
            return null;
        }

        public final OngoingBooking getLastOngoingBooking() {
            List bookings = (List) this.ongoingBookingRepository.bookings;
            Intrinsics.checkParameterIsNotNull(bookings, "$this$lastOrNull");
            // Bookings are in insertion order, so the last entry is the newest; an empty list
            // gives null.
            return (OngoingBooking) (bookings.isEmpty() ? null : bookings.get(bookings.size() - 1));
        }

        public final Observable<BookingResponseV2> getBookingDetails(String orderNo) {
            Intrinsics.checkParameterIsNotNull(orderNo, "orderNo");
            OngoingBookingStore ongoingBookingStore = this.ongoingBookingRepository;
            Intrinsics.checkParameterIsNotNull(orderNo, "orderNo");
            return DealsObservableFactory.create(new OngoingBookingStore$1(ongoingBookingStore, orderNo));
        }

        public final void removeOngoingBooking(String orderNumber) {
            Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
            OngoingBookingStore ongoingBookingStore = this.ongoingBookingRepository;
            Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
            OngoingBooking booking = ongoingBookingStore.findBooking(orderNumber);
            if (booking != null) {
                Intrinsics.checkParameterIsNotNull(booking, "ongoingBooking");
                // An unknown order number changes nothing and saves nothing.
                ongoingBookingStore.bookings.remove(booking);
                ongoingBookingStore.persistBookings();
            }
        }

        public final BookingResponseV2 getBookingByOrderNumber(String orderNumber) {
            Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
            OngoingBookingStore ongoingBookingStore = this.ongoingBookingRepository;
            Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
            OngoingBookingStore ongoingBookingStore2 = ongoingBookingStore;
            BookingResponseV2 bookingResponseV2 = ongoingBookingStore2.lastResponse;
            // Only the single last-fetched response is cached; it is returned only when its order
            // number matches, otherwise null.
            return Intrinsics.areEqual(bookingResponseV2 != null ? (Object) bookingResponseV2.orderNo : (Object) null, (Object) orderNumber) ? ongoingBookingStore2.lastResponse : null;
        }

        public final void removeOngoingBookingWithSource(String orderNumber, String source) {
            Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
            Intrinsics.checkParameterIsNotNull(source, "source");
            OngoingBookingStore ongoingBookingStore = this.ongoingBookingRepository;
            Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
            Intrinsics.checkParameterIsNotNull(source, "source");
            OngoingBooking booking = ongoingBookingStore.findBooking(orderNumber);
            if (booking != null) {
                CartService cartService = ongoingBookingStore.cartService;
                Intrinsics.checkParameterIsNotNull(booking, "booking");
                Intrinsics.checkParameterIsNotNull(source, "source");
                // Unlike removeOngoingBooking, this also updates the cart with the booking and its
                // source before removing it.
                cartService.updateCart((Function1) new CartService$8(cartService, booking, source));
                Intrinsics.checkParameterIsNotNull(booking, "ongoingBooking");
                ongoingBookingStore.bookings.remove(booking);
                ongoingBookingStore.persistBookings();
            }
        }

        public final Observable<SubscriptionDataResponse> getSubscriptionData() {
            SubscriptionRepository repository = this.subscriptionRepository;
            // With subscriptions disabled no request is made; a locally built response is emitted
            // instead.
            if (repository.featureConfig.isSubscriptionEnabled()) {
                Observable create = DealsObservableFactory.create(new SubscriptionRepository$1(repository));
                return create;
            }
            Observable fromCallable = Observable.fromCallable((Callable) SubscriptionRepository$3.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(fromCallable, "Observable.fromCallable \u2026scriptionDataResponse() }");
            return fromCallable;
        }
    }
}
