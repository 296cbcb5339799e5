/*
 * Turns event-bus events into calls on an analytics logger, and on logout also clears saved food
 * state. The label, location and unlike handlers pass one or more event fields straight to the
 * logger. The Facebook handler builds a user-property map, and the home-page handler builds a JSON
 * object of optional fields plus fields for each card. The background handler converts any
 * BaseEvent into string properties through Gson. The logout handler changes shared state in a
 * fixed order: preferences, then the stored app state, then the cart held by the injected
 * CartService.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import android.content.SharedPreferences;

import com.obvaria.app.points.events.LastPeopleEvents;
import com.obvaria.food.analytics.events.BaseEvent;
import com.obvaria.food.model.FoodAppState;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public final class AnalyticsEventHandler2 {
    private final CartService cartService;
    private final EventLogger eventTracker;
    private final FoodPreference foodPreference;
    private final PersistStore persistStore;
    private final DefaultEventSink eventSink;

    /**
     * All four collaborators must be non-null; Intrinsics throws on a null argument, so a missing
     * dependency fails at construction and not later inside a handler.
     */
    public AnalyticsEventHandler2(EventLogger eventTracker, FoodPreference foodPreference, CartService cartService, PersistStore persistStore) {
        Intrinsics.checkParameterIsNotNull(eventTracker, "eventTracker");
        Intrinsics.checkParameterIsNotNull(foodPreference, "foodPreference");
        Intrinsics.checkParameterIsNotNull(cartService, "cartService");
        Intrinsics.checkParameterIsNotNull(persistStore, "persistStore");
        this.eventTracker = eventTracker;
        this.foodPreference = foodPreference;
        this.cartService = cartService;
        this.persistStore = persistStore;
        this.eventSink = new DefaultEventSink();
    }

    /**
     * With no thread mode given, EventBus calls this handler and the ones below it on the thread
     * that posted the event.
     */
    @Subscribe
    public final void onEvent(LabelInfo event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // The texts are passed tertiary first and primary last; keep this order if the parameters
        // of shouldTrack2 are ever reordered.
        this.eventTracker.shouldTrack2(event.getTertiaryText(), event.getSecondaryText(), event.getPrimaryText());
    }

    @Subscribe
    public final void onEvent(FoodLocationEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.eventTracker.shouldTrack(event.getName());
    }

    @Subscribe
    public final void onEvent(ItemUnLikedEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        this.eventTracker.trackEvent(event.eventName);
    }

    @Subscribe
    public final void onEvent(FbPropertiesEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        EventLogger eventLogger = this.eventTracker;
        String customerId = event.customerId;
        Map propertiesToAdd = new HashMap();
        // The FB Connected flag is set to true every time, because the handler only runs when such
        // an event is posted.
        propertiesToAdd.put("FB Connected", Boolean.valueOf(true));
        Intrinsics.checkParameterIsNotNull(propertiesToAdd, "$this$putIfPositive");
        Intrinsics.checkParameterIsNotNull("Total FB Friends", "key");
        int totalFollowed = event.totalFriendsFollowed;
        Intrinsics.checkParameterIsNotNull(propertiesToAdd, "$this$putIfPositive");
        Intrinsics.checkParameterIsNotNull("Total Friends Followed", "key");
        // A count of zero is kept; only a negative count, such as -1, is left out of the map.
        if (totalFollowed >= 0) {
            propertiesToAdd.put("Total Friends Followed", Integer.valueOf(totalFollowed));
        }
        Intrinsics.checkParameterIsNotNull(propertiesToAdd, "$this$putIfPositive");
        Intrinsics.checkParameterIsNotNull("Total Friends Following", "key");
        String lastEvent = event.lastEvent;
        Intrinsics.checkParameterIsNotNull(propertiesToAdd, "$this$putIfNotNull");
        Intrinsics.checkParameterIsNotNull("Last Event", "key");
        // "Last Event" is put only when it is not null.
        if (lastEvent != null) {
            propertiesToAdd.put("Last Event", lastEvent);
        }
        // Set on every call whatever the event carries, and written after the optional keys.
        propertiesToAdd.put("Last Service Type", "Go-Food");
        // The finished map goes to the logger in one call, keyed by the event's customer id.
        eventLogger.updateUserProperties(customerId, propertiesToAdd);
    }

    @Subscribe
    public final void onEvent(LogoutEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Clear the food preferences
        FoodPreference preferenceStore = this.foodPreference;
        // The clear action only records changes on the editor; nothing is written until apply(),
        // which commits in memory at once and writes to disk asynchronously.
        Function1<SharedPreferences.Editor, Unit> clearAction = FoodPreferenceClearAction.INSTANCE;
        SharedPreferences.Editor editor = preferenceStore.getSharedPreference().edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
        clearAction.invoke(editor);
        editor.apply();
        // Store a fresh app state
        PersistStore store = this.persistStore;
        FoodAppState appState = new FoodAppState((byte) 0);
        Intrinsics.checkParameterIsNotNull(appState, "appState");
        FoodPreference statePreferences = store.preference;
        // The default FoodAppState is serialised with the store's own Gson, so the saved JSON
        // replaces whatever state was stored under "foodAppState".
        String appStateJson = store.gson.toJson(appState);
        Intrinsics.checkParameterIsNotNull("foodAppState", "key");
        Function1<SharedPreferences.Editor, Unit> putAction = new PutStringAction("foodAppState", appStateJson);
        // A second editor is opened on the store's preference object, because the first editor has
        // already been applied.
        SharedPreferences.Editor stateEditor = statePreferences.getSharedPreference().edit();
        Intrinsics.checkExpressionValueIsNotNull(stateEditor, "editor");
        putAction.invoke(stateEditor);
        stateEditor.apply();
        // Empty the cart
        CartService cart = this.cartService;
        // The promo list is emptied before updateCart runs, so the cart update never sees the
        // logged-out user's promo dishes.
        cart.promoDishes = EmptyList.INSTANCE;
        cart.updateCart(EmptyCartAction.INSTANCE);
    }

    @Subscribe
    public final void onEvent(HomePageLoadedEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Any exception while building the properties or logging them is caught and reported under
        // the "SAMPLE_APP" tag, so it does not propagate out of the handler.
        try {
            // Built from the event name and service type and passed to logEvent together with the
            // properties.
            LastPeopleEvents lastPeopleEvents = new LastPeopleEvents(event.name, event.serviceType);
            EventLogger eventLogger = this.eventTracker;
            String eventName = event.name;
            JSONObject properties = new JSONObject();
            String shuffleChannel = event.shuffleChannel;
            // This key and each optional key after it are added only when the event field is
            // non-null, so the JSON holds only the fields that the event carries.
            Intrinsics.checkParameterIsNotNull(properties, "$this$putIfNotNull");
            Intrinsics.checkParameterIsNotNull("ShuffleChannel", "key");
            if (shuffleChannel != null) {
                properties.put("ShuffleChannel", shuffleChannel);
            }
            List list = event.cards;
            // The count is the size of the card list. An empty list gives 0, which is still put; a
            // null list leaves the key out.
            Integer totalCards = list != null ? Integer.valueOf(list.size()) : null;
            Intrinsics.checkParameterIsNotNull(properties, "$this$putIfNotNull");
            Intrinsics.checkParameterIsNotNull("TotalCards", "key");
            if (totalCards != null) {
                properties.put("TotalCards", totalCards);
            }
            String source = event.cardSource;
            Intrinsics.checkParameterIsNotNull(properties, "$this$putIfNotNull");
            Intrinsics.checkParameterIsNotNull("Source", "key");
            if (source != null) {
                properties.put("Source", source);
            }
            String selectedSource = event.selectedSource;
            Intrinsics.checkParameterIsNotNull(properties, "$this$putIfNotNull");
            Intrinsics.checkParameterIsNotNull("SelectSource", "key");
            if (selectedSource != null) {
                properties.put("SelectSource", selectedSource);
            }
            Integer serviceAreaId = event.serviceAreaId;
            Intrinsics.checkParameterIsNotNull(properties, "$this$putIfNotNull");
            Intrinsics.checkParameterIsNotNull("ServiceAreaID", "key");
            if (serviceAreaId != null) {
                properties.put("ServiceAreaID", serviceAreaId);
            }
            Boolean persistedCart = event.persistedCart;
            Intrinsics.checkParameterIsNotNull(properties, "$this$putIfNotNull");
            Intrinsics.checkParameterIsNotNull("PersistedCart", "key");
            if (persistedCart != null) {
                properties.put("PersistedCart", persistedCart);
            }
            String persistedCartMerchantName = event.persistedCartMerchantName;
            Intrinsics.checkParameterIsNotNull(properties, "$this$putIfNotNull");
            Intrinsics.checkParameterIsNotNull("MerchantName", "key");
            if (persistedCartMerchantName != null) {
                properties.put("MerchantName", persistedCartMerchantName);
            }
            String persistedCartMerchantUuid = event.persistedCartMerchantUuid;
            Intrinsics.checkParameterIsNotNull(properties, "$this$putIfNotNull");
            Intrinsics.checkParameterIsNotNull("MerchantUUID", "key");
            if (persistedCartMerchantUuid != null) {
                properties.put("MerchantUUID", persistedCartMerchantUuid);
            }
            Integer persistedCartTotalItems = event.persistedCartTotalItems;
            Intrinsics.checkParameterIsNotNull(properties, "$this$putIfNotNull");
            Intrinsics.checkParameterIsNotNull("ItemsInCart", "key");
            if (persistedCartTotalItems != null) {
                properties.put("ItemsInCart", persistedCartTotalItems);
            }
            Integer persistCarTimeSinceLastModified = event.persistCarTimeSinceLastModified;
            Intrinsics.checkParameterIsNotNull(properties, "$this$putIfNotNull");
            Intrinsics.checkParameterIsNotNull("SecSinceCartModified", "key");
            if (persistCarTimeSinceLastModified != null) {
                properties.put("SecSinceCartModified", persistCarTimeSinceLastModified);
            }
            Boolean areVouchersShown = event.areVouchersShown;
            Intrinsics.checkParameterIsNotNull(properties, "$this$putIfNotNull");
            Intrinsics.checkParameterIsNotNull("VouchersShown", "key");
            if (areVouchersShown != null) {
                properties.put("VouchersShown", areVouchersShown);
            }
            Integer noOfVouchers = event.noOfVouchers;
            Intrinsics.checkParameterIsNotNull(properties, "$this$putIfNotNull");
            Intrinsics.checkParameterIsNotNull("NoOfVouchers", "key");
            if (noOfVouchers != null) {
                properties.put("NoOfVouchers", noOfVouchers);
            }
            Boolean voucherApplied = event.voucherApplied;
            Intrinsics.checkParameterIsNotNull(properties, "$this$putIfNotNull");
            Intrinsics.checkParameterIsNotNull("VoucherApplied", "key");
            if (voucherApplied != null) {
                properties.put("VoucherApplied", voucherApplied);
            }
            String voucherId = event.voucherId;
            Intrinsics.checkParameterIsNotNull(properties, "$this$putIfNotNull");
            Intrinsics.checkParameterIsNotNull("VoucherID", "key");
            if (voucherId != null) {
                properties.put("VoucherID", voucherId);
            }
            String voucherType = event.voucherType;
            Intrinsics.checkParameterIsNotNull(properties, "$this$putIfNotNull");
            Intrinsics.checkParameterIsNotNull("VoucherType", "key");
            if (voucherType != null) {
                properties.put("VoucherType", voucherType);
            }
            Integer cartLifeTime = event.cartLifeTime;
            Intrinsics.checkParameterIsNotNull(properties, "$this$putIfNotNull");
            Intrinsics.checkParameterIsNotNull("rc_feature_gofood_cart_life_time", "key");
            if (cartLifeTime != null) {
                properties.put("rc_feature_gofood_cart_life_time", cartLifeTime);
            }
            List<ProductCard> cardList = event.cards;
            if (cardList != null) {
                int index = 0;
                // Each card adds three keys indexed by its position. For two cards that gives
                // CardIdPos0, SourcePos0 and TemplateIdPos0, then the same three keys ending in 1.
                for (ProductCard cardModel : cardList) {
                    int index2 = index + 1;
                    // The index starts at 0 and grows by one per card. It can only turn negative
                    // if the int wraps past Integer.MAX_VALUE, and then the ArithmeticException is
                    // caught by the handler's catch block.
                    if (index >= 0) {
                        ProductCard cardModel2 = cardModel;
                        StringCompanionObject stringFormats = StringCompanionObject.INSTANCE;
                        String format = String.format("CardIdPos%d", Arrays.copyOf(new Object[]{Integer.valueOf(index)}, 1));
                        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                        properties.put(format, cardModel2.cardId);
                        StringCompanionObject stringFormats2 = StringCompanionObject.INSTANCE;
                        String format2 = String.format("SourcePos%d", Arrays.copyOf(new Object[]{Integer.valueOf(index)}, 1));
                        Intrinsics.checkExpressionValueIsNotNull(format2, "java.lang.String.format(format, *args)");
                        properties.put(format2, cardModel2.source);
                        StringCompanionObject stringFormats3 = StringCompanionObject.INSTANCE;
                        String format3 = String.format("TemplateIdPos%d", Arrays.copyOf(new Object[]{Integer.valueOf(index)}, 1));
                        Intrinsics.checkExpressionValueIsNotNull(format3, "java.lang.String.format(format, *args)");
                        properties.put(format3, cardModel2.cardTemplate);
                        index = index2;
                    } else {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                }
            }
            // The event is logged once, after every property and card key has been added.
            eventLogger.logEvent(eventName, properties, lastPeopleEvents);
        } catch (Exception e) {
            Logger.error("SAMPLE_APP", e);
        }
    }

    /**
     * BACKGROUND mode delivers events posted on the main thread on a background thread, and runs
     * events posted on any other thread on that same thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public final void onEvent(BaseEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        try {
            // Convert the event's fields into a JSON object of string values
            JSONObject properties = new JSONObject((Map) new Gson().fromJson(new Gson().toJson(event), new StringMapTypeToken().getType()));
            LastPeopleEvents lastPeopleEvents = new LastPeopleEvents(event.name, event.serviceType);
            this.eventTracker.logEvent(event.name, properties, lastPeopleEvents);
        } catch (Exception e) {
            Logger.error("SAMPLE_APP", e);
        }
    }
}
