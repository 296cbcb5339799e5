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
import app.core.Cz
import app.core.WH
import app.core.ZB
import rx.subjects.PublishSubject

/**
 * View that publishes rating changes and submit taps as UserAction events on feedbackSubject.
 */
class FeedbackRatingView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    val feedbackSubject: PublishSubject<UserAction> = PublishSubject.create()

    /**
     * ratingColors and ratingIcons each hold five entries, one per rating step, in the same order.
     */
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
    val subscriptions: ZB = ZB()
    private val viewSubscriptions: ZB = ZB()

    init {
        layoutParams = generateDefaultLayoutParams()
        setBackgroundColor(Color.WHITE)
        View.inflate(context, R.layout.view_feedback_rating, this)
        findViewById<EditText>(R.id.feedbackField)
            .setCompoundDrawablesWithIntrinsicBounds(context.getDrawableCompat(R.drawable.ic_pen_white), null, null, null)

        // The 16dp top padding uses the system display metrics, e.g. 32px at density 2.
        setPadding(0, TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics
        ).toInt(), 0, 0)

        fitsSystemWindows = true

        val ratingBar: StarRatingBar = findViewById(R.id.ratingBar)
        viewSubscriptions.ˏ(
            WH.ˊ(Cz(ratingBar))
                .ˏ(RatingChangeExtractor)
                .ˎ(RatingValueTransform(ratingBar))
                .ॱ(RatingBarUpdater(ratingBar))
                .ˎ(RatingToInt)
                .ˏ { it > 0 }
                .ˎ { RatingChange(it) }
                .ˋ { findViewById<TextView>(R.id.txtRatingPrompt).setTextSize(2, 15f) }
                .ॱ({ feedbackSubject.onNext(it) }, { feedbackSubject.onError(it) })
        )

        // The feedback text is read at the moment of the tap, not when the view is built.
        viewSubscriptions.ˏ(
            findViewById<AsphaltButton>(R.id.btnNext).rxClick()
                .ˎ { _ -> ActionSubmitRating(findViewById<EditText>(R.id.feedbackField).text.toString()) }
                .ॱ({ feedbackSubject.onNext(it) }, { feedbackSubject.onError(it) })
        )
    }

    override fun onDetachedFromWindow() {
        // Both subscription holders are handled before the parent detach runs.
        subscriptions.ॱ()
        viewSubscriptions.ॱ()
        super.onDetachedFromWindow()
    }
}
