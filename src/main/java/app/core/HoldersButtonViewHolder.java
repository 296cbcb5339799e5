/*
 * A view holder for a button row; TopSpacingDecoration adds space above these rows to push them
 * toward the bottom of the window.
 */
package app.core;

import android.view.View;

import com.obrivia.app.R;

public final class HoldersButtonViewHolder extends BaseViewHolder implements View.OnClickListener {

    public HoldersButtonViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()== R.id.holder_auto_button_yes) {
        }
    }
}
