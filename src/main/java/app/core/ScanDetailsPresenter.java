package app.core;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.events.GPKRequestFailed;
import com.obvaria.gopay.events.GPKRequestSubmitted;
import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.scanqr.model.ActivityData;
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

    /**
     * The ticket's entry date, entry time and gate come from the activity data's additional
     * information; a missing value leaves its field empty and its row hidden.
     */
    private String ticketInfo(String key) {
        ActivityData activityData = this.exploreResponse.activityData;
        Object value = activityData != null && activityData.additionalInformation != null ? activityData.additionalInformation.get(key) : null;
        return value != null ? value.toString() : null;
    }

    public final void loadDate() {
        String date = ticketInfo("in_date");
        if (date != null) {
            this.merchantName = date;
            this.detailsView.showMerchantName(date);
        }
    }

    public final void loadTime() {
        String time = ticketInfo("in_time");
        if (time != null) {
            this.amount = time;
            this.detailsView.showAmount(time);
        }
    }

    public final void loadGate() {
        String gate = ticketInfo("gate");
        if (gate != null) {
            this.referenceNote = gate;
            this.detailsView.showError(gate);
        }
    }

    public final void loadReferenceId() {
        ActivityData activityData = this.exploreResponse.activityData;
        if (activityData != null && activityData.orderId != null) {
            this.detailsView.showReferenceId(activityData.orderId);
        }
    }

    /** The card's showLoading wires the terms link. */
    public final void setUpTerms() {
        this.detailsView.showLoading();
    }

    /** The card's hideLoading hands over to the activity, which starts the PIN flow for the payment. */
    public final void hideLoading() {
        this.detailsView.hideLoading();
    }

    /** Encodes the barcode off the main thread and shows it once ready. */
    public final void showBarcode(String orderId) {
        this.subscriptions.add(Observable.fromCallable(() -> this.detailsView.loadQrImage(orderId))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> this.detailsView.showQrImage(bitmap), error -> this.detailsView.hideContent()));
    }

    public final void hideBarcode() {
        this.detailsView.hideContent();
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
