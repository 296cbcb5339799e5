package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.FrameLayout
import rx.subjects.PublishSubject

/**
 * Overlay container laid over a food page; it holds the coach mark view while a coach mark is
 * showing and passes the coach mark's actions on through [actionSubject].
 */
class CartContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The coach mark view; it is a child of this container only while the coach mark shows. */
    val cartView: FrameLayout = FrameLayout(context)

    val actionSubject: PublishSubject<UserAction> = PublishSubject.create()

    fun hideCoachMark() {
        removeView(cartView)
    }

    /**
     * After the step's delay, puts the coach mark (title, description and call to action of its
     * topic) into [cartView] and shows it; tapping the call to action reports [ShareCoachMarkShown].
     */
    fun showCoachMark(step: OnboardStep) {
        val topic = step.topic
        cartView.removeAllViews()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(topic.bgColor)
            setPadding(step.marginX, step.marginY, step.marginX, step.marginY)
        }
        content.addView(TextView(context).apply { text = topic.title; setTextColor(topic.titleColor) })
        content.addView(TextView(context).apply { text = topic.description; setTextColor(topic.descColor) })
        content.addView(TextView(context).apply {
            text = topic.ctaText
            setOnClickListener { actionSubject.onNext(ShareCoachMarkShown) }
        })
        cartView.addView(content)
        postDelayed({ if (indexOfChild(cartView) == -1) addView(cartView) }, step.delayMs)
    }

    fun show() {
        visibility = View.VISIBLE
    }
}
