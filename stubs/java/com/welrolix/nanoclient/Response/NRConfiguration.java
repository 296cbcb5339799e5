// Stand-in for the Nanorep client SDK's NRConfiguration: only the members this app calls.
package com.welrolix.nanoclient.Response;

public class NRConfiguration {
    public AutoComplete getAutoComplete() {
        return new AutoComplete();
    }

    /** Display settings of the autocomplete suggestion list. */
    public static class AutoComplete {
        /** Row height in dp. */
        public int getSuggestionRowHeight() {
            return 0;
        }

        public boolean isDividerVisible() {
            return false;
        }

        /** Max lines of a suggestion; null keeps the layout's own limit. */
        public Integer getMaxLines() {
            return null;
        }
    }

    public ConfirmationDialogsText getConfirmationDialogsText() {
        return new ConfirmationDialogsText();
    }

    /** Texts of the confirmation dialog; null keeps the layout's own text. */
    public static class ConfirmationDialogsText {
        public String getConfirmationDialogTitle() {
            return null;
        }

        public String getConfirmationDialogButton() {
            return null;
        }

        public String getChannelConfirmationDialogBody() {
            return null;
        }

        public String getFeedbackConfirmationDialogBody() {
            return null;
        }
    }
}
