package app.core

import com.obvaria.app.points.GoPointsNetworkService
import com.obvaria.app.points.game.RedeemMultipleTokenRequest
import com.obvaria.app.points.game.RedeemMultipleTokenResponse
import com.obvaria.app.points.home.PointsBalanceResponse
import com.obvaria.app.points.network.request.RedeemTokenRequest
import com.obvaria.app.points.network.response.GetNextTokenResponse
import com.obvaria.app.points.network.response.LeaderBoardResponse
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Runs the points calls on io and reports each result on the main thread; the returned
 * subscription lets the caller cancel a pending call.
 */
class GoPointService(private val networkService: GoPointsNetworkService) {

    interface Callback<T> {
        fun onSuccess(t: T?)
        fun onError(error: Throwable?)
    }

    fun getLeaderBoardDetails(callback: Callback<LeaderBoardResponse?>): Subscription =
            networkService.retrieveLeaderBoard().deliver({ callback.onSuccess(it) }, { callback.onError(it) })

    fun loadPointsBalance(callback: Callback<PointsBalanceResponse>): Subscription =
            networkService.getGoPointsBalance().deliver({ callback.onSuccess(it) }, { callback.onError(it) })

    fun redeemMultipleTokens(request: RedeemMultipleTokenRequest, callback: Callback3<Any?>): Subscription =
            networkService.redeemMultipleTokens(request).deliver({ callback.onSuccess(it as RedeemMultipleTokenResponse?) }, { callback.onError(it) })

    fun redeemToken(request: RedeemTokenRequest, callback: Callback3<Any?>): Subscription =
            networkService.redeemToken(request).deliver({ callback.onSuccess(it) }, { callback.onError(it) })

    fun fetchNextToken(callback: Callback3<Any?>): Subscription =
            networkService.retrieveNextTokens().deliver({ callback.onSuccess(it as GetNextTokenResponse?) }, { callback.onError(it) })

    private fun <T> Observable<T>.deliver(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Subscription =
            subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onSuccess(it) }, { onError(it) })
}
