/*
 * Shows a badge image from a URL at a height the caller gives, and hides the whole view when the
 * URL is null or blank. For a usable URL, renderBadge sizes two image views and starts an
 * ImageLoader load into each. Both loads are held in one CompositeSubscription, which is cleared
 * before every new render and when the view is detached. The highlight view is shown only when the
 * load into badgeView reports true.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.obvaria.app.gohostutils.DarkRoomFitType
import com.obrivia.app.R
import rx.functions.Actions
import rx.subscriptions.CompositeSubscription

class BadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val subscriptions: CompositeSubscription = CompositeSubscription()

    init {
        inflate(context, R.layout.view_badge, this)
    }

    fun setBadge(url: String?, height: Int) {
        visibility = if (url == null || url.isBlank()) {
            View.GONE
        } else {
            renderBadge(height, url)
            View.VISIBLE
        }
    }

    private fun renderBadge(height: Int, url: String) {
        // Clearing first cancels loads from an earlier call, so an older URL's result can't change
        // the highlight after a newer URL is set.
        subscriptions.clear()

        findViewById<ImageView>(R.id.dummyBadgeView).apply {
            // LayoutParams here is FrameLayout.LayoutParams, and the cast throws if the view's
            // params are of another type.
            layoutParams = (layoutParams as LayoutParams).apply {
                this.height = height
            }
            subscriptions.add(ImageLoader.loadImage(this, url, -1, height, DarkRoomFitType.NOTHING, null, 0x2 or 0x8 or 0x10)
                    .subscribe({ }, Actions.errorNotImplemented()))
        }
        findViewById<ImageView>(R.id.badgeView).apply {
            layoutParams = (layoutParams as LayoutParams).apply {
                this.height = height
            }
            subscriptions.add(ImageLoader.loadImage(this, url, -1, height, DarkRoomFitType.NOTHING, null, 0x2 or 0x8 or 0x10)
                    .subscribe({ loaded ->
                        this@BadgeView.findViewById<HighlightView>(R.id.dummyHighLighterView)
                                .apply {
                                    // A load that reports false hides the highlight again, so a
                                    // failed reload does not leave an old highlight showing.
                                    visibility = if (loaded) VISIBLE else GONE
                                }
                    }, Actions.errorNotImplemented()))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
    }
}
