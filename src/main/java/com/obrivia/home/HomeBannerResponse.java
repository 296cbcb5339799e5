/*
 * Holds one home-screen banner as parsed from JSON by Gson, with each field mapped to its wire key
 * through @SerializedName. equals and hashCode compare all seven fields, with null strings
 * allowed, so two banners parsed from the same payload count as equal and can be used as set or
 * map keys; toString prints every field in declaration order.
 */
package com.obrivia.home;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;


public final class HomeBannerResponse {
	@SerializedName("imageUrl")
	public String imageUrl;
	@SerializedName("productType")
	public int productType;
	@SerializedName("content")
	public String content;
	@SerializedName("bannerID")
	public String bannerId;
	/**
	 * Private, unlike the other fields, so only Gson and the three methods below read it.
	 */
	@SerializedName("bannerType")
	private String bannerType;
	@SerializedName("bannerName")
	public String bannerName;
	@SerializedName("deeplink")
	public String deepLink;

	@Override
	public final boolean equals(final Object o) {
		// The same reference skips every field check and returns true.
		if (this != o) {
			if (!(o instanceof HomeBannerResponse)) {
				return false;
			}
			final HomeBannerResponse homeBannerResponse = (HomeBannerResponse) o;
			// Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a
			// banner with a missing imageUrl still matches another with a missing imageUrl.
			if (!Intrinsics.areEqual(this.imageUrl, homeBannerResponse.imageUrl) || this.productType != homeBannerResponse.productType || !Intrinsics.areEqual(this.content, homeBannerResponse.content) || !Intrinsics.areEqual(this.bannerId, homeBannerResponse.bannerId) || !Intrinsics.areEqual(this.bannerType, homeBannerResponse.bannerType) || !Intrinsics.areEqual(this.bannerName, homeBannerResponse.bannerName) || !Intrinsics.areEqual(this.deepLink, homeBannerResponse.deepLink)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		final String imageUrl = this.imageUrl;
		// Stays 0 when deepLink is null, so a null last field adds nothing.
		int n = 0;
		int hashCode;
		if (imageUrl != null) {
			hashCode = imageUrl.hashCode();
		} else {
			hashCode = 0;
		}
		// Each step multiplies by 31 before adding the next field; with imageUrl null and
		// productType 2 this gives (0 * 31 + 2) * 31 = 62.
		final int n2 = (hashCode * 31 + this.productType) * 31;
		final String content = this.content;
		int hashCode2;
		if (content != null) {
			hashCode2 = content.hashCode();
		} else {
			hashCode2 = 0;
		}
		final int n3 = (n2 + hashCode2) * 31;
		final String bannerId = this.bannerId;
		int hashCode3;
		if (bannerId != null) {
			hashCode3 = bannerId.hashCode();
		} else {
			hashCode3 = 0;
		}
		final int n4 = (n3 + hashCode3) * 31;
		final String bannerType = this.bannerType;
		int hashCode4;
		if (bannerType != null) {
			hashCode4 = bannerType.hashCode();
		} else {
			hashCode4 = 0;
		}
		final int n5 = (n4 + hashCode4) * 31;
		final String bannerName = this.bannerName;
		int hashCode5;
		if (bannerName != null) {
			hashCode5 = bannerName.hashCode();
		} else {
			hashCode5 = 0;
		}
		final int n6 = (n5 + hashCode5) * 31;
		final String deepLink = this.deepLink;
		if (deepLink != null) {
			n = deepLink.hashCode();
		}
		return n6 + n;
	}

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder("HomeBannerResponse(imageUrl=");
		sb.append(this.imageUrl);
		sb.append(", productType=");
		sb.append(this.productType);
		sb.append(", content=");
		sb.append(this.content);
		sb.append(", bannerId=");
		sb.append(this.bannerId);
		sb.append(", bannerType=");
		sb.append(this.bannerType);
		sb.append(", bannerName=");
		sb.append(this.bannerName);
		sb.append(", deepLink=");
		sb.append(this.deepLink);
		sb.append(")");
		return sb.toString();
	}
}
