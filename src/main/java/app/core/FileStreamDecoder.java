/*
 * Decodes a File into a Glide Resource by opening it as a FileInputStream and passing that stream
 * to a wrapped InputStream decoder. Any stream decoder can therefore also serve file sources.
 */
package app.core;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.ResourceDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileStreamDecoder<T> implements ResourceDecoder<File, T> {
  private final FileStreamDecoder.StreamOpener opener;
  private ResourceDecoder<InputStream, T> decoder;
  static final class StreamOpener {
  }
  private static final FileStreamDecoder.StreamOpener defaultOpener = new FileStreamDecoder.StreamOpener();
  @Override
  public final Resource<T> decode(File source, int width, int height) throws IOException {
      return this.decodeFile(source, width, height);
  }

  @Override
  public final String getId() {
    return "";
  }

  public FileStreamDecoder(ResourceDecoder<InputStream, T> decoder) {
      this(decoder, defaultOpener);
  }

  private FileStreamDecoder(ResourceDecoder<InputStream, T> decoder, FileStreamDecoder.StreamOpener opener) {
      this.decoder = decoder;
      this.opener = opener;
  }

  /**
   * Opens the file and lets the wrapped decoder read the stream at the requested width and height.
   * The stream is closed in every case, including when decoding throws.
   */
  private Resource<T> decodeFile(File source, int width, int height) throws IOException {
      FileInputStream fis = null;
      Resource<T> result;
      try {
          fis = new FileInputStream(source);
          result = decoder.decode(fis, width, height);
      } finally {
          // fis stays null when the FileInputStream constructor itself throws, for example on a
          // missing file, so there is nothing to close.
          if (fis != null) {
              // Close failures are swallowed so they never replace the decoded result or the
              // exception the decoder raised.
              try {
                  fis.close();
              } catch (IOException closeError) {
              }
          }

      }

      return result;
  }

}
