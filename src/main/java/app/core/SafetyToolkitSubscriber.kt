package app.core

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

/**
 * Takes one location fix after the location permission or settings were granted and has the
 * safety presenter look the current address up again; a failed fix shows the not-found state.
 */
internal class SafetyToolkitSubscriber(private val presenter: SafetyToolkitPresenter) : Subscriber<UserLocation>() {

    override fun onNext(userLocation: UserLocation) {
        presenter.safetyDisplayer.showLocationLoading()
        presenter.refreshCurrentLocation()
    }

    override fun onError(e: Throwable) {
        presenter.safetyDisplayer.showDisabledLocationNotFound { presenter.refreshCurrentLocation() }
    }

    override fun onCompleted() {
    }

    companion object {
        fun fetch(presenter: SafetyToolkitPresenter) {
            presenter.locationSubscription?.unsubscribe()
            presenter.locationSubscription = presenter.launcher.locationComponent.tracker.locationFlow
                    .first()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SafetyToolkitSubscriber(presenter))
        }
    }
}
