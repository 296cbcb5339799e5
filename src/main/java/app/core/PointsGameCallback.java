/*
 * Callback for a points game. It reports loading start, finish and failure, countdown ticks with a
 * long and a string, delivered points lists and tokens, errors, expiry and running out of tokens.
 * It also carries retry, reset, resume, redeem and close requests, and isGameRunning lets callers
 * query the state.
 */
package app.core;

import com.obvaria.app.points.game.PointsTokenResponse;
import com.obvaria.app.points.network.response.TokenResponse;

import java.util.ArrayList;

public interface PointsGameCallback {
    void onCancel();

    void onComplete();

    void onCountdown(long j, String str);

    void onError();

    void onExpired();

    boolean isGameRunning();

    void onLoadFailed();

    void onLoadFinished();

    void onLoadStarted();

    void retryRedeem();

    void onPointsLoaded(ArrayList<PointsTokenResponse> arrayList, int i);

    void onReset();

    void onResumeGame();

    void onRetry();

    void onNoTokensLeft();

    void onCloseRequested();

    void onTokenReceived(TokenResponse tokenResponse);
}
