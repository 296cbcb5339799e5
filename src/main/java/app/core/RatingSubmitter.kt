/*
 * Deletes and syncs stored user ratings, sending every database step through runWithOrdersDb. The
 * sync itself is done by SyncRatingsTask, which uses the lazily created ratingService and calls
 * back into purgeOldRatings and deleteSubmittedRating.
 */
package app.core

import app.core.OrdersDatabaseRunner.runWithOrdersDb

import android.support.v7.app.AppCompatActivity
import com.obvaria.orders.database.UserSubmittedRating
import com.obvaria.orders.dfs.RatingService

class RatingSubmitter(private val activity: AppCompatActivity, private val networkClient: NetworkClient) {

    /**
     * Created on first use, so the network service is only built once a sync needs it.
     */
    val ratingService: RatingService by lazy {
        networkClient.create(RatingService::class.java)
    }

    fun deleteSubmittedRating(submittedRating: UserSubmittedRating) {
        runWithOrdersDb {
            OrdersSdk.ordersDatabase.routeDao.deleteRatingsFor(submittedRating.orderNumber)
        }
    }

    fun purgeOldRatings() {
        runWithOrdersDb {
            val currentMillis = System.currentTimeMillis()
            // 12 hours
            OrdersSdk.ordersDatabase.routeDao.deleteOlderThan(currentMillis, 43_200_000L)
        }
    }

    /**
     * Sends the stored ratings that are not synced yet, on the orders database thread.
     */
    fun syncSubmittedRatings() {
        runWithOrdersDb(SyncRatingsTask(this))
    }
}
