/*
 * Plays a decoded GIF by loading one frame at a time through a Glide request and handing each to a
 * listener on the main thread at its scheduled time. loadNextFrame advances the decoder's current
 * index and starts a request whose FrameTarget, once its bitmap arrives, posts message 1 for its
 * target time. The handler then swaps in the new frame, notifies the listener, posts message 2 to
 * clear the previous target and calls loadNextFrame again, so loading runs as a chain. The ready
 * and loading flags gate each step, and cancelled turns arriving frames into clears instead of
 * displays.
 */
package app.core;

import com.bumptech.glide.RequestManager;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.UUID;

final class FrameLoader {
    final FrameReadyListener callback;
    boolean cancelled;
    private final GifDecoder frames;
    final Handler handler;
    FrameTarget nextFrame;
    /**
     * loadNextFrame does nothing until ready is set true.
     */
    boolean ready = false;
    /**
     * Keeps at most one frame request in flight; set when a request starts and cleared only after
     * a frame is delivered.
     */
    boolean loading = false;
    RequestBuilder<GifDecoder, GifDecoder, Bitmap, Bitmap> requestBuilder;

    public FrameLoader(Context context, FrameReadyListener listener, GifDecoder gifDecoder, int width, int height) {
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        FrameTransformation frameTransformation = new FrameTransformation(bitmapPool);
        GifResourceLoader loader = new GifResourceLoader();
        EmptyEncoder emptyEncoder = EmptyEncoders.empty();
        RequestManager requestManager = Glide.with(context);
        RequestManager.ModelBuilder modelBuilder = requestManager.new ModelBuilder<>(loader, GifDecoder.class);
        RequestManager.ModelBuilder.TypeBuilder typeBuilder = modelBuilder.new TypeBuilder(gifDecoder);
        RequestManager.targetTracker(requestManager);
        RequestBuilder builder = new ResourceRequestBuilder<>(RequestManager.context(requestManager), RequestManager.glide(requestManager), typeBuilder.modelLoader, modelBuilder.modelClass, modelBuilder.resourceClass, Bitmap.class, RequestManager.requestTracker(requestManager), RequestManager.lifecycle(requestManager), RequestManager.targetTracker(requestManager));
        RequestManager.ensureInitialized();
        builder.decoder(typeBuilder.decoder);
        this.callback = listener;
        this.frames = gifDecoder;
        // Bound to the main looper, so handleMessage and the listener run on the main thread
        // wherever onResourceReady is called from.
        this.handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        // With the memory cache skipped and no disk cache, every frame is decoded again at the
        // given width and height.
        this.requestBuilder = builder.encoder(emptyEncoder).transform(frameTransformation).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).override(width, height);
    }

    final void loadNextFrame() {
        if (this.ready && !this.loading) {
            this.loading = true;
            // Display time is now plus the delay of the frame being replaced; e.g. uptime 1000 and
            // a 100 ms delay give 1100. With no frames or a negative index the offset is -1, so
            // the frame is due at once.
            long targetTime = SystemClock.uptimeMillis() + ((long) (this.frames.header.frameCount > 0 && this.frames.currentFrameIndex >= 0 ? this.frames.getDelay(this.frames.currentFrameIndex) : -1));
            // Wraps to the start: with 5 frames index 4 becomes 0, and an initial -1 also becomes
            // 0.
            this.frames.currentFrameIndex = (this.frames.currentFrameIndex + 1) % this.frames.header.frameCount;
            // A fresh signature each time keeps Glide from treating this load as the same request
            // as an earlier frame of the same decoder.
            this.requestBuilder.signature(new SignatureKey()).into(new FrameTarget(this.handler, this.frames.currentFrameIndex, targetTime));
        }
    }

    public interface FrameReadyListener {
        void onFrameReady(int i);
    }

    final class FrameHandlerCallback implements Handler.Callback {
        private FrameLoader frameLoader = FrameLoader.this;

        FrameHandlerCallback() {
        }

        // Message 1 delivers a loaded frame, message 2 clears a frame that is no longer shown
        @Override
        public final boolean handleMessage(Message msg) {
            boolean handled;
            if (msg.what == 1) {
                FrameTarget frame = (FrameTarget) msg.obj;
                FrameLoader frameLoader = this.frameLoader;
                // When cancelled, the new frame is cleared at once and loading stays true, so no
                // further frame is requested and the chain stops.
                if (frameLoader.cancelled) {
                    frameLoader.handler.obtainMessage(2, frame).sendToTarget();
                } else {
                    // The old frame is cleared only after the listener has the new one, so the
                    // bitmap on screen stays valid until replaced.
                    FrameTarget previous = frameLoader.nextFrame;
                    frameLoader.nextFrame = frame;
                    frameLoader.callback.onFrameReady(frame.index);
                    if (previous != null) {
                        frameLoader.handler.obtainMessage(2, previous).sendToTarget();
                    }
                    // Must be reset before loadNextFrame, whose guard would otherwise skip the
                    // next request.
                    frameLoader.loading = false;
                    frameLoader.loadNextFrame();
                }
                handled = true;
            } else {
                if (msg.what == 2) {
                    Glide.clear((FrameTarget) msg.obj);
                }
                // Message 2 and any other code report false.
                handled = false;
            }
            return handled;
        }
    }

    static final class FrameTarget extends GlideSimpleTarget {
        Bitmap bitmap;
        private final Handler handler;
        private final int index;
        private final long targetTime;

        public FrameTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        @Override
        public final void onResourceReady(Object resource, Transition transition) {
            this.bitmap = (Bitmap) resource;
            // sendMessageAtTime uses the uptime clock, matching SystemClock.uptimeMillis in
            // loadNextFrame; a time already passed is delivered right away.
            this.handler.sendMessageAtTime(this.handler.obtainMessage(1, this), this.targetTime);
        }
    }

    // A random key per request, so every frame load is treated as distinct
    static final class SignatureKey implements CacheKey {
        private final UUID uuid;

        public SignatureKey() {
            this(UUID.randomUUID());
        }

        private SignatureKey(UUID uuid) {
            this.uuid = uuid;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof SignatureKey) {
                // Equality and hashing depend only on the UUID, so two keys match only when built
                // from the same UUID.
                return ((SignatureKey) obj).uuid.equals(this.uuid);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return this.uuid.hashCode();
        }

        @Override
        public final void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException {
            throw new UnsupportedOperationException("Not implemented");
        }
    }
}
