/*
 * Turns journey steps into ordered lists of step and reward rows for display. Reads and writes
 * preferences through SharedPreferences, copying a value in from an optional fallback reader the
 * first time it is read. Also holds small pieces of app wiring: a presenter that shows or hides
 * the orders tab from the active booking count, an index of feedback reasons by rating, HTTP
 * header sources, a network component that registers Glide image loaders, a checked builder for
 * order summaries, and a tracker for the foreground activity.
 */
package app.core;

import android.net.NetworkState;
import com.google.android.gms.common.util.MapUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.obvaria.journey.details.multiproduct.unordered.RewardViewDataModel;
import com.obvaria.journey.details.multiproduct.unordered.StepViewDataModel;
import com.obvaria.journeycommon.model.Rewards;
import com.obvaria.journeycommon.model.Step;
import com.obvaria.journeycommon.model.StepReward;
import com.obvaria.launchpad.launcher.DriverDetails;
import com.obvaria.launchpad.launcher.OrderDetail;
import com.obvaria.launchpad.launcher.OrderStatus;
import com.obvaria.launchpad.launcher.OrderSummaryData;
import com.obvaria.launchpad.launcher.PaymentDetail;
import com.obvaria.launchpad.launcher.PaymentType;
import com.obvaria.orders.database.FeedbackReason;
import com.obvaria.orders.database.UserSubmittedRating;
import com.obvaria.orders.database.UserSubmittedReason;
import com.google.android.gms.location.LocationListener;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import okhttp3.Call;

public final class OrderStepMapper {

   /**
    * Emits one StepViewDataModel per entry, and after it a RewardViewDataModel for the first
    * reward only, if the entry has rewards. The third step argument is the step's own
    * stepCompleted when it has rewards, the previous entry's stepCompleted when it has none, and
    * false for a first entry without rewards. No row is marked current, since the last argument is
    * always false. Example: [A with reward, completed; B without rewards] gives Step A(0, true),
    * Reward A(true, true), Step B(1, true), where B's flag comes from A. An empty input gives an
    * empty list.
    */
   public static List<CodeProvider> buildStepItems(List<StepReward> stepRewards) {
      List<CodeProvider> items = new ArrayList<>();
      int index = 0;

      for (StepReward stepReward : stepRewards) {
         int nextIndex = index + 1;
         // index only goes negative after int overflow, meaning more than Integer.MAX_VALUE
         // entries, so this guard stops the loop before a negative position reaches the view
         // model.
         if (index < 0) {
            throw new ArithmeticException("Index overflow has happened.");
         }

         List<Rewards> rewards = stepReward.rewards;
         boolean completed;
         if (rewards != null && !rewards.isEmpty()) {
            Step step = stepReward.step;
            completed = step != null ? step.stepCompleted : false;
         } else if (index != 0) {
            // Entries without rewards take their flag from the previous entry's step; a null step
            // there counts as not completed.
            Step previousStep = stepRewards.get(index - 1).step;
            completed = previousStep != null ? previousStep.stepCompleted : false;
         } else {
            completed = false;
         }

         items.add(new StepViewDataModel(stepReward.step, index, completed, false));

         if (rewards != null && !rewards.isEmpty()) {
            Step step = stepReward.step;
            boolean stepCompleted;
            if (step != null) {
               stepCompleted = step.stepCompleted;
            } else {
               stepCompleted = false;
            }

            // Reward rows use the step's completion for both flags, and any rewards after the
            // first are not shown.
            items.add(new RewardViewDataModel(rewards.get(0), stepCompleted, stepCompleted));
         }

         index = nextIndex;
      }

      return items;
   }

