/*
 * Presenter for the order rating card, which reacts to view callbacks and drives a RatingTexts
 * view contract. onOrderLoaded must run first, because it stores the Order and FeedbackData that
 * star selection and submit read; calling those earlier throws an uninitialized-property error. A
 * load queues a reasons load and sets the hint and feedback-form state by star count. It also
 * picks the tip label from an experiment and starts a balance fetch, keeping its subscription so
 * the next load can cancel it. The rating field holds the selected tip, which onSubmit saves
 * locally, posts to RatingService and reports to analytics.
 */
package com.obvaria.orders.ui.rating;


import kotlin.jvm.functions.Function0;
import rx.functions.Action1;
import rx.Subscription;
import kotlin.jvm.internal.Intrinsics;
import android.arch.lifecycle.LiveData;

import com.obvaria.app.kilatrewrite.R;
import com.obvaria.orders.database.FeedbackReason;
import com.obvaria.orders.database.UserSubmittedRating;
import com.obvaria.orders.database.UserSubmittedReason;
import com.obvaria.orders.dfs.RatingService;
import com.obvaria.orders.dfs.UserSubmittedRatingRequest;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import kotlin.NoWhenBranchMatchedException;

import app.core.AnalyticsEvent;
import app.core.AnalyticsEvent2;
import app.core.ExperimentResult;
import app.core.Order;
import app.core.OrdersDatabaseRunner;
import app.core.RatingTexts;
import app.core.FeedbackData;
import app.core.ResponseCallback;
import app.core.ScoreListener;
import app.core.TippingExperimentConfig;

public final class RatingCardPresenter implements RatingTexts.RatingCallbacks, ScoreListener {
	private final RatingTexts.RatingViewContract view;
	private Order dataManager;
	private FeedbackData eventHandler;
	/**
	 * The currently selected tip value, sent as the tip amount on submit; 0 means none is
	 * selected.
	 */
	private float rating;
	/**
	 * Balance-fetch subscription from the last load that had tipping enabled, unsubscribed on the
	 * next load.
	 */
	private Subscription subscription;

	public RatingCardPresenter(RatingTexts.RatingViewContract view) {
		Intrinsics.checkParameterIsNotNull(view, "view");
		this.view = view;
	}

	@Override
	public final void onOrderLoaded(Order dataManager, FeedbackData eventHandler, int stars, boolean tippingEnabled) {
		Intrinsics.checkParameterIsNotNull(dataManager, "dataManager");
		Intrinsics.checkParameterIsNotNull(eventHandler, "eventHandler");
		this.dataManager = dataManager;
		this.eventHandler = eventHandler;
		this.view.showHint(stars);
		this.view.clearSelection();
		RatingTexts.RatingViewContract bookingsView = this.view;
		Order order = this.dataManager;

		if(order == null) {
			Intrinsics.throwUninitializedPropertyAccessException("dataManager");
		}

		// The order's history cache is emptied before the reasons load is queued on the orders
		// database, and then the view observes the order's bookings.
		order.getHistoryCache().clear();
		OrdersDatabaseRunner.INSTANCE.runWithOrdersDb(new Order.ReasonsLoader(order));
		bookingsView.observeBookings(order.getBookings());
		this.updateRatingIcon(stars);
		// Two stars or fewer opens the feedback form and three or more clears it; for example, 2
		// shows the form and 3 clears it.
		if(stars > 2) {
			this.view.clearFeedback();
		} else {
			this.view.showFeedbackForm();
		}

		// Cancels any balance fetch from an earlier load before a new one may start, so at most
		// one stays active.
		Subscription currentSubscription = this.subscription;
		if(currentSubscription != null) {
			currentSubscription.unsubscribe();
		}

		// Without tipping, the form is hidden and no fetch starts, so subscription keeps pointing
		// at the cancelled one.
		if(!tippingEnabled) {
			this.view.hideFeedbackForm();
		} else {
			Order experimentOrder = this.dataManager;

			if(experimentOrder == null) {
				Intrinsics.throwUninitializedPropertyAccessException("dataManager");
			}

			// The tip label copy depends on the experiment group the user is in.
			ExperimentResult.ExperimentOutcome outcome = experimentOrder.getOrderFeatureFlags()
					.getTippingTitleExperiment().getResult();
			String tipString;
			// On success, tip_string comes from the experiment properties and a missing value
			// becomes empty; on failure it is also empty; any other outcome throws.
			if(outcome instanceof ExperimentResult.ExperimentOutcome.ExperimentSuccess) {
				tipString = (String) ((ExperimentResult.ExperimentOutcome.ExperimentSuccess) outcome).properties.get("tip_string");
				if(tipString == null) {
					tipString = "";
				}
			} else {
				if(!(outcome instanceof ExperimentResult.ExperimentOutcome.ExperimentFailure)) {
					throw new NoWhenBranchMatchedException();
				}

				tipString = "";
			}

			// treatment_1 and treatment_2 each select their own prompt string; any other value,
			// including empty, gets the default label.
			if(Intrinsics.areEqual(tipString, TipStringType.TREATMENT1.getType())) {
				this.view.showRatingPrompt(R.string.order_rating_driver_tip_label_first_treatment_group);
			} else if(Intrinsics.areEqual(tipString, TipStringType.TREATMENT2.getType())) {
				this.view.showRatingPrompt(R.string.order_rating_driver_tip_label_second_treatment_group);
			} else {
				this.view.showRatingPrompt(R.string.order_rating_driver_tip_label);
			}

			Order timerOrder = this.dataManager;
			if(timerOrder == null) {
				Intrinsics.throwUninitializedPropertyAccessException("dataManager");
			}

			ScoreListener callback = this;
			Intrinsics.checkParameterIsNotNull(callback, "callback");
			// Wraps this presenter as the ScoreListener for the order's tip callback.
			ResponseCallback<Long> tickCallback = (ResponseCallback) new Order.TipRequestCallback(timerOrder, callback);
			// The returned subscription is kept so that the next onOrderLoaded can cancel it.
			this.subscription = timerOrder.getGoPaySdk().fetchBalance(45L, tickCallback);
		}

		// The title flag is 1 when the order says a tip should show for this star count, and 0
		// otherwise.
		this.view.showTitle(dataManager.shouldShowTip(stars) ? 1 : 0);
		this.updateRatingLabels(stars);
	}

