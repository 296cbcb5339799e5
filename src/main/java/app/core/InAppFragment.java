package app.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.clevertap.android.sdk.CTInAppNotification;
import com.clevertap.android.sdk.CTInAppNotificationButton;

/**
 * Base of the partial (footer/header) in-app notification fragments: the notification shown, its
 * inflated view, and a swipe detector that dismisses it.
 */
public abstract class InAppFragment extends Fragment {
    public CTInAppNotification notification;
    public View footerView;
    public GestureDetector gestureDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A horizontal swipe removes the notification.
                if (Math.abs(velocityX) > Math.abs(velocityY) && isAdded()) {
                    getFragmentManager().beginTransaction().remove(InAppFragment.this).commitAllowingStateLoss();
                    return true;
                }
                return false;
            }
        });
    }

    /** Shows the button at the given index; the index is kept as its tag. */
    public final void configureButton(Button button, CTInAppNotificationButton notificationButton, int index) {
        if (notificationButton == null) {
            return;
        }
        button.setTag(index);
        button.setVisibility(View.VISIBLE);
    }

    /** With a single button, the second one is hidden and the first takes the whole row. */
    public final void configureButtonLayout(Button mainButton, Button secondaryButton) {
        secondaryButton.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2f);
        mainButton.setLayoutParams(params);
    }
}
