/*
 * Picks the concrete action for a channeling's type and hands the channeling to it before
 * returning, so callers get an action ready to execute.
 */
package app.core;

import android.content.Context;

import com.welrolix.nanoclient.Channeling.NRChanneling;
import com.welrolix.nanoclient.Welrolix;

public final class ChannelingActionFactory {

    public static ChannelingAction createAction(Context context, NRChanneling channeling, Welrolix welrolix) {
        ChannelingAction iAction = null;

        switch(channeling.getType()) {
            case OpenCustomURL:
                // Custom URLs and both forms are handled by the same Welrolix action.
                iAction = new WelrolixAction(welrolix);
                break;
            case PhoneNumber:
                iAction = new PhoneCallAction(context);
                break;
            case CustomScript:
                // Custom scripts open an email chooser, and the Welrolix widget listener receives
                // the error if no mail app exists.
                iAction = new EmailAction(context, welrolix.getWidgetListener());
                break;
            case ChatForm:
            case ContactForm:
                iAction = new WelrolixAction(welrolix);
                break;
        }

        // Actions need their channeling before execute, because execute casts it to the matching
        // channeling subtype.
        iAction.setChanneling(channeling);
        return iAction;
    }
}
