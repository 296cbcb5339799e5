// Stand-in for the SendBird chat SDK (not served by any registry): only the members this app calls.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

/** Queries users (all, filtered by id, blocked); without a server every load fails. */
public class UserListQuery {
    private final QueryType queryType;
    private List<String> userIdsFilter;

    protected UserListQuery(QueryType queryType) {
        this.queryType = queryType;
    }

    public QueryType getQueryType() {
        return queryType;
    }

    public void setUserIdsFilter(List<String> userIds) {
        this.userIdsFilter = userIds == null ? null : new ArrayList<>(userIds);
    }

    public void load(final UserListQueryResultHandler handler) {
        SendBird.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onResult(null, SendBirdException.connectionRequired());
                }
            }
        });
    }

    public enum QueryType {
        ALL_USER,
        FILTERED_USER,
        BLOCKED_USER,
        PARTICIPANT
    }

    public interface UserListQueryResultHandler {
        void onResult(List<User> users, SendBirdException e);
    }
}