   /**
    * Runs two passes. The first walks backwards to find the last completed step. The second emits
    * a step row for each step, plus a reward row built from the step's own reward fields when
    * hasReward is set. The third step argument is the previous step's completion, and only the
    * step at currentIndex is marked current. Example: completion flags [true, true, false, false]
    * give lastCompletedIndex 1, so step 2 is current. If every step is completed, currentIndex
    * equals the size and no row is current. If none is completed, step 0 is current.
    */
   public static List<CodeProvider> buildStepItemsFromSteps(List<Step> steps) {
      ListIterator<Step> iterator = steps.listIterator(steps.size());

      int lastCompletedIndex;
      while (true) {
         if (!iterator.hasPrevious()) {
            lastCompletedIndex = -1;
            break;
         }

         // After previous() returns the element at position i, nextIndex() equals i, so this
         // records the index of the completed step itself.
         if (iterator.previous().stepCompleted) {
            lastCompletedIndex = iterator.nextIndex();
            break;
         }
      }

      // The step right after the last completed one is the current step.
      int currentIndex = lastCompletedIndex + 1;
      List<CodeProvider> items = new ArrayList<>();
      int index = 0;

      for (Step step : steps) {
         int nextIndex = index + 1;
         if (index < 0) {
            throw new ArithmeticException("Index overflow has happened.");
         }

         boolean previousCompleted;
         if (index == 0) {
            previousCompleted = false;
         } else {
            // The first step has no predecessor, so its flag stays false.
            previousCompleted = steps.get(index - 1).stepCompleted;
         }

         boolean isCurrent;
         if (index == currentIndex) {
            isCurrent = true;
         } else {
            isCurrent = false;
         }

         items.add(new StepViewDataModel(step, index, previousCompleted, isCurrent));
         if (step.hasReward) {
            items.add(new RewardViewDataModel(new Rewards(step.rewardType, step.rewardLabel, step.rewardDeepLink), step.stepCompleted, step.stepCompleted));
         }

         index = nextIndex;
      }

      return items;
   }

   /**
    * Passes each call to the wrapped PreferenceHandler and fixes some defaults itself: int
    * properties default to -1, long properties and getLong to 0, and getBoolean to false. String
    * and int reads take the caller's default.
    */
   public static final class PreferenceHandlerWrapper implements PreferenceManager {
      private final PreferenceHandler handler;

      @Override
      public final PreferenceProperty stringPreference(String key, String defaultValue) {
         return new PrefStringDelegate(this.handler, key, defaultValue);
      }

      @Override
      public final PreferenceProperty intPreference(String key) {
         return new IntPreference(this.handler, key, -1);
      }

      @Override
      public final PreferenceProperty booleanPreference(String key, boolean defaultValue) {
         return new BooleanPreference(this.handler, key, defaultValue);
      }

      @Override
      public final PreferenceProperty longPreference(String key) {
         return new LongPreference(this.handler, key, 0L);
      }

      @Override
      public final void putBoolean(String key, boolean value) {
         this.handler.putBoolean(key, value);
      }

      @Override
      public final boolean getBoolean(String key) {
         return this.handler.getBoolean(key, false);
      }

      @Override
      public final void putString(String key, String value) {
         this.handler.putString(key, value);
      }

      @Override
      public final String getString(String key, String defaultValue) {
         return this.handler.getString(key, defaultValue);
      }

      @Override
      public final void putLong(String key, long value) {
         this.handler.putLong(key, value);
      }

      @Override
      public final long getLong(String key) {
         return this.handler.getLong(key, 0L);
      }

      @Override
      public final void putInt(String key, int value) {
         this.handler.putInt(key, value);
      }

      @Override
      public final int getInt(String key, int defaultValue) {
         return this.handler.getInt(key, defaultValue);
      }

      @Override
      public final boolean remove(String key) {
         return this.handler.remove(key);
      }

      @Override
      public final boolean contains(String key) {
         return this.handler.contains(key);
      }

      @Override
      public final PreferenceHandler getPreferenceHandler() {
         return this.handler;
      }

      public PreferenceHandlerWrapper(PreferenceHandler preferenceHandler) {
         this.handler = preferenceHandler;
      }
   }

