/*
 * Registers its widget key with the superclass and builds a RegulationsWidget in the given
 * container, passing the launcher from construction.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

public final class RegulationsWidgetProvider extends Widget {
    private OrderServiceHost launcher;

    public RegulationsWidgetProvider()
    {
        // the byte argument selects the superclass's synthetic constructor
        super("GO_VIET_REGULATIONS_WIDGET", (byte) 0);
    }

    @Override
    public final JourneyWidget2 createWidget(ViewGroup container) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        return new RegulationsWidget(container, launcher);
    }

    /**
     * Chains to the no-arg constructor first so the widget key is set, then rejects a null
     * launcher and stores it.
     */
    public RegulationsWidgetProvider(OrderServiceHost launcher) {
        this();
        Intrinsics.checkParameterIsNotNull(launcher, "launcher");
        this.launcher = launcher;
    }
}
