/*
 * Picks a configuration and a title for the PIN screen from an integer mode. The constructor
 * stores its dependencies and calls configure. configure maps the mode to a config pair and passes
 * the config's mode field to updateTitle.
 */
package app.core;

import android.content.Context;
import android.databinding.BaseObservable;

public final class PinScreenViewModel extends BaseObservable {
    public final SetPinDialogs sdk;
    public final String sessionId;
    public int pinMode;
    public String screenTitle;
    public PinModeConfig modeConfig;
    private Context context;

    public PinScreenViewModel(Context context, SetPinDialogs sdk, String sessionId, int pinMode) {
        this.context = context;
        this.sdk = sdk;
        this.sessionId = sessionId;
        this.pinMode = pinMode;
        configure();
    }

    public final void configure() {
        // Modes 1, 2, 3, 4 and 6 have fixed pairs; any other value, including 0 and 5, falls to
        // the default pair (5, 5).
        switch (this.pinMode) {
            case 1:
                this.modeConfig = new PinModeConfig(1, 10);
                break;
            case 2:
                this.modeConfig = new PinModeConfig(2, 11);
                break;
            case 3:
                this.modeConfig = new PinModeConfig(3, 12);
                break;
            case 4:
                this.modeConfig = new PinModeConfig(4, 16);
                break;
            case 6:
                this.modeConfig = new PinModeConfig(6, 11);
                break;
            default:
                this.modeConfig = new PinModeConfig(5, 5);
                break;
        }
        int newMode = this.modeConfig.mode;
        this.modeConfig.mode = newMode;
        updateTitle(newMode);
    }

    /**
     * Values 12 and 14 both ask for the current PIN; 10 and any unlisted value fall through to Set
     * PIN.
     */
    public final void updateTitle(int mode) {
        if (mode == 11) {
            this.screenTitle = "Enter PIN To Continue";
        } else if (mode == 16) {
            this.screenTitle = "Enter New PIN";
        } else if (mode == 13) {
            // The confirm wording depends on the config type: type 1 gets the plain confirm title,
            // and any other type gets the new-PIN one.
            if (this.modeConfig.type == 1) {
                this.screenTitle = "Confirm PIN";
            } else {
                this.screenTitle = "Confirm New PIN";
            }
        } else if (mode == 14) {
            this.screenTitle = "Enter Current PIN";
        } else if (mode == 15) {
            this.screenTitle = "Enter Verification Code";
        } else if (mode == 12) {
            this.screenTitle = "Enter Current PIN";
        } else {
            this.screenTitle = "Set PIN";
        }
        // Notified after every branch, so bound views refresh even when the title is unchanged.
        notifyPropertyChanged(15);
    }
}
