/*
 * Immutable value holding a payment flag and three required strings for region, currency and
 * default language, with equality, hash and text form over all four fields. The constructor
 * rejects null strings through Kotlin's parameter checks.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigServiceData2
{

	public final boolean isGoPayEnabled;
	public final String region;
	public final String currencyCode;

	public final String defaultLanguage;

	public ConfigServiceData2(final boolean isGoPayEnabled, final String region,
			final String currencyCode, final String defaultLanguage)
	{
		// Throws on any null string, so for instances built here the null branches in hashCode are
		// not taken.
		Intrinsics.checkParameterIsNotNull(region, "region");
		Intrinsics.checkParameterIsNotNull(currencyCode, "currencyCode");
		Intrinsics.checkParameterIsNotNull(defaultLanguage, "defaultLanguage");
		this.isGoPayEnabled = isGoPayEnabled;
		this.region = region;
		this.currencyCode = currencyCode;
		this.defaultLanguage = defaultLanguage;
	}

	@Override
	public final boolean equals(Object other)
	{
		// Same reference is equal at once; otherwise the labelled blocks end with equal true only
		// when other is this type and all four fields match, strings compared null-safely.
		if(this != other)
		{
			boolean equal;
			decided:
			{
				allEqual:
				{
					if(other instanceof ConfigServiceData2)
					{
						ConfigServiceData2 data = (ConfigServiceData2)other;
						boolean sameFlag;
						if(this.isGoPayEnabled == data.isGoPayEnabled)
						{
							sameFlag = true;
						}
						else
						{
							sameFlag = false;
						}

						if(sameFlag)
						{
							sameFlag = true;
						}
						else
						{
							sameFlag = false;
						}

						if(sameFlag && Intrinsics.areEqual(this.region, data.region))
						{
							equal = true;
						}
						else
						{
							equal = false;
						}

						if(equal && Intrinsics.areEqual(this.currencyCode, data.currencyCode))
						{
							equal = true;
						}
						else
						{
							equal = false;
						}

						if(equal && Intrinsics.areEqual(this.defaultLanguage, data.defaultLanguage))
						{
							break allEqual;
						}
					}

					equal = false;
					break decided;
				}

				equal = true;
			}

			if(!equal)
			{
				return false;
			}
		}

		return true;
	}

	@Override
	public final int hashCode()
	{
		boolean enabled = this.isGoPayEnabled;
		int hash;
		if(enabled)
		{
			hash = 1;
		}
		else
		{
			hash = 0;
		}

		int enabledHash = hash;
		String text = this.region;
		int currencyHash = 0;
		int languageHash;
		if(text != null)
		{
			hash = text.hashCode();
		}
		else
		{
			hash = 0;
		}

		text = this.currencyCode;
		if(text != null)
		{
			currencyHash = text.hashCode();
		}

		text = this.defaultLanguage;
		languageHash = text != null ? text.hashCode() : 0;
		// Combines fields in order with multiplier 31: ((flag*31 + region)*31 + currency)*31 +
		// language, flag counting 1 for true. Example: flag true and all three string hashes 0
		// gives 29791.
		return (currencyHash + (enabledHash * 31 + hash) * 31) * 31 + languageHash;
	}

	@Override
	public final String toString()
	{
		return "ConfigServiceData(isGoPayEnabled=" + this.isGoPayEnabled + ", region=" + this.region + ", currencyCode=" + this.currencyCode + ", defaultLanguage=" + this.defaultLanguage + ")";
	}
}
