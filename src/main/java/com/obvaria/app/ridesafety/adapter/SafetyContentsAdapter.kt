/*
 * Renders a mixed list of safety items into one shared cell layout, choosing text, icon alignment,
 * chevron visibility and tap action from each item's runtime class. onCreateViewHolder inflates
 * the same layout for every view type, and onBindViewHolder dispatches on the item's class. Each
 * branch fills title, description and icon through bindCell, then sets the icon's
 * vertical-centering rule and both chevron visibilities explicitly, because recycled cells keep
 * whatever an earlier bind left. Taps go through debounced listeners to the callbacks injected by
 * the caller, and icon loading is left to the caller-supplied loader.
 */
package com.obvaria.app.ridesafety.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import app.core.SafetyContentsViewHolder
import com.obvaria.app.ridesafety.data.InsuranceResponse
import com.obvaria.app.ridesafety.data.LinkResponse
import com.obvaria.app.ridesafety.data.PhoneNumberResponse
import com.obvaria.app.ridesafety.data.RaiseEmergencyResponse
import com.obvaria.app.ridesafety.data.TripTrackerResponse
import com.obvaria.asphalt.utils.DebounceClickListener

/**
 * The string arguments passed to the callbacks are fixed tags ("ShareTrip", "Insurance",
 * "RaiseEmergency") or fields taken from the bound item.
 */
class SafetyContentsAdapter(private val listOfSafetyContents: List<Any>, private val activity: Activity,
                            internal val handleShareTripClick: (String) -> Unit,
                            internal val handleRaiseEmergencyClick: (String) -> Unit,
                            internal val handleSafetyLinkClick: (String, String) -> Unit,
                            internal val handleSafetyPhoneNumberClick: (String, String) -> Unit,
                            private val loadIconAndToggleShimmer: (String, ImageView, View) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the phone-number handler is supplied here; share-trip, emergency and link callbacks
     * become empty lambdas, so tapping those items runs no action.
     */
    constructor(listOfSafetyContents: List<Any>, activity: Activity,
                handleSafetyPhoneNumberClick: (String, String) -> Unit,
                loadIconAndToggleShimmer: (String, ImageView, View) -> Unit) :
            this(listOfSafetyContents, activity, {}, {}, { _, _ -> }, handleSafetyPhoneNumberClick, loadIconAndToggleShimmer)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a SafetyContentsViewHolder for every
        // view type.
        val viewHolder = holder as SafetyContentsViewHolder
        val item = listOfSafetyContents[position]
        if (item is TripTrackerResponse) {
            bindCell(viewHolder, item.title, item.description, item.iconURL)
            // A recycled cell may still carry CENTER_VERTICAL from an insurance bind, so it is
            // removed to top-align the icon again.
            clearCenterVerticalRule(viewHolder.iconView, viewHolder.iconContainer)
            viewHolder.chevronView.visibility = View.VISIBLE
            viewHolder.chevronContainer.visibility = View.INVISIBLE

            // Each bind replaces the previous listener, so a recycled cell never fires the action
            // of the item it showed before.
            viewHolder.itemView.setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    handleShareTripClick("ShareTrip")
                }
            })
        } else if (item is InsuranceResponse) {
            bindCell(viewHolder, item.title, item.description, item.iconURL)

            val partnerIcon = viewHolder.iconView
            val partnerIconContainer = viewHolder.iconContainer
            // The same LayoutParams instance is assigned to both the icon and its container, so
            // the two views share one object and one rule set.
            val iconLayoutParams = partnerIcon.layoutParams as RelativeLayout.LayoutParams
            iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            partnerIcon.layoutParams = iconLayoutParams
            partnerIconContainer.layoutParams = iconLayoutParams

            val rightArrowIcon = viewHolder.chevronView

            // This is the reverse of the other branches: the chevron container is shown while the
            // arrow itself is hidden.
            viewHolder.chevronContainer.visibility = View.VISIBLE
            rightArrowIcon.visibility = View.INVISIBLE

            viewHolder.itemView.setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    // Insurance passes a fixed tag instead of an item code, unlike the
                    // LinkResponse branch.
                    handleSafetyLinkClick("Insurance", item.href)
                }
            })
        } else if (item is LinkResponse) {
            bindCell(viewHolder, item.title, item.description, item.iconURL)
            clearCenterVerticalRule(viewHolder.iconView, viewHolder.iconContainer)
            viewHolder.chevronView.visibility = View.VISIBLE
            viewHolder.chevronContainer.visibility = View.INVISIBLE

            viewHolder.itemView.setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    handleSafetyLinkClick(item.code, item.href)
                }
            })
        } else if (item is PhoneNumberResponse) {
            bindCell(viewHolder, item.title, item.description, item.iconURL)
            clearCenterVerticalRule(viewHolder.iconView, viewHolder.iconContainer)
            viewHolder.chevronView.visibility = View.VISIBLE
            viewHolder.chevronContainer.visibility = View.INVISIBLE

            viewHolder.itemView.setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    handleSafetyPhoneNumberClick(item.code, item.number)
                }
            })
        } else if (item is RaiseEmergencyResponse) {
            bindCell(viewHolder, item.title, item.description, item.iconURL)
            clearCenterVerticalRule(viewHolder.iconView, viewHolder.iconContainer)
            viewHolder.chevronView.visibility = View.VISIBLE
            viewHolder.chevronContainer.visibility = View.INVISIBLE

            viewHolder.itemView.setOnClickListener(object : DebounceClickListener() {
                override fun doClick(v: View) {
                    handleRaiseEmergencyClick("RaiseEmergency")
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val cellView = LayoutInflater.from(activity)
                .inflate(R.layout.safety_contents_layout, parent, false)
        return SafetyContentsViewHolder(cellView)
    }

    override fun getItemCount(): Int {
        return listOfSafetyContents.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only insurance items get a separate view type. Both types inflate the same layout, but
        // RecyclerView pools holders by type, so insurance cells are recycled apart from the
        // others. For example, [Link, Insurance] yields types 1 and 0.
        return if (listOfSafetyContents[position] is InsuranceResponse) SafetyContentsAdapter.CellType.WITH_THICK_DIVIDER.ordinal
        else SafetyContentsAdapter.CellType.WITHOUT_THICK_DIVIDER.ordinal
    }

    /**
     * A null description collapses the view with GONE, so it takes no space. A null iconUrl skips
     * the loader entirely, which leaves the icon view showing whatever an earlier bind loaded into
     * it.
     */
    private fun bindCell(holder: SafetyContentsViewHolder, title: String, description: String?, iconUrl: String?) {
        holder.titleView.text = title
        if (description != null) {
            holder.descriptionView.text = description
            holder.descriptionView.visibility = View.VISIBLE
        } else {
            holder.descriptionView.visibility = View.GONE
        }
        if (iconUrl != null) {
            loadIconAndToggleShimmer(iconUrl, holder.iconView, holder.iconContainer)
        }
    }

    /**
     * As in the insurance branch, the container receives the icon's own LayoutParams object, so a
     * later change to one affects both views.
     */
    private fun clearCenterVerticalRule(iconView: ImageView, iconContainer: View) {
        val layoutParams = iconView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL)
        iconView.layoutParams = layoutParams
        iconContainer.layoutParams = layoutParams
    }

    /**
     * Only the ordinals are used, 0 and 1, as view-type ids in getItemViewType.
     */
    enum class CellType {
        WITH_THICK_DIVIDER, WITHOUT_THICK_DIVIDER
    }
}
