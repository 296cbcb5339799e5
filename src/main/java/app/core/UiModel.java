/*
 * A mutable holder for one screen's texts, checked flag and ScreenCallbacks; the text fields start
 * empty rather than null.
 */
package app.core;

public final class UiModel {
    public boolean isChecked;
    public String title = "";
    public String message = "";
    public String buttonText = "";
    public String subtitle = "";

    public ScreenCallbacks action;
}
