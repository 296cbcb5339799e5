/*
 * Runs a token game screen in which a swipe or the action button starts a two-card flip loop that
 * slows each tick until it stops, while the action label cycles through random point values. Two
 * runnables posted on the shared handler drive the loop: spinLoop advances a tick and starts the
 * next flip, and tickRunnable changes the shown value halfway through each flip. When the last
 * flip ends, finishSpin hands control to the RedeemTokenPresenter, which answers through the
 * callback methods below; these update gameData, the running total held in transactionId and the
 * result dialogs. rewardController.status records the kind of spin (1 after startMultiSpin, 0
 * after a swipe) and decides which redeem call a retry repeats. gestureDetector.swipeDisabled
 * gates input and is cleared only at the end of a spin, by the onboarding tooltip, by the wobble
 * animation or in onPause.
 */
package com.obvaria.app.points.game;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.obvaria.app.points.GoPointsBaseActivity;
import com.obvaria.app.points.common.PointsErrorResponse;
import com.obvaria.app.points.network.request.RedeemTokenRequest;
import com.obvaria.app.points.network.response.TokenResponse;
import com.obvaria.asphalt.dialog.DialogCard;
import com.obvaria.asphalt.tooltip.AsphaltToolTip;
import com.obvaria.asphalt.tooltip.ToolTipData;
import com.obrivia.app.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.internal.util.RxRingBuffer;
import app.core.ChatOption;
import app.core.ContentOverlays;
import app.core.ContextUtils;
import app.core.CustomerRequest;
import app.core.CustomerSourceEvent;
import rx.Observable;
import app.core.FlipAnimations;
import app.core.GameViewModel;
import app.core.GoPointService;
import app.core.Inject;
import app.core.Logger;
import rx.android.schedulers.AndroidSchedulers;
import app.core.CustomerRequest2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.core.OrderSummaryBinding;
import app.core.DepsProvider;
import app.core.PointsGameCallback;
import app.core.PointsPreferences;
import app.core.PointsRecapDialog;
import app.core.PointsReceivedDialog;
import app.core.PointsDynamicMessageCache;
import app.core.ProgressSheetDialog;
import app.core.RedeemTokenPresenter;
import app.core.ContextHolder2;
import app.core.CurrencyFormatter3;
import kotlin.text.StringsKt;
import app.core.SwipeGestureListener;
import app.core.TimedEntry;
import app.core.TimedLabel;
import app.core.TokenSeekDialog;
import app.core.TrackedItem;
import app.core.TransactionViewModel;
import app.core.LanguageResolver;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the callback target for the presenter, the transaction view model and the points dialog,
 * so most public methods here are entered from those objects rather than from the view.
 */
