/*
 * Runs the points game screen by calling GoPointService for balances, next tokens and redemptions.
 * It feeds the results into the game view model, the transaction view model and the
 * PointsGameCallback. refreshPoints goes on into refreshTokens once the balance arrives. Flags
 * that are shared with the separate callback classes record the state of the current request and
 * decide what a retry or a button press does. The subscriptions from refreshPoints, refreshTokens
 * and redeemToken are collected in one SubscriptionBag.
 */
package app.core;

import android.content.res.Resources;

import com.obvaria.app.points.common.PointsErrorResponse;
import com.obvaria.app.points.game.RedeemMultipleTokenRequest;
import com.obvaria.app.points.game.RedeemMultipleTokenResponse;
import com.obvaria.app.points.home.PointsBalanceResponse;
import com.obvaria.app.points.network.request.RedeemTokenRequest;
import com.obvaria.app.points.network.response.GetNextTokenResponse;
import com.obvaria.rewards.core.RewardsErrorBody;
import com.google.gson.Gson;

import java.net.UnknownHostException;

import retrofit2.HttpException;

public final class RedeemTokenPresenter
        extends BaseModel {
    public PointsGameCallback pointsView;
    public GoPointService redeemRepository;
    /**
     * Set when a request failed with UnknownHostException; together with isLoadingTokens it
     * decides whether retryPendingRefresh fetches again.
     */
    public boolean networkError = false;
    public SubscriptionBag disposables;
    /**
     * True while a token fetch started by refreshTokens is in flight; BalanceCallback also leaves
     * it true after a host lookup failure.
     */
    public boolean isLoadingTokens = false;
    /**
     * redeemSucceeded and isLoading are reset at the start of each redemption and read by
     * onButtonClick to choose what a non-primary button does.
     */
    boolean redeemSucceeded;
    boolean hasToken = false;
    boolean isLoading;
    TransactionViewModel tokenView;
    public GameViewModel viewModel;
    private Resources resources;
    private Callback2 callback;

    public RedeemTokenPresenter(GoPointService pointService, PointsGameCallback gameCallback, GameViewModel redeemViewModel, Resources appResources, TransactionViewModel transactionViewModel, Callback2 buttonCallback) {
        redeemRepository = pointService;
        pointsView = gameCallback;
        viewModel = redeemViewModel;
        resources = appResources;
        tokenView = transactionViewModel;
        callback = buttonCallback;
        disposables = new SubscriptionBag();
        viewModel.pointsCallback = gameCallback;
    }

    /**
     * Sends a multi-token redemption. The two flags are reset first, so onButtonClick sees a
     * pending request while it runs. The outcome is stored on the view model and shown only if the
     * game is still running when it arrives; otherwise a later button press can show it.
     */
    public final void redeemTokens(RedeemMultipleTokenRequest request) {
        isLoading = true;
        redeemSucceeded = false;
        if (pointsView.isGameRunning()) {
            pointsView.onLoadFinished();
        }
        redeemRepository.redeemMultipleTokens(request, new Callback3() {
            @Override
            public final void onSuccess(Object result) {
                RedeemMultipleTokenResponse response = (RedeemMultipleTokenResponse) result;
                redeemSucceeded = true;
                isLoading = false;
                GameViewModel redeemViewModel = viewModel;
                // If the response carries no data, the earlier redeemResponse and allocatedPoints
                // stay in place, but showResult still runs.
                if (response.PointsTokenResponseData != null) {
                    redeemViewModel.redeemResponse = response;
                    redeemViewModel.allocatedPoints = response.PointsTokenResponseData.allocatedPoints;
                    redeemViewModel.notifyChange();
                }
                if (pointsView.isGameRunning()) {
                    viewModel.showResult();
                }
            }

            @Override
            public final void onError(Throwable error) {
                redeemSucceeded = false;
                isLoading = false;
                GameViewModel redeemViewModel = viewModel;
                redeemViewModel.redeemResponse = null;
                // Errors map to three states: a host lookup failure is flagged as a network error
                // with no message; an HTTP error uses the parsed server body with OK/Cancel, or a
                // generic message with no buttons if parsing gives null; anything else offers
                // Retry and Close.
                if ((error instanceof UnknownHostException)) {
                    redeemViewModel.errorState = redeemViewModel.new ErrorState(true, null, null, null);
                } else if ((error instanceof HttpException)) {
                    RewardsErrorBody errorBody = CurrencyFormatter3.INSTANCE.parseErrorBody((HttpException) error, new Gson());
                    if (errorBody != null) {
                        redeemViewModel.errorState = redeemViewModel.new ErrorState(false, new PointsErrorResponse(errorBody.message, errorBody.messageTitle, errorBody.code), "OK", "Cancel");
                    } else {
                        redeemViewModel.errorState = redeemViewModel.new ErrorState(false, new PointsErrorResponse("Sorry, We were unable to process your request, please try again", "Unable To Process", ""), null, null);
                    }
                } else {
                    redeemViewModel.errorState = redeemViewModel.new ErrorState(false, new PointsErrorResponse("Sorry, we're unable to add your points at this time. Please try again", "Unable to Add Points", ""), "Retry", "Close");
                }
                if (pointsView.isGameRunning()) {
                    viewModel.showResult();
                }
            }
        });
    }

    /**
     * Button 0 always runs the primary action. Any other value depends on the redemption state.
     * With no success and nothing loading it runs the secondary action; after a success it shows
     * the result again; while a request is still loading it calls onLoadFinished. For example,
     * button 1 pressed during a pending redeemToken reaches the last branch.
     */
    public final void onButtonClick(int button) {
        if (button == 0) {
            callback.onPrimaryAction();
        } else if ((!redeemSucceeded) && (!isLoading)) {
            callback.onSecondaryAction();
        } else if (redeemSucceeded) {
            viewModel.showResult();
        } else {
            pointsView.onLoadFinished();
        }
    }

    /**
     * Loads the points and token balances. Once they arrive the tokens are reloaded too; a network
     * failure offers the retry dialog, any other failure only drops the loading overlay.
     */
    public final void refreshPoints() {
        disposables.add(redeemRepository.loadPointsBalance(new GoPointService.Callback<PointsBalanceResponse>() {
            @Override
            public final void onSuccess(PointsBalanceResponse response) {
                networkError = false;
                // A null response skips the display update but still goes on to refreshTokens.
                if (response != null) {
                    pointsView.onCountdown(response.balance, String.valueOf(response.tokenBalance));
                    viewModel.bindDescription(String.valueOf(response.tokenBalance));
                }
                refreshTokens();
            }

            @Override
            public final void onError(Throwable error) {
                pointsView.onExpired();
                if (error instanceof UnknownHostException) {
                    networkError = true;
                    pointsView.onLoadStarted();
                }
            }
        }));
    }

    /**
     * Fetches the next token to play. A response without a token means none are left. A network
     * failure is remembered so retryPendingRefresh can repeat the load when the screen resumes.
     */
    public final void refreshTokens() {
        // Set before the request, so retryPendingRefresh cannot start a second fetch while this
        // one runs.
        isLoadingTokens = true;
        disposables.add(redeemRepository.fetchNextToken(new Callback3() {
            @Override
            public final void onSuccess(Object result) {
                isLoadingTokens = false;
                networkError = false;
                pointsView.onExpired();
                GetNextTokenResponse response = (GetNextTokenResponse) result;
                // Recomputed on each fetch, so a null response or one without a token clears
                // hasToken.
                hasToken = response != null && response.tokenResponse != null;
                if (hasToken) {
                    pointsView.onTokenReceived(response.tokenResponse);
                    pointsView.onError();
                } else {
                    pointsView.onNoTokensLeft();
                }
            }

            @Override
            public final void onError(Throwable error) {
                isLoadingTokens = false;
                pointsView.onExpired();
                if (error instanceof UnknownHostException) {
                    networkError = true;
                    pointsView.onCancel();
                } else {
                    viewModel.showError(new PointsErrorResponse("Sorry, We were unable to process your request, please try again", "Unable To Process", ""), "OK");
                }
            }
        }));
    }

    /** Repeats a token load that failed for lack of network, unless one is already running. */
    public final void retryPendingRefresh() {
        if (networkError && !isLoadingTokens) {
            refreshTokens();
        }
    }

    /** Redeems the single token just played; the result shows once the request completes. */
    public final void redeemToken(RedeemTokenRequest request) {
        isLoading = true;
        redeemSucceeded = false;
        pointsView.onLoadFinished();
        // On error, redeemSucceeded keeps the false value set above, so onButtonClick then takes
        // the secondary-action branch.
        disposables.add(redeemRepository.redeemToken(request, new Callback3() {
            @Override
            public final void onSuccess(Object result) {
                isLoading = false;
                redeemSucceeded = true;
                pointsView.onResumeGame();
                pointsView.onReset();
            }

            @Override
            public final void onError(Throwable error) {
                isLoading = false;
                pointsView.onResumeGame();
                if (error instanceof UnknownHostException) {
                    networkError = true;
                    pointsView.onComplete();
                } else {
                    viewModel.showError(new PointsErrorResponse("Sorry, We were unable to process your request, please try again", "Unable To Process", ""), "OK");
                }
            }
        }));
    }

    /**
     * Receives the actions chosen by onButtonClick: primary for button 0, secondary when no
     * redemption has succeeded and none is loading.
     */
    public interface Callback2 {
        void onPrimaryAction();

        void onSecondaryAction();
    }
}
