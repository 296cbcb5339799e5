/*
 * Models the parameters of a payment flow as either Invalid or ValidParams. The base constructor
 * is private, so only the two nested classes can extend it. Invalid is a single shared instance,
 * while ValidParams is a value object whose equality, hash and text form cover all three fields.
 */
package app.core;

import com.obvaria.food.analytics.properties.RatingFlowSource;

import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentParams {
  /**
   * Private, so no class outside PaymentParams can add a subtype.
   */
  private PaymentParams() {
  }

  public static final class Invalid extends PaymentParams {
    /**
     * The one Invalid object, created once when the class is initialised; the private constructor
     * prevents any other.
     */
    public static final Invalid INSTANCE;

    private Invalid() {
      super();
    }

    static {
      INSTANCE = new app.core.PaymentParams.Invalid();
    }
  }

  public static final class ValidParams extends PaymentParams {

    public final String orderId;
    final ProductCard card;
    public final RatingFlowSource source;

    /**
     * From outside PaymentParams this is the only usable constructor, so every such instance gets
     * SHUFFLE_CARD as its source.
     */
    public ValidParams(String orderId, ProductCard card) {
      this(orderId, card, RatingFlowSource.SHUFFLE_CARD);
    }

    private ValidParams(String orderId, ProductCard card, RatingFlowSource source) {
      super();
      // Each null argument throws here, so all three fields are non-null in every instance.
      Intrinsics.checkParameterIsNotNull(orderId, "orderId");
      Intrinsics.checkParameterIsNotNull(card, "card");
      Intrinsics.checkParameterIsNotNull(source, "source");
      this.orderId = orderId;
      this.card = card;
      this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
      // Identity short-circuits to true; otherwise two ValidParams are equal only when orderId,
      // card and source are all equal.
      if (this != other) {
        if (other instanceof app.core.PaymentParams.ValidParams) {
          app.core.PaymentParams.ValidParams validParams = (app.core.PaymentParams.ValidParams) other;
          if (Intrinsics.areEqual(this.orderId, validParams.orderId) && Intrinsics.areEqual(
              this.card, validParams.card) && Intrinsics.areEqual(this.source, validParams.source)) {
            return true;
          }
        }
        return false;
      }

      return true;
    }

    @Override
    public final int hashCode() {
      String orderId = this.orderId;
      // Standard 31-multiplier combination: hash = (orderId.hashCode * 31 + card.hashCode) * 31 +
      // source.hashCode. The null branches contribute 0, which the constructor checks already rule
      // out.
      int hashCode = (orderId != null ? orderId.hashCode() : 0) * 31;
      ProductCard card = this.card;
      int hashCode2 = (hashCode + (card != null ? card.hashCode() : 0)) * 31;
      RatingFlowSource ratingFlowSource = this.source;
      return hashCode2 + (ratingFlowSource != null ? ratingFlowSource.hashCode() : 0);
    }

    @Override
    public final String toString() {
      StringBuilder stringBuilder = new StringBuilder("ValidParams(orderId=").append(this.orderId)
          .append(", card=").append(this.card).append(", source=").append(this.source)
          .append(")");
      return stringBuilder.toString();
    }
  }
}
