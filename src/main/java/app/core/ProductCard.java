/*
 * Immutable card record whose equality, hash code and text cover every constructor field plus a
 * tag that is always null. The public constructor replaces selected arguments with defaults chosen
 * by a bit mask and passes them to the private one, which rejects null reference fields and stores
 * the values.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import kotlin.collections.EmptyList;

public final class ProductCard {

  /**
   * Set to null by the constructor and never assigned here; toString prints it, and it counts as
   * null in equals and as zero in hashCode.
   */
  private Object tag;
  public final int cardType;
  public final double endTime;
  public final double startTime;
  public final long hideOnUseForSeconds;
  public final float priority;
  public final String cardId;
  public final String cardTemplate;
  public final String goLogoUrl;
  public final String source;
  public final boolean hideOnUse;
  public final ContentSection content;
  /**
   * Private, so callers cannot reach the list through this class, yet it still takes part in
   * equals and hashCode.
   */
  private final List<String> segments;
  public final int serviceType;
  public final int serviceAreaId;

  private ProductCard(
      String cardId,
      int cardType,
      double startTime,
      double endTime,
      float priority,
      String source,
      boolean hideOnUse,
      long hideOnUseForSeconds,
      int serviceType, String cardTemplate, int serviceAreaId, ContentSection content, List<String> segments, String goLogoUrl) {
    // Each check throws on a null argument, so these six fields are never null afterwards.
    Intrinsics.checkNotNullParameter(cardId, "cardId");
    Intrinsics.checkNotNullParameter(source, "source");
    Intrinsics.checkNotNullParameter(cardTemplate, "cardTemplate");
    Intrinsics.checkNotNullParameter(content, "content");
    Intrinsics.checkNotNullParameter(segments, "segments");
    Intrinsics.checkNotNullParameter(goLogoUrl, "goLogoUrl");
    this.cardId = cardId;
    this.cardType = cardType;
    this.startTime = startTime;
    this.endTime = endTime;
    this.priority = priority;
    this.source = source;
    this.hideOnUse = hideOnUse;
    this.hideOnUseForSeconds = hideOnUseForSeconds;
    this.serviceType = serviceType;
    this.cardTemplate = cardTemplate;
    this.serviceAreaId = serviceAreaId;
    this.content = content;
    this.segments = segments;
    this.goLogoUrl = goLogoUrl;
    this.tag = null;
  }

  @Override
  public final String toString() {
    return "Card(cardId=" + this.cardId + ", cardType=" + this.cardType + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", priority=" + this.priority + ", source=" + this.source + ", hideOnUse=" + this.hideOnUse + ", hideOnUseForSeconds=" + this.hideOnUseForSeconds + ", serviceType=" + this.serviceType + ", cardTemplate=" + this.cardTemplate + ", serviceAreaId=" + this.serviceAreaId + ", content=" + this.content + ", segments=" + this.segments + ", goLogoUrl=" + this.goLogoUrl + ", tag=" + this.tag + ")";
  }

  @Override
  public final int hashCode() {

    // Fields are combined in order with a multiply by 31 between each; doubles and longs are
    // folded by XOR-ing their high and low 32 bits, so a long with high half 1 and low half 5
    // folds to 4.
    int hashCode = this.cardId.hashCode() * 31;
    int cardType = this.cardType;
    long doubleToLongBits = Double.doubleToLongBits(this.startTime);
    int i3 = ((hashCode + cardType) * 31) + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)));
    long doubleToLongBits2 = Double.doubleToLongBits(this.endTime);
    int floatToIntBits = ((((i3 * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31) + Float.floatToIntBits(this.priority)) * 31;
    String source = this.source;
    int hashCode2 = (((floatToIntBits + (source != null ? source.hashCode() : 0)) * 31) + (this.hideOnUse ? 1 : 0)) * 31;
    long hideOnUseForSeconds = this.hideOnUseForSeconds;
    // The trailing multiply by 31 with nothing added is the tag's slot, which contributes zero.
    int hashCode3 = (((((((((((((hashCode2 + ((int) (hideOnUseForSeconds ^ (hideOnUseForSeconds >>> 32)))) * 31) + this.serviceType) * 31) + this.cardTemplate.hashCode()) * 31) + this.serviceAreaId) * 31) + this.content.hashCode()) * 31) + this.segments.hashCode()) * 31) + this.goLogoUrl.hashCode()) * 31;

    return hashCode3;
  }

  @Override
  public final boolean equals(Object obj) {
    boolean z;

    if (this != obj) {
      if (obj instanceof ProductCard) {
        ProductCard other = (ProductCard) obj;
        // Double.compare and Float.compare make NaN equal to itself and 0.0 unequal to -0.0, which
        // matches hashing their raw bits; the last term compares the tag slot as null against null
        // and is always true.
        if (Intrinsics.areEqual(this.cardId, other.cardId) && this.cardType == other.cardType && Double.compare(this.startTime, other.startTime) == 0 && Double.compare(this.endTime, other.endTime) == 0 && Float.compare(this.priority, other.priority) == 0 && Intrinsics.areEqual(this.source, other.source) && this.hideOnUse == other.hideOnUse && this.hideOnUseForSeconds == other.hideOnUseForSeconds && this.serviceType == other.serviceType && Intrinsics.areEqual(this.cardTemplate, other.cardTemplate) && this.serviceAreaId == other.serviceAreaId && Intrinsics.areEqual(this.content, other.content) && Intrinsics.areEqual(this.segments, other.segments) && Intrinsics.areEqual(this.goLogoUrl, other.goLogoUrl) && Intrinsics.areEqual(null, (Object) null)) {
          z = true;
        } else {
          z = false;
        }
        if (z) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Set bits replace arguments with defaults: 4 startTime, 8 endTime, 16 priority, 32 source, 64
   * hideOnUse, 128 hideOnUseForSeconds, 256 serviceType, 512 cardTemplate, 1024 serviceAreaId,
   * 2048 content, 4096 segments, 8192 goLogoUrl. For example, mask 36 is 32 plus 4, giving
   * startTime 0.0 and source "". cardId and cardType always pass through, so a null cardId, or any
   * reference left null without its bit, fails the null checks.
   */
  public ProductCard(
      String cardId,
      int cardType,
      double startTime,
      double endTime,
      float priority,
      String source,
      boolean hideOnUse,
      long hideOnUseForSeconds,
      int serviceType, String cardTemplate, int serviceAreaId, ContentSection content, List segments, String goLogoUrl, int defaultsMask) {
    this(
        cardId, cardType,
        (defaultsMask & 4) != 0 ? 0.0 : startTime,
        (defaultsMask & 8) != 0 ? 0.0 : endTime,
        (defaultsMask & 16) != 0 ? 0.0f : priority,
        (defaultsMask & 32) != 0 ? "" : source,
        (defaultsMask & 64) != 0 ? false : hideOnUse,
        (defaultsMask & 128) != 0 ? 0 : hideOnUseForSeconds,
        (defaultsMask & 256) != 0 ? 0 : serviceType,
        (defaultsMask & 512) != 0 ? "" : cardTemplate,
        (defaultsMask & 1024) != 0 ? 0 : serviceAreaId,
        (defaultsMask & 2048) != 0 ? new ContentSection(null, null, null, null, null, 0, 0, null, null, 0L, 0, 0, null, null, 32767) : content,
            (defaultsMask & 4096) != 0 ? EmptyList.INSTANCE : segments,
        (defaultsMask & 8192) != 0 ? "" : goLogoUrl);
  }
}
