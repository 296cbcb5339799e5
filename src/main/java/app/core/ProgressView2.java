/*
 * View contract for showing and hiding progress and for displaying a message with a type code.
 */
package app.core;

public interface ProgressView2 {
    void hide();

    void show();

    void showMessage(String message, int type);
}
