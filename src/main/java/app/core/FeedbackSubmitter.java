/*
 * Turns four feedback strings into one feedback-submitted event and hands it to the injected
 * analytics subscriber; nothing is stored or returned.
 */
package app.core;

import com.obvaria.gopay.transactionstatus.events.GPFeedbackSubmittedEvent;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackSubmitter {
    private AnalyticsSubscriber analyticsTracker;

    @Inject
    public FeedbackSubmitter(AnalyticsSubscriber analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Every argument is checked before the event is built, so a null fails fast here and no event
     * reaches the tracker.
     */
    public final void submitFeedback(final String errorTitle, final String errorMessage,
                                     final String paymentType, final String notes) {
        Intrinsics.checkParameterIsNotNull(errorTitle, "errorTitle");
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        Intrinsics.checkParameterIsNotNull(paymentType, "paymentType");
        Intrinsics.checkParameterIsNotNull(notes, "notes");
        this.analyticsTracker.onTransactionFeedbackSubmitted(new GPFeedbackSubmittedEvent(errorTitle,
                errorMessage, paymentType, notes));
    }
}
