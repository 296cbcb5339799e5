/*
 * Shows cancel reasons as a single-choice list of CheckedTextView rows. The checked flag lives in
 * each CancelReasonEntity, and onBindViewHolder copies it onto the view. lastCheckedPosition
 * records the selected row so that only one row stays checked. A click unchecks the old row,
 * checks the new one, refreshes both and notifies the callbacks, and getSelectedReason then reads
 * the chosen entity.
 */
package com.obvaria.app.ridesendcommon.cancelationreason

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import com.obvaria.app.ridesendcommon.R

class CancelReasonsAdapter(private val activity: Activity, private val cancelReasonList: List<CancelReasonEntity>, private val callbacks: Callbacks) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A value of -1 means nothing is selected yet, so getSelectedReason returns null until a row
     * is clicked.
     */
    private var lastCheckedPosition: Int = -1

    interface Callbacks {
        fun onCancelReasonItemClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val contactView = LayoutInflater.from(parent.context)
                .inflate(R.layout.ride_send_common_cancel_reason_item_view, parent, false) as CheckedTextView
        return CancelReasonViewHolder(contactView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cancelReasonViewHolder = holder as CancelReasonViewHolder
        cancelReasonViewHolder.ctvReason.text = activity.getString(cancelReasonList[position].reasonStringRes)
        cancelReasonViewHolder.ctvReason.isChecked = cancelReasonList[position].isChecked
        cancelReasonViewHolder.ctvReason.setOnClickListener { handleReasonItemSelection(cancelReasonViewHolder, position) }
    }

    fun handleReasonItemSelection(cancelReasonViewHolder: CancelReasonViewHolder, position: Int) {
        // For example, with row 2 checked, a click on row 5 unchecks entity 2 and rebinds it, then
        // checks row 5, so at most one entity stays checked.
        if (lastCheckedPosition >= 0) {
            cancelReasonList[lastCheckedPosition].isChecked = false
            notifyItemChanged(lastCheckedPosition)
        }

        lastCheckedPosition = position
        cancelReasonViewHolder.ctvReason.isChecked = true
        cancelReasonList[position].isChecked = true
        notifyItemChanged(position)
        callbacks.onCancelReasonItemClick()
    }

    override fun getItemCount() = cancelReasonList.size

    fun getSelectedReason(): CancelReasonEntity? {
        return if (lastCheckedPosition >= 0) {
            cancelReasonList[lastCheckedPosition]
        } else {
            null
        }
    }
}
