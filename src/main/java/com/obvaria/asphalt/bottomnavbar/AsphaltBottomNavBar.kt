/*
 * Shows a vertical bar whose inner container holds one inflated view per AsphaltBottomNavBarItem
 * and tracks which one is selected. addItems appends to the item list and rebuilds every child
 * view, tagging each with its index. Clicks read that tag back and go through selectItem, which
 * moves the selected state and notifies the single registered listener. Badge and selection calls
 * by position are checked against the item list size, which matches the child count once the views
 * are rebuilt.
 */
package com.obvaria.asphalt.bottomnavbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.obvaria.asphalt.R
import com.obvaria.asphalt.badge.NotificationBadge
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import kotlinx.android.synthetic.main.asphalt_bottom_nav_bar.view.ll_bottom_nav_bar
import kotlinx.android.synthetic.main.asphalt_bottom_nav_bar_item.view.iv_icon
import kotlinx.android.synthetic.main.asphalt_bottom_nav_bar_item.view.notification_badge
import kotlinx.android.synthetic.main.asphalt_bottom_nav_bar_item.view.tv_title

class AsphaltBottomNavBar : LinearLayout {
    /**
     * Index of the selected child. It starts at 0 and is kept across rebuilds, so when items are
     * added later the same index stays selected unless it is changed.
     */
    var selectedPosition: Int = 0
        private set
    private var bottomNavBarItemList: ArrayList<AsphaltBottomNavBarItem>
    private var onBottomNavBarItemClickedListener: ((position: Int) -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        orientation = VERTICAL
        bottomNavBarItemList = ArrayList()
        LayoutInflater.from(context).inflate(R.layout.asphalt_bottom_nav_bar, this, true)
    }

    /**
     * Items append to the existing list and initialize() rebuilds the views for every item, so
     * child views keep matching the list that isValidIndex counts.
     */
    fun addItems(items: List<AsphaltBottomNavBarItem>) {
        bottomNavBarItemList.addAll(items)
        initialize()
    }

    /**
     * Only one listener is kept: registering again replaces it, and passing null stops
     * notifications.
     */
    fun addOnBottomNavBarItemClickedListener(onBottomNavBarItemClickedListener: ((position: Int) -> Unit)?) {
        this.onBottomNavBarItemClickedListener = onBottomNavBarItemClickedListener
    }

    /**
     * Positions out of range are ignored without error. The badge is made visible before the
     * shared helper sets its type and text.
     */
    fun showBadge(position: Int, badgeText: String = "") {
        if (isValidIndex(position)) {
            val item = ll_bottom_nav_bar.getChildAt(position) as RelativeLayout
            item.notification_badge.makeVisible()
            showBadge(item.notification_badge, badgeText)
        }
    }

    fun hideBadge(position: Int) {
        if (isValidIndex(position)) {
            val item = ll_bottom_nav_bar.getChildAt(position) as RelativeLayout
            val notificationBadge = item.notification_badge
            notificationBadge.makeGone()
        }
    }

    /**
     * Unlike a click, this does not compare against the current selection, so selecting the same
     * position again still invokes the listener.
     */
    fun selectNavBarItem(position: Int) {
        if (isValidIndex(position)) {
            selectItem(position)
        }
    }

    /**
     * Every item view gets its index as its tag, which onItemClicked reads back as the position.
     * An empty list leaves no child at selectedPosition, so nothing is marked selected.
     */
    private fun initialize() {
        ll_bottom_nav_bar.removeAllViews()
        bottomNavBarItemList.forEachIndexed { index, asphaltBottomNavBarItem ->
            val view = LayoutInflater.from(context).inflate(R.layout.asphalt_bottom_nav_bar_item, this, false)
            view.tag = index
            view.setOnClickListener { onItemClicked(it) }
            view.iv_icon.setImageResource(asphaltBottomNavBarItem.itemDrawable)
            view.tv_title.text = asphaltBottomNavBarItem.itemTitle
            if (asphaltBottomNavBarItem.isBadgeVisible) {
                view.notification_badge.makeVisible()
                showBadge(view, asphaltBottomNavBarItem.badgeText)
            }
            ll_bottom_nav_bar.addView(view)
        }
        ll_bottom_nav_bar.getChildAt(selectedPosition)?.isSelected = true
    }

    private fun showBadge(view: View, badgeText: String) {
        view.notification_badge.showBadge(NotificationBadge.BadgeType.SMALL, true)
        view.notification_badge.setNotificationText(badgeText)
    }

    /**
     * Example: with item 0 selected, tapping the view tagged 2 calls selectItem(2). Tapping it
     * again does nothing because the positions now match.
     */
    private fun onItemClicked(view: View?) {
        val position = view?.tag as Int
        if (selectedPosition != position) {
            selectItem(position)
        }
    }

    private fun selectItem(position: Int) {
        // The old child is cleared before the new one is set, so when both positions are equal the
        // item still ends up selected.
        ll_bottom_nav_bar.getChildAt(selectedPosition).isSelected = false
        ll_bottom_nav_bar.getChildAt(position).isSelected = true
        selectedPosition = position
        onBottomNavBarItemClickedListener?.invoke(selectedPosition)
    }

    private fun isValidIndex(index: Int) = index >= 0 && index < bottomNavBarItemList.size
}
