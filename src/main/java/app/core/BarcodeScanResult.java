/*
 * Pairs a ZXing decode result with a callback; the constructor always sets kind to 2.
 */
package app.core;

import com.google.zxing.Result;

public final class BarcodeScanResult {
    private final int kind;
    public Result result;
    BarcodeResultCallback callback;

    public BarcodeScanResult(Result result, BarcodeResultCallback callback) {
        this.kind = 2;
        this.result = result;
        this.callback = callback;
    }

    public final String toString() {
        // Throws NullPointerException if result is null; the field is public and can be
        // reassigned.
        return this.result.getText();
    }
}
