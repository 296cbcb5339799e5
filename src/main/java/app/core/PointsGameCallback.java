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

    boolean onGameRunning();

    void onLoadFailed();

    void onLoadFinished();

    void onLoadStarted();

    void onPause2();

    void onPointsLoaded(ArrayList<PointsTokenResponse> arrayList, int i);

    void onReset();

    void onResume();

    void onRetry();

    void onStart();

    void onStop();

    void onTokenReceived(TokenResponse tokenResponse);
}
