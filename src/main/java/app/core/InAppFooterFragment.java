/*
 * Builds the footer-style in-app notification view from the inherited notification. It inflates
 * the footer layout and colours the background, title and message from the notification's colour
 * strings. It shows the first media image as an icon, or hides the icon, and fills up to two
 * buttons from the notification's button list. The root view is stored in the inherited footerView
 * field, forwards every touch to the inherited gesture detector, and is returned.
 */
package app.core;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clevertap.android.sdk.CTInAppNotification;
import com.clevertap.android.sdk.CTInAppNotificationButton;

import java.util.ArrayList;

public final class InAppFooterFragment extends InAppFragment {

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Holds the two footer buttons in slot order, so notification button i is matched to the
        // view at index i.
        final ArrayList arrayList = new ArrayList();
        this.footerView = layoutInflater.inflate(com.obvaria.app.initgps.R.layout.inapp_footer, viewGroup, false);
        FrameLayout frameLayout = (FrameLayout) this.footerView.findViewById(com.obrivia.app.R.id.footer_frame_layout);
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout relativeLayout = (RelativeLayout) frameLayout.findViewById(com.obrivia.app.R.id.footer_relative_layout);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so each
        // colour field of the notification must hold a valid colour string for the view to build.
        relativeLayout.setBackgroundColor(Color.parseColor(this.notification.backgroundColor));
        LinearLayout linearLayout = (LinearLayout) relativeLayout.findViewById(com.obrivia.app.R.id.footer_linear_layout_1);
        LinearLayout linearLayout2 = (LinearLayout) relativeLayout.findViewById(com.obrivia.app.R.id.footer_linear_layout_2);
        LinearLayout linearLayout3 = (LinearLayout) relativeLayout.findViewById(com.obrivia.app.R.id.footer_linear_layout_3);
        final Button button = (Button) linearLayout3.findViewById(com.obrivia.app.R.id.footer_button_1);
        arrayList.add(button);
        final Button button2 = (Button) linearLayout3.findViewById(com.obrivia.app.R.id.footer_button_2);
        arrayList.add(button2);
        ImageView imageView = (ImageView) linearLayout.findViewById(com.obrivia.app.R.id.footer_icon);
        // The icon stays visible only when the media list is non-empty and its first entry yields
        // a bitmap; in every other case it is set to GONE and takes no space in the layout.
        if (!this.notification.mediaList.isEmpty()) {
            Bitmap bitmap = CTInAppNotification.getImage(this.notification.mediaList.get(0));
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
        TextView textView = (TextView) linearLayout2.findViewById(com.obrivia.app.R.id.footer_title);
        textView.setText(this.notification.title);
        textView.setTextColor(Color.parseColor(this.notification.titleColor));
        TextView textView2 = (TextView) linearLayout2.findViewById(com.obrivia.app.R.id.footer_message);
        textView2.setText(this.notification.message);
        textView2.setTextColor(Color.parseColor(this.notification.messageColor));
        ArrayList<CTInAppNotificationButton> arrayList2 = this.notification.buttons;
        if (arrayList2 != null && !arrayList2.isEmpty()) {
            // Only indexes 0 and 1 are configured because there are just two button views. With
            // three notification buttons, i = 2 is skipped; with one button, only the first view
            // is configured and the second is left as inflated.
            for (int i = 0; i < arrayList2.size(); i++) {
                if (i < 2) {
                    configureButton((Button) arrayList.get(i), arrayList2.get(i), i);
                }
            }
        }
        // Runs only when buttonCount equals 1, after both buttons have been configured.
        if (this.notification.buttonCount == 1) {
            configureButtonLayout(button, button2);
        }
        this.footerView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            @SuppressLint({"ClickableViewAccessibility"})
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes every touch on the footer after it has been handed to
                // the gesture detector, so no touch passes through to views underneath.
                InAppFooterFragment.this.gestureDetector.onTouchEvent(motionEvent);
                return true;
            }
        });
        return this.footerView;
    }
}
