/*
 * Shows a finding-driver overlay and holds the Rx subscription that drives it.
 * FindingDriverShowAction receives a FareMapper, inflates the overlay into the activity's content
 * container, fades its dim view to half opacity, plays a Lottie animation, removes the mapper's
 * marker and then runs its callback. RethrowAction throws whatever it receives.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import rx.Subscription
import rx.functions.Action1

public class FindingDriverAnimation(
        private val dimViewLoaderDisplayer: OrderListView.ActivityHolder,
        val fareAndFindingDriverMapper: FareMapper,
        val pickup: PickupLocation
) {
    /**
     * This is lateinit, so it must be assigned before cancelAnimationSequence runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var animationSequenceSubscription: Subscription

    public fun cancelAnimationSequence() {
        if (!animationSequenceSubscription.isUnsubscribed) animationSequenceSubscription.unsubscribe()
    }

    public class FindingDriverShowAction(
            private val findingDriverAnimation: FindingDriverAnimation,
            private val onComplete: (() -> Unit)) : Action1<FareMapper> {
        override fun call(fareAndFindingDriverMapper: FareMapper) {
            val view = LayoutInflater.from(findingDriverAnimation.dimViewLoaderDisplayer.activity).inflate(
                    2131493941,
                    findingDriverAnimation.dimViewLoaderDisplayer.activity.findViewById<ViewGroup>(com.obrivia.app.R.id.ride_activity_content_container),
                    true)!!

            view.findViewById<View>(com.obrivia.app.R.id.finding_driver_dim_view).animate().alpha(0.5f).start()
            val animationView: LottieAnimationView = view.findViewById(com.obrivia.app.R.id.animation_view)
            animationView.playAnimation()
            // With ?. nothing is removed when the mapper holds no marker.
            fareAndFindingDriverMapper.marker?.remove()

            onComplete.invoke()
        }

    }
    public object RethrowAction : Action1<Any> {
        public override fun call(obj: Any) {
            throw obj as Throwable

        }
    }

}
