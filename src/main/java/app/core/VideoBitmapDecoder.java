package app.core;

import android.os.ParcelFileDescriptor;

public final class VideoBitmapDecoder implements BitmapDecoder<ParcelFileDescriptor> {
    private static final EmptyHolder EMPTY_HOLDER = new EmptyHolder();
    private EmptyHolder holder;
    int frame;

    static final class EmptyHolder {
    }

    public VideoBitmapDecoder() {
        this(EMPTY_HOLDER);
    }

    @Override
    public final String getId() {
        // The id is a fixed string, so every instance reports the same identity; changing it
        // changes that identity.
        return "VideoBitmapDecoder.com.bumptech.glide.load.resource.bitmap";
    }

    private VideoBitmapDecoder(EmptyHolder bitmapHolder) {
        this.holder = bitmapHolder;
        this.frame = -1;
    }
}
