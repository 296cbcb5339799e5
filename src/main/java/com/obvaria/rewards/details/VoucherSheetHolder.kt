package com.obvaria.rewards.details

import android.view.View
import android.view.ViewGroup
import com.obvaria.asphalt.dialog.DialogCard

/** The open redeem sheet: its dialog card and the overlay view added over the screen while it runs. */
class VoucherSheetHolder(val dialogCard: DialogCard, val overlay: Overlay) {
    class Overlay(val container: ViewGroup, val view: View, var isAttached: Boolean)
}
