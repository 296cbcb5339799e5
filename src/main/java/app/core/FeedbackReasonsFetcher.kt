/*
 * Downloads the feedback reasons for the user's language and the app's region on the IO scheduler
 * and caches them in the orders database. On success the flag is set, each reason is tagged with
 * the requested language, and all are inserted through the database runner. Errors are silently
 * dropped, so the flag stays false and a later call requests again.
 */
package app.core

import kotlinx.coroutines.GlobalScope


import rx.schedulers.Schedulers
import com.obvaria.orders.dfs.FeedbackReasonsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
class FeedbackReasonsFetcher(
  networkClient: NetworkClient,
  private val user: SessionCache,
  private val appType: AppType
) {
  private val feedbackReasonsService = networkClient.create(FeedbackReasonsService::class.java)
  var feedbackFetched = false

  fun fetchFeedbackReasons() {
    if (!feedbackFetched) {
      val lang = user.language
      // The code "in" is sent as "id", so a user language of "in" gives a key of "id-" followed by
      // the region.
      val languageForRequest = if (lang == "in") "id" else lang
      feedbackReasonsService.getFeedbackReasons("$languageForRequest-${appType.config.region}")
        .subscribeOn(Schedulers.io())
        .map {
          feedbackFetched = true
          GlobalScope.launch(Dispatchers.IO) {
            if (it.data.isNotEmpty()) {
              it.data.forEach { cachedFeedbackReason -> cachedFeedbackReason.locale = languageForRequest }
              OrdersDatabaseRunner.runWithOrdersDb {
                OrdersSdk.ordersDatabase.feedbackDao.insertAll(it.data)
              }
            }
          }
        }
        .subscribe({ }, { })
    }
  }
}
