/*
 * Binds a chat basic-card message to a card layout showing a title, an optional subtitle, body
 * text, an image and up to three buttons. Each optional part is hidden when its value is null or
 * blank. The message data is read once per bind into up to three button entries, which drive both
 * the button labels and their click handlers. Every tap, on a button or on the card itself, passes
 * a possibly null link to the owner's openDeeplinkListener, so the holder never navigates by
 * itself.
 */
package app.core

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obrivia.app.R
import com.obvaria.app.kilatrewrite.R as kilatR
import com.obvaria.chatassistant.model.BasicCardFullfillmentMessage
import com.obvaria.chatassistant.model.FullfillmentMessage
import afu.org.checkerframework.checker.regex.RegexUtil

/**
 * openDeeplinkListener must accept null, because missing buttons and missing links are passed
 * through to it unchanged.
 */
class BasicCardViewHolder(itemView: View, private val openDeeplinkListener: (String?) -> Unit) : BaseRecyclerAdapter.BaseViewHolder(itemView) {
    override fun bind(item: Any?) {
        // item must be a non-null BasicCardFullfillmentMessage. A null item gets past the first
        // cast but fails the second, and any other message type fails with a ClassCastException.
        val fullfillmentMessage = item as FullfillmentMessage?
        val fulfillmentMessage = fullfillmentMessage as BasicCardFullfillmentMessage

        // Buttons are picked by position. With a list of two, singleButton is index 0,
        // singleButton2 is index 1, and singleButton3 stays null because its size check needs at
        // least three; a null or empty list leaves all three null.
        val singleButton = fulfillmentMessage.data?.button?.takeIf { it.isNotEmpty() }?.run { this[0] }
        val singleButton2 = if ((fulfillmentMessage.data?.button?.size ?: 0) >= 2) fulfillmentMessage.data?.button?.get(1) else null
        val singleButton3 = if ((fulfillmentMessage.data?.button?.size ?: 0) >= 3) fulfillmentMessage.data?.button?.get(2) else null

        itemView.findViewById<TextView>(R.id.card_title).run {
            text = fulfillmentMessage.data?.title
        }
        // Each optional view sets its visibility in both branches, so binding a new item into the
        // same itemView never keeps a view shown or hidden from the previous bind.
        fulfillmentMessage.data?.subTitle.let {
            itemView.findViewById<TextView>(R.id.card_sub_title).run {
                if (it.isNullOrBlank()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        }
        fulfillmentMessage.data?.formattedText.let {
            itemView.findViewById<TextView>(R.id.card_content).run {
                if (it.isNullOrBlank()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        }
        // Only a non-blank URL reaches loadImage; a null or blank URL hides the image view
        // instead.
        fulfillmentMessage.data?.image?.url.let {
            itemView.findViewById<ImageView>(R.id.card_image).run {
                if (it.isNullOrBlank()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    RegexUtil.loadImage(this, it, ColorResolver.getDrawable(itemView.context, kilatR.drawable.bg_go_pay_shimmer_image_with_rounded_corners), ColorResolver.getDrawable(itemView.context, kilatR.drawable.bg_go_pay_shimmer_image_with_rounded_corners))
                }
            }
        }
        singleButton?.title.let {
            itemView.findViewById<TextView>(R.id.card_button_1).run {
                // A button is shown only when it exists and has a non-blank title. A button that
                // exists with a blank title stays hidden, but it still gets its click handler
                // below.
                if (singleButton == null || it.isNullOrBlank()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = singleButton.title
                }
            }
        }
        singleButton2?.title.let {
            itemView.findViewById<TextView>(R.id.card_button_2).run {
                if (singleButton2 == null || it.isNullOrBlank()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = singleButton2.title
                }
            }
        }
        singleButton3?.title.let {
            itemView.findViewById<TextView>(R.id.card_button_3).run {
                if (singleButton3 == null || it.isNullOrBlank()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = singleButton3.title
                }
            }
        }

        // Listeners are attached even to hidden buttons. Each closure captures this bind's button,
        // so a later bind replaces them with the new item's links.
        itemView.findViewById<TextView>(R.id.card_button_1).setOnClickListener { openDeeplinkListener.invoke(singleButton?.link) }
        itemView.findViewById<TextView>(R.id.card_button_2).setOnClickListener { openDeeplinkListener.invoke(singleButton2?.link) }
        itemView.findViewById<TextView>(R.id.card_button_3).setOnClickListener { openDeeplinkListener.invoke(singleButton3?.link) }

        // Tapping the card opens its own deeplink, falling back to the first button's link
        itemView.setOnClickListener {
            // Only a null deeplink triggers the fallback. If the card also has no buttons,
            // getOrNull yields null and the listener receives null.
            if (fulfillmentMessage.data?.deeplink != null) {
                openDeeplinkListener.invoke(fulfillmentMessage.data?.deeplink)
            } else {
                openDeeplinkListener.invoke(fulfillmentMessage.data?.button?.getOrNull(0)?.link)
            }
        }
    }
}
