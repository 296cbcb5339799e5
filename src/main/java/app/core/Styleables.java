package app.core;

/**
 * Attribute arrays and indexes the custom views read from their XML attributes.
 */
final class Styleables {
    private Styleables() {
    }

    /** ConversationRowView: icon, text and initial loading state. */
    static final class AttrIds {
        static final int[] CARD_ATTRS = com.obrivia.app.R.styleable.ConversationRowView;
        static final int STATE_NONE = com.obrivia.app.R.styleable.ConversationRowView_android_src;
        static final int STATE_ERROR = com.obrivia.app.R.styleable.ConversationRowView_android_text;
        static final int STATE_ON = com.obrivia.app.R.styleable.ConversationRowView_conversationsRowLoading;

        private AttrIds() {
        }
    }
}
