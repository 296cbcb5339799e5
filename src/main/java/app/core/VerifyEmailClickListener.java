/*
 * Click handler that opens the verify-email screen from the owning card's current view. It fails
 * if getView has not run.
 */
package app.core;

import android.view.View;

final class VerifyEmailClickListener implements View.OnClickListener {
    private ProfileCardView owner;

    VerifyEmailClickListener(ProfileCardView profileCardView) {
        this.owner = profileCardView;
    }

    @Override
    public final void onClick(View view) {
        ProfileCardView.openVerifyEmail(ProfileCardView.requireView(this.owner));
    }
}
