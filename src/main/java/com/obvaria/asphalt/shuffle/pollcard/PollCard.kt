/*
 * A card view that shows a poll with two to four answer options and a call-to-action button. The
 * constructor inflates the layout and applies any XML attributes. bindData then fills the card
 * from a PollCardData, resets any earlier choice, and wires the radio group so that a checked
 * option stores its child index in selectedIndex and enables the button. A click on the button
 * passes that index to the caller's listener. Each setter looks up its view by id on every call,
 * so the setters can be used at any time after construction.
 */
package com.obvaria.asphalt.shuffle.pollcard

import android.support.v7.widget.CardView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.obvaria.asphalt.R
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import com.obvaria.asphalt.utils.toDpFloat

@SuppressLint("CustomViewStyleable")
class PollCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs) {

    /**
     * A Glide request manager tied to the view's context, used only by the URL overload of
     * setProductLogo.
     */
    private val glideRequestManager = Glide.with(context)
    /**
     * The checked radio button's child index within rg_options, or -1 when nothing is checked; it
     * is read when the button is clicked.
     */
    private var selectedIndex: Int = -1

    init {
        // The radius and elevation are given in dp and converted to pixels with toDpFloat.
        radius = 8f.toDpFloat(context)
        cardElevation = 2f.toDpFloat(context)

        // attachToRoot is true, so the layout's views become children of this card and
        // findViewById on the card can reach them.
        LayoutInflater.from(context).inflate(R.layout.asphalt_shuffle_poll_card, this, true)

        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(
                    attrs,
                    R.styleable.PollCard, 0, 0
                )

            with(typedArray) {
                // getResourceId returns the default 0 when the attribute is absent, so the logo is
                // only set when one was given.
                val productLogo = getResourceId(R.styleable.PollCard_product_logo_drawable, 0)
                if (productLogo != 0) {
                    setProductLogo(productLogo)
                }

                getString(R.styleable.PollCard_card_title)?.let {
                    setCardTitle(it)
                }

                getString(R.styleable.PollCard_card_description)?.let {
                    setCardDescription(it)
                }

                getString(R.styleable.PollCard_cta_text)?.let {
                    setCtaText(it)
                }

                // recycle releases the TypedArray, so it must not be read after this call.
                recycle()
            }

            invalidate()
        }
    }

    fun bindData(
        data: PollCardData,
        pollItemClickListener: ((selectedIndex: Int) -> Unit)? = null
    ) {
        // A non-blank URL takes priority, and productLogo then serves as the image shown if the
        // load fails.
        if (data.productLogoUrl.isNotBlank()) {
            setProductLogo(data.productLogoUrl, data.productLogo)
        } else {
            setProductLogo(data.productLogo)
        }

        setCardTitle(data.cardTitle)
        setCtaText(data.ctaText)

        if (data.cardDescription.isNotBlank()) {
            setCardDescription(data.cardDescription)
        } else {
            // Hides the description so that a blank one leaves no empty gap; setCardDescription
            // makes it visible again.
            findViewById<TextView>(R.id.tv_card_desc).makeGone()
        }

        // clearCheck can fire a listener left by an earlier bind, so selectedIndex and the button
        // are reset after it; a reused card then starts with no choice and a disabled button.
        findViewById<RadioGroup>(R.id.rg_options).clearCheck()
        selectedIndex = -1
        findViewById<AsphaltButton>(R.id.btn_cta).isEnabled = false

        setRadioButtonText(data)

        findViewById<RadioGroup>(R.id.rg_options).setOnCheckedChangeListener(object :
            RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                // The index is the checked button's position among all of rg_options' children,
                // hidden ones included, so a later option keeps its position even when an earlier
                // one is gone.
                val index = findViewById<RadioGroup>(R.id.rg_options).indexOfChild(findViewById(checkedId))
                selectedIndex = index
                // The button stays disabled until the user picks an option, so a click normally
                // reports an index of 0 or more.
                findViewById<AsphaltButton>(R.id.btn_cta).isEnabled = true
            }
        })

        findViewById<AsphaltButton>(R.id.btn_cta).setOnClickListener(object : OnClickListener{
            override fun onClick(view: View?) {
                // When no listener was passed, clicks do nothing.
                pollItemClickListener?.invoke(selectedIndex)
            }
        })
    }

    fun setProductLogo(logoResId: Int) {
        // Cancels any pending Glide load on this ImageView, so a late URL result cannot overwrite
        // the resource image.
        Glide.clear(findViewById<ImageView>(R.id.iv_product_logo))
        findViewById<ImageView>(R.id.iv_product_logo).makeVisible()
        findViewById<ImageView>(R.id.iv_product_logo).setImageResource(logoResId)
    }

    fun setProductLogo(productLogo: Drawable) {
        findViewById<ImageView>(R.id.iv_product_logo).makeVisible()
        findViewById<ImageView>(R.id.iv_product_logo).setImageDrawable(productLogo)
    }

    fun setProductLogo(productLogoUrl: String, logoResId: Int) {
        findViewById<ImageView>(R.id.iv_product_logo).makeVisible()

        // The placeholder is shown while the image loads, and logoResId is shown if the load
        // fails.
        glideRequestManager.load(productLogoUrl)
            .placeholder(R.drawable.asphalt_image_placeholder)
            .error(logoResId)
            .into(findViewById<ImageView>(R.id.iv_product_logo))
    }

    fun setCardTitle(cardTitle: String) {
        findViewById<TextView>(R.id.tv_card_title).text = cardTitle
    }

    fun setCardDescription(cardDescription: String) {
        findViewById<TextView>(R.id.tv_card_desc).makeVisible()
        findViewById<TextView>(R.id.tv_card_desc).text = cardDescription
    }

    /**
     * The CTA text is set only from the XML attribute in init or from bindData.
     */
    private fun setCtaText(ctaText: String) {
        findViewById<AsphaltButton>(R.id.btn_cta).setText(ctaText)
    }

    private fun setRadioButtonText(data: PollCardData) {
        findViewById<RadioButton>(R.id.rb_option_a).text = data.optionA
        findViewById<RadioButton>(R.id.rb_option_b).text = data.optionB

        // Options C and D are shown only when they are non-blank, while options A and B are always
        // filled.
        if (data.optionC.isNotBlank()) {
            findViewById<RadioButton>(R.id.rb_option_c).makeVisible()
            findViewById<RadioButton>(R.id.rb_option_c).text = data.optionC
        } else {
            findViewById<RadioButton>(R.id.rb_option_c).makeGone()
        }

        if (data.optionD.isNotBlank()) {
            findViewById<RadioButton>(R.id.rb_option_d).makeVisible()
            findViewById<RadioButton>(R.id.rb_option_d).text = data.optionD
        } else {
            findViewById<RadioButton>(R.id.rb_option_d).makeGone()
        }
    }
}
