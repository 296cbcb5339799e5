/*
 * Shows one row of text with an optional remote icon, filled from an IconifiedTextViewModel. The
 * init block inflates the layout, hides the icon, and applies any textAppearance and maxLines
 * given in XML. bindModel hides the whole row for blank text; otherwise it sets the text and
 * colour and starts loading the icon. The icon becomes visible only when the load reports success.
 * The pending load is kept in iconLoadSubscription and cancelled when the view leaves the window.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.obrivia.app.R
import com.obvaria.app.gohostutils.DarkRoomFitType
import kotlinx.android.synthetic.main.item_dish_with_icon.view.*
import rx.Subscription

class DishView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * The icon load in flight; loadIcon replaces it, and onDetachedFromWindow unsubscribes it.
     */
    private var iconLoadSubscription: Subscription? by SubscriptionHolder()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        View.inflate(context, R.layout.item_dish_with_icon, this)
        // The icon starts hidden and appears only after a load emits true.
        imgIcon.hide()
        txtInfo.ellipsize = TextUtils.TruncateAt.END
        // The array order sets the indices read below: 0 is textAppearance and 1 is maxLines. A
        // value of -1 means the attribute was not set, so the existing value is kept.
        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.textAppearance, android.R.attr.maxLines)).apply {
                getResourceId(0, -1).takeIf { it != -1 }?.also { appearance ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        txtInfo.setTextAppearance(appearance)
                    else
                        txtInfo.setTextAppearance(txtInfo.context, appearance)
                }
                getInt(1, -1).takeIf { it != -1 }?.also {
                    txtInfo.maxLines = it
                }
                // Recycle the TypedArray once both values have been read.
                recycle()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancel here so a load that finishes after detach does not show the icon.
        iconLoadSubscription?.unsubscribe()
        super.onDetachedFromWindow()
    }

    companion object {
        @JvmStatic
        fun bind(dishView: DishView2, model: IconifiedTextViewModel) {
            dishView.bindModel(model, shouldShowBlackWhite = false)
        }

        @JvmStatic
        fun setEta(dishView: DishView2, eta: IconifiedTextViewModel) = dishView.setEta(eta)
    }

    /** The rating row; a restaurant that is not interactive shows it in black and white. */
    fun setRating(rating: IconifiedTextViewModel, shouldShowBlackWhite: Boolean) = bindModel(rating, shouldShowBlackWhite)

    fun setEta(eta: IconifiedTextViewModel) = bindModel(eta, shouldShowBlackWhite = false)

    fun setTagLine(tagLine: IconifiedTextViewModel) = bindModel(tagLine, shouldShowBlackWhite = false)

    fun bindModel(model: IconifiedTextViewModel, shouldShowBlackWhite: Boolean) {
        // For blank text the row is hidden and the icon is not reloaded.
        if (model.text.isBlank()) {
            this.hide()
        } else {
            this.show()
            txtInfo.text = model.text
            txtInfo.updateColor(model.color)
            loadIcon(model.shouldShowIcon, model.iconUrl, shouldShowBlackWhite)
        }
    }

    private fun loadIcon(shouldShowIcon: Boolean, iconUrl: String, shouldShowBlackWhite: Boolean) {
        // Hide first, so a previous model's icon does not stay when this model has no icon or its
        // load fails.
        imgIcon.hide()
        if (shouldShowIcon && !iconUrl.isBlank()) {
            ImageLoader.applyGrayScale(imgIcon, shouldShowBlackWhite)
            iconLoadSubscription = ImageLoader.loadImage(imgIcon, iconUrl, -1, -1, DarkRoomFitType.NOTHING, null, 0x2 or 0x4 or 0x8 or 0x10).doOnUnsubscribe { iconLoadSubscription?.unsubscribe() }.subscribe({
                // The icon is shown only when the loader emits true. Errors go to the empty
                // handler, so the icon stays hidden.
                if (it) {
                    imgIcon.show()
                }
            }, {})
        }
    }

    /** Colours the text with a server colour string such as "#4A4A4A"; a blank string keeps the current colour. */
    private fun TextView.updateColor(color: String) {
        // Color.parseColor throws IllegalArgumentException for a non-blank string it cannot parse.
        if (color.isNotBlank()) {
            setTextColor(Color.parseColor(color))
        }
    }
}
