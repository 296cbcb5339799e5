package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The "new version available" offer the session server can answer with: holds the offered
 * version and shows it as a dialog on the current activity, reporting the choice to listener.
 */
final class UpgradeInfo {
    interface UpgradeListener {
        void onUpgradeAction(int upgradeAction);

        void onUpgradeDismissed();

        void onUpgradeAccepted();
    }

    final UpgradeListener listener;
    String appName;
    String newVersion;
    String upgradeUrl;
    String downloadUrl;
    boolean failed;
    AlertDialog dialog;
    // Set while an offer is waiting to be answered, so it can be shown again on a new activity.
    Activity pendingDialog;

    UpgradeInfo(UpgradeListener listener) {
        this.listener = listener;
    }

    final void show(Activity activity) {
        if (failed || activity == null) {
            return;
        }
        pendingDialog = activity;
        dialog = new AlertDialog.Builder(activity)
            .setTitle(appName)
            .setMessage("A new version (" + newVersion + ") is available.")
            .setCancelable(false)
            .setPositiveButton("Upgrade", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    pendingDialog = null;
                    String url = downloadUrl != null && downloadUrl.length() > 0 ? downloadUrl : upgradeUrl;
                    Activity owner = UpgradeInfo.this.dialog.getOwnerActivity();
                    if (url != null && owner != null) {
                        owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                    listener.onUpgradeAccepted();
                }
            })
            .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    pendingDialog = null;
                    listener.onUpgradeDismissed();
                }
            })
            .create();
        dialog.setOwnerActivity(activity);
        dialog.show();
    }

    final void recreate(Activity activity) {
        show(activity);
    }
}
