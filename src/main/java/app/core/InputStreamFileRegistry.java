/*
 * Glide DataLoadProvider for loading a File from an InputStream source. The source stream is
 * written to the disk cache with StreamEncoder, and a cached entry is read back as a File by
 * FileDecoder. NullResourceEncoder means the decoded File is not encoded again. The source decoder
 * always throws, so a load succeeds only when it goes through the cached source data.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.resource.NullResourceEncoder;
import com.bumptech.glide.load.resource.file.FileDecoder;
import com.bumptech.glide.provider.DataLoadProvider;

public final class InputStreamFileRegistry implements DataLoadProvider<InputStream, File> {
    private final ResourceDecoder<File, File> fileDecoder;
    /**
     * One shared instance for all registries, created once when the class loads.
     */
    private static final UnsupportedFileDecoder throwingDecoder;
    private final Encoder<InputStream> streamEncoder;

    static {
        throwingDecoder = new UnsupportedFileDecoder((byte) 0);
    }

    public InputStreamFileRegistry() {
        fileDecoder = new FileDecoder();
        streamEncoder = new StreamEncoder();
    }

    @Override
    public final ResourceDecoder<File, File> getCacheDecoder() {
        return this.fileDecoder;
    }

    @Override
    public final ResourceDecoder<InputStream, File> getSourceDecoder() {
        // Any decode call on this decoder throws an Error, which is not an IOException. A caller
        // that catches only IOException will not catch it.
        return InputStreamFileRegistry.throwingDecoder;
    }

    @Override
    public final Encoder<InputStream> getSourceEncoder() {
        return this.streamEncoder;
    }

    @Override
    public final ResourceEncoder<File> getEncoder() {
        return NullResourceEncoder.get();
    }

    // Decoding a file straight from the source stream is not supported; every call fails.
    static final class UnsupportedFileDecoder implements ResourceDecoder {
        /**
         * The byte argument is ignored.
         */
        UnsupportedFileDecoder(final byte b) {
        }

        @Override
        public final String getId() {
            return "";
        }

        @Override
        public final Resource decode(final Object source, final int width, final int height) throws IOException {
            throw new Error("You cannot decode a File from an InputStream by default, try either #diskCacheStratey(DiskCacheStrategy.SOURCE) to avoid this call or #decoder(ResourceDecoder) to replace this Decoder");
        }
    }
}
