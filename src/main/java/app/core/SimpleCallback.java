/*
 * Two-outcome callback: a cancel, or a result carrying a title and message.
 */
package app.core;

public interface SimpleCallback {
    public void onCancel();

    public void onResult(String title, String message);
}
