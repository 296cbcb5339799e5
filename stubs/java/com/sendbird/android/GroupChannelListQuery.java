// Stand-in for the SendBird chat SDK (not served by any registry): only the members this app calls.
// Obfuscated member names (ˊ ˋ ˎ ˏ ॱ ...) are the ones the app calls; the readable ones are the SDK's.
package com.sendbird.android;

import java.util.List;

/** Pages through the current user's group channels; without a server every page fails. */
public class GroupChannelListQuery {
    /** include empty channels */
    public boolean ˏ = true;
    /** custom types filter */
    public List<String> ʽ;
    /** page size */
    public int ॱ = 20;
    private boolean hasNext = true;

    GroupChannelListQuery() {
    }

    public boolean hasNext() {
        return hasNext;
    }

    /** next page */
    public void ˋ(final GroupChannelListQueryResultHandler handler) {
        SendBird.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onResult(null, SendBirdException.connectionRequired());
                }
            }
        });
    }

    public void next(GroupChannelListQueryResultHandler handler) {
        ˋ(handler);
    }

    public interface GroupChannelListQueryResultHandler {
        void onResult(List<GroupChannel> channels, SendBirdException e);
    }
}
