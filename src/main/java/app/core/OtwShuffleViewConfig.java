/*
 * Value object describing the shuffle channel and the scroll pill's gravity, margins, text and
 * expected OTW card state. The constructor rejects a null channel, text or state; either margin
 * may be null, and the presenter then leaves that margin unset. equals, hashCode and toString each
 * cover all six fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.asphalt.snapcard.STATE;

public final class OtwShuffleViewConfig {

  final PreferenceConfig shuffleChannel;
  final int scrollPillGravity;
  /**
   * Nullable, as is scrollPillBottomMargin; null means no margin override.
   */
  final Integer scrollPillTopMargin;
  final Integer scrollPillBottomMargin;
  final String scrollPillText;
  public final STATE expectedOtwCardState;

  public OtwShuffleViewConfig(PreferenceConfig shuffleChannel,
      int scrollPillGravity, Integer scrollPillTopMargin, Integer scrollPillBottomMargin,
      String scrollPillText, STATE expectedOtwCardState) {
    Intrinsics.checkParameterIsNotNull(shuffleChannel, "shuffleChannel");
    Intrinsics.checkParameterIsNotNull(scrollPillText, "scrollPillText");
    Intrinsics.checkParameterIsNotNull(expectedOtwCardState, "expectedOtwCardState");
    this.shuffleChannel = shuffleChannel;
    this.scrollPillGravity = scrollPillGravity;
    this.scrollPillTopMargin = scrollPillTopMargin;
    this.scrollPillBottomMargin = scrollPillBottomMargin;
    this.scrollPillText = scrollPillText;
    this.expectedOtwCardState = expectedOtwCardState;
  }

  @Override
  public final boolean equals(Object other) {
    // The same reference returns true at once; otherwise fields are compared in declaration order,
    // and Intrinsics.areEqual treats two nulls as equal and a null and a non-null value as
    // different.
    if (this != other) {
      if (!(other instanceof OtwShuffleViewConfig)) {
        return false;
      }

      OtwShuffleViewConfig that = (OtwShuffleViewConfig) other;
      if (!Intrinsics.areEqual(this.shuffleChannel, that.shuffleChannel)) {
        return false;
      }

      if ((this.scrollPillGravity != that.scrollPillGravity) ||
          !Intrinsics.areEqual(this.scrollPillTopMargin, that.scrollPillTopMargin) || !Intrinsics
          .areEqual(this.scrollPillBottomMargin, that.scrollPillBottomMargin) || !Intrinsics
          .areEqual(this.scrollPillText, that.scrollPillText) || !Intrinsics
          .areEqual(this.expectedOtwCardState, that.expectedOtwCardState)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    PreferenceConfig channel = this.shuffleChannel;
    // Folds the fields with multiplier 31 in declaration order. If every field except gravity
    // hashed to 0 and gravity were 1, the result would be 31 to the fourth power, 923521.
    int hash = ((channel != null ? channel.hashCode() : 0) * 31 + this.scrollPillGravity) * 31;
    Integer margin = this.scrollPillTopMargin;
    int topHash = ((margin != null ? margin.hashCode() : 0) + hash) * 31;
    margin = this.scrollPillBottomMargin;
    hash = ((margin != null ? margin.hashCode() : 0) + topHash) * 31;
    String text = this.scrollPillText;
    int textHash = (hash + (text != null ? text.hashCode() : 0)) * 31;
    STATE state = this.expectedOtwCardState;
    return textHash + (state != null ? state.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "OtwShuffleViewConfig(shuffleChannel=" + this.shuffleChannel +
        ", scrollPillGravity=" + this.scrollPillGravity + ", scrollPillTopMargin=" +
        this.scrollPillTopMargin + ", scrollPillBottomMargin=" + this.scrollPillBottomMargin +
        ", scrollPillText=" + this.scrollPillText + ", expectedOtwCardState=" +
        this.expectedOtwCardState + ")";
  }

}
