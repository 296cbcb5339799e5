/*
 * Bridges a user-list query callback into a suspended coroutine, resuming it with true when the
 * query returns any user and false otherwise.
 */
package app.core

import com.sendbird.android.SendBirdException
import com.sendbird.android.User
import com.sendbird.android.UserListQuery
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BlockedUserCheckCallback(private val continuation: Continuation<Boolean>,
                               private val viewModel: SendBirdClient,
                               private val userId: String) : UserListQuery.UserListQueryResultHandler {

    override fun onResult(users: MutableList<User>?, e: SendBirdException?) {

        // A failed query is logged and reported, then treated as not blocked, so the waiting
        // coroutine still resumes exactly once.
        if (e != null) {
            ChatLogger.error("Conversations", e.message ?: "Is Given User Blocked Query failed", e)
            viewModel.reportError(e.message
                    ?: "Blocked User List Query error", "Blocked User List Query")
            continuation.resume(false)
            return
        }

        // A non-empty result means the queried user is blocked
        if (users!!.isEmpty()) {
            continuation.resume(false)
        } else {
            continuation.resume(true)
        }
    }
}