	/**
	 * Zero stars leaves the labels unchanged; otherwise the title and hint resources are looked up
	 * by star count, with 0 used when the map has no entry.
	 */
	private final void updateRatingLabels(int stars) {
		if(stars != 0) {
			RatingTexts.RatingViewContract titleView = this.view;
			RatingTexts.Companion titlesCompanion = RatingTexts.Companion;
			Number title = (Integer) RatingTexts.getTitles().get(stars);
			titleView.setRating(title != null ? title.intValue() : 0);
			RatingTexts.RatingViewContract hintView = this.view;
			RatingTexts.Companion hintsCompanion = RatingTexts.Companion;
			Number hint = (Integer) RatingTexts.getHints().get(stars);
			hintView.setHintText(hint != null ? hint.intValue() : 0);
		}
	}

	/**
	 * Zero stars is skipped here too; otherwise the reason prompt for the star count goes to
	 * showError, or 0 if the map has no entry.
	 */
	private final void updateRatingIcon(int stars) {
		if(stars != 0) {
			RatingTexts.RatingViewContract promptView = this.view;
			RatingTexts.Companion companion = RatingTexts.Companion;
			Number prompt = (Integer) RatingTexts.getReasonPrompts().get(stars);
			promptView.showError(prompt != null ? prompt.intValue() : 0);
		}
	}

	/**
	 * Repeats the load-time star logic for a new selection, without loading or tipping; it reads
	 * dataManager, so onOrderLoaded must have run.
	 */
	@Override
	public final void onStarSelected(int stars) {
		this.view.showReasonTitle(stars);
		if(stars > 2) {
			this.view.clearFeedback();
		} else {
			this.view.showFeedbackForm();
		}

		this.updateRatingIcon(stars);
		this.updateRatingLabels(stars);
		RatingTexts.RatingViewContract titleView = this.view;
		Order order = this.dataManager;

		if(order == null) {
			Intrinsics.throwUninitializedPropertyAccessException("dataManager");
		}

		titleView.showTitle(order.shouldShowTip(stars) ? 1 : 0);
	}

	@Override
	public final void onPageChanged(int stars) {
		this.view.showReasonTitle(stars);
	}

	/**
	 * Selecting stores the value; deselecting clears it only when it matches the current value, so
	 * if 5000 is selected, deselecting 2000 keeps 5000.
	 */
	@Override
	public final void onRatingChanged(float value, boolean selected) {
		if(selected) {
			this.rating = value;
		} else if(this.rating == value) {
			this.rating = 0.0F;
		}
	}

