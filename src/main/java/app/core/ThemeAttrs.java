/*
 * Holds an attribute id array with index constants, plus aliases of generated styleable entries
 * that the settings row reads.
 */
package app.core;

public final class ThemeAttrs {
    public static final class Styleable {
        public static final int[] attrSetA = new int[]{2130968673, 2130968713, 2130968977, 2130969316, 2130969431};

        /**
         * The values 0 to 4 fall within the five entries of attrSetA.
         */
        public static final int attrSlot1 = 4;
        public static final int attrSlot2 = 3;
        public static final int attrSlot3 = 2;
        public static final int attrSlot4 = 0;
        public static final int attrSlot5 = 1;

        /** Attribute indexes SettingsRowView reads (the same styleable as the rewards rows, like IconTextRow). */
        public static final int[] settingsRowAttrs = R.styleable.RewardsRowWithExpiryView;
        /**
         * These come from the generated R class, so they follow the styleable declaration rather
         * than fixed numbers.
         */
        public static final int settingsRowTitle = R.styleable.RewardsRowWithExpiryView_title;
        public static final int settingsRowDescription = R.styleable.RewardsRowWithExpiryView_description;
        public static final int settingsRowIcon = R.styleable.RewardsRowWithExpiryView_icon;
        public static final int settingsRowShowDivider = R.styleable.RewardsRowWithExpiryView_showDivider;
        public static final int settingsRowChevron = R.styleable.RewardsRowWithExpiryView_chevron;

    }
}
