package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.clevertap.android.sdk.CTInAppNotification;

/**
 * Host-side contracts of the in-app notification screens.
 */
public final class InAppActivity {
    private InAppActivity() {
    }

    /** Told when a notification is dismissed; the bundle carries the clicked action, if any. */
    public interface Listener {
        void onDismissed(Context context, CTInAppNotification notification, Bundle data);

        void onImageClicked(int index);
    }

    /** Passes a click on a notification image (its tag is the image index) to the host. */
    public static final class ImageClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Context context = view.getContext();
            if (context instanceof Listener && view.getTag() instanceof Integer) {
                ((Listener) context).onImageClicked((Integer) view.getTag());
            }
        }
    }
}
