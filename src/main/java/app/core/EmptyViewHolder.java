/*
 * Holds a row view with no extra state; SectionDividerDecoration draws dividers under these rows.
 */
package app.core;

import android.view.View;

public final class EmptyViewHolder extends BaseViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