   /**
    * Writes use apply(), which updates the in-memory SharedPreferences at once and saves to disk
    * in the background. Each typed getter first checks this store. It then checks the optional
    * fallback and saves any value found there, so later reads of that key skip the fallback.
    */
   public static final class SharedPreferenceHandler implements PreferenceHandler {
      private final PreferenceReader fallback;
      public final SharedPreferences preferences;

      @Override
      public final Set<String> getKeys() {
         return this.preferences.getAll().keySet();
      }

      @Override
      public final boolean contains(String key) {
         return this.preferences.contains(key);
      }

      @Override
      public final boolean remove(String key) {
         boolean removed;
         // Checking contains first lets the result report whether the key existed; a missing key
         // causes no edit.
         if (this.preferences.contains(key)) {
            this.preferences.edit().remove(key).apply();
            removed = true;
         } else {
            removed = false;
         }

         return removed;
      }

      @Override
      public final void putBoolean(String key, boolean value) {
         this.preferences.edit().putBoolean(key, value).apply();
      }

      // Reads from the fallback when the key is missing and copies the value over.
      @Override
      public final boolean getBoolean(String key, boolean value) {
         SharedPreferences preference = this.preferences;
         if (this.preferences.contains(key)) {
            // When the key is stored, the caller's default is not used. When neither store has the
            // key, the caller's value is returned and nothing is written.
            value = preference.getBoolean(key, false);
         } else {
            PreferenceReader reader = this.fallback;
            if (reader != null && reader.isSet(key)) {
               value = reader.getBoolean(key);
               this.preferences.edit().putBoolean(key, value).apply();
            }
         }

         return value;
      }

      @Override
      public final void putString(String key, String value) {
         this.preferences.edit().putString(key, value).apply();
      }

      @Override
      public final String getString(String key, String defaultValue) {
         SharedPreferences preference = this.preferences;
         if (this.preferences.contains(key)) {
            defaultValue = preference.getString(key, defaultValue);
         } else {
            PreferenceReader reader = this.fallback;
            // Same read-then-copy order as getBoolean; a key the fallback does not report as set
            // is never written here.
            if (reader != null && reader.isSet(key)) {
               defaultValue = reader.getString(key);
               this.preferences.edit().putString(key, defaultValue).apply();
            }
         }

         return defaultValue;
      }

      @Override
      public final void putLong(String key, long value) {
         this.preferences.edit().putLong(key, value).apply();
      }

      @Override
      public final long getLong(String key, long value) {
         SharedPreferences preference = this.preferences;
         if (this.preferences.contains(key)) {
            value = preference.getLong(key, value);
         } else {
            PreferenceReader reader = this.fallback;
            // The fallback is optional; with a null reader, a missing key just returns the
            // caller's default.
            if (reader != null && reader.isSet(key)) {
               value = reader.getLong(key);
               this.preferences.edit().putLong(key, value).apply();
            }
         }

         return value;
      }

      @Override
      public final void putInt(String key, int value) {
         this.preferences.edit().putInt(key, value).apply();
      }

      @Override
      public final int getInt(String key, int value) {
         SharedPreferences preference = this.preferences;
         if (this.preferences.contains(key)) {
            value = preference.getInt(key, value);
         } else {
            PreferenceReader reader = this.fallback;
            if (reader != null && reader.isSet(key)) {
               value = reader.getInt(key);
               this.preferences.edit().putInt(key, value).apply();
            }
         }

         return value;
      }

      public SharedPreferenceHandler(SharedPreferences preference, PreferenceReader fallback) {
         this.preferences = preference;
         this.fallback = fallback;
      }
   }

   /**
    * onShow and onDismiss both cancel the subscriptions and start a fresh active-bookings load
    * that reports back through onCount or onFailure. The list is emptied only in onHide, so
    * entries stay in it after being cancelled until the tab is hidden.
    */
   public static final class OrdersTabPresenter implements ViewCallbacks.StateListener, ActiveBookingsLoader.BookingCountCallback {
      private final ActiveBookingsLoader ordersTabDataManager;
      private final ArrayList<rx.Subscription> subscriptions;
      private final ViewCallbacks.VisibilityListener view;

