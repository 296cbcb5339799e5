// Stand-in for the LanviZa session-recording SDK's colour palette toolbar of its drawing board (its class sits in app.core; no registry serves it): only the members this app calls.
package app.core;

import android.content.Context;
import android.widget.LinearLayout;

/** The drawing board's toolbar; holds the listener it is built with and shows no buttons. */
public class ColorPalette extends LinearLayout {
    public final DrawingBoardListener listener;

    public ColorPalette(Context context, DrawingBoardListener listener) {
        super(context);
        this.listener = listener;
    }
}
