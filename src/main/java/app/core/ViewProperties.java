/*
 * Immutable value holding a call-to-action title, an optional subtitle and a fullscreen flag, with
 * equality and hashing over all three. The public constructor applies mask defaults before
 * delegating to the private one, which requires a non-null title.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ViewProperties {
  public final String ctaSubTitle;
  public final String ctaTitle;
  public final boolean isFullscreenView;

  private ViewProperties(String ctaTitle, boolean isFullscreenView, String ctaSubTitle) {
    Intrinsics.checkNotNullParameter(ctaTitle, "ctaTitle");
    this.ctaTitle = ctaTitle;
    this.isFullscreenView = isFullscreenView;
    // ctaSubTitle may be null, and equals and hashCode both handle that case.
    this.ctaSubTitle = ctaSubTitle;
  }

  // Bits 2 and 4 of mask select the defaults for isFullscreenView and ctaSubTitle.
  public ViewProperties(String ctaTitle, boolean isFullscreenView, String ctaSubTitle, int mask) {
    // Bit 2 forces isFullscreenView to true and bit 4 forces ctaSubTitle to null, ignoring the
    // passed values; e.g. mask of 6 gives (ctaTitle, true, null).
    this(ctaTitle, (mask & 2) != 0 ? true : isFullscreenView, (mask & 4) != 0 ? null : ctaSubTitle);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof ViewProperties)) {
        return false;
      }
      ViewProperties viewProperties = (ViewProperties) obj;
      // All three fields must match. Subtitles are compared with a null check, so two null
      // subtitles are equal.
      if (!Intrinsics.areEqual(this.ctaTitle, viewProperties.ctaTitle) || this.isFullscreenView != viewProperties.isFullscreenView || !Intrinsics.areEqual(this.ctaSubTitle, viewProperties.ctaSubTitle)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    String ctaTitle = this.ctaTitle;
    int i = 0;
    int hashCode = (ctaTitle != null ? ctaTitle.hashCode() : 0) * 31;
    boolean isFullscreenView = this.isFullscreenView;
    if (isFullscreenView) {
      isFullscreenView = true;
    }
    // The flag adds 1 when true and 0 when false. The result is (titleHash * 31 + flag) * 31 +
    // subtitleHash, where a null subtitle counts as 0.
    int i2 = (hashCode + (isFullscreenView ? 1 : 0)) * 31;
    String ctaSubTitle = this.ctaSubTitle;
    if (ctaSubTitle != null) {
      i = ctaSubTitle.hashCode();
    }
    return i2 + i;
  }

  @Override
  public final String toString() {
    return "ViewProperties(ctaTitle=" + this.ctaTitle + ", isFullscreenView=" + this.isFullscreenView + ", ctaSubTitle=" + this.ctaSubTitle + ")";
  }
}
