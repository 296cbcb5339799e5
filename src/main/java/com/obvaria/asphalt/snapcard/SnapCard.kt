/*
 * Wraps a SnapCardView built from the activity and flags, and puts the caller's content view into
 * the card's content container when constructed. Show, dismiss, collapse, expand, callback and
 * state calls are passed straight to that view. Overlay views go into the card itself, not the
 * content container.
 */
package com.obvaria.asphalt.snapcard

import android.support.v7.widget.CardView

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.obvaria.asphalt.R

class SnapCard(activity: Activity,
               contentView: View,
               backgroundColor: Int? = null,
               retractable : Boolean = false ,
               dismissByUser : Boolean = false) {

    private val snapCardView = SnapCardView (activity, backgroundColor , retractable, dismissByUser)

    /**
     * alwaysShowLast is the fifth flag above (the card view's supportTransparentStatusBar): while
     * the card is dragged up, its top keeps up to the status bar height of padding, so it stays visible.
     */
    constructor(activity: Activity, contentView: View, alwaysShowLast: Boolean) :
            this(activity, contentView, null, false, alwaysShowLast)

    /**
     * Must stay below snapCardView: Kotlin runs initializers and init blocks in declaration order,
     * so moved above, this would reach a null view.
     */
    init {
        addContentView(contentView)
    }

    private fun addContentView(view: View){
        snapCardView.findViewById<FrameLayout>(R.id.content_container).addView(view)
        // Runs once for each SnapCard, after the content is already inside the card.
        snapCardView.initViewProperties(snapCardView.findViewById<CardView>(R.id.v_card))
    }

    fun show() = snapCardView.show()
    fun show(f: () -> Unit ) = snapCardView.show { f() }
    fun dismiss() = snapCardView.dismiss()
    fun dismiss (dismissListener : () -> Unit) = snapCardView.dismiss(dismissListener)
    fun collapse() = snapCardView.collapse()
    fun expand() = snapCardView.expand()
    fun expand(expandListener: () -> Unit ) = snapCardView.expand(expandListener)
    /**
     * Overlays sit in the card beside the content container, not inside it. Remove them with
     * removeOverlayView, passing the same instance.
     */
    fun addOverlayView(view: View) = snapCardView.findViewById<CardView>(R.id.v_card).addView(view)
    fun removeOverlayView(view: View) = snapCardView.findViewById<CardView>(R.id.v_card).removeView(view)
    fun setCallback(snapCardCallBack: SnapCardCallback) = snapCardView.setCallback(snapCardCallBack)
    fun getState(): STATE = snapCardView.getCurrentState()
    fun getViewReference() : View = snapCardView

}
