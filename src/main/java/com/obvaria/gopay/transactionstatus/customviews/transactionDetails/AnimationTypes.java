package com.obvaria.gopay.transactionstatus.customviews.transactionDetails;

/**
 * Constants are told apart only by their ordinal and name, since the number passed in is
 * discarded.
 */
public enum AnimationTypes {
  ANIMATE_RECEIVER_NAME(1),
  ANIMATE_RECEIVER_NAME_AND_SHORT_DESCRIPTION(2),
  ANIMATE_RECEIVER_NAME_AND_DESCRIPTION(3),
  ANIMATE_AND_SWAP_HEADER_AND_RECEIVER_NAME(4),
  ANIMATE_WITH_CUSTOM_SCENE(5);

  // The value is accepted but not stored.
  AnimationTypes(int value) {}
}
