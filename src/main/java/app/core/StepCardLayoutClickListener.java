/*
 * On a click, passes the stored name and the step's first service type to a two-argument callback,
 * and uses "---" when the step has no service type.
 */
package app.core;

import android.view.View;

import kotlin.jvm.functions.Function2;

import com.obvaria.journeycommon.model.Step;

public final class StepCardLayoutClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        String serviceType = StepCardLayout.getFirstServiceType(step);
        // A null from getFirstServiceType becomes "---", so the callback's second argument is
        // never null.
        listener.invoke(name, serviceType == null ? "---" : serviceType);
    }

    public StepCardLayoutClickListener(StepCardLayout cardLayout, Function2 listener, String name, Step step) {
        this.cardLayout = cardLayout;
        this.listener = listener;
        this.name = name;
        this.step = step;
    }

    private StepCardLayout cardLayout;
    private Function2 listener;
    private String name;
    private Step step;
}
