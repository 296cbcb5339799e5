/*
 * Puts a caller's view inside a FixedCardView's content_container once, at construction, and
 * forwards show, dismiss and isShowing to that card, which slides it over the activity's content.
 */
package com.obvaria.asphalt.fixedcard

import android.app.Activity
import android.view.View
import kotlinx.android.synthetic.main.asphalt_fixed_card.view.*

class FixedCard(activity: Activity, contentView: View) {

    private val fixedCardView = FixedCardView(activity)

    init {
        addContentView(contentView)
    }

    private fun addContentView(contentView: View) {
        fixedCardView.content_container.addView(contentView)
    }

    fun show(showListener: (() -> Unit)? = null) {
        fixedCardView.show(showListener)
    }

    fun dismiss(dismissListener: (() -> Unit)? = null) {
        fixedCardView.dismiss(dismissListener)
    }

    fun isShowing() = fixedCardView.isShowing()

}
