/*
 * Immutable value pairing a price model with a service type, with equality and hashing over both
 * fields.
 */
package app.core;

import com.obvaria.gopay.sdk.widget.v2.model.PriceModel;

import kotlin.jvm.internal.Intrinsics;

public final class PriceInfo {
  public final PriceModel priceModel;
  public final int serviceType;

  public PriceInfo(PriceModel priceModel, int i) {
    Intrinsics.checkNotNullParameter(priceModel, "priceModel");
    this.priceModel = priceModel;
    this.serviceType = i;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof PriceInfo)) {
        return false;
      }
      PriceInfo priceInfo = (PriceInfo) obj;
      // Models are compared with a null check; the service types must match exactly.
      if (!Intrinsics.areEqual(this.priceModel, priceInfo.priceModel) || this.serviceType != priceInfo.serviceType) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    PriceModel model = this.priceModel;
    // Hash is 31 times the model's hash plus the service type, so a model hash of 10 with service
    // type 3 gives 313.
    return ((model != null ? model.hashCode() : 0) * 31) + this.serviceType;
  }

  @Override
  public final String toString() {
    return "PriceInfo(priceModel=" + this.priceModel + ", serviceType=" + this.serviceType + ")";
  }
}
