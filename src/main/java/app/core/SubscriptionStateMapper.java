/*
 * Turns subscription responses into a SubscriptionState for the view. The mapper keeps one
 * immutable State snapshot holding available subscriptions, a purchased subscription and a
 * selected id; select swaps in a copy with a new id. buildViewState then prefers the purchased
 * subscription, falls back to the available list with the selection marked, and otherwise gives
 * Idle.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.config.GfAppLocale;
import com.obvaria.food.network.response.AvailableSubscriptionResponse;
import com.obvaria.food.network.response.PurchasedSubscriptionResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

public final class SubscriptionStateMapper {

  private final LocalConfig localConfig;
  /**
   * Replaced, never mutated: select assigns a new State built by State.copy.
   */
  public State state;

  @Inject
  public SubscriptionStateMapper(LocalConfig localConfig) {
    Intrinsics.checkParameterIsNotNull(localConfig, "localConfig");
    this.localConfig = localConfig;
    // Starts with an empty list, an empty purchased response and an empty selected id, so the
    // first view state is Idle until other state is set.
    state = new State((byte) 0);
  }

  /**
   * Maps each available response in order. The list capacity is the collection size, or 10 when
   * the Iterable is not a Collection.
   */
  private final List<SubscriptionInfo> mapAvailableSubscriptions() {
    Iterable<AvailableSubscriptionResponse> subscriptions = state.availableSubscriptions;
    Intrinsics.checkParameterIsNotNull(subscriptions, "$this$collectionSizeOrDefault");
    int collectionSizeOrDefault = 10;
    if (subscriptions instanceof Collection) {
      collectionSizeOrDefault = ((Collection<?>) subscriptions).size();
    }
    List<SubscriptionInfo> mapped = new ArrayList<>(collectionSizeOrDefault);
    for (AvailableSubscriptionResponse response : subscriptions) {
      mapped.add(mapSubscription(response));
    }
    return mapped;
  }

  /**
   * Null strings become empty strings and null prices become 0.0, so a SubscriptionInfo always
   * gets non-null text and numbers.
   */
  private final SubscriptionInfo mapSubscription(AvailableSubscriptionResponse response) {
    String subscriptionId = response.subscriptionId;
    if (subscriptionId == null) {
      subscriptionId = "";
    }
    String title = response.title;
    if (title == null) {
      title = "";
    }
    String description = response.description;
    if (description == null) {
      description = "";
    }
    Number effectiveSellingPrice = response.effectiveSellingPrice;
    double effectiveSellingPriceValue = effectiveSellingPrice != null ? effectiveSellingPrice.doubleValue() : 0.0;
    Number sellingPrice = response.sellingPrice;
    double sellingPriceValue = sellingPrice != null ? sellingPrice.doubleValue() : 0.0;
    String savingsDescription = response.savingsDescription;
    if (savingsDescription == null) {
      savingsDescription = "";
    }
    String currency = response.currency;
    if (currency == null) {
      currency = "";
    }
    GfAppLocale locale = localConfig.getLocale();
    String rawId = response.subscriptionId;
    String candidateId = rawId != null ? rawId : "";
    // The limit-reached flag is always false for available subscriptions; selection is decided by
    // comparing the id with the state's selected id.
    return new SubscriptionInfo(
        subscriptionId,
        title,
        description,
        savingsDescription,
        currency,
        false,
        isSelectedSubscription(candidateId),
        locale,
        effectiveSellingPriceValue,
        sellingPriceValue,
        32);
  }

  /**
   * True only when both ids are non-empty and equal. The initial selected id is empty, so nothing
   * is selected until select is called with a non-empty id.
   */
  private final boolean isSelectedSubscription(String subscriptionId) {
    return !StringUtils.isEmpty(subscriptionId)
        && !StringUtils.isEmpty(state.selectedSubscriptionId)
        && Intrinsics.areEqual(subscriptionId, state.selectedSubscriptionId);
  }

  /** Marks the subscription with this id as the selected one. */
  public final void select(String subscriptionId) {
    // Mask 3 keeps the available list and purchased response from the current state and replaces
    // only the selected id. A null id fails the non-null check in copy.
    state = State.copy(state, null, null, subscriptionId, 3);
  }

  /**
   * Priority order is purchased, then available, then Idle.
   */
  public final SubscriptionState buildViewState() {
    SubscriptionState newState;
    String purchasedId = state.purchasedSubscription.subscriptionId;
    // A purchased subscription counts only when its id is non-null and non-empty; for example, an
    // id of "" falls through to the available list.
    boolean hasPurchasedSubscription = purchasedId != null ? ((CharSequence) purchasedId).length() > 0 : false;
    if (hasPurchasedSubscription) {
      PurchasedSubscriptionResponse purchasedSubscriptionResponse = state.purchasedSubscription;
      String subscriptionId = purchasedSubscriptionResponse.subscriptionId;
      if (subscriptionId == null) {
        subscriptionId = "";
      }
      String title = purchasedSubscriptionResponse.title;
      if (title == null) {
        title = "";
      }
      String description = purchasedSubscriptionResponse.description;
      if (description == null) {
        description = "";
      }
      Number price = purchasedSubscriptionResponse.effectiveSellingPrice;
      double effectiveSellingPrice = price != null ? price.doubleValue() : 0.0;
      boolean isLimitReached = purchasedSubscriptionResponse.limitReached;
      GfAppLocale locale = localConfig.getLocale();
      // The subscribed info has no savings text or currency, is never marked selected, and has a
      // selling price of 0.0; only the effective price is carried.
      newState = new SubscriptionState.Subscribed(
          new SubscriptionInfo(
              subscriptionId,
              title,
              description,
              null,
              null,
              isLimitReached,
              false,
              locale,
              effectiveSellingPrice,
              0.0,
              600));
    } else if (!mapAvailableSubscriptions().isEmpty()) {
      // Maps the available list again for the result, so the emptiness check and the shown list
      // come from separate passes over the same state.
      newState =
          new SubscriptionState.NotSubscribed(mapAvailableSubscriptions());
    } else {
      // Reached when there is no purchased id and the available list is empty.
      SubscriptionState.Idle idle = SubscriptionState.Idle.INSTANCE;
      newState = idle;
    }
    return newState;
  }

  /**
   * Data class representing the data needed to build a [SubscriptionState] object
   *
   * @property availableSubscriptions List of available subscriptions in response format
   * @property purchasedSubscription Data object representing the purchased subscription (if any)
   * @property selectedSubscriptionId Unique ID representing the selected subscription
   */
  public static final class State {
    /**
     * These fields are only read by the mapper; each change builds a new State.
     */
    final List<AvailableSubscriptionResponse> availableSubscriptions;
    final PurchasedSubscriptionResponse purchasedSubscription;
    public final String selectedSubscriptionId;


    /**
     * All three values must be non-null, so an empty list, an empty response and an empty id stand
     * in for absence.
     */
    private State(List<AvailableSubscriptionResponse> availableSubscriptions, PurchasedSubscriptionResponse purchasedSubscription, String selectedSubscriptionId) {
      Intrinsics.checkParameterIsNotNull(availableSubscriptions, "availableSubscriptions");
      Intrinsics.checkParameterIsNotNull(purchasedSubscription, "purchasedSubscription");
      Intrinsics.checkParameterIsNotNull(selectedSubscriptionId, "selectedSubscriptionId");
      this.availableSubscriptions = availableSubscriptions;
      this.purchasedSubscription = purchasedSubscription;
      this.selectedSubscriptionId = selectedSubscriptionId;
    }

    /**
     * The byte argument is ignored; this builds the empty starting state.
     */
    public State(byte b) {
      this((List<AvailableSubscriptionResponse>) EmptyList.INSTANCE, new PurchasedSubscriptionResponse((byte) 0), "");
    }

    /**
     * Each set mask bit keeps the matching field from source and ignores the passed value: bit 1
     * for the list, bit 2 for the purchased response, bit 4 for the id. For mask 3, only
     * selectedSubscriptionId comes from the argument.
     */
    public static State copy(State source, List availableSubscriptions, PurchasedSubscriptionResponse purchasedSubscription, String selectedSubscriptionId, int mask) {
      if ((mask & 1) != 0) {
        availableSubscriptions = source.availableSubscriptions;
      }
      if ((mask & 2) != 0) {
        purchasedSubscription = source.purchasedSubscription;
      }
      if ((mask & 4) != 0) {
        selectedSubscriptionId = source.selectedSubscriptionId;
      }
      Intrinsics.checkParameterIsNotNull(availableSubscriptions, "availableSubscriptions");

      Intrinsics.checkParameterIsNotNull(purchasedSubscription, "purchasedSubscription");

      Intrinsics.checkParameterIsNotNull(selectedSubscriptionId, "selectedSubscriptionId");

      return new State(availableSubscriptions, purchasedSubscription, selectedSubscriptionId);
    }

    public State() {
      this((byte) 0);
    }

    /**
     * Equal when the same instance, or when the other object is a State with all three fields
     * equal.
     */
    public final boolean equals(final Object o) {
      if (this != o) {

        if (o instanceof State) {
          final State state = (State)o;
          if (Intrinsics.areEqual(this.availableSubscriptions, state.availableSubscriptions) && Intrinsics.areEqual(this.purchasedSubscription, state.purchasedSubscription) && Intrinsics.areEqual(this.selectedSubscriptionId, state.selectedSubscriptionId)) {
            return true;
          }

        }
        return false;
      } else return true;
    }

    /**
     * Combines the field hashes as 31 * (31 * list + purchased) + id, with 0 for a null field;
     * hashes of 1, 2 and 3 give 31 * 33 + 3 = 1026.
     */
    public final int hashCode() {
      final List<AvailableSubscriptionResponse> availableSubscriptions = this.availableSubscriptions;
      int hashCode = 0;

      int hashCode2;

      if (availableSubscriptions != null) {
        hashCode2 = availableSubscriptions.hashCode();
      }
      else {
        hashCode2 = 0;
      }
      final int n = 31 * (0 + hashCode2);
      final PurchasedSubscriptionResponse purchasedSubscription = this.purchasedSubscription;
      int hashCode3;
      if (purchasedSubscription != null) {
        hashCode3 = purchasedSubscription.hashCode();
      }
      else {
        hashCode3 = 0;
      }
      final int n2 = 31 * (n + hashCode3);
      final String selectedSubscriptionId = this.selectedSubscriptionId;
      if (selectedSubscriptionId != null) {

        hashCode = selectedSubscriptionId.hashCode();
      }

      return n2 + hashCode;
    }

    public final String toString() {
      return "State(availableSubscriptions=" + this.availableSubscriptions + ", purchasedSubscription=" + this.purchasedSubscription + ", selectedSubscriptionId=" + this.selectedSubscriptionId + ")";
    }
  }
}
