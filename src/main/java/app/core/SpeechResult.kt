/*
 * Holds optional place and search parameters and acts as a speech RecognitionListener whose
 * callbacks all do nothing. Each constructor fills only its own subset of fields and leaves the
 * rest null. A nested transformer moves subscription to the io scheduler and delivers results on
 * the main thread. A companion factory builds an Rx Subscriber from plain lambdas.
 */
package app.core

import android.os.Bundle
import android.speech.RecognitionListener
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Open so subclasses can override only the recognition callbacks they need.
 */
open class SpeechResult() : RecognitionListener {
    var placeId: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var radius: Long? = null
    var keyword: String? = null
    var page: Long? = null
    var sortOrder: String? = null
    var cuisine: String? = null
    var filter: String? = null

    /**
     * Only placeId and keyword lack defaults, so callers can pass any other field by name.
     */
    constructor(
        placeId: String?,
        latitude: Double? = null,
        longitude: Double? = null,
        radius: Long? = null,
        keyword: String?,
        page: Long? = null,
        sortOrder: String? = null,
        cuisine: String? = null,
        filter: String? = null
    ) : this() {
        this.placeId = placeId
        this.latitude = latitude
        this.longitude = longitude
        this.radius = radius
        this.keyword = keyword
        this.page = page
        this.sortOrder = sortOrder
        this.cuisine = cuisine
        this.filter = filter
    }

    /**
     * Takes longitude before latitude by position and assigns each to the field of the same name;
     * keyword, sortOrder, cuisine and filter stay null.
     */
    constructor(
        placeId: String?,
        longitude: Double?,
        latitude: Double?,
        radius: Long?,
        page: Long?
    ) : this() {
        this.placeId = placeId
        this.latitude = latitude
        this.longitude = longitude
        this.radius = radius
        this.page = page
    }

    constructor(placeId: String?, keyword: String?, latitude: Double?, longitude: Double?) : this() {
        this.placeId = placeId
        this.keyword = keyword
        this.latitude = latitude
        this.longitude = longitude
    }

    /**
     * Any field not listed here stays null.
     */
    constructor(placeId: String?, keyword: String?) : this() {
        this.placeId = placeId
        this.keyword = keyword
    }

    constructor(placeId: String?, latitude: Double?, longitude: Double?, radius: Long?) : this() {
        this.placeId = placeId
        this.latitude = latitude
        this.longitude = longitude
        this.radius = radius
    }

    override fun onReadyForSpeech(params: Bundle?) {}

    override fun onRmsChanged(rmsdB: Float) {}

    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onPartialResults(partialResults: Bundle?) {}

    override fun onEvent(eventType: Int, params: Bundle?) {}

    override fun onBeginningOfSpeech() {}

    override fun onEndOfSpeech() {}

    override fun onError(error: Int) {}

    override fun onResults(results: Bundle?) {}

    /**
     * A single shared instance, applied to a stream through compose.
     */
    object ResultObservableMapper : Observable.Transformer<Any?, Any?> {
        override fun call(o: Observable<Any?>): Observable<Any?> {
            // Work subscribes on the io scheduler and results are delivered on the main thread.
            return o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    companion object {
        /**
         * Each call returns a new Subscriber. Handlers left out default to no-ops, so an error
         * with no handler is dropped and not thrown.
         */
        fun createSubscriber(
            next: Function1<Any, Unit> = {},
            error: Function1<Throwable, Unit> = {},
            complete: Function0<Unit> = {}
        ): Subscriber<Any> {
            return object : Subscriber<Any>() {
                override fun onError(e: Throwable) {
                    error(e)
                }

                override fun onCompleted() {
                    complete()
                }

                override fun onNext(response: Any) {
                    next(response)
                }
            }
        }
    }
}
