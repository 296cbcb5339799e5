/*
 * Event that hands its properties map to BaseProperties; null is rejected only after the
 * superclass constructor has run.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ProfileEvent extends BaseProperties
{
	public ProfileEvent(Map<String, ? extends Object> properties)
	{
		super(properties, (byte) 0);
		Intrinsics.checkParameterIsNotNull(properties, "properties");
	}
}
