package app.core;

/**
 * Static, non-final holder. getImageDirectory returns "kyc_images" unless the field is reassigned.
 */
public final class ImagePrefixProvider {
  private static String imageDirectory = "kyc_images";

  public static final String getImageDirectory() {
    return imageDirectory;
  }
}