public class GameActivity extends GoPointsBaseActivity
        implements PointsGameCallback, TransactionViewModel.ValueChangeListener,
        PointsReceivedDialog.PointsDialogListener, RedeemTokenPresenter.Callback2 {

    /**
     * Created in onCreate and used only by tickRunnable to pick which value to show during a spin.
     */
    private Random random;
    @Inject
    public ContextHolder2 navigationService;
    @Inject
    public GoPointService goPointService;
    @Inject
    public EventBus eventBus;
    @Inject
    public PointsPreferences preferences;
    @Inject
    public PointsDynamicMessageCache goPointsRemoteConfig;
    @Inject
    public LanguageResolver userService;
    /**
     * Values shown while a spin runs; refilled from gameData.tokenCounts, token.pointList or
     * gameData.collectedTokens depending on the spin type, and shuffled after every label change.
     */
    List<Integer> pointList = new ArrayList<>();
    /**
     * Which of the two views spinLoop flips out next; inverted on every tick that still flips.
     */
    boolean showFront = true;
    boolean frontVisible = true;
    /**
     * Toggled on every spinLoop tick, so its parity tracks which face ended up showing; a new spin
     * copies it into frontVisible to start from that face, and onPause sets it back to true.
     */
    boolean flipToggle = true;
    /**
     * Guards the layout listener so spinX and spinY are computed only on the first layout pass.
     */
    boolean resultReady = false;
    View frontView;
    View backView;
    /**
     * Selects the flip animation for later ticks: startSpin sets 2 so spinLoop uses flipCards, the
     * right-swipe path sets 1 so spinLoop uses animateFlip.
     */
    int flipState;
    OrderSummaryBinding binding;
    GameViewModel gameViewModel;
    TransactionViewModel rewardController;
    RedeemTokenPresenter pointsPresenter;
    GameData gameData;
    /**
     * Multiplier applied to every delay posted on the handler; the system animator scale, or 1
     * when that scale is 0.
     */
    float durationScale;
    /**
     * Delay before the next spinLoop tick, recomputed from spinDuration after each flip.
     */
    int spinDelay;
    /**
     * Used as the running points total: seeded from gameData.startTime, increased by updatePoints,
     * mirrored into gameViewModel.displayedPoints and attached to every analytics event.
     */
    long transactionId;
    /**
     * Incremented once per flip and reset to 0 by finishSpin.
     */
    int flipCount = 0;
    SwipeGestureListener gestureDetector;
    private int replayCount = 0;
    /**
     * Ceiling for spinDuration in milliseconds; once updateSpinSpeed pushes spinDuration past it
     * the spin is marked stopped. Set to 1400 at the end of onCreate.
     */
    private int flipDurationMs;
    /**
     * Once true, dismissing the result dialog finishes the activity instead of reloading points.
     */
    boolean finishRequested = false;
    AnimatorSet animatorSet;
    /**
     * True unless the system animator scale is exactly 1; spinLoop then ends the spin itself
     * instead of waiting for flipListener.
     */
    private boolean animatorsDisabled;
    String sourceName = "";
    /**
     * Raw value of the global animator_duration_scale setting, read in onCreate.
     */
    private float animatorDurationScale;
    // Dialogs
    private ProgressSheetDialog progressDialog;
    /**
     * Result dialog for the current spin; replaced by each showResultDialog call and dismissed by
     * onLoadFailed.
     */
    private PointsReceivedDialog resultDialog;
    /**
     * Count picker shown by the action button when the token count is not exactly five; while it
     * is showing, back presses are ignored.
     */
    TokenSeekDialog redeemDialog;
    /**
     * Full-screen overlay shown while points or tokens reload; while visible, back presses are
     * ignored, and onRetry and onExpired remove it.
     */
    private ContentOverlays.ActivityContentHolder loadingOverlay;
    /**
     * Screen coordinates computed once by the layout listener in onCreate from the playground
     * position, the root layout bottom and a dimension resource.
     */
    float spinX;
    float spinY;
    /**
     * Plays the spin sound after each spin; a new player replaces and releases the old one, and it
     * is released again on back and in onDestroy.
     */
    private MediaPlayer spinPlayer;

    /**
     * One spin tick: counts the tick, schedules the mid-flip label change, slows the spin and
     * either starts the next flip or tears the loop down.
     */
    Runnable spinLoop;
    /**
     * Changes the action label; during a spin it shows a random value, and at the end it shows the
     * final points.
     */
    Runnable tickRunnable;
    /**
     * Attached to every flip AnimatorSet; only the flip that ends after spinStopped has been set
     * finishes the spin.
     */
    Animator.AnimatorListener flipListener;
    /**
     * Blocks swipes, then runs the wobble hint, which re-enables swipes when it ends.
     */
    private Runnable rotateRunnable;

    /**
     * The runnables and listener built here capture this and read fields assigned in onCreate, so
     * none of them may be posted before onCreate has run.
     */
    public GameActivity() {
        GameActivity gameActivity = this;
        spinLoop = new Runnable() {
            @Override
            public final void run() {
                // tickCount feeds both updateSpinSpeed and the end test in tickRunnable.
                gameActivity.gameViewModel.tickCount++;
                gameActivity.handler.removeCallbacks(gameActivity.tickRunnable);
                // Moves the label change to halfway through the coming delay; for example
                // spinDelay 200 and durationScale 1 post tickRunnable at 100 ms.
                gameActivity.handler.postDelayed(gameActivity.tickRunnable, (long) (gameActivity.spinDelay * gameActivity.durationScale / 2.0f));
                // Called before the spinStopped test so that a tick which crosses the limit stops
                // at once instead of flipping one more time.
                gameActivity.updateSpinSpeed();
                gameActivity.flipToggle = !gameActivity.flipToggle;
                if (!gameActivity.gameViewModel.spinStopped) {
                    gameActivity.showFront = !gameActivity.showFront;
                    // Keeps whichever animation style the spin started with for every later flip.
                    if (gameActivity.flipState == 2) {
                        gameActivity.flipCards(gameActivity.backView, gameActivity.frontView, gameActivity.showFront);
                    } else {
                        gameActivity.animateFlip(gameActivity.backView, gameActivity.frontView, gameActivity.showFront);
                    }
                } else {
                    // Resets the counter and drops both pending runnables so no further flip or
                    // random label can be posted after the stop.
                    gameActivity.gameViewModel.tickCount = 0;
                    gameActivity.handler.removeCallbacks(gameActivity.tickRunnable);
                    gameActivity.handler.removeCallbacks(gameActivity.spinLoop);
                    // Without animations the flip listener never fires, so the spin is finished here.
                    if (gameActivity.animatorsDisabled) {
                        gameActivity.finishSpin();
                    }
                }
            }
        };
        tickRunnable = new Runnable() {
            @Override
            public final void run() {
                int index;
                // Shows the final value once the spin has stopped or reached its last tick: a
                // multi-spin (status 1) shows pendingPoints, a single spin shows gameData.endTime.
                if (gameActivity.gameViewModel.spinStopped || gameActivity.gameViewModel.tickCount >= gameActivity.gameViewModel.maxTicks - 1) {
                    if (gameActivity.rewardController.status == 1) {
                        GameViewModel gameViewModel = gameActivity.gameViewModel;
                        gameViewModel.actionLabel = gameActivity.gameViewModel.formatPoints((int) gameActivity.gameViewModel.pendingPoints);
                        // Property id 26 is the one every actionLabel change in this class
                        // notifies.
                        gameViewModel.notifyPropertyChanged(26);
                        return;
                    }
                    GameViewModel gameViewModel2 = gameActivity.gameViewModel;
                    gameViewModel2.actionLabel = gameActivity.gameViewModel.formatPoints((int) gameActivity.gameData.endTime);
                    gameViewModel2.notifyPropertyChanged(26);
                } else {
                    // Show a random value that differs from the one currently displayed.
                    index = gameActivity.random.nextInt(gameActivity.pointList.size() - 1);
                    GameViewModel gameViewModel3 = gameActivity.gameViewModel;
                    GameViewModel gameViewModel4 = gameActivity.gameViewModel;
                    // Because index is at most size - 2, the nested conditions resolve to index +
                    // 1: with five values and the value at index 3 already showing, the value at
                    // index 4 is shown instead.
                    if (gameActivity.pointList.get(index).intValue() == gameViewModel4.currentValue) {
                        gameViewModel4.currentValue = index > gameActivity.pointList.size() ? gameActivity.pointList.get(index - 2).intValue() : gameActivity.pointList.get((index + 1 > gameActivity.pointList.size() ? index - 1 : index + 1 == gameActivity.pointList.size() ? index - 2 : index + 1)).intValue();
                    } else {
                        gameViewModel4.currentValue = gameActivity.pointList.get(index).intValue();
                    }
                    gameViewModel3.actionLabel = gameViewModel3.formatPoints(gameViewModel4.currentValue);
                    gameViewModel3.notifyPropertyChanged(26);
                    // Shuffling after each pick means the same index maps to a different value on
                    // the next tick.
                    Collections.shuffle(gameActivity.pointList);
                }
            }
        };
        flipListener = new Animator.AnimatorListener() {
            @Override
            public final void onAnimationStart(Animator animation) {
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                // Earlier flips end while the loop is still running and do nothing here; only the
                // stop path reaches finishSpin.
                if (gameActivity.gameViewModel.spinStopped) {
                    gameActivity.finishSpin();
                }
            }

            @Override
            public final void onAnimationCancel(Animator animation) {
            }

            @Override
            public final void onAnimationRepeat(Animator animation) {
            }
        };
        rotateRunnable = new Runnable() {
            @Override
            public final void run() {
                // Swipes stay blocked until the wobble AnimatorSet ends and its listener clears
                // the flag.
                gameActivity.gestureDetector.swipeDisabled = true;
                gameActivity.wobbleCard();
            }
        };
    }

    /**
     * Stores the game_onboarding flag the first time a spin starts; if the flag is already true
     * nothing is written.
     */
    private void markOnboarded() {
        PointsPreferences pointsPreferences = preferences;
        if (!pointsPreferences.sharedPreferences.getBoolean("game_onboarding", false)) {
            pointsPreferences.sharedPreferences.edit().putBoolean("game_onboarding", true).apply();
        }
    }

    /**
     * Builds a flip by hand: the outgoing view rotates from 0 to 180 degrees and turns invisible
     * at the midpoint, while the incoming view starts invisible, rotates from -180 to 0 and
     * becomes visible at the same midpoint, so exactly one face shows at any time. It then
     * schedules the next label change and, while the spin runs, the next tick, just as flipCards
     * does.
     */
    private void animateFlip(View first, View second, boolean showFirst) {
        int spinDuration = gameViewModel.spinDuration;
        View firstView = showFirst ? first : second;
        ObjectAnimator flipOut = ObjectAnimator.ofFloat(firstView, "rotationY", new float[]{0.0f, 180.0f});
        flipOut.setDuration(spinDuration);
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(firstView, "alpha", new float[]{1.0f, 0.0f});
        alphaOut.setDuration(0L);
        // Half the flip duration is the moment the outgoing card is edge-on; for a 300 ms flip the
        // faces swap at 150 ms.
        alphaOut.setStartDelay(spinDuration / 2);
        View secondView = showFirst ? second : first;
        ObjectAnimator alphaVisible = ObjectAnimator.ofFloat(secondView, "alpha", new float[]{1.0f, 0.0f});
        alphaVisible.setDuration(0L);
        ObjectAnimator flipBack = ObjectAnimator.ofFloat(secondView, "rotationY", new float[]{-180.0f, 0.0f});
        flipBack.setRepeatMode(2);
        flipBack.setDuration(spinDuration);
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(secondView, "alpha", new float[]{0.0f, 1.0f});
        alphaIn.setStartDelay(spinDuration / 2);
        alphaIn.setDuration(0L);
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new LinearInterpolator());
        // All five animators run together, and their start delays alone order the two alpha swaps.
        set.playTogether(flipOut, alphaOut, alphaVisible, flipBack, alphaIn);
        animatorSet = set;
        // Without this listener the spin could not finish after its final flip when animations are
        // enabled.
        animatorSet.addListener(flipListener);
        animatorSet.start();
        flipCount++;
        handler.removeCallbacks(tickRunnable);
        // The mid-flip label change uses spinDuration here, while spinLoop uses spinDelay; both
        // are scaled by durationScale.
        handler.postDelayed(tickRunnable, (long) (durationScale * gameViewModel.spinDuration / 2.0f));
        if (!gameViewModel.spinStopped) {
            spinDelay = 0;
            // spinDelayFor maps the current flip length to the wait before the next tick, so a
            // longer flip after slowing also means a longer wait.
            spinDelay = GameViewModel.spinDelayFor(gameViewModel.spinDuration);
            handler.removeCallbacks(spinLoop);
            handler.postDelayed(spinLoop, (long) (spinDelay * durationScale));
        }
    }

    /**
     * Starts a spin for several tokens at once: marks status 1, disables the button, loads the
     * multi-spin values, runs the animation and asks the presenter to redeem count tokens while
     * the cards turn.
     */
    private void startMultiSpin(Integer count) {
        GameViewModel viewModel = gameViewModel;
        viewModel.actionLabel = "Swipe!";
        viewModel.notifyPropertyChanged(26);
        gameViewModel.selectedCount = count.intValue();
        binding.actionButton.setEnabled(false);
        rewardController.status = 1;
        // Sent before any state changes that follow, so the event carries the token total from
        // before the redemption.
        eventBus.post(new CustomerRequest2(userService.getCustomerId(), gameViewModel.selectedCount, gameViewModel.totalTokens, transactionId));
        pointList.clear();
        // collectedTokens holds the multi-spin values chosen in onTokenReceived; if it is null,
        // pointList is left empty after the clear.
        if (gameData.collectedTokens != null) {
            pointList.addAll(gameData.collectedTokens);
        }
        // A fixed velocity instead of a measured swipe, so every multi-spin gets the same
        // spinDuration from computeSpinDuration; startSpin still does nothing if swipes are
        // disabled.
        startSpin(110000.0d);
        // Sent right after the animation starts; the result arrives later through onPointsLoaded
        // or one of the error callbacks.
        pointsPresenter.redeemTokens(new RedeemMultipleTokenRequest(gameViewModel.selectedCount));
    }

    /**
     * Once tickCount passes spinStartTick, each tick lengthens spinDuration by spinStep, slowing
     * the flips; the spin stops at maxTicks or when spinDuration exceeds flipDurationMs. For
     * example spinDuration 1350 with spinStep 100 becomes 1450, which is above 1400, so
     * spinStopped is set.
     */
    private void updateSpinSpeed() {
        if (gameViewModel.tickCount > gameViewModel.spinStartTick) {
            gameViewModel.spinDuration += gameViewModel.spinStep;
            if (gameViewModel.tickCount >= gameViewModel.maxTicks || gameViewModel.spinDuration > flipDurationMs) {
                gameViewModel.spinStopped = true;
            }
        }
    }

    /**
     * Repeats the presenter step for the current spin kind; used by the retry action of the
     * code-105 no-network dialog.
     */
    private void redeemCurrent() {
        pointsPresenter.onButtonClick(rewardController.status);
    }

    /**
     * Rocks the ring layout around the Y axis in five 500 ms segments, each starting 500 ms after
     * the previous one (0 to 20, 20 to -20, -20 to 20, 20 to -20, -20 to 0 degrees), for 2.5 s in
     * total, then re-enables swipes.
     */
    private void wobbleCard() {
        RelativeLayout layout = binding.footerBinding.mainCircleLayout;
        ObjectAnimator first = ObjectAnimator.ofFloat(layout, "rotationY", new float[]{0.0f, 20.0f});
        first.setDuration(500L);
        ObjectAnimator second = ObjectAnimator.ofFloat(layout, "rotationY", new float[]{20.0f, -20.0f});
        second.setStartDelay(500L);
        second.setDuration(500L);
        ObjectAnimator third = ObjectAnimator.ofFloat(layout, "rotationY", new float[]{-20.0f, 20.0f});
        third.setStartDelay(1000L);
        third.setDuration(500L);
        ObjectAnimator fourth = ObjectAnimator.ofFloat(layout, "rotationY", new float[]{20.0f, -20.0f});
        fourth.setStartDelay(1500L);
        fourth.setDuration(500L);
        ObjectAnimator last = ObjectAnimator.ofFloat(layout, "rotationY", new float[]{-20.0f, 0.0f});
        last.setStartDelay(2000L);
        last.setDuration(500L);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(first, second, third, fourth, last);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationStart(Animator animation) {
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                gestureDetector.swipeDisabled = false;
            }

            @Override
            public final void onAnimationCancel(Animator animation) {
            }

            @Override
            public final void onAnimationRepeat(Animator animation) {
            }
        });
        set.start();
    }

    /**
     * Ends a spin: clears the counters, re-enables the button and swipes, lets the presenter act
     * on the result for the current status and plays the spin sound.
     */
    private void finishSpin() {
        gameViewModel.tickCount = 0;
        binding.actionButton.setEnabled(true);
        flipCount = 0;
        // The presenter chooses the follow-up request from status, so status must still hold the
        // value of the spin that just ended.
        pointsPresenter.onButtonClick(rewardController.status);
        replayCount = 0;
        // Cleared so the next spin starts with a fresh loop; flipListener and spinLoop both test
        // this flag.
        gameViewModel.spinStopped = false;
        gestureDetector.swipeDisabled = false;
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Ringer mode 2 is AudioManager.RINGER_MODE_NORMAL, so the sound plays only when the phone
        // is neither silent nor on vibrate.
        if (am != null && am.getRingerMode() == 2) {
            // Releasing the previous player first keeps only one MediaPlayer alive across spins.
            if (spinPlayer != null) {
                spinPlayer.release();
            }
            spinPlayer = new MediaPlayer();
            try {
                AssetFileDescriptor afd = getAssets().openFd("audio_token_spin.wav");
                spinPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                // prepare() runs synchronously, so start() below is called on a prepared player
                // when no IOException occurred.
                spinPlayer.prepare();
            } catch (IOException ioe) {
                Logger.error("REWARDS_APP", ioe);
            }
            spinPlayer.start();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        ((DepsProvider) getApplicationContext()).pointsActivityInjector().injectGameActivity(this);
        // A camera distance of 8000 times the screen density keeps the 3D Y rotation from
        // distorting the card; for a density of 3 the distance is 24000.
        float dist = getResources().getDisplayMetrics().density * 8000.0f;
        // The extra may be missing, in which case gameData stays null until the else branch below
        // creates an empty GameData.
        gameData = (GameData) intent.getParcelableExtra("GameActivity.GameData");
        sourceName = intent.getStringExtra("source");
        binding = (OrderSummaryBinding) DataBindingUtil.setContentView(this, 2131492912);
        setSupportActionBar(binding.toolbar);
        binding.actionText.setCompoundDrawablesWithIntrinsicBounds(ContextUtils.getDrawable(this, 2131231776), null, null, null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(2131232495);
        gameViewModel = new GameViewModel(this, eventBus, userService.getCustomerId());
        rewardController = new TransactionViewModel(this, userService, this);
        binding.setHeaderModel(gameViewModel);
        binding.setOrderModel(rewardController);
        // The presenter shares gameViewModel and rewardController with this activity and reports
        // back through it.
        pointsPresenter = new RedeemTokenPresenter(goPointService, this, gameViewModel, getResources(), rewardController, this);
        TransactionViewModel model = rewardController;
        // Picks the first dynamic message entry and, for the language code "id", a random Bahasa
        // title and message, otherwise a random English one; each text gets a leading space, and
        // nothing changes when the list is absent or empty.
        PointsDynamicMessageResponse dynamicResponse = goPointsRemoteConfig.readDynamicMessage();
        if (dynamicResponse != null && dynamicResponse.data != null && !dynamicResponse.data.isEmpty()) {
            PointsDynamicMessageData pointsDynamicMessageData = dynamicResponse.data.get(0);
            if (model.formatter.getLanguageCode().equals("id")) {
                List<BahasaLangResponse> obBahasaText = pointsDynamicMessageData.bahasaText;
                if (obBahasaText != null && !obBahasaText.isEmpty()) {
                    Collections.shuffle(obBahasaText);
                    model.transactionName = " " + obBahasaText.get(0).title;
                    model.label = " " + obBahasaText.get(0).message;
                }
            } else {
                List<EnglishLangResponse> englishTexts = pointsDynamicMessageData.englishText;
                if (englishTexts != null && !englishTexts.isEmpty()) {
                    Collections.shuffle(englishTexts);
                    model.transactionName = " " + englishTexts.get(0).title;
                    model.label = " " + englishTexts.get(0).message;
                }
            }
            model.notifyChange();
        }
        // With game data from the intent, the running total starts at gameData.startTime, the
        // shown values at gameData.tokenCounts, and the game type label is derived from gameType.
        if (gameData != null) {
            pointList.addAll(gameData.tokenCounts);
            transactionId = gameData.startTime;
            rewardController.setPaymentMethod(gameData.code);
            GameViewModel typeModel = this.gameViewModel;
            typeModel.gameType = gameData.gameType;
            // Replaces underscores with hyphens and upper-cases the first letter, so "abc_def"
            // becomes "Abc-def".
            typeModel.gameTypeLabel = StringsKt.capitalize(typeModel.gameType.replace("_", "-"));
            typeModel.notifyPropertyChanged(35);
            gameViewModel.bindDescription(gameData.description);
            // Both branches ask the presenter for tokens; the answer comes back through
            // onTokenReceived.
            pointsPresenter.refreshTokens();
            GameViewModel gameViewModel = this.gameViewModel;
            gameViewModel.displayedPoints = transactionId;
            gameViewModel.notifyPropertyChanged(32);
            gameViewModel = this.gameViewModel;
            gameViewModel.eventBus.post(new TimedLabel(getIntent().getStringExtra("source"), transactionId, Integer.parseInt(String.valueOf(gameViewModel.totalTokens))));
        } else {
            gameData = new GameData();
            pointsPresenter.refreshTokens();
        }
        binding.footerBinding.outerRingImage.setImageResource(2131232418);
        GameViewModel gameViewModel = this.gameViewModel;
        // Visibility 8 is View.GONE and 0 is View.VISIBLE; the type label is hidden when there is
        // no game type.
        if (TextUtils.isEmpty(gameViewModel.gameType)) {
            gameViewModel.labelVisibility = 8;
            gameViewModel.notifyPropertyChanged(38);
        } else {
            gameViewModel.labelVisibility = 0;
            gameViewModel.notifyPropertyChanged(38);
        }
        // The hint is hidden when the token count is zero.
        if (gameViewModel.totalTokens == 0) {
            gameViewModel.hintVisibility = 8;
            gameViewModel.notifyPropertyChanged(28);
        } else {
            gameViewModel.hintVisibility = 0;
            gameViewModel.notifyPropertyChanged(28);
        }
        binding.footerBinding.frontCircleLayout.setCameraDistance(dist);
        binding.footerBinding.backCircleLayout.setCameraDistance(dist);
        GameActivity gameActivity = this;
        // The listener stays registered and runs on every layout pass, but resultReady limits the
        // measurement to the first one.
        binding.footerBinding.playGroundLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        if (!gameActivity.resultReady) {
                            int[] iArr = new int[2];
                            gameActivity.binding.footerBinding.playGroundLayout.getLocationOnScreen(iArr);
                            gameActivity.spinX = iArr[0] + gameActivity.binding.rootLayout.getBottom();
                            gameActivity.spinY = iArr[1] + gameActivity.binding.footerBinding.playGroundLayout.getHeight() + gameActivity.getResources().getDimension(2131165569);
                            gameActivity.resultReady = true;
                        }
                    }
                });
        // Reads the system animator scale, defaulting to 0; 0 gives durationScale 1 with
        // animatorsDisabled true, 0.5 gives durationScale 0.5 with animatorsDisabled true, and
        // only exactly 1 leaves animatorsDisabled false.
        animatorDurationScale = Settings.Global.getFloat(getContentResolver(), "animator_duration_scale", 0.0f);
        float f = animatorDurationScale;
        if (f == 0.0f) {
            animatorsDisabled = true;
            f = 1.0f;
        } else {
            animatorsDisabled = f != 1.0f;
        }
        durationScale = f;
        // A left swipe goes through startSpin, which uses flipCards, and a right swipe starts the
        // animateFlip style directly; both first mark a single spin with status 0 and
        // pendingPoints -1.
        gestureDetector = new SwipeGestureListener(this, new SwipeGestureListener.SwipeListener() {
            @Override
            public final void onSwipeLeft(double velocity) {
                gameActivity.gameViewModel.pendingPoints = -1L;
                gameActivity.rewardController.status = 0;
                gameActivity.binding.actionButton.setEnabled(false);
                GameViewModel viewModel = gameActivity.gameViewModel;
                viewModel.swipeEnabled = false;
                viewModel.notifyPropertyChanged(31);
                gameActivity.startSpin(velocity);
            }

            @Override
            public final void onSwipeRight(double velocity) {
                gameActivity.gameViewModel.pendingPoints = -1L;
                gameActivity.rewardController.status = 0;
                gameActivity.flipState = 1;
                gameActivity.binding.actionButton.setEnabled(false);
                // Starting from the face left by the last spin avoids a visible jump on the first
                // flip.
                gameActivity.frontVisible = gameActivity.flipToggle;
                gameActivity.showFront = gameActivity.frontVisible;
                GameViewModel viewModel = gameActivity.gameViewModel;
                viewModel.swipeEnabled = false;
                viewModel.notifyPropertyChanged(31);
                // With swipes blocked the right swipe still disables the button and swipe state
                // above but starts no spin.
                if (!gameActivity.gestureDetector.swipeDisabled) {
                    gameActivity.markOnboarded();
                    viewModel = gameActivity.gameViewModel;
                    viewModel.eventBus.post(new ChatOption(gameActivity.getIntent().getStringExtra("source"), gameActivity.gameData.gameType.toUpperCase(Locale.getDefault()), Integer.parseInt(String.valueOf(gameActivity.gameViewModel.totalTokens)), gameActivity.transactionId, viewModel.sourceLabel));
                    viewModel = gameActivity.gameViewModel;
                    viewModel.gameState = 1;
                    viewModel.mode = 1;
                    viewModel.notifyPropertyChanged(24);
                    viewModel.notifyPropertyChanged(25);
                    // If the front layout is not fully opaque, as can happen after an interrupted
                    // flip, the pair is reset to back-then-front and the front is made opaque
                    // again.
                    if (gameActivity.binding.footerBinding.frontCircleLayout.getAlpha() != 1.0f) {
                        gameActivity.frontVisible = false;
                        gameActivity.showFront = true;
                        gameActivity.backView = gameActivity.binding.footerBinding.backCircleLayout;
                        gameActivity.frontView = gameActivity.binding.footerBinding.frontCircleLayout;
                        gameActivity.binding.footerBinding.frontCircleLayout.setAlpha(1.0f);
                    } else {
                        gameActivity.backView = gameActivity.frontVisible ? gameActivity.binding.footerBinding.frontCircleLayout : gameActivity.binding.footerBinding.backCircleLayout;
                        gameActivity.frontView = gameActivity.frontVisible ? gameActivity.binding.footerBinding.backCircleLayout : gameActivity.binding.footerBinding.frontCircleLayout;
                    }
                    // The flip length comes from the swipe velocity, so faster swipes give shorter
                    // first flips.
                    gameActivity.gameViewModel.spinDuration = gameActivity.gameViewModel.computeSpinDuration(velocity);
                    gameActivity.gestureDetector.swipeDisabled = true;
                    gameActivity.animateFlip(gameActivity.backView, gameActivity.frontView, gameActivity.showFront);
                    gameActivity.trackPlay();
                    gameActivity.gestureDetector.swipeDisabled = gameActivity.gestureDetector.swipeDisabled;
                }
            }
        });
        // Swipes stay blocked until onError enables them directly or through the onboarding
        // tooltip, or until onPause clears the flag.
        gestureDetector.swipeDisabled = true;
        random = new Random();
        binding.footerBinding.playGroundLayout.setOnTouchListener(gestureDetector);
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Posted on every button press, before the count is known.
                gameActivity.eventBus.post(new CustomerSourceEvent(gameActivity.userService.getCustomerId(), gameActivity.sourceName, gameActivity.gameViewModel.totalTokens, gameActivity.transactionId));
                // With exactly five tokens all of them are spun at once without asking for a count.
                if (gameActivity.gameViewModel.totalTokens == 5) {
                    GameViewModel viewModel = gameActivity.gameViewModel;
                    viewModel.swipeEnabled = false;
                    viewModel.notifyPropertyChanged(31);
                    gameActivity.startMultiSpin(5);
                } else {
                    // The dialog lets the user pick how many of the available tokens to spin and
                    // calls back with that count.
                    gameActivity.redeemDialog = new TokenSeekDialog(gameActivity, gameActivity.gameViewModel.totalTokens, new Function1() {
                        @Override
                        public final Object invoke(Object obj) {
                            Integer count = (Integer) obj;
                            GameViewModel viewModel = gameActivity.gameViewModel;
                            viewModel.swipeEnabled = false;
                            viewModel.notifyPropertyChanged(31);
                            gameActivity.startMultiSpin(count);
                            return null;
                        }
                    });
                }
            }
        });
        // Assigned last, so the spin ceiling is in place before any spin can start.
        flipDurationMs = 1400;
    }

    /**
     * Prepares a spin from the face left by the last one, posts analytics, sets gameState -1 and
     * mode 1, derives spinDuration from velocity and starts the flipCards loop; it does nothing
     * while swipes are disabled, and otherwise leaves them disabled until finishSpin.
     */
    final void startSpin(double velocity) {
        frontVisible = flipToggle;
        showFront = frontVisible;
        flipState = 2;
        // This guard also applies to startMultiSpin, which calls here with a fixed velocity.
        if (!gestureDetector.swipeDisabled) {
            PointsPreferences pointsPreferences = preferences;
            if (!pointsPreferences.sharedPreferences.getBoolean("game_onboarding", false)) {
                pointsPreferences.sharedPreferences.edit().putBoolean("game_onboarding", true).apply();
            }
            GameViewModel viewModel = gameViewModel;
            viewModel.eventBus.post(new ChatOption(sourceName, gameData.gameType.toUpperCase(Locale.getDefault()), Integer.parseInt(String.valueOf(gameViewModel.totalTokens)), transactionId, viewModel.sourceLabel));
            viewModel = gameViewModel;
            viewModel.gameState = -1;
            viewModel.mode = 1;
            viewModel.notifyPropertyChanged(24);
            viewModel.notifyPropertyChanged(25);
            gameViewModel.spinDuration = gameViewModel.computeSpinDuration(velocity);
            // Same recovery as in the right-swipe handler when the front layout was left partly
            // transparent.
            if (binding.footerBinding.frontCircleLayout.getAlpha() != 1.0f) {
                frontVisible = false;
                showFront = true;
                backView = binding.footerBinding.backCircleLayout;
                frontView = binding.footerBinding.frontCircleLayout;
                binding.footerBinding.frontCircleLayout.setAlpha(1.0f);
            } else {
                backView = frontVisible ? binding.footerBinding.frontCircleLayout : binding.footerBinding.backCircleLayout;
                frontView = frontVisible ? binding.footerBinding.backCircleLayout : binding.footerBinding.frontCircleLayout;
            }
            trackPlay();
            // The first flip schedules every later tick, so the loop needs no separate start call.
            flipCards(backView, frontView, showFront);
            gestureDetector.swipeDisabled = true;
            gestureDetector.swipeDisabled = true;
        }
    }

    /**
     * Records one play with source, game type, token count, running total and customer id.
     */
    final void trackPlay() {
        eventBus.post(new TrackedItem(sourceName, gameViewModel.gameType, String.valueOf(gameViewModel.totalTokens), transactionId, userService.getCustomerId()));
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the loading overlay, the count picker or the progress dialog is
        // showing; otherwise the result is RESULT_OK and the spin sound is stopped and released.
        if ((loadingOverlay == null || !loadingOverlay.visible) && ((redeemDialog == null || !redeemDialog.dialogCard.isShowing()) && (progressDialog == null || !progressDialog.isShowing()))) {
            setResult(Activity.RESULT_OK);
            super.onBackPressed();
            if (spinPlayer != null) {
                spinPlayer.stop();
                spinPlayer.release();
                spinPlayer = null;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routes the toolbar up button through the same back checks; the method reports false for
        // every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    /**
     * Handles a single-spin result: when no token remains active it marks the screen to close and
     * hides the hint, then adds gameData.endTime to the total and shows the result dialog for it.
     */
    @Override
    public final void onReset() {
        if (!gameData.isActive) {
            finishRequested = true;
            GameViewModel gameViewModel = this.gameViewModel;
            gameViewModel.hintVisibility = 8;
            gameViewModel.notifyPropertyChanged(28);
        }
        updatePoints();
        gameViewModel.setSelectedCount(gameViewModel.selectedCount);
        // The dialog gets finishRequested as it stands after updatePoints, which may also have set
        // it.
        showResultDialog(false, null, (int) gameData.endTime, finishRequested);
        gameViewModel.bindGameData(gameData);
    }

    /**
     * Shows the result dialog; dismissing it either finishes the activity when finishRequested is
     * set or shows the loading overlay and reloads points.
     */
    private void showResultDialog(boolean hasPoints, ArrayList<PointsTokenResponse> pointsList, int points, boolean finish) {
        resultDialog = new PointsReceivedDialog(this, hasPoints, pointsList, points, transactionId, finish);
        resultDialog.showDialog(this);
        GameActivity gameActivity = this;
        resultDialog.setDismissCallback(new Function0() {
            @Override
            public final Object invoke() {
                if (gameActivity.finishRequested) {
                    gameActivity.finish();
                } else {
                    gameActivity.showLoadingOverlay();
                }
                return null;
            }
        });
    }

    /**
     * Stores the next token: its id for redemption, its points as endTime and its value lists;
     * isActive is false when only one token is left, since that token is the one now played.
     */
    @Override
    public final void onTokenReceived(TokenResponse token) {
        gameData.isActive = (gameViewModel.totalTokens != 1);
        gameData.gameType = token.serviceType;
        gameData.message = token.tokenId;
        gameData.endTime = token.points;
        gameData.tokenCounts = token.pointList;
        gameData.code = token.paymentType;
        // Multi-spin values fall back to the single-spin list when possibleMultipleSpinPoints is
        // null or empty.
        if (token.possibleMultipleSpinPoints == null || token.possibleMultipleSpinPoints.isEmpty()) {
            gameData.collectedTokens = token.pointList;
        } else {
            gameData.collectedTokens = token.possibleMultipleSpinPoints;
        }
        // Resets the values shown by the next single spin to the new token's list.
        pointList.clear();
        pointList.addAll(token.pointList);
        GameViewModel gameViewModel = this.gameViewModel;
        gameViewModel.actionLabel = "Swipe!";
        gameViewModel.notifyPropertyChanged(26);
    }

    /**
     * Repeats the last request: with status 1 the multi-token redemption for the same
     * selectedCount, otherwise the single-spin step.
     */
    @Override
    public final void retryRedeem() {
        if (rewardController.status == 1) {
            pointsPresenter.redeemTokens(new RedeemMultipleTokenRequest(gameViewModel.selectedCount));
        } else {
            pointsPresenter.onButtonClick(rewardController.status);
        }
    }

    @Override
    public final void onCloseRequested() {
        finish();
    }

    /**
     * Updates the description and start time from the presenter; the description must parse as an
     * int, or Integer.parseInt throws NumberFormatException.
     */
    @Override
    public final void onCountdown(long j, String str) {
        gameData.description = str;
        gameData.startTime = j;
        transactionId = gameData.startTime;
        GameViewModel gameViewModel = this.gameViewModel;
        gameViewModel.eventBus.post(new TimedLabel(getIntent().getStringExtra("source"), gameData.startTime, Integer.parseInt(gameData.description)));
    }

    @Override
    public final void onNoTokensLeft() {
        gameViewModel.showError(new PointsErrorResponse("Sorry, you ran out of tokens to play", "No Token Available"), "OK");
    }

    /**
     * On the first run, with game_v1_onboarding unset, shows a tooltip on the outer ring 100 ms
     * after the root layout's next frame; confirming it stores the flag and enables swipes. When
     * the flag is already stored, swipes are enabled at once.
     */
    @Override
    public final void onError() {
        PointsPreferences pointsPreferences = preferences;
        if (!pointsPreferences.sharedPreferences.getBoolean("game_v1_onboarding", false)) {
            final GameActivity gameActivity = this;
            binding.footerBinding.rootLayout.post(new Runnable() {
                @Override
                public final void run() {
                    // The 100 ms timer is observed on the main thread because the tooltip touches
                    // views.
                    Observable.timer(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread(), RxRingBuffer.SIZE).forEach(new Action1() {
                        @Override
                        public final void call(Object obj) {
                            new AsphaltToolTip(gameActivity, Integer.valueOf(R.id.layout_game), gameActivity.binding.footerBinding.outerRingImage,
                                    new ToolTipData("Play time!", "Swipe, swipe, swipe! That\u2019s how you get points", 2131231791, "Play Now"),
                                    new Function0() {
                                        @Override
                                        public final Object invoke() {
                                            gameActivity.preferences.sharedPreferences.edit().putBoolean("game_v1_onboarding", true).apply();
                                            gameActivity.gestureDetector.swipeDisabled = false;
                                            return null;
                                        }
                                    }, false, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 151.5F, gameActivity.getResources().getDisplayMetrics()), null).show();
                        }
                    });
                }
            });
        } else {
            gestureDetector.swipeDisabled = false;
        }
    }

    /**
     * Dismisses the result dialog only if one exists and is showing.
     */
    @Override
    public final void onLoadFailed() {
        if (resultDialog != null) {
            DialogCard card = resultDialog.dialogCard;
            if (card.isShowing()) {
                resultDialog.dialogCard.dismiss(null);
            }
        }
    }

    /**
     * Removes the loading overlay and shows the no-network dialog with request code 102; retry
     * repeats the last redeem and the other choice closes the screen. onActivityResult also maps
     * 102 to retryRedeem.
     */
    @Override
    public final void onRetry() {
        if (loadingOverlay != null) {
            ContentOverlays.ActivityContentHolder overlay = loadingOverlay;
            overlay.visible = false;
            overlay.parent.removeView(overlay.contentView);
        }
        final GameActivity gameActivity = this;
        CurrencyFormatter3.INSTANCE.showNoNetworkDialogWithRequestCode(this, 102, new Function0() {
            @Override
            public final Object invoke() {
                gameActivity.retryRedeem();
                return null;
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                gameActivity.finish();
                return null;
            }
        });
    }

    /**
     * No-network dialog for request code 103, whose retry reloads points.
     */
    @Override
    public final void onLoadStarted() {
        final GameActivity gameActivity = this;
        CurrencyFormatter3.INSTANCE.showNoNetworkDialogWithRequestCode(this, 103, new Function0() {
            @Override
            public final Object invoke() {
                gameActivity.pointsPresenter.refreshPoints();
                return null;
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                gameActivity.finish();
                return null;
            }
        });
    }

    /**
     * No-network dialog for request code 104, whose retry reloads tokens.
     */
    @Override
    public final void onCancel() {
        final GameActivity gameActivity = this;
        CurrencyFormatter3.INSTANCE.showNoNetworkDialogWithRequestCode(this, 104, new Function0() {
            @Override
            public final Object invoke() {
                gameActivity.pointsPresenter.refreshTokens();
                return null;
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                gameActivity.finish();
                return null;
            }
        });
    }

    /**
     * Shows a progress sheet while points are added; touches outside it do not close it, and
     * onResumeGame dismisses it.
     */
    @Override
    public final void onLoadFinished() {
        progressDialog = new ProgressSheetDialog(this, "Points are piling up", "Sweet! Just a moment, we\u2019re adding up your points.");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public final void onResumeGame() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Handles a multi-spin result: stores i as expiryTime, keeps the game active only if tokens
     * remain after the selected count, updates the total and shows the result dialog with the
     * points list. For example 5 tokens with 5 selected leaves 0, so the screen closes once the
     * dialog is dismissed.
     */
    @Override
    public final void onPointsLoaded(ArrayList<PointsTokenResponse> pointsTokenList, int i) {
        gameData.expiryTime = i;
        int remaining = gameViewModel.totalTokens - gameViewModel.selectedCount;
        gameData.isActive = (remaining != 0);
        // Runs after isActive is set, so updatePoints sees the new value and can set
        // finishRequested itself.
        updatePoints();
        if (!gameData.isActive) {
            finishRequested = true;
            GameViewModel gameViewModel = this.gameViewModel;
            gameViewModel.hintVisibility = 8;
            gameViewModel.notifyPropertyChanged(28);
        }
        gameViewModel.setSelectedCount(gameViewModel.selectedCount);
        showResultDialog(true, pointsTokenList, i, finishRequested);
        gameViewModel.bindGameData(gameData);
    }

    /**
     * Covers the screen with the loading overlay and asks the presenter to reload points;
     * onExpired or onRetry remove it.
     */
    final void showLoadingOverlay() {
        loadingOverlay = new ContentOverlays.ActivityContentHolder(this);
        ContentOverlays.ActivityContentHolder overlay = loadingOverlay;
        overlay.visible = true;
        overlay.parent.addView(overlay.contentView);
        pointsPresenter.refreshPoints();
    }

    /**
     * Adds the spin's points to the running total: a multi-spin (status 1) adds pendingPoints, a
     * single spin first copies gameData.endTime into pendingPoints and adds that. For example a
     * total of 120 and endTime 30 give 150.
     */
    private void updatePoints() {
        if (rewardController.status == 1) {
            transactionId += gameViewModel.pendingPoints;
            rewardController.selected = gameData.isActive;
        } else {
            gameViewModel.pendingPoints = gameData.endTime;
            transactionId += gameData.endTime;
            rewardController.selected = gameData.isActive;
        }
        GameViewModel gameViewModel = this.gameViewModel;
        gameViewModel.displayedPoints = transactionId;
        gameViewModel.notifyPropertyChanged(32);
        // A game with no active token always ends on the next result dialog dismissal.
        if (!gameData.isActive) {
            finishRequested = true;
        }
    }

    /**
     * No-network dialog for request code 105, whose retry repeats the presenter step for the
     * current status.
     */
    @Override
    public final void onComplete() {
        final GameActivity gameActivity = this;
        CurrencyFormatter3.INSTANCE.showNoNetworkDialogWithRequestCode(this, 105, new Function0() {
            @Override
            public final Object invoke() {
                gameActivity.redeemCurrent();
                return null;
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                gameActivity.finish();
                return null;
            }
        });
    }

    /**
     * Stops any running spin and returns the screen to idle: pending runnables are dropped,
     * counters and maxTicks reset, the shown values restored from gameData.tokenCounts, swipes
     * enabled and status set back to 0.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (flipToggle) {
            flipToggle = false;
        }
        binding.footerBinding.frontCircleLayout.clearAnimation();
        binding.footerBinding.backCircleLayout.clearAnimation();
        // flipToggle always ends true here, so a spin after resuming starts from the front face.
        flipToggle = true;
        handler.removeCallbacks(spinLoop);
        handler.removeCallbacks(tickRunnable);
        gestureDetector.swipeDisabled = false;
        GameViewModel gameViewModel = this.gameViewModel;
        gameViewModel.actionLabel = "Swipe!";
        gameViewModel.notifyPropertyChanged(26);
        gameViewModel.tickCount = 0;
        gameViewModel.spinStopped = false;
        gameViewModel.maxTicks = 0;
        if (!(gameData == null || gameData.tokenCounts == null || gameData.tokenCounts.isEmpty())) {
            pointList.clear();
            pointList.addAll(gameData.tokenCounts);
        }
        gameViewModel = this.gameViewModel;
        gameViewModel.swipeEnabled = true;
        gameViewModel.notifyPropertyChanged(31);
        // Cancels any pending wobble so it cannot run while the activity is paused.
        handler.removeCallbacks(rotateRunnable);
        if (rewardController != null) {
            rewardController.status = 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the presenter repeat a refresh that was deferred while the screen was away.
        pointsPresenter.retryPendingRefresh();
    }

    /**
     * Posts a voucher event and opens the deals URI with request code 201; when
     * rewardController.selected is false the activity is finished first, and when selected is
     * false it is finished after the launch.
     */
    @Override
    public final void onValueChanged(boolean selected) {
        TransactionViewModel transactionViewModel = rewardController;
        if (!transactionViewModel.selected) {
            ((GameActivity) transactionViewModel.context).finish();
        }
        // gameData.description must hold a number for Long.valueOf; transactionType 3302 picks the
        // first payment label, any other value CASH.
        eventBus.post(new TimedEntry("All Vouchers", gameData.startTime, Long.valueOf(gameData.description), rewardController.transactionType == 3302 ? "GO-PAY" : "CASH"));
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("gojek://godeals"));
        intent.putExtra("service_type", 40);
        intent.putExtra("source", sourceName);
        // The result comes back to onActivityResult with code 201, which reloads tokens on
        // RESULT_OK.
        startActivityForResult(intent, 201);
        if (!selected) {
            finish();
        }
    }

    /**
     * Passes the current selection through the view model's listener, which is this activity, so
     * it ends in onValueChanged.
     */
    @Override
    public final void onBrowseVouchers() {
        TransactionViewModel transactionViewModel = rewardController;
        transactionViewModel.listener.onValueChanged(transactionViewModel.selected);
    }

    /**
     * Posts the redemption event and shows the recap dialog for a non-empty list; closing the
     * recap finishes the activity when no token is active, otherwise shows the loading overlay.
     */
    @Override
    public final void onPointsSelected(ArrayList<PointsTokenResponse> pointsTokenList, Integer num) {
        if (pointsTokenList != null && !pointsTokenList.isEmpty()) {
            // The event keeps a null num as null instead of converting it.
            eventBus.post(new CustomerRequest(userService.getCustomerId(), gameViewModel.selectedCount, gameViewModel.totalTokens, transactionId, num != null ? Long.valueOf(num.longValue()) : null));
            new PointsRecapDialog(this, pointsTokenList, num.intValue(), gameViewModel.selectedCount, new Function0() {
                @Override
                public final Object invoke() {
                    if (!gameData.isActive) {
                        finish();
                    } else {
                        showLoadingOverlay();
                    }
                    return null;
                }
            });
        }
    }

    /**
     * Closes the screen after the dialog is dismissed when rewardController.selected is false.
     */
    @Override
    public final void onDismissed() {
        TransactionViewModel transactionViewModel = rewardController;
        if (!transactionViewModel.selected) {
            ((GameActivity) transactionViewModel.context).finish();
        }
    }

    @Override
    public final void onPrimaryAction() {
        // Redeems the single token whose id onTokenReceived stored in gameData.message.
        pointsPresenter.redeemToken(new RedeemTokenRequest(gameData.message));
    }

    @Override
    public final void onSecondaryAction() {
        // Redeems the same number of tokens chosen for the current multi-spin.
        pointsPresenter.redeemTokens(new RedeemMultipleTokenRequest(gameViewModel.selectedCount));
    }

    /**
     * Reports true while swipe input is enabled and false while a spin, wobble or onboarding
     * blocks it.
     */
    @Override
    public final boolean isGameRunning() {
        return !gestureDetector.swipeDisabled;
    }

    /**
     * Hides the loading overlay if one was created; a later call only repeats the flag change on
     * the same holder.
     */
    @Override
    public final void onExpired() {
        if (loadingOverlay != null) {
            ContentOverlays.ActivityContentHolder overlay = loadingOverlay;
            overlay.visible = false;
            overlay.parent.removeView(overlay.contentView);
        }
    }

    /**
     * Same scheduling as animateFlip, but the animation comes from FlipAnimations.createFlip with
     * the current spinDuration; the AnimatorSet is kept in animatorSet and always carries
     * flipListener.
     */
    public final void flipCards(View first, View second, boolean showFirst) {
        animatorSet = FlipAnimations.createFlip(first, second, showFirst, gameViewModel.spinDuration);
        animatorSet.addListener(flipListener);
        animatorSet.start();
        flipCount++;
        handler.removeCallbacks(tickRunnable);
        // The label change lands halfway through the flip; for spinDuration 400 and durationScale
        // 0.5 it is posted after 100 ms.
        handler.postDelayed(tickRunnable, (long) (durationScale * gameViewModel.spinDuration / 2.0f));
        if (!gameViewModel.spinStopped) {
            spinDelay = 0;
            spinDelay = GameViewModel.spinDelayFor(gameViewModel.spinDuration);
            handler.removeCallbacks(spinLoop);
            handler.postDelayed(spinLoop, (long) (spinDelay * durationScale));
        }
    }

    /**
     * Clears the presenter's disposables and releases the spin player when the activity is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        pointsPresenter.disposables.clear();
        if (spinPlayer != null) {
            spinPlayer.release();
        }
    }

    /**
     * Maps each no-network request code back to its presenter call: 102 repeats the redeem, 103
     * reloads points, 104 reloads tokens and 105 repeats the step for the current status.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102) {
            retryRedeem();
        } else if (requestCode == 103) {
            pointsPresenter.refreshPoints();
        } else if (requestCode == 104) {
            pointsPresenter.refreshTokens();
        } else if (requestCode == 105) {
            pointsPresenter.onButtonClick(rewardController.status);
        } else if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            loadingOverlay = new ContentOverlays.ActivityContentHolder(this);
            ContentOverlays.ActivityContentHolder overlay = loadingOverlay;
            overlay.visible = true;
            overlay.parent.addView(overlay.contentView);
            pointsPresenter.refreshTokens();
        }
    }
}
