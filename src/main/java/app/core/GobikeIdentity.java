/*
 * Application identity named "Gobike" carrying a build type and build id; equality, hash and text
 * form use only those two fields, not any state held by AppType.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class GobikeIdentity extends AppType
{
	@Override
	public final String getBuildType()
	{
		return type;
	}

	@Override
	public final String toString()
	{
		return "Gobike(type=" + this.type + ", buildId=" + this.buildId + ")";
	}

	public GobikeIdentity(String type, String buildId)
	{
		// Java requires the superclass call first, so the null checks run after the base
		// constructor has already received type.
		super("Gobike", type, PH_CONFIG);
		Intrinsics.checkParameterIsNotNull(type, "type");
		Intrinsics.checkParameterIsNotNull(buildId, "buildId");
		this.type = type;
		this.buildId = buildId;
	}

	private final String type;
	private final String buildId;

	@Override
	public final int hashCode()
	{
		// Hash is type's hash times 31 plus buildId's hash, with null counting as 0.
		String text = this.type;
		int result = (text != null ? text.hashCode() : 0) * 31;
		text = this.buildId;
		return result + (text != null ? text.hashCode() : 0);
	}

	@Override
	public final boolean equals(Object other)
	{
		if(this != other)
		{
			if(other instanceof GobikeIdentity)
			{
				GobikeIdentity identity = (GobikeIdentity)other;
				if(Intrinsics.areEqual(this.type, identity.type) && Intrinsics.areEqual(this.buildId, identity.buildId))
				{
					return true;
				}
			}

			return false;
		}
		else
		{
			return true;
		}
	}
}