      @Override
      public final void onShow() {
         this.unsubscribeAll();
         rx.Subscription subscription = this.ordersTabDataManager.loadActiveBookings(this);
         if (subscription != null) {
            this.subscriptions.add(subscription);
         }
      }

      /**
       * Cancels each subscription but keeps it in the list; clearing the list is left to onHide.
       */
      private void unsubscribeAll() {
         for (rx.Subscription subscription : this.subscriptions) {
            subscription.unsubscribe();
         }
      }

      @Override
      public final void onHide() {
         if (!this.subscriptions.isEmpty()) {
            this.unsubscribeAll();
            this.subscriptions.clear();
         }
      }

      /**
       * The tab is shown only for a positive count; zero hides it, as does onFailure.
       */
      @Override
      public final void onCount(int count) {
         boolean visible;
         if (count > 0) {
            visible = true;
         } else {
            visible = false;
         }

         this.view.onVisibilityChanged(visible);
      }

      @Override
      public final void onDismiss() {
         this.unsubscribeAll();
         rx.Subscription subscription = this.ordersTabDataManager.loadActiveBookings(this);
         if (subscription != null) {
            this.subscriptions.add(subscription);
         }
      }

      @Override
      public final void onFailure() {
         this.view.onVisibilityChanged(false);
      }

      public OrdersTabPresenter(ViewCallbacks.VisibilityListener view, ActiveBookingsLoader ordersTabDataManager) {
         this.view = view;
         this.ordersTabDataManager = ordersTabDataManager;
         this.subscriptions = new ArrayList<>();
      }
   }

   /**
    * Built once from a list of reasons. It keeps reasons with a non-empty name, and the first
    * occurrence of each identifier wins. It then groups identifiers by each rating value in input
    * order. The two view maps start empty and are not filled by this constructor.
    */
   public static final class FeedbackReasonIndex {
      public final SparseArray<ArrayList<String>> reasonIdsByType;
      public final HashMap<String, FeedbackReason> reasonsByIdentifier;
      public final HashMap<String, View> viewsByIdentifier;
      public final HashMap<String, ArrayList<View>> viewListsByIdentifier;

      public final SparseArray<ArrayList<String>> getReasonIdsByType() {
         return this.reasonIdsByType;
      }

      public final HashMap<String, FeedbackReason> getReasons() {
         return this.reasonsByIdentifier;
      }

      public final HashMap<String, View> getViews() {
         return this.viewsByIdentifier;
      }

      /**
       * Creates the list for a rating the first time it is seen and skips an identifier already in
       * it. Example: r1 with ratings [4, 5], then r2 with [5], gives 4 → [r1] and 5 → [r1, r2].
       */
      private static void addReasonToIndex(SparseArray<ArrayList<String>> index, String identifier, List<FeedbackRating> ratings) {
         for (FeedbackRating rating : ratings) {
            int key = rating.rating;
            if (index.indexOfKey(key) < 0) {
               index.put(key, new ArrayList<>());
            }

            ArrayList<String> identifiers = index.get(key);
            if (identifiers != null && !identifiers.contains(identifier)) {
               ArrayList<String> target = index.get(key);
               if (target != null) {
                  target.add(identifier);
               }
            }
         }
      }

      public FeedbackReasonIndex(List<FeedbackReasonWithRatings> reasons) {
         this.reasonIdsByType = new SparseArray<>();
         this.reasonsByIdentifier = new HashMap<>();
         this.viewsByIdentifier = new HashMap<>();
         this.viewListsByIdentifier = new HashMap<>();

         for (FeedbackReasonWithRatings reason : reasons) {
            // TextUtils.isEmpty treats null and "" alike. A later reason that repeats an
            // identifier is ignored even if its ratings differ.
            if (!TextUtils.isEmpty(reason.feedbackReason.name) && !this.reasonsByIdentifier.containsKey(reason.feedbackReason.identifier)) {
               this.reasonsByIdentifier.put(reason.feedbackReason.identifier, reason.feedbackReason);
               addReasonToIndex(this.reasonIdsByType, reason.feedbackReason.identifier, reason.ratings);
            }
         }
      }
   }

