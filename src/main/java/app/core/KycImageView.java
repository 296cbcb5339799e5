/*
 * View contract for capturing a KYC image. It shows the instruction and title for an ID photo, a
 * selfie or a signature, and launches cameras with a flag that disables media upload. It shows and
 * compresses the captured image, then finishes with the image path or as cancelled.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.obvaria.gopay.kyc.ImageComressionConfig;

public interface KycImageView
    extends PaymentCallback {
  void showCapturedImage(String imagePath);
  void launchImageCapture(int imageType);

  /**
   * One of the two ways the screen ends; finishCancelled is the other.
   */
  void finishWithImagePath(String imagePath);

  /**
   * The result comes back through the callback, which takes two Integers and returns Unit.
   */
  void compressImage(String imagePath,
                     ImageComressionConfig config,
                     Function2<? super Integer,
                         ? super Integer,
                         Unit> callback);
  void hideFullScreenLoader();

  void showFullScreenLoader();

  void showIdPhotoInstruction();

  void showIdPhotoTitle();

  void finishCancelled();

  void showSelfieInstruction();

  void showSelfieTitle();

  void showSignatureInstruction();

  void showSignatureTitle();

  void launchIdCamera(boolean disableMediaUpload);

  void launchIdCameraAlt(boolean disableMediaUpload);

  void launchSelfieCamera(boolean disableMediaUpload);

  void launchSelfieCameraAlt(boolean disableMediaUpload);
}
