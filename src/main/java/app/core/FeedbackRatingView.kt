/*
 * Builds a white feedback panel with a star rating bar, a text field and a Next button, and turns
 * user input into one stream of UserAction events on feedbackSubject. Star changes made by the
 * user are written back to the bar and emitted as RatingChange when above zero, while a Next click
 * emits ActionSubmitRating carrying the field's text. Both internal pipelines are held in
 * viewSubscriptions, while the public subscriptions set is left for outside code to add to. Both
 * sets are cleared when the view is detached.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obrivia.app.R
import android.widget.RatingBar
import rx.Emitter
import rx.Observable
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class FeedbackRatingView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    /**
     * Subscribers only see actions emitted after they subscribe, and an onError from either
     * pipeline ends the subject for good.
     */
    val feedbackSubject: PublishSubject<UserAction> = PublishSubject.create()

    val ratingColors: List<Int> = listOf(
        R.color.color_rating_one,
        R.color.color_rating_two,
        R.color.color_rating_three,
        R.color.color_rating_four,
        R.color.color_rating_five
    )
    val ratingIcons: List<Int> = listOf(
        R.drawable.ic_tip_on_table,
        R.drawable.ic_content_bowl,
        R.drawable.ic_thumbs_up,
        R.drawable.ic_like_fire,
        R.drawable.ic_heart
    )
    /**
     * Public so callers can tie their own subscriptions to this view's lifetime; clear()
     * unsubscribes the contents but leaves the set usable.
     */
    val subscriptions: CompositeSubscription = CompositeSubscription()
    private val viewSubscriptions: CompositeSubscription = CompositeSubscription()

    init {
        layoutParams = generateDefaultLayoutParams()
        setBackgroundColor(Color.WHITE)
        View.inflate(context, R.layout.view_feedback_rating, this)
        findViewById<EditText>(R.id.feedbackField)
            .setCompoundDrawablesWithIntrinsicBounds(context.getDrawableCompat(R.drawable.ic_pen_white), null, null, null)

        // Adds 16dp of top padding, converted with the system display metrics rather than this
        // view's context.
        setPadding(0, TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics
        ).toInt(), 0, 0)

        fitsSystemWindows = true

        // A rating that is zero after rounding is dropped, so clearing the bar emits no
        // RatingChange; the prompt text shrinks to 15sp on the first accepted rating and stays
        // that size.
        val ratingBar: StarRatingBar = findViewById(R.id.ratingBar)
        // Only changes made by the user count; each is rounded up to whole stars on the bar.
        viewSubscriptions.add(
            Observable.create<Float>({ emitter ->
                ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
                    if (fromUser) emitter.onNext(rating)
                }
                // Removes the listener when the subscription is cancelled, so clearing
                // viewSubscriptions releases the bar's hold on the emitter.
                emitter.setCancellation { ratingBar.onRatingBarChangeListener = null }
            }, Emitter.BackpressureMode.LATEST)
                .map { TiledRatingBar.ceilToFloat(it) }
                .doOnNext(RatingBarUpdater(ratingBar))
                .map { it.toInt() }
                .filter { it > 0 }
                .map { RatingChange(it) }
                .doOnNext { findViewById<TextView>(R.id.txtRatingPrompt).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f) }
                .subscribe({ feedbackSubject.onNext(it) }, { feedbackSubject.onError(it) })
        )

        // The field's text is read at click time, so each Next click submits whatever is typed at
        // that moment.
        viewSubscriptions.add(
            findViewById<AsphaltButton>(R.id.btnNext).rxClick()
                .map { _ -> ActionSubmitRating(findViewById<EditText>(R.id.feedbackField).text.toString()) }
                .subscribe({ feedbackSubject.onNext(it) }, { feedbackSubject.onError(it) })
        )
    }

    /**
     * Both pipelines are built only in init, so after a detach they are not rebuilt and a
     * reattached view emits no rating or submit actions.
     */
    override fun onDetachedFromWindow() {
        subscriptions.clear()
        viewSubscriptions.clear()
        super.onDetachedFromWindow()
    }
}
