/*
 * Analytics event that keeps a property name given at construction, with its scale starting at
 * 1.0.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class NamedValue2 extends AnalyticsEvent
{
    public final String name;
    private double scale;

    public NamedValue2(final String propertyName) {
        super((byte) 0);
        Intrinsics.checkNotNullParameter(propertyName, "propertyName");
        this.name = propertyName;
        this.scale = 1.0;
    }
}
