package app.core;

import android.view.View;

/**
 * ViewListener whose three callbacks do nothing, so a subclass can override only the ones it
 * needs.
 */
public class NoOpViewListener implements ViewListener {
    @Override
    public void onViewChanged(View booster) {
    }
    
    @Override
    public void onViewHidden(View booster) {
    }
    
    @Override
    public void onViewShown(View booster) {
    }
}
