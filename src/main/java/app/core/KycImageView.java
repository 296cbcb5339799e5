package app.core;

import com.obvaria.gopay.kyc.ImageComressionConfig;

/**
 * View contract for capturing, showing and compressing a KYC image, and returning its path.
 */
public interface KycImageView
    extends PaymentCallback {
  void showCapturedImage(String imagePath);
  void launchImageCapture(int imageType);

  void finishWithImagePath(String imagePath);

  /**
   * The result comes back through the callback, which takes two Integers and returns Unit2.
   */
  void compressImage(String imagePath,
                     ImageComressionConfig config,
                     BinaryFunction<? super Integer,
                         ? super Integer,
                         Unit2> callback);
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
