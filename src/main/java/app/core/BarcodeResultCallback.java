/*
 * Receives a decoded scan result and the result points found while scanning.
 */
package app.core;

import com.google.zxing.ResultPoint;

import java.util.List;

public interface BarcodeResultCallback {
    void onResult(BarcodeScanResult result);
    void onResultPoints(List<ResultPoint> list);
}
