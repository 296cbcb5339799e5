/*
 * Callback that receives one FbOptionComponent as its result.
 */
package app.core;

public interface ResultCallback4 {
    void onResult(FbOptionComponent fbOptionComponent);
}
