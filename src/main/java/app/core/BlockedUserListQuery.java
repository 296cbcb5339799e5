/*
 * Query preset to list only blocked users.
 */
package app.core;

import com.sendbird.android.UserListQuery;

public final class BlockedUserListQuery extends UserListQuery {
    public BlockedUserListQuery() {
        super(QueryType.BLOCKED_USER);
    }
}
