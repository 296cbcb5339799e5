package app.core;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.clevertap.android.sdk.CTInAppNotification;

/**
 * Base of the full-screen in-app notification fragments: the notification shown, the orientation
 * it is shown in, and the host's dismissal listener.
 */
public abstract class InAppBaseFragment extends Fragment {
    public CTInAppNotification inAppNotification;
    public int currentOrientation;
    private boolean closed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.currentOrientation = getResources().getConfiguration().orientation;
    }

    /** Large and extra-large screens count as tablets. */
    public final boolean isTablet() {
        int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Marks the notification as closed; a second close does nothing. */
    public final void handleClose() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** The host activity, when it listens for dismissals. */
    public final InAppActivity.Listener getListener() {
        return getActivity() instanceof InAppActivity.Listener ? (InAppActivity.Listener) getActivity() : null;
    }
}
