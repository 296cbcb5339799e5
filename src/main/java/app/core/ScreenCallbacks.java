/*
 * Callbacks that a screen model uses to report user actions, show messages of each kind and pass
 * back a request code.
 */
package app.core;

public interface ScreenCallbacks {
     void onConfirm();

     void onCancel();

     void onDismiss();

     void onRetry();

     void showMessage(String message);

     void showError(String message);

     void showInfo(String message);

     void onResult(int requestCode);


}
