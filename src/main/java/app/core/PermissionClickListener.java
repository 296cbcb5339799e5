/*
 * Forwards a tap on the permission button to the holder's permission listener by calling
 * onRequestPermission.
 */
package app.core;

import android.view.View;

final class PermissionClickListener implements View.OnClickListener {
    private ContactListAdapter2.PermissionHolder holder;

    PermissionClickListener(ContactListAdapter2.PermissionHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.contactPermissionClickListener.onRequestPermission();
    }
}
