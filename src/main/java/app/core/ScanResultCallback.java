/*
 * Single-method callback that receives a scan result as a string.
 */
package app.core;

public interface ScanResultCallback {
    void onResult(String result);
}
