package app.core;

/**
 * Static, non-final holder. getImageDirectory returns "kyc_images" unless the field is reassigned.
 */
public final class ImagePrefixProvider {
  private static String imageDirectory = "kyc_images";

  public static final String getImageDirectory() {
    return imageDirectory;
  }

  /**
   * A new empty JPEG file in the app's external pictures folder whose name starts with the image
   * directory prefix, so SubmitDocumentsService finds and deletes it after the upload.
   */
  public static java.io.File createImageFile(android.content.Context context) throws java.io.IOException {
    return java.io.File.createTempFile(imageDirectory + "_" + System.currentTimeMillis(), ".jpg",
        context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES));
  }
}
