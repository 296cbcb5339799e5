/*
 * Lists the home card layouts, each tied to a fixed integer code that getType returns. The codes
 * are not contiguous: 10, 14, 15 and 19 to 31 match no card.
 */
package com.obvaria.food.ui.components.card;

public enum HomeCardType {
  TEXT_CARD_V1(1),
  IMAGE_CARD_V1(2),
  FULL_IMAGE_CARD_V1(3),
  FULL_IMAGE_DESCRIPTION_CARD_V1(4),
  GROUP_IMAGE_CARD_V1(5),
  GROUP_IMAGE_TEXT_CARD_V1(6),
  GROUP_IMAGE_DESCRIPTION_CARD_V1(7),
  GROUP_IMAGE_TEXT_INFO_CARD_V1(8),
  ARTICLE_CARD_V1(9),
  GROUPED_BANNER_CARD_V1(11),
  GROUPED_CAROUSEL_CARD_V1(12),
  GROUPED_GRID_CARD_V1(13),
  GROUPED_LIST_CARD_V1(16),
  ARTICLE_CARD_V2(17),
  RATING_CARD_V1(18),
  GROUPED_CAROUSEL_CARD_V3(32),
  GROUPED_LIST_CARD_V2(33);

  private final int type;

  private HomeCardType(int type) {
    this.type = type;
  }

  public final int getType() {
    return this.type;
  }
}
