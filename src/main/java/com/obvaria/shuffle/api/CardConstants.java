/*
 * Defines the card view types, each enum constant holding one fixed int code that getType returns.
 */
package com.obvaria.shuffle.api;

public final class CardConstants {
    public enum CardType {
        VIEW_TYPE_TEXT_CARD1(1),
        VIEW_TYPE_IMAGE_CARD1(2),
        VIEW_TYPE_FULL_IMAGE_CARD1(3),
        VIEW_TYPE_FULL_IMAGE_DESCRIPTION_CARD1(4),
        VIEW_TYPE_GROUP_IMAGE_V1(5),
        VIEW_TYPE_GROUP_IMAGE_TEXT_V1(6),
        VIEW_TYPE_GROUP_IMAGE_DESCRIPTION_V1(7),
        VIEW_TYPE_GROUP_IMAGE_TEXT_INFO_V1(8),
        VIEW_TYPE_ARTICLE_CARD_V1(9),
        VIEW_TYPE_RATING_CARD_V1(10),
        TEXT_CARD_V2(19),
        GROUPED_CAROUSEL_V2(20),
        GROUPED_BANNER_V2(21),
        HERO_PROMO_V2(23),
        /**
         * The codes do not follow declaration order (23 comes before 22, and 12 is last) and skip
         * values such as 11 and 27, so ordinal() cannot stand in for getType().
         */
        SUPER_HERO_PROMO_V2(22),
        BANNER_PROMO_V2(24),
        GIF_CARD_V2(25),
        POLL_CARD_V2(26),
        ARTICLE_CARD_V2(29),
        GROUP_ARTICLE_CARD_V2(30),
        NEW_MISSION_CARD(34),
        ON_GOING_MISSION_CARD(35),
        /**
         * Card type for grouped carousel
         */
        GROUPED_CAROUSEL_CARD_V1(12);
        /**
         * Set once by the constructor and never changed afterwards.
         */
        private final int type;

        CardType(int type) {
            this.type = type;
        }

        public final int getType() {
            return this.type;
        }
    }
}
