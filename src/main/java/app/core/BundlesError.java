/*
 * Immutable description of an error shown in a bundle card: a required illustration, title and
 * description, plus an optional call-to-action label and callback. BundleErrorView reads the
 * package-private fields directly, and equals, hashCode and toString cover all five fields.
 */
package app.core;

import com.obvaria.asphalt.theming.Illustration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BundlesError {
    final Illustration illustration;
    final String title;
    final String description;
    final String ctaText;
    final Function0<Unit> ctaClickListener;

    @Override
    public final String toString() {
        return "BundlesError(illustration=" + this.illustration + ", title=" + this.title + ", description=" + this.description + ", ctaText=" + this.ctaText + ", ctaClickListener=" + this.ctaClickListener + ")";
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination over the five fields in declaration order, with 0 for
        // a null field. After construction, only ctaText and ctaClickListener can be null.
        int result = this.illustration != null ? this.illustration.hashCode() : 0;
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 31 + (this.description != null ? this.description.hashCode() : 0);
        result = result * 31 + (this.ctaText != null ? this.ctaText.hashCode() : 0);
        result = result * 31 + (this.ctaClickListener != null ? this.ctaClickListener.hashCode() : 0);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BundlesError) {
                BundlesError error = (BundlesError)other;
                // The callback takes part in equality through its own equals, so the result
                // depends on how that function object defines equality.
                return Intrinsics.areEqual(this.illustration, error.illustration) && Intrinsics.areEqual(this.title, error.title) && Intrinsics.areEqual(this.description, error.description) && Intrinsics.areEqual(this.ctaText, error.ctaText) && Intrinsics.areEqual(this.ctaClickListener, error.ctaClickListener);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public BundlesError(Illustration illustration, String title, String description, String ctaText, Function0<Unit> ctaClickListener) {
        // Only the first three arguments are null-checked. ctaText and ctaClickListener may be
        // null, and a null ctaText makes BundleErrorView hide its button.
        Intrinsics.checkParameterIsNotNull(illustration, "illustration");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        this.illustration = illustration;
        this.title = title;
        this.description = description;
        this.ctaText = ctaText;
        this.ctaClickListener = ctaClickListener;
    }

    public BundlesError(Illustration illustration, String title, String description) {
        // Builds an error with no call-to-action button.
        this(illustration, title, description, (String)null, (Function0<Unit>)null);
    }
}
