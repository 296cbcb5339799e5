/*
 * Places a phone call for a phone-number channeling, dialing directly only once the CALL_PHONE
 * permission is granted and otherwise asking for it.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import com.welrolix.nanoclient.Channeling.NRChanneling;
import com.welrolix.nanoclient.Channeling.NRChannelingPhoneNumber;

public final class PhoneCallAction implements ChannelingAction {

    private Context context;
    private NRChanneling channeling;

    public PhoneCallAction(Context context) {
        this.context = context;
    }

    @Override
    public final void execute() {

        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + ((NRChannelingPhoneNumber)channeling).getPhoneNumber()));
        // Without the permission no call is made on this run, and execute has to be invoked again
        // after the user grants it. The context must be an Activity on this path because of the
        // casts.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Ask for the permission only when no rationale has to be shown first
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CALL_PHONE))
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public final void setChanneling(NRChanneling channeling) {
        this.channeling = channeling;
    }

    @Override
    public final String getContent() {
        // No content is exposed for phone actions.
        return null;
    }
}
