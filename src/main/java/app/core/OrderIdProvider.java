/*
 * Observable source that, when called, renders the QR image for the explore response's order id
 * through the details view. It then wraps the finished bitmap in an Observable with one item.
 */
package app.core;

import rx.Observable;

public final class OrderIdProvider implements AuthObservableSource {
    @Override
    public final Object call() {
        // Because just takes a value that is already computed, loadQrImage runs at call time on
        // the calling thread. A null activityData throws here.
        return Observable.just(ScanDetailsPresenter.getDetailsView(this.presenter).loadQrImage(ScanDetailsPresenter.getExploreResponse(this.presenter).activityData.orderId));
    }

    public OrderIdProvider(ScanDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    private ScanDetailsPresenter presenter;
}
