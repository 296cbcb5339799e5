/*
 * Runs one sync pass. It purges old ratings, then for each unsynced order submits the first stored
 * rating, if there is one. A successful response deletes the rating locally so it is not sent
 * again. Failed calls and errors are only logged, and the rating stays for a later pass.
 */
package app.core

import com.obvaria.orders.dfs.UserSubmittedRatingRequest

class SyncRatingsTask(private val ratingSubmitter: RatingSubmitter) : () -> Unit {
    override fun invoke() {
        ratingSubmitter.purgeOldRatings()
        OrdersSdk.ordersDatabase.locationDao.unsyncedOrders.forEach { locationVector ->
            val orderIdsToSync = OrdersSdk.ordersDatabase.routeDao.getRatingsFor(locationVector.orderNumber)
            if (orderIdsToSync.isNotEmpty()) {
                val submittedRating = orderIdsToSync[0]
                ratingSubmitter.ratingService.submitRating(
                        UserSubmittedRatingRequest.UserSubmittedRatingFactory.fromUserSubmittedRating(submittedRating)
                ).subscribe(
                        { response ->
                            if (response.isSuccessful) {
                                // Deletes by order number, so every stored rating for that order
                                // is removed, not only the one sent.
                                ratingSubmitter.deleteSubmittedRating(submittedRating)
                            } else {
                                Logger.error("SubmittedRatingsSyncer - Call failed from server - Could not sync rating")
                            }
                        },
                        { error -> Logger.error(error) }
                )
            }
        }
    }
}
