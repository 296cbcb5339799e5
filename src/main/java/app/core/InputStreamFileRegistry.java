package app.core;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.core.u254u4c0;
import app.core.u258;
import app.core.u268u237;
import app.core.u27cu399;
import app.core.u39eu1c3;
import app.core.u406u1c0;
import app.core.u441u406;
import app.core.u4c0u27a;

/**
 * File resources read from an InputStream source: file-to-file decoding and stream encoding are
 * supported, decoding straight from the stream always fails.
 */
public final class InputStreamFileRegistry implements u4c0u27a<InputStream, File> {
    private final u258<File, File> fileDecoder;
    /**
     * One shared stateless instance serves every registry.
     */
    private static final UnsupportedFileDecoder throwingDecoder;
    private final u254u4c0<InputStream> streamEncoder;

    static {
        throwingDecoder = new UnsupportedFileDecoder((byte) 0);
    }

    public InputStreamFileRegistry() {
        fileDecoder = new u441u406();
        streamEncoder = new u39eu1c3();
    }

    @Override
    public final u258<File, File> ˋ() {
        return this.fileDecoder;
    }

    @Override
    public final u258<InputStream, File> ˏ() {
        // Always the decoder that fails; callers must not rely on decoding a File from the stream.
        return InputStreamFileRegistry.throwingDecoder;
    }

    @Override
    public final u254u4c0<InputStream> ˊ() {
        return this.streamEncoder;
    }

    @Override
    public final u268u237<File> ॱ() {
        return u406u1c0.ˋ();
    }

    // Decoding a file straight from the source stream is not supported; every call fails.
    static final class UnsupportedFileDecoder implements u258 {
        UnsupportedFileDecoder(final byte b) {
        }

        @Override
        public final String ˊ() {
            return "";
        }

        /**
         * Always throws an Error, not an IOException, so ordinary IOException handling does not
         * catch it.
         */
        @Override
        public final u27cu399 ˋ(final Object source, final int width, final int height) throws IOException {
            throw new Error("You cannot decode a File from an InputStream by default, try either #diskCacheStratey(DiskCacheStrategy.SOURCE) to avoid this call or #decoder(ResourceDecoder) to replace this Decoder");
        }
    }
}
