package app.core;

import rx.subscriptions.CompositeSubscription;
import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.events.GPKRequestFailed;
import com.obvaria.gopay.events.GPKRequestSubmitted;
import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.scanqr.model.ScanDataExploreResponseData;

/**
 * Holds the data for the scan details screen; text fields start as empty strings, never null.
 */
public final class ScanDetailsPresenter {
    public final ScanDataExploreResponseData exploreResponse;
    public String amount;
    public final ScanDetailsView detailsView;
    public String merchantName;
    public final GoPayAnalyticsSubscriber analytics;
    public String referenceNote;
    public final CompositeSubscription subscriptions;

    /**
     * Static accessors let the helper callbacks reach private-state-like fields without holding a
     * reference to the view.
     */
    public static final ScanDataExploreResponseData getExploreResponse(ScanDetailsPresenter presenter) {
        return presenter.exploreResponse;
    }

    public static final ScanDetailsView getDetailsView(ScanDetailsPresenter presenter) {
        return presenter.detailsView;
    }

    /**
     * The parking ticket's fields as the card shows them: merchantName holds the entry date,
     * amount the entry time and referenceNote the gate.
     */
    public final void onParkingSuccess() {
        this.analytics.onParkingSuccess(new GPKRequestSubmitted(this.merchantName, this.amount, this.referenceNote));
    }

    public final void onParkingFailed(GoPayError error) {
        this.analytics.onParkingFailed(new GPKRequestFailed(this.merchantName, this.amount, this.referenceNote, error.getErrorCode(), error.getMessage()));
    }

    /** Drops the pending QR load and other work. */
    public final void stop() {
        this.subscriptions.clear();
    }

    /**
     * All three arguments are required; the explore response is assumed non-null by helpers such
     * as OrderIdProvider.
     */
    public ScanDetailsPresenter(ScanDetailsView detailsView, ScanDataExploreResponseData exploreResponse, GoPayAnalyticsSubscriber analyticsSubscriber) {
        Intrinsics.checkParameterIsNotNull(detailsView, "detailsView");
        Intrinsics.checkParameterIsNotNull(exploreResponse, "exploreResponse");
        Intrinsics.checkParameterIsNotNull(analyticsSubscriber, "analyticsSubscriber");
        this.detailsView = detailsView;
        this.exploreResponse = exploreResponse;
        this.analytics = analyticsSubscriber;
        this.subscriptions = new CompositeSubscription();
        this.merchantName = "";
        this.amount = "";
        this.referenceNote = "";
    }
}
