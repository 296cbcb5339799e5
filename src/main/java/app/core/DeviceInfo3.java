/*
 * Immutable value holder for one information entry: title, description, an int image, section and
 * sub-section titles, OS and app version strings, and a type code. It has value-based equals,
 * hashCode and toString. The public constructor uses a bit mask to pick defaults, then delegates
 * to the private constructor, so callers can leave fields out.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfo3 {
   final String title;
   final String description;
   final int image;
   final String sectionTitle;
   final String subSectionTitle;
   final String deviceOs;
   final String appVersion;
   final int type;

   private DeviceInfo3(String title, String description, int image, String sectionTitle, String subSectionTitle, String deviceOs, String appVersion, int type) {
      this.title = title;
      this.description = description;
      this.image = image;
      this.sectionTitle = sectionTitle;
      this.subSectionTitle = subSectionTitle;
      this.deviceOs = deviceOs;
      this.appVersion = appVersion;
      this.type = type;
   }

   // each set bit in mask replaces the matching argument with its default value
   public DeviceInfo3(String title, String description, int image, String sectionTitle, String subSectionTitle, String deviceOs, String appVersion, int type, int mask) {
      // Only bits 4 to 128 are checked, so title and description always come through as passed.
      // Example: mask 132 (128 + 4) gives image 0 and type 3 and keeps every other argument.
      this(title, description,
            (mask & 4) != 0 ? 0 : image,
            (mask & 8) != 0 ? null : sectionTitle,
            (mask & 16) != 0 ? null : subSectionTitle,
            (mask & 32) != 0 ? null : deviceOs,
            (mask & 64) != 0 ? null : appVersion,
            (mask & 128) != 0 ? 3 : type);
   }

   @Override
   public final boolean equals(Object other) {
      // Identity returns true at once. Otherwise every field must match, and areEqual treats two
      // nulls as equal.
      if (this != other) {
         if (!(other instanceof DeviceInfo3)) {
            return false;
         }

         DeviceInfo3 info = (DeviceInfo3) other;
         if (!Intrinsics.areEqual(this.title, info.title) || !Intrinsics.areEqual(this.description, info.description)
               || this.image != info.image || !Intrinsics.areEqual(this.sectionTitle, info.sectionTitle)
               || !Intrinsics.areEqual(this.subSectionTitle, info.subSectionTitle) || !Intrinsics.areEqual(this.deviceOs, info.deviceOs)
               || !Intrinsics.areEqual(this.appVersion, info.appVersion) || this.type != info.type) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Fields are folded in declaration order with multiplier 31, and a null string adds 0.
      // Instances that are equal under equals therefore always get the same hash.
      int result = (this.title != null ? this.title.hashCode() : 0) * 31;
      result = (((this.description != null ? this.description.hashCode() : 0) + result) * 31 + this.image) * 31;
      result = ((this.sectionTitle != null ? this.sectionTitle.hashCode() : 0) + result) * 31;
      result = ((this.subSectionTitle != null ? this.subSectionTitle.hashCode() : 0) + result) * 31;
      result = ((this.deviceOs != null ? this.deviceOs.hashCode() : 0) + result) * 31;
      return (result + (this.appVersion != null ? this.appVersion.hashCode() : 0)) * 31 + this.type;
   }

   @Override
   public final String toString() {
      return "DeviceInfo(title=" + this.title + ", description=" + this.description + ", image=" + this.image
            + ", sectionTitle=" + this.sectionTitle + ", subSectionTitle=" + this.subSectionTitle
            + ", deviceOs=" + this.deviceOs + ", appVersion=" + this.appVersion + ", type=" + this.type + ")";
   }
}
