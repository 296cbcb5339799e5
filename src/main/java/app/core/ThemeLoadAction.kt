/*
 * Builds the theme header stream for render: on subscribe it emits a skip action, shows the app
 * bar sized to half the screen width, and starts loading the image. On success it emits a close
 * action and installs an offset listener that drives the parallax and reports each state. On
 * failure it hides the header views.
 */
package app.core

import android.support.design.widget.AppBarLayout
import com.obvaria.app.gohostutils.DarkRoomFitType
import com.obvaria.foodcomponent.AppBarStateChangeListener
import kotlinx.android.synthetic.main.view_food_home.view.*
import rx.Emitter
import rx.functions.Action1

class ThemeLoadAction(private val homeView: FoodHomeView, private val imageUrl: String) :
    Action1<Emitter<ScreenAction>> {

    override fun call(emitter: Emitter<ScreenAction>) {
        emitter.onNext(ScreenAction.ActionSkip.INSTANCE)
        val width = homeView.displayMetrics.widthPixels
        // The header is twice as wide as tall: a width of 1080 gives a height of 540.
        val height = width / 2
        homeView.appBar.show()
        homeView.collapsingLayout.setHeight(height)
        homeView.imgEventThemingView.setHeight(height)
        homeView.imgEventThemingView.show()
        homeView.themeImgUrlSubscription =
            ShimmerImageView.loadImageWithHighlight(homeView.imgEventThemingView,
                imageUrl, width, height, DarkRoomFitType.CROP, true, 0x40).subscribe({
                    // The offset listener is attached only after the image loads, so parallax
                    // actions start after the close action.
                    emitter.onNext(ScreenAction.ActionClose.INSTANCE)

                    // Removing the previous listener keeps a single listener even if this success
                    // callback runs more than once.
                    homeView.appBarListener?.let {
                        homeView.appBar.removeOnOffsetChangedListener(it)
                    }
                    val appBarStateChangeListener = object : AppBarStateChangeListener() {
                        override fun onStateChanged(
                            appBarLayout: AppBarLayout,
                            state: State,
                            i: Int
                        ) {
                            homeView.onAppBarOffset(appBarLayout, i)
                            // Every offset change forwards the collapse state as a parallax swipe
                            // action through this subscription's emitter.
                            emitter.onNext(ScreenAction.ActionParallaxSwipe(state))
                        }
                    }
                    homeView.appBar.addOnOffsetChangedListener(appBarStateChangeListener)
                    homeView.appBarListener = appBarStateChangeListener
                }, {
                    // On failure no further action is emitted, and the emitter is never completed.
                    homeView.hideHeaderViews()
                })
    }
}