   public static class IntHolder {
      public final int value;

      public IntHolder(int value) {
         this.value = value;
      }
   }

   /**
    * The public constructor chains down to the list constructor, so a new instance has a null
    * rating and Kotlin's shared read-only empty list as reasons. Callers must assign a new list
    * rather than add to it.
    */
   public static final class UserSubmittedFeedback {
      public UserSubmittedRating rating;
      public List<UserSubmittedReason> reasons;

      private UserSubmittedFeedback(List<UserSubmittedReason> reasons) {
         this.rating = null;
         this.reasons = reasons;
      }

      private UserSubmittedFeedback(byte unused) {
         this(EmptyList.INSTANCE);
      }

      public UserSubmittedFeedback() {
         this((byte) 0);
      }
   }

   /**
    * Reads the session id on every call, so the header follows the latest value. It returns an
    * immutable one-entry map.
    */
   @AppScope
   public static final class SessionHeaderProvider implements HeaderSource {
      private final StringSupplier2 sessionDelegate;

      @Override
      public final Map<String, String> getHeaders() {
         String sessionId = this.sessionDelegate.getValue();
         Pair<String, String> pair = new Pair<>("X-Session-ID", sessionId);
         return Collections.singletonMap(pair.getFirst(), pair.getSecond());
      }

      @javax.inject.Inject
      public SessionHeaderProvider(StringSupplier2 sessionDelegate) {
         this.sessionDelegate = sessionDelegate;
      }
   }

   /**
    * Builds the two JSON content headers once and returns the same map on every call.
    */
   public static final class JsonHeaderProvider implements HeaderSource {
      private final Map<String, String> headers;

      @Override
      public final Map<String, String> getHeaders() {
         return this.headers;
      }

      @javax.inject.Inject
      public JsonHeaderProvider() {
         Pair[] pairs = new Pair[]{new Pair<>("Accept", "application/json"), new Pair<>("Content-Type", "application/json")};
         this.headers = kotlin.collections.MapsKt.mapOf(pairs);
      }
   }

   /**
    * The default client and the factory are the same object. createClient wraps it for a given
    * config, while auth listener, authenticator and reset apply only to the default client.
    * Constructing the component also registers Glide loaders as a side effect.
    */
   public static final class NetworkComponent implements app.core.NetworkComponent {
      private final Application application;
      private final DownloaderFactory cloneableNetworkClient;
      private final NetworkConfig config;
      private final NetworkClient client;
      private final Gate networkState;
      private final SessionHeaderProvider session;

      @Override
      public final NetworkClient getClient() {
         return this.client;
      }

      @Override
      public final void setAuthListener(HeaderSource headerProvider) {
         this.client.setAuthListener(headerProvider);
      }

      @Override
      public final void setAuthenticator(PushRegistration authenticationHandler) {
         this.client.setAuthenticator(authenticationHandler);
      }

      @Override
      public final void reset() {
         this.client.reset();
      }

      @Override
      public final NetworkClient createClient(NetworkConfig networkConfig) {
         return this.cloneableNetworkClient.wrap(networkConfig);
      }

      @Override
      public final NetworkConfig getConfig() {
         return this.config;
      }

      @Override
      public final Gate getErrorHandler() {
         return this.networkState;
      }

      @javax.inject.Inject
      public NetworkComponent(NetworkConfig config, Application application, DownloaderFactory cloneableNetworkClient, Gate networkState, SessionHeaderProvider session) {
         this.config = config;
         this.cloneableNetworkClient = cloneableNetworkClient;
         this.networkState = networkState;
         this.session = session;
         // The client must be assigned before the Glide setup below, which reads its HTTP client.
         this.client = this.cloneableNetworkClient;
         this.application = application;
         // Registers the image loaders with Glide.
         Glide glide = Glide.get(this.application);
         ModelLoaderFactory factory = new ImageUrlLoaderFactory();
         glide.register(ImageUrl.class, InputStream.class, factory);
         // ImageModel loads go through the same HTTP client as the app's network calls.
         factory = new OkHttpImageLoaderFactory(this.client.getHttpClient());
         glide.register(ImageModel.class, InputStream.class, factory);
      }
   }

