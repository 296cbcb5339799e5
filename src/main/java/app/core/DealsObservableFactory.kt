package app.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.obvaria.shuffle.ShuffleModule
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Builds the shuffle feature for one screen from the objects the screen holds; [component]
 * creates a new feature each time it is asked.
 */
class DealsObservableFactory(
    private val activity: Activity,
    private val launchables: List<ShuffleTheme.ScrollState>,
    private val container: ViewGroup,
    private val networkClient: NetworkClient,
    private val eventTracker: EventTracker,
    private val headers: ArrayList<View>,
    private val deeplinkHandler: IntentResolver,
    private val shuffleListener: ShuffleListener,
    private val locationComponent: LocationComponentApi,
    private val remoteConfigDelegate: RemoteConfigDelegate,
    private val shuffleChannel: PreferenceConfig
) {
    private val module = ShuffleModule()

    val component = Component()

    inner class Component {
        fun createFeature(): ShuffleFeature {
            val storage = module.provideShufflePreference(module.provideShuffleDelegate(activity, shuffleChannel))
            val presenter = ShuffleCardPresenter(
                module.provideCardApi(networkClient), launchables, storage, shuffleChannel, shuffleListener,
                locationComponent, module.provideShuffleRemoteConfig(remoteConfigDelegate), eventTracker
            )
            return ShuffleFeature(
                activity, container, presenter, ShuffleCardTracker(eventTracker, shuffleChannel),
                deeplinkHandler, headers
            )
        }
    }

    companion object {
        /** Builds the request only on subscribe, runs it on io and delivers on the main thread. */
        @JvmStatic
        fun <T> create(request: () -> Observable<T>): Observable<T> =
            Observable.defer { request() }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        /** Builds the observable only on subscribe, on the subscribing thread. */
        @JvmStatic
        fun <T> defer(request: () -> Observable<T>): Observable<T> = Observable.defer { request() }
    }
}
