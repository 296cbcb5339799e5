package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ViewProperties {
  public final String ctaSubTitle;
  public final String ctaTitle;
  public final boolean isFullscreenView;

  private ViewProperties(String str, boolean z, String str2) {
    Intrinsics.checkNotNullParameter(str, "ctaTitle");
    this.ctaTitle = str;
    this.isFullscreenView = z;
    this.ctaSubTitle = str2;
  }

  // Bits 2 and 4 of i select the defaults for z and str2.
  public ViewProperties(String str, boolean z, String str2, int i) {
    // Bit 2 forces isFullscreenView to true and bit 4 forces ctaSubTitle to null, ignoring the
    // passed values; e.g. i of 6 gives (str, true, null).
    this(str, (i & 2) != 0 ? true : z, (i & 4) != 0 ? null : str2);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof ViewProperties)) {
        return false;
      }
      ViewProperties viewProperties = (ViewProperties) obj;
      if (!Intrinsics.areEqual(this.ctaTitle, viewProperties.ctaTitle) || this.isFullscreenView != viewProperties.isFullscreenView || !Intrinsics.areEqual(this.ctaSubTitle, viewProperties.ctaSubTitle)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    String str = this.ctaTitle;
    int i = 0;
    int hashCode = (str != null ? str.hashCode() : 0) * 31;
    boolean z = this.isFullscreenView;
    if (z) {
      z = true;
    }
    // The boolean contributes 1 or 0 between the two string hashes.
    int i2 = (hashCode + (z ? 1 : 0)) * 31;
    String str2 = this.ctaSubTitle;
    if (str2 != null) {
      i = str2.hashCode();
    }
    return i2 + i;
  }

  @Override
  public final String toString() {
    return "ViewProperties(ctaTitle=" + this.ctaTitle + ", isFullscreenView=" + this.isFullscreenView + ", ctaSubTitle=" + this.ctaSubTitle + ")";
  }
}
