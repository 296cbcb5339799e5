// Stand-in for zxing-android-embedded's DecoratedBarcodeView (with its BarcodeView): only the members this app calls.
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BarcodeScannerView extends FrameLayout {
    private final BarcodeView barcodeView;

    public BarcodeScannerView(Context context) {
        this(context, null);
    }

    public BarcodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barcodeView = new BarcodeView(context);
        addView(barcodeView);
    }

    public BarcodeView getBarcodeView() {
        return barcodeView;
    }

    public void decodeSingle(BarcodeResultCallback callback) {
        barcodeView.decodeSingle(callback);
    }

    public void setTorchOn() {
        barcodeView.setTorch(true);
    }

    public void setTorchOff() {
        barcodeView.setTorch(false);
    }

    public void pause() {
        barcodeView.pause();
    }

    public void resume() {
        barcodeView.resume();
    }

    /** Camera preview that decodes barcodes and reports them to a callback. */
    public static class BarcodeView extends FrameLayout {
        private ZxingDecoderFactory decoderFactory;
        private BarcodeResultCallback callback;
        private boolean torch;
        private boolean previewActive;

        public BarcodeView(Context context) {
            super(context);
        }

        public ZxingDecoderFactory getDecoderFactory() {
            return decoderFactory;
        }

        public void setDecoderFactory(ZxingDecoderFactory decoderFactory) {
            this.decoderFactory = decoderFactory;
        }

        public void decodeSingle(BarcodeResultCallback callback) {
            this.callback = callback;
        }

        public void stopDecoding() {
            this.callback = null;
        }

        public void setTorch(boolean on) {
            this.torch = on;
        }

        public void pause() {
            previewActive = false;
        }

        public void resume() {
            previewActive = true;
        }
    }
}
