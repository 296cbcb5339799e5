// Stand-in for the SendBird chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android;

import java.util.List;

/** Pages through the current user's group channels; without a server every page fails. */
public class GroupChannelListQuery {
    public boolean includeEmpty = true;
    public List<String> customTypesFilter;
    /** page size */
    public int limit = 20;
    private boolean hasNext = true;

    GroupChannelListQuery() {
    }

    public boolean hasNext() {
        return hasNext;
    }

    /** next page */
    public void next(final GroupChannelListQueryResultHandler handler) {
        SendBird.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onResult(null, SendBirdException.connectionRequired());
                }
            }
        });
    }

    public interface GroupChannelListQueryResultHandler {
        void onResult(List<GroupChannel> channels, SendBirdException e);
    }
}
