package app.core;

import android.content.Context;
import android.databinding.BaseObservable;

import com.obvaria.app.points.common.PointsErrorResponse;
import com.obvaria.app.points.game.GameData;
import com.obvaria.app.points.game.RedeemMultipleTokenResponse;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * State of the points game screen: the bound header values (action label, points, token count,
 * visibilities, card scale), the spin timing of the flip cards and the result of the last redeem.
 * The game screen sets the fields and calls notifyPropertyChanged itself.
 */
public class GameViewModel extends BaseObservable {
    /** A fast swipe (and the "play tokens for me" spin) is this velocity or more. */
    private static final double MAX_VELOCITY = 110000.0d;
    private static final int MIN_FLIP_MS = 150;
    private static final int MAX_FLIP_MS = 600;
    private static final int SLOWEST_FLIP_MS = 1400;

    final Context context;
    public final EventBus eventBus;
    final String customerId;

    // Bound header values.
    public String actionLabel = "Swipe!";
    /** -1 means no points to show. */
    public long displayedPoints = -1L;
    public int hintVisibility;
    public int labelVisibility = 8;
    public boolean swipeEnabled = true;
    /** Horizontal and vertical scale of the card text; -1 mirrors it while a card is flipped. */
    public int gameState = 1;
    public int mode = 1;
    public String gameType;
    public String gameTypeLabel;
    public String sourceLabel;
    public String description;
    public int imageResource;
    public boolean locked;
    public int totalTokens;
    public int selectedCount;
    /** Swipe slider position, reset to 0 when a new token arrives. */
    public int swipeProgress;
    public int progressVisibility;
    public int contentVisibility;
    public boolean isBusy;

    // Spin state.
    public int tickCount;
    public int maxTicks;
    public int spinStartTick;
    public int spinStep;
    public int spinDuration = MAX_FLIP_MS;
    public boolean spinStopped;
    public int currentValue;
    /** Points of the pending redeem, -1 until known. */
    public long pendingPoints = -1L;

    // Redeem result, filled by RedeemTokenPresenter.
    public PointsGameCallback pointsCallback;
    public RedeemMultipleTokenResponse redeemResponse;
    public int allocatedPoints;
    public ErrorState errorState;

    public GameViewModel(Context context, EventBus eventBus, String customerId) {
        this.context = context;
        this.eventBus = eventBus;
        this.customerId = customerId;
    }

    /** The next flip starts when the current one ends. */
    public static int spinDelayFor(int spinDuration) {
        return spinDuration;
    }

    /**
     * A faster swipe gives shorter flips and more ticks before the cards slow down. Also sets the
     * tick limits that updateSpinSpeed uses to slow the spin to a stop.
     */
    public int computeSpinDuration(double velocity) {
        double speed = Math.min(Math.abs(velocity), MAX_VELOCITY) / MAX_VELOCITY;
        int duration = (int) (MAX_FLIP_MS - speed * (MAX_FLIP_MS - MIN_FLIP_MS));
        tickCount = 0;
        maxTicks = 8 + (int) (speed * 12);
        spinStartTick = maxTicks / 2;
        spinStep = Math.max(1, (SLOWEST_FLIP_MS - duration) / Math.max(1, maxTicks - spinStartTick));
        return duration;
    }

    public String formatPoints(int points) {
        return String.valueOf(points);
    }

    public void bindDescription(String description) {
        this.description = description;
        notifyChange();
    }

    public void setSelectedCount(int count) {
        this.selectedCount = count;
        notifyChange();
    }

    public void bindGameData(GameData gameData) {
        this.gameType = gameData.gameType;
        this.displayedPoints = gameData.startTime;
        notifyChange();
    }

    /** Shows the error with one button that closes the game. */
    public void showError(PointsErrorResponse error, String buttonText) {
        createDialog(error, buttonText, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (pointsCallback != null) {
                    pointsCallback.onCloseRequested();
                }
                return Unit.INSTANCE;
            }
        });
    }

    /** Any failure other than a missing network: the generic "unable to process" dialog. */
    public void handleError(Throwable error) {
        showError(new PointsErrorResponse("Sorry, We were unable to process your request, please try again", "Unable To Process", ""), "OK");
    }

    /** Dialog button that closes the game, as the showError dialog does. */
    public static class OkClickListener implements Function0<Unit> {
        private final GameViewModel viewModel;

        public OkClickListener(GameViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public Unit invoke() {
            if (viewModel.pointsCallback != null) {
                viewModel.pointsCallback.onCloseRequested();
            }
            return Unit.INSTANCE;
        }
    }

    /** Dismissing the dialog closes the game too. */
    public static final class DismissListener extends OkClickListener {
        public DismissListener(GameViewModel viewModel) {
            super(viewModel);
        }
    }

    /** Shows the error dialog with the given button texts; a secondary text makes the button retry. */
    public void showErrorDialog(PointsErrorResponse error, String primaryText, String secondaryText) {
        errorState = new ErrorState(false, error, primaryText, secondaryText);
        showResult();
    }

    /** Hands the last redeem result to the game: the points, or the error. */
    public void showResult() {
        if (pointsCallback == null) {
            return;
        }
        if (errorState == null) {
            if (redeemResponse != null && redeemResponse.PointsTokenResponseData != null) {
                pointsCallback.onPointsLoaded(redeemResponse.PointsTokenResponseData.list, allocatedPoints);
            }
        } else if (errorState.networkError) {
            pointsCallback.onLoadFailed();
        } else {
            final ErrorState state = errorState;
            createDialog(state.error, state.primaryText != null ? state.primaryText : "OK", new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    if (state.secondaryText != null) {
                        pointsCallback.retryRedeem();
                    } else {
                        pointsCallback.onCloseRequested();
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    private void createDialog(PointsErrorResponse error, String buttonText, Function0<Unit> action) {
        DialogCardFactoryKt.createSingleActionDialog(context, error.messageTitle, error.message, buttonText, action).show(null);
    }

    /** Why the last redeem failed; the texts are the dialog's button labels. */
    public class ErrorState {
        public final boolean networkError;
        public final PointsErrorResponse error;
        public final String primaryText;
        public final String secondaryText;

        public ErrorState(boolean networkError, PointsErrorResponse error, String primaryText, String secondaryText) {
            this.networkError = networkError;
            this.error = error;
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
        }
    }
}
