/*
 * Writes an object, which must be a MediaMetadata, into a Parcel; any other type fails the cast.
 */
package app.core;

import android.media.MediaMetadata;
import android.os.Parcel;

public class MediaMetadataParcels {

  MediaMetadataParcels() {}

  /** Write {@link MediaMetadata} to parcel. */
  public static void writeMetadata(Object metadata, Parcel dest, int flags) {
    ((MediaMetadata) metadata).writeToParcel(dest, flags);
  }
}
