/*
 * Wraps a CheckedTextView as a RecyclerView item whose whole view is the reason row, and exposes
 * it through getCtvReason for binding. A null view is rejected.
 */
package com.obvaria.app.ridesendcommon.cancelationreason;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckedTextView;

import kotlin.jvm.internal.Intrinsics;

public final class CancelReasonViewHolder extends RecyclerView.ViewHolder {
    private final CheckedTextView ctvReason;

    public CancelReasonViewHolder(CheckedTextView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "ctvReason");
        this.ctvReason = view;
    }

    public final CheckedTextView getCtvReason() {
        return this.ctvReason;
    }
}
