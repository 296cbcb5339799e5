/*
 * Lifecycle contract for a widget: start it, expose its view, stop it.
 */
package app.core;

import android.view.View;

public interface JourneyWidget2 {

    public void start();

    public View getView();

    public void stop();

}
