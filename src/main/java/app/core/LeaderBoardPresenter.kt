/*
 * Loads the points balance and leaderboard through GoPointService callbacks and turns the
 * leaderboard response into rows for LeaderBoardView. PointsBalanceListener stores the balances
 * and then calls loadLeaderBoard. loadLeaderBoard shows the empty state and hands the request to
 * LeaderBoardResponseListener. That listener records the count, rank index, unranked flag and
 * current user in presenter fields, then builds a header row, one row per user and a trailing row,
 * and shows them. Failures of either request go through handleLoadError, whose retry lambda
 * repeats the request that failed.
 */
package app.core

import com.obvaria.app.points.home.PointsBalanceResponse
import com.obvaria.app.points.network.response.LeaderBoardResponse
import com.obvaria.app.points.network.response.UserDataResponse
import com.google.gson.Gson
import retrofit2.HttpException
import java.net.UnknownHostException

class LeaderBoardPresenter(
    val goPointService: GoPointService,
    val userService: LanguageResolver,
    val leaderBoardView: LeaderBoardView
) {

    interface LeaderBoardView {

        fun hideLoading()
        fun showNetworkRetry(retry: () -> Unit)
        fun showEmpty()
        fun showContent()
        fun showLeaderBoard(leaderBoardData: LeaderBoardDataModel)
        fun showGenericRetry(retry: () -> Unit)
        fun showError(title: String, message: String)
        fun showDate(date: String)
        fun showUnranked()
        fun showCount(totalCount: Int)
    }

    /**
     * Replaced by the response count on every successful load; 100 only lasts until the first
     * response.
     */
    private var totalCount: Int = 100
    /**
     * Zero-based index of the current user in the users list, or -1 when unranked, so that no
     * index matches while rows are built.
     */
    private var rankIndex: Int = -1
    var isUnranked = false

    /**
     * Both stay -1 until PointsBalanceListener receives a non-null response.
     */
    var balance: Long = -1L
    var tokenBalance: Long = -1L
    /**
     * Set only when the users list has an entry at the ranked position; otherwise it keeps its
     * earlier value, or null.
     */
    var currentUser: UserDataModelV2? = null

    /**
     * The empty state shown here stays until the response listener shows the count, rows and
     * content, or a retry.
     */
    fun loadLeaderBoard() {
        leaderBoardView.apply {

            showEmpty()
        }
        goPointService.getLeaderBoardDetails(LeaderBoardResponseListener())
    }

    inner class PointsBalanceListener : GoPointService.Callback<PointsBalanceResponse> {
        override fun onSuccess(pointsBalanceResponse: PointsBalanceResponse?) {
            // A null response leaves the balances untouched, but the leaderboard is still loaded.
            pointsBalanceResponse?.let {
                tokenBalance = it.tokenBalance
                balance = it.balance
            }
            loadLeaderBoard()
        }

        override fun onError(error: Throwable?) {
            // A null error changes nothing on screen. The retry repeats the balance request with a
            // fresh listener, so a later success goes on to load the leaderboard.
            error?.let {
                handleLoadError(it) {
                    leaderBoardView.showEmpty()
                    goPointService.loadPointsBalance(PointsBalanceListener())
                }
            }
        }
    }

    inner class LeaderBoardResponseListener : GoPointService.Callback<LeaderBoardResponse?> {
        override fun onSuccess(leaderBoardResponse: LeaderBoardResponse?) {
            leaderBoardResponse?.data?.let { dataResponse ->
                totalCount = dataResponse.count
                // A count of zero ends the load here with a retry that reloads the leaderboard; no
                // rows, date or content are shown.
                if (totalCount == 0) {
                    leaderBoardView.showNetworkRetry {
                        loadLeaderBoard()
                    }
                    return
                }
                leaderBoardView.showCount(totalCount)

                val userDataList: ArrayList<UserDataModelV2> = arrayListOf()

                // The position is one-based, and 0 means unranked. Example: position 3 gives
                // rankIndex 2, and the current user is read from users[2].
                if (dataResponse.leaderboardPosition != 0) {
                    rankIndex = dataResponse.leaderboardPosition - 1
                    val users = dataResponse.users!!
                    if (users.isNotEmpty()) {
                        val currentUserResponse: UserDataResponse? =
                            users.getOrNull(dataResponse.leaderboardPosition - 1)
                        currentUserResponse?.let {
                            currentUser =
                                UserDataModelV2(it.initials, it.name, it.rank, it.points, it.countryCode, it.mobileLastThree, false, 101, false)
                        }
                    }
                    isUnranked = false
                    // Only ranked lists get this leading row, which is built with the
                    // eight-argument constructor.
                    userDataList.add(UserDataModelV2(null, null, null, null, null, null, 102, 63))
                    // hideLoading is called only in the ranked branch; the unranked branch calls
                    // showUnranked instead.
                    leaderBoardView.hideLoading()
                } else {
                    rankIndex = -1
                    isUnranked = true
                    leaderBoardView.showUnranked()
                }

                leaderBoardView.showDate(dataResponse.date)

                // A null users list can reach here only in the unranked branch, because the ranked
                // branch asserts it is non-null. It adds neither user rows nor the trailing row.
                dataResponse.users?.let { users ->
                    users.forEachIndexed { index, response ->

                        if (index == rankIndex) {
                            // The current user's row gets true for both the seventh and last flags
                            // when its index is 0 to 2, and only for the last flag otherwise.
                            // Example: rankIndex 1 gives true,true; rankIndex 4 gives false,true.
                            if (index <= 2) {
                                response?.let {
                                    userDataList.add(
                                        UserDataModelV2(
                                            it.initials, it.name, it.rank, it.points, it.countryCode, it.mobileLastThree, true, 101, true
                                        )
                                    )
                                }
                            } else {
                                response?.let {
                                    userDataList.add(
                                        UserDataModelV2(
                                            it.initials, it.name, it.rank, it.points, it.countryCode, it.mobileLastThree, false, 101, true
                                        )
                                    )
                                }
                            }
                        } else {
                            // Null entries add no row in any branch, so there can be fewer user
                            // rows than users entries.
                            response?.let {
                                userDataList.add(
                                    UserDataModelV2(
                                        it.initials, it.name, it.rank, it.points, it.countryCode, it.mobileLastThree, false, 101, false
                                    )
                                )
                            }
                        }
                    }
                    userDataList.add(UserDataModelV2(null, null, null, null, null, null, 103, 63))
                }

                // Passes the raw one-based position from the response, which is 0 when unranked.
                leaderBoardView.showLeaderBoard(LeaderBoardDataModel(dataResponse.leaderboardPosition, dataResponse.date, userDataList))
                leaderBoardView.showContent()

            }
        }

        override fun onError(throwable: Throwable?) {
            throwable?.let { handleLoadError(it) { loadLeaderBoard() } }
        }
    }

    /**
     * Maps a failure to a view state; retry is handed to the view, never called here.
     * UnknownHostException and NullPointerException get the generic retry. HttpException bodies
     * that CurrencyFormatter3 parses show their title and message, with no retry. Everything else,
     * including HTTP bodies that fail to parse, gets the network retry.
     */
    private fun handleLoadError(
        throwable: Throwable,
        retry: () -> Unit
    ) {
        when (throwable) {
            is UnknownHostException, is NullPointerException -> {
                leaderBoardView.showGenericRetry(retry)
            }
            is HttpException -> {
                val error = CurrencyFormatter3.parseErrorBody(throwable, Gson())
                error?.let {
                    leaderBoardView.showError(it.messageTitle, it.message)
                } ?: kotlin.run {
                    leaderBoardView.showNetworkRetry(retry)
                }
            }
            else -> leaderBoardView.showNetworkRetry(retry)
        }
    }
}
