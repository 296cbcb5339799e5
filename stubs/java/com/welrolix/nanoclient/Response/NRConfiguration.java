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
}
