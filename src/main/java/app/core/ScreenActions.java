/*
 * Twelve argument-free screen callbacks covering progress, dialog, message, lifecycle, and next,
 * previous and finish steps.
 */
package app.core;

public interface ScreenActions {
    void showProgress();

    void hideProgress();

    void showDialog();

    void onStart();

    void onStop();

    void onResume2();

    void onPause();

    void showMessage();

    void hideMessage();

    void onNext();

    void onPrevious();

    void onFinish();
}
