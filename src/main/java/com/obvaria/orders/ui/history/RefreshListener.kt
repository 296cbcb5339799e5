/*
 * Forwards each swipe-to-refresh gesture on the history screen to its presenter's onStart.
 */
package com.obvaria.orders.ui.history

import android.support.v4.widget.SwipeRefreshLayout

class RefreshListener(private val activity: HistoryOrdersActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.presenter.onStart()
    }
}
