/*
 * Click handler that opens profile editing from the owning card's current view. It fails if the
 * card has not built its view yet.
 */
package app.core;

import android.view.View;

final class EditProfileClickListener implements View.OnClickListener {
    private ProfileCardView owner;

    EditProfileClickListener(ProfileCardView profileCardView) {
        this.owner = profileCardView;
    }

    @Override
    public final void onClick(View view) {
        ProfileCardView.openEditProfile(ProfileCardView.requireView(this.owner));
    }
}
