package app.core;

/**
 * Holds only the log tag that every class here passes to Log.d.
 */
public final class Constants {
    public static String TAG = "TESTFAIRYSDK";

    /** Intent extra holding the GoChatBundle of the chat screen. */
    public static final String EXTRA_DATA_GO_CHAT = "EXTRA_DATA_GO_CHAT";

    /** Attribute indexes IconTextRow reads (same styleable as the rewards rows, without showExpiry). */
    public static final int[] resourceIdsSubset = R.styleable.RewardsRowWithExpiryView;
    public static final int iconTextRowTitle = R.styleable.RewardsRowWithExpiryView_title;
    public static final int iconTextRowDescription = R.styleable.RewardsRowWithExpiryView_description;
    public static final int iconTextRowIcon = R.styleable.RewardsRowWithExpiryView_icon;
    public static final int iconTextRowDivider = R.styleable.RewardsRowWithExpiryView_showDivider;
    public static final int iconTextRowChevron = R.styleable.RewardsRowWithExpiryView_chevron;

    /** Attribute indexes of the rewards row views (both read the same styleable). */
    public static final class Styleable {
        public static final int[] resourceIdsAll = R.styleable.RewardsRowWithExpiryView;
        public static final int title = R.styleable.RewardsRowWithExpiryView_title;
        public static final int description = R.styleable.RewardsRowWithExpiryView_description;
        public static final int icon = R.styleable.RewardsRowWithExpiryView_icon;
        public static final int showDivider = R.styleable.RewardsRowWithExpiryView_showDivider;
        public static final int chevron = R.styleable.RewardsRowWithExpiryView_chevron;
        public static final int showExpiry = R.styleable.RewardsRowWithExpiryView_showExpiry;
    }
}
