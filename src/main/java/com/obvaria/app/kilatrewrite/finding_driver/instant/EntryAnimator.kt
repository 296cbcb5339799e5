/*
 * Plays the finding-driver entry sequence: when the mapper's animation observable emits, it shows
 * the dim overlay, fades its dim view to half opacity, starts the Lottie loader, removes the
 * pickup marker and reports back through the caller's callback. The subscription is kept so cancel
 * can unsubscribe before that emission.
 */
package com.obvaria.app.kilatrewrite.finding_driver.instant

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.Sender
import com.obvaria.app.kilatrewrite.map.FareAndFindingDriverMapper
import rx.Subscription
import rx.functions.Action1

class EntryAnimator constructor(
    private val dimViewLoaderDisplayer: DimViewLoaderDisplayer,
    private val fareAndFindingDriverMapper: FareAndFindingDriverMapper,
    private val sender: Sender
) {

    /**
     * Assigned only in play, and cancel reads it, so calling cancel before play throws for an
     * uninitialized lateinit property.
     */
    private lateinit var animationSequenceSubscription: Subscription

    fun play(onAnimationComplete: () -> Unit) {

        animationSequenceSubscription = fareAndFindingDriverMapper.getFindingDriverAnimationObservable(sender)
            .subscribe(object : Action1<FareAndFindingDriverMapper> {
                override fun call(fareAndFindingDriverMapper: FareAndFindingDriverMapper) {
                    val dimViewLayout = dimViewLoaderDisplayer.show()
                    val dimView = dimViewLayout.findViewById(R.id.finding_driver_dim_view) as View
                    dimView.animate().alpha(0.5f).start()
                    val loaderAnimation =
                        dimViewLayout.findViewById(R.id.animation_view) as LottieAnimationView
                    loaderAnimation.playAnimation()
                    fareAndFindingDriverMapper.removeFindingDriverAsphaltPickupMarker()

                    // Runs right after both animations are started, without waiting for the fade
                    // or the loader to finish.
                    onAnimationComplete()
                }
            }, object : Action1<Throwable?> {
                // Errors from the animation sequence are rethrown
                override fun call(throwable: Throwable?) {
                    throw throwable!!
                }

            })

    }

    fun cancel() {
        if (!animationSequenceSubscription.isUnsubscribed) {
            animationSequenceSubscription.unsubscribe()
        }
    }
}
