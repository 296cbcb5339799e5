/*
 * An event carrying up to three strings that posts itself to the given EventBus when register is
 * called.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class FbLinkEvent extends BaseEventSubscriber implements EventBusRegistrar {
    public final String primary;
    public final String secondary;
    public final String tertiary;

    @Override
    public final void register(EventBus eventBus) {
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        eventBus.post(this);
    }

    public FbLinkEvent(String primary, String secondary, String tertiary) {
        super();
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
    /**
     * Only bit 4 of number matters: if it is set, tertiary is null, otherwise tertiary takes
     * message; primary and secondary are always null. The no-argument constructor passes 7, which
     * has bit 4 set, so all three fields end up null.
     */
    public FbLinkEvent(String message, int number) {
        this(null, null, (number & 4) != 0 ? null : message);
    }

    public FbLinkEvent() {
        this(null, 7);
    }
}
