/*
 * Shows a dialog card for one favorite and deletes that favorite when the remove button is tapped.
 * The constructor inflates the layout, binds the views and fills in the favorite's details, so
 * start only has to show the card. Removal updates local state and closes the card straight away,
 * while the server delete runs on the io scheduler and reports back on the main thread.
 */
package com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker
import com.obvaria.app.kilatrewrite.api.SendAPI
import com.obvaria.app.kilatrewrite.extensions.setDebounceClickListener
import com.obvaria.app.kilatrewrite.search_and_history_card.PoiStateManager
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.dialog.DialogCard
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FavoriteRemovalDisplayer(activity: Activity, private val favorite: Favorite,
                               private val sendAPI: SendAPI,
                               private val poiStateManager: PoiStateManager,
                               private val analyticsTracker: AnalyticsTracker,
                               private val onRemovalListener: () -> Unit) {

    private val favoriteRemovalCard: DialogCard
    private val tvName: TextView
    private val tvAddress: TextView
    private val tvIcon: TextView
    private val btnRemove: AsphaltButton

    init {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.send_rewrite_dialog_favorite_removal, null)
        favoriteRemovalCard = DialogCard(activity, view)
        tvName = view.findViewById(R.id.tv_name)
        tvAddress = view.findViewById(R.id.tv_address)
        tvIcon = view.findViewById(R.id.tv_icon)
        btnRemove = view.findViewById(R.id.btn_remove)
        btnRemove.setDebounceClickListener { removeClicked() }

        setFavoriteDetails()
    }

    fun start() {
        favoriteRemovalCard.show()
    }

    private fun setFavoriteDetails() {
        favorite.apply {
            tvName.text = name
            tvAddress.text = address
            // The icon shows the first character of the name, or nothing when the name is empty.
            tvIcon.text = name.firstOrNull()?.toString() ?: ""
        }
    }

    private fun removeClicked() {
        sendAPI
                .deleteFavorite(favorite.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On success, the only step is a deleted-favorite analytics event for the id.
                    analyticsTracker.sendFavoriteDeletedEvent(favorite.id)
                }, {
                    // A failed server delete adds the id to the unsynced list, because the local
                    // copy is removed below either way.
                    poiStateManager.addFavoriteToUnSyncedList(favorite.id)
                    it.printStackTrace()
                })

        poiStateManager.removeFavorite(favorite.id)
        // onRemovalListener is passed to dismiss as its completion callback instead of being
        // called directly.
        favoriteRemovalCard.dismiss { onRemovalListener() }
    }
}
