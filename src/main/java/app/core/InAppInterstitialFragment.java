/*
 * Fragment that shows an in-app notification as an interstitial image over a translucent dark
 * backdrop, with a close button. onCreateView inflates a tablet or phone layout and colours the
 * image panel. For orientation values 1 and 2 it registers a one-shot layout listener that sizes
 * the panel from its measured size. The bitmap for the current orientation is shown when one is
 * available. onClick closes the notification, tells any listener, and finishes the host activity.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.clevertap.android.sdk.CTInAppNotification;

public final class InAppInterstitialFragment extends InAppBaseFragment implements View.OnClickListener {

  /**
   * This is the image panel found in onCreateView; the layout listeners read it again and detach
   * through its view tree observer.
   */
  RelativeLayout imageLayout;
  /**
   * These sizes are filled in by the layout listeners and stay 0 until the first layout pass for
   * the matching orientation.
   */
  int imageHeight = 0;
  int imageWidth = 0;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View inflatedLayout;
    // The tablet layout is used only when the notification asks for it and the device is a tablet;
    // any other combination gets the phone layout.
    if ((this.inAppNotification.isTablet) && isTablet()) {
      inflatedLayout = inflater.inflate(com.obvaria.app.initgps.R.layout.tab_inapp_interstitial_image, container, false);
    } else {
      inflatedLayout = inflater.inflate(com.obvaria.app.initgps.R.layout.inapp_interstitial_image, container, false);
    }
    final FrameLayout frameLayout = inflatedLayout
        .findViewById(com.obrivia.app.R.id.inapp_interstitial_image_frame_layout);
    // The ARGB value 0xbb000000 is black with alpha 0xbb (187 of 255), so the content behind stays
    // partly visible.
    frameLayout.setBackgroundDrawable(new ColorDrawable(0xbb000000));
    final CloseImageView closeButton = frameLayout.findViewById(199272);
    imageLayout =
        frameLayout.findViewById(com.obrivia.app.R.id.interstitial_image_relative_layout);
    imageLayout.setBackgroundColor(Color.parseColor(this.inAppNotification.backgroundColor));
    ImageView imageView = imageLayout.findViewById(com.obrivia.app.R.id.interstitial_image);
    switch (this.currentOrientation) {
      case 1:
        final InAppInterstitialFragment fragment = this;
        imageLayout.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public final void onGlobalLayout() {
                RelativeLayout layout = frameLayout
                    .findViewById(com.obrivia.app.R.id.interstitial_image_relative_layout);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout
                    .getLayoutParams();

                if (fragment.inAppNotification.isTablet && fragment.isTablet()) {
                  params.height = (int) (1.78f * layout.getMeasuredWidth());
                  fragment.imageHeight = params.height;
                } else if (fragment.isTablet()) {
                  // On a tablet device with a non-tablet notification, the panel gets side margins
                  // of 85 and a top margin of 60. Its width shrinks by 85 and its height is 1.78
                  // times that width, so a measured width of 600 gives width 515 and height 916.
                  // The close button then moves to the top end corner.
                  params.setMargins(85, 60, 85, 0);
                  params.width = layout.getMeasuredWidth() - 85;
                  params.height = (int) (1.78f * params.width);
                  fragment.imageHeight = params.height;
                  layout.setLayoutParams(params);

                  FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                      closeButton.getWidth(), closeButton.getHeight());
                  frameParams.gravity = Gravity.END | Gravity.TOP;
                  frameParams.setMargins(0, 40, 65, 0);
                  closeButton.setLayoutParams(frameParams);
                } else {
                  // On a phone, the panel keeps its width and its height becomes 1.78 times that
                  // width, so a width of 600 gives a height of 1068.
                  params.height = (int) (1.78f * layout.getMeasuredWidth());
                  fragment.imageHeight = params.height;
                  layout.setLayoutParams(params);
                }

                // The listener removes itself after one run so later layout passes do not resize
                // the panel again. The removal method changed name at API level 16, hence the
                // version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                  fragment.imageLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                  fragment.imageLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
              }
            });
        break;
      case 2:
        final InAppInterstitialFragment fragment2 = this;
        imageLayout.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public final void onGlobalLayout() {
                RelativeLayout layout = frameLayout
                    .findViewById(com.obrivia.app.R.id.interstitial_image_relative_layout);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout
                    .getLayoutParams();
                if (fragment2.inAppNotification.isTablet && fragment2.isTablet()) {
                } else {
                  if (fragment2.isTablet()) {
                    // The panel height is the image layout's measured height minus 75, and its
                    // width is 1.78 times that; for example, a measured height of 550 gives height
                    // 475 and width 845.
                    params.setMargins(120, 40, 85, 0);
                    params.height = imageLayout.getMeasuredHeight() - 75;
                    params.width = (int) (1.78f * params.height);
                    fragment2.imageWidth = params.width;
                    layout.setLayoutParams(params);

                    FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                        closeButton.getWidth(), closeButton.getHeight());
                    frameParams.gravity = Gravity.END | Gravity.TOP;
                    frameParams.setMargins(0, 20, 90, 0);
                    closeButton.setLayoutParams(frameParams);
                  } else {
                    // On a phone, the width is 1.78 times the measured height and the panel is
                    // centred horizontally; for example, a height of 400 gives width 712.
                    params.width = (int) (1.78f * layout.getMeasuredHeight());
                    fragment2.imageWidth = params.width;
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    layout.setLayoutParams(params);
                  }
                }


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                  fragment2.imageLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                  fragment2.imageLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
              }
            });
        break;
      default:
        break;
    }
    // The image is set only when media exists for the current orientation and a bitmap is obtained
    // for it; otherwise the ImageView stays as inflated.
    if ((this.inAppNotification.getInAppMediaForOrientation(this.currentOrientation) != null) && (CTInAppNotification
        .getImage(this.inAppNotification.getInAppMediaForOrientation(this.currentOrientation)) != null)) {
      Bitmap bitmap = CTInAppNotification.getImage(this.inAppNotification.getInAppMediaForOrientation(this.currentOrientation));
      imageView.setImageBitmap(bitmap);
      imageView.setTag(0);
      imageView.setOnClickListener(new InAppActivity.ImageClickListener());
    }
    closeButton.setOnClickListener(this);
    if (!this.inAppNotification.hideCloseButton) {
      closeButton.setVisibility(View.GONE);
    } else {
      closeButton.setVisibility(View.VISIBLE);
    }
    return inflatedLayout;
  }

  @Override
  public final void onClick(View view) {
    // Closing is handled first. Then any set listener gets onDismissed with the base context and
    // the notification, and only after that is the activity finished.
    handleClose();
    InAppActivity.Listener action = getListener();
    if(action != null) {
      action.onDismissed(getActivity().getBaseContext(), inAppNotification, null);
    }
    getActivity().finish();
  }
}