   /**
    * Passes each location update from Play services location callbacks to the Kotlin callback and
    * ignores its Unit result.
    */
   public static final class LocationChangeListener implements LocationListener {
      private final kotlin.jvm.functions.Function1<Location, kotlin.Unit> callback;

      @Override
      public final void onLocationChanged(Location location) {
         this.callback.invoke(location);
      }

      public LocationChangeListener(kotlin.jvm.functions.Function1<Location, kotlin.Unit> callback) {
         this.callback = callback;
      }
   }

   public static final class TypedComponentMap implements ComponentProvider2 {
      private final Map<ComponentKey<? extends KeyedHandler<?, ?>>, KeyedHandler<?, ?>> components = new LinkedHashMap<>();

      /**
       * Returns null when the key has no entry. The cast to T is unchecked, so the entry's real
       * type depends on what was stored under that key.
       */
      @Override
      public final <T extends KeyedHandler<?, ?>> T provide(ComponentKey<T> kl) {
         Object component = this.components.get(kl);
         if (!(component instanceof KeyedHandler)) {
            component = null;
         }

         return (T) component;
      }
   }

   /**
    * A value of -1.0 marks an amount as not set. build() checks payments and the required fields,
    * fills in tip, discount and items total when they are unset, and passes tax and delivery fee
    * as they are, so they can stay -1.0.
    */
   public static final class OrderSummaryBuilder {
      public String title;
      public String subtitle;
      public String storeAddress;
      public int itemCount;
      public String orderNumber;
      public OrderStatus orderStatus;
      public Date orderDate;
      public int serviceType;
      public DriverDetails driverDetails;
      public String orderType;
      public double distance;
      private ArrayList<OrderDetail> orderDetails = new ArrayList<>();
      public ArrayList<PaymentDetail> paymentDetails = new ArrayList<>();
      public double totalAmount = -1.0;
      public double taxAmount = -1.0;
      public double discountAmount = -1.0;
      public double itemsTotal = -1.0;
      public double tipAmount = -1.0;
      public double deliveryFee = -1.0;
      public PaymentType paymentType = PaymentType.CASH;
      public String orderNote = "";
      public String storeCategory = "";
      public String supplierMerchantId = "";

      /**
       * Drops and logs items with an empty name; a null name throws on length(). Returns the
       * builder for chaining.
       */
      public final OrderSummaryBuilder addOrderDetail(OrderDetail orderDetail) {
         boolean isEmpty;
         if (((CharSequence) orderDetail.orderItemName).length() == 0) {
            isEmpty = true;
         } else {
            isEmpty = false;
         }

         if (isEmpty) {
            Logger.warn("Did not add item - empty description");
         } else {
            this.orderDetails.add(orderDetail);
         }

         return this;
      }