	@Override
	public final void onReasonSelected(FeedbackReason reason) {
		Intrinsics.checkParameterIsNotNull(reason, "reason");
	}

	/**
	 * Reads the comment, stars, reasons and validity from the view, then saves the rating locally,
	 * posts it, updates the view and tracks analytics, in that order.
	 */
	@Override
	public final void onSubmit() {
		int tipsPosition = 0;
		String comment = this.view.getFeedbackText();
		int stars = this.view.getRating();
		List<FeedbackReason> reasons = this.view.getReasons();
		boolean feedbackValid = this.view.isFeedbackValid();
		Order order = this.dataManager;

		if(order == null) {
			Intrinsics.throwUninitializedPropertyAccessException("dataManager");
		}

		// The float tip is truncated to an int for the stored rating; for example, 2500.9 becomes
		// 2500.
		float tipAmount = this.rating;
		Intrinsics.checkParameterIsNotNull(comment, "comment");
		Intrinsics.checkParameterIsNotNull(reasons, "feedbackReasons");
		AbstractCollection submittedReasons = new ArrayList<>();

		// Each chosen reason is tied to this order's number.
		for(FeedbackReason reason : reasons) {
			submittedReasons.add(new UserSubmittedReason(reason, order.getOrderNumber()));
		}

		UserSubmittedRating submittedRating = new UserSubmittedRating(order.getOrderNumber(), stars, comment, (int) tipAmount,
				(List) submittedReasons, order.getOrdersHandler().getServiceType(), 64);
		// The rating is stored in the orders database and also posted; the post result goes to the
		// order's handler and errors go to a logger.
		OrdersDatabaseRunner.INSTANCE.runWithOrdersDb(new Order.SaveRatingTask(submittedRating));
		RatingService ratingService = order.getRatingService();
		UserSubmittedRatingRequest.UserSubmittedRatingFactory factory = UserSubmittedRatingRequest.Companion;
		ratingService.submitRating(UserSubmittedRatingRequest.UserSubmittedRatingFactory.fromUserSubmittedRating(submittedRating))
				.subscribe(new Order.SubmitResultHandler(order), Order.SubmitErrorLogger.INSTANCE);
		// Submit stays enabled only while a tip above 0 is selected.
		this.view.setSubmitEnabled(this.rating > 0.0F);
		this.view.submitFeedback();
		FeedbackData tracker = this.eventHandler;

		if(tracker == null) {
			Intrinsics.throwUninitializedPropertyAccessException("eventHandler");
		}

		float tip = this.rating;
		Intrinsics.checkParameterIsNotNull(comment, "comment");
		Intrinsics.checkParameterIsNotNull(reasons, "reasons");
		AbstractMap properties = new HashMap<>();
		// The ServiceType property is filled from the tracker's item count.
		properties.put("ServiceType", tracker.getItemCount());
		properties.put("OrderNo", tracker.orderNumber);
		properties.put("Source", tracker.source);
		properties.put("CommentPhrase", comment);
		properties.put("Tip", tip);
		properties.put("Rating", stars);
		properties.put("FeedbackReason", FeedbackData.Companion.joinFeedbackIdentifiers(reasons));
		// Tips Position is 1 when the feedback is invalid and 0 otherwise.
		properties.put("Tips Position", !feedbackValid ? 1 : tipsPosition);
		tracker.analyticsTracker.track(new AnalyticsEvent2("Rate", properties));
	}

	/**
	 * An empty list hides the form but still passes an empty set to the view; amounts are
	 * deduplicated and sorted ascending through a TreeSet, so [5, 2, 5] shows [2, 5].
	 */
	@Override
	public final void onScoresChanged(List<Float> tipAmounts) {
		Intrinsics.checkParameterIsNotNull(tipAmounts, "tipAmounts");
		if(tipAmounts.isEmpty()) {
			this.view.hideFeedbackForm();
		}

		TreeSet<Float> sortedAmounts = new TreeSet<>();

		for(Number amount : tipAmounts) {
			sortedAmounts.add(amount.floatValue());
		}

		this.view.showScoreScale(sortedAmounts);
	}

	@Override
	public final void onClear() {
		this.view.hideFeedbackForm();
	}

	/**
	 * Experiment tip_string values that select a treatment label; any other value uses the
	 * default.
	 */
	public enum TipStringType {
		TREATMENT1("treatment_1"),
		TREATMENT2("treatment_2");

		private final String type;

		TipStringType(String type) {
			this.type = type;
		}

		public final String getType() {
			return this.type;
		}
	}
}
