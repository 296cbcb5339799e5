/*
 * Declares the points feature's REST endpoints for Retrofit. They read the points balance, the
 * next playable tokens and the leaderboard, redeem one token or several, and page through wallet
 * vouchers. Request bodies are serialized by whatever converter the building client registers.
 */
package com.obvaria.app.points;

import com.obvaria.app.points.common.CommonResponse;
import com.obvaria.app.points.game.RedeemMultipleTokenRequest;
import com.obvaria.app.points.game.RedeemMultipleTokenResponse;
import com.obvaria.app.points.home.PointsBalanceResponse;
import com.obvaria.app.points.host.widgets.MyVoucherStatsResponse;
import com.obvaria.app.points.network.request.RedeemTokenRequest;
import com.obvaria.app.points.network.response.GetNextTokenResponse;
import com.obvaria.app.points.network.response.LeaderBoardResponse;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every call returns an Observable, and each path is relative to the base URL of the client that
 * builds this interface.
 */
public interface GoPointsNetworkService {
    @GET("gopoints/v1/wallet/points-balance")
    Observable<PointsBalanceResponse> getGoPointsBalance();

    @GET("gopoints/v2/next-points-token")
    Observable<GetNextTokenResponse> retrieveNextTokens();

    @GET("gopoints/v1/leader-board")
    Observable<LeaderBoardResponse> retrieveLeaderBoard();

    @POST("gopoints/v1/redeem-points-token")
    Observable<CommonResponse> redeemToken(@Body RedeemTokenRequest redeemTokenRequest);

    @POST("gopoints/v1/redeem-multiple-tokens")
    Observable<RedeemMultipleTokenResponse> redeemMultipleTokens(@Body RedeemMultipleTokenRequest request);

    @GET("gopoints/v3/wallet/vouchers")
    Observable<MyVoucherStatsResponse> fetchVoucherCount(@Query("limit") String limit, @Query("page") String page, @Query(encoded = true, value = "new_vouchers_since") String newVouchersSince);
}