      /**
       * Throws RuntimeException when the payments check fails, and NullPointerException if the
       * order number, date, driver, title, subtitle or status is null. Because the defaults are
       * written back into the builder, a second build sees them as set.
       */
      public final OrderSummaryData build() {
         if (!this.hasValidPayments()) {
            throw new RuntimeException();
         } else {
            // Unset tip and discount become 0 before the items total is derived from them.
            if (this.tipAmount == -1.0D) {
               this.tipAmount = 0.0D;
            }

            if (this.discountAmount == -1.0D) {
               this.discountAmount = 0.0D;
            }

            if (this.itemsTotal == -1.0D) {
               // Example: total 50, discount unset, tip 5 gives discount 0 and itemsTotal 50 − 0 −
               // 5 = 45.
               this.itemsTotal = this.totalAmount - this.discountAmount - this.tipAmount;
            }

            String number = this.orderNumber;
            if (number == null) {
               throw new NullPointerException();
            }

            Date date = this.orderDate;
            if (date == null) {
               throw new NullPointerException();
            }

            int service = this.serviceType;
            DriverDetails driver = this.driverDetails;
            if (driver == null) {
               throw new NullPointerException();
            }

            String summaryTitle = this.title;
            if (summaryTitle == null) {
               throw new NullPointerException();
            }

            String summarySubtitle = this.subtitle;
            if (summarySubtitle == null) {
               throw new NullPointerException();
            }

            ArrayList<OrderDetail> details = this.orderDetails;
            ArrayList<PaymentDetail> payments = this.paymentDetails;
            double total = this.totalAmount;
            double discount = this.discountAmount;
            double items = this.itemsTotal;
            double delivery = this.deliveryFee;
            double tip = this.tipAmount;
            double tax = this.taxAmount;
            PaymentType payment = this.paymentType;
            String address = this.storeAddress;
            double orderDistance = this.distance;
            OrderStatus status = this.orderStatus;
            if (status == null) {
               throw new NullPointerException();
            }

            String note = this.orderNote;
            // itemCount is boxed because the summary constructor takes an Integer here.
            Integer count = this.itemCount;
            String category = this.storeCategory;
            String merchantId = this.supplierMerchantId;
            String type = this.orderType;
            return new OrderSummaryData(number, status, date, service, driver, summaryTitle, summarySubtitle, orderDistance, details, payments, total, discount, items, delivery, tax, payment, tip, address, note, count, category, type, merchantId);
         }
      }

      /**
       * Checks in order and logs only the first failure: no payment details, then a negative
       * total. An unset total of -1.0 fails, while 0 passes.
       */
      private boolean hasValidPayments() {
         boolean valid = false;
         if (this.paymentDetails.size() == 0) {
            Logger.error("Payment details not provided");
         } else if (this.totalAmount < 0.0D) {
            Logger.error("Invalid total amount");
         } else {
            valid = true;
         }

         return valid;
      }
   }

   /**
    * Registers itself in its constructor. It then sets the current activity on create and resume,
    * and clears it on pause or stop only when the same instance is the current one. paused starts
    * true, so isActive is false until the first resume.
    */
   public static final class ActivityTracker implements Application.ActivityLifecycleCallbacks, ActivityHost {
      private boolean paused = true;
      private volatile Activity currentActivity;

      @Override
      public final Activity getActivity() {
         return this.currentActivity;
      }

      @Override
      public final boolean isActive() {
         boolean active;
         if (this.currentActivity != null && !this.paused) {
            active = true;
         } else {
            active = false;
         }

         return active;
      }

      @Override
      public final void onActivityCreated(Activity activity, Bundle bundle) {
         this.currentActivity = activity;
      }

      @Override
      public final void onActivityResumed(Activity activity) {
         this.paused = false;
         this.currentActivity = activity;
      }

      @Override
      public final void onActivityPaused(Activity activity) {
         this.paused = true;
         // The equality check keeps a newer activity. Example: B is created, then A pauses;
         // current stays B, paused becomes true, and B's resume sets it back to false.
         if (this.currentActivity != null && Objects.equals(this.currentActivity, activity)) {
            this.currentActivity = null;
         }
      }

      @Override
      public final void onActivityStopped(Activity activity) {
         if (this.currentActivity != null && Objects.equals(this.currentActivity, activity)) {
            this.currentActivity = null;
         }
      }

      @Override
      public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      }

      @Override
      public final void onActivityDestroyed(Activity activity) {
      }

      @Override
      public final void onActivityStarted(Activity activity) {
      }

      public ActivityTracker(Application application) {
         application.registerActivityLifecycleCallbacks(this);
      }
   }

   /**
    * Mutable holder for one WebController, null until assigned.
    */
   public static final class ViewStateHolder {
      public WebController state;
   }
}
