/*
 * Immutable description of an image banner, made of image and badge references, a width and
 * height, and an action URL, compared, hashed and printed field by field. The no-argument
 * constructor gives empty strings and a 0 by 0 size.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
public final class ImageBannerCardViewModel {
    public final String actionUrl;
    public final String badgeUrl;
    public final String image;
    public final int imageHeight;
    public final int imageWidth;

    public ImageBannerCardViewModel() {
        this("", "", 0, 0, "");
    }

    /**
     * Only actionUrl is checked for null. image and badgeUrl may be null, which equals and
     * hashCode handle through null-safe comparison and a 0 hash.
     */
    public ImageBannerCardViewModel(String image, String badgeUrl, int imageWidth, int imageHeight, String actionUrl) {
        Intrinsics.checkParameterIsNotNull(actionUrl, "actionUrl");
        this.image = image;
        this.badgeUrl = badgeUrl;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.actionUrl = actionUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageBannerCardViewModel)) {
            return false;
        }
        ImageBannerCardViewModel that = (ImageBannerCardViewModel) other;
        return Intrinsics.areEqual(this.image, that.image) && Intrinsics.areEqual(this.badgeUrl, that.badgeUrl) && (this.imageWidth == that.imageWidth) && (this.imageHeight == that.imageHeight) && Intrinsics.areEqual(this.actionUrl, that.actionUrl);
    }

    @Override
    public final int hashCode() {
        String value = this.image;
        // Builds h(image)*31 + h(badgeUrl), then folds in width, height and actionUrl with the
        // same multiplier. For the default instance every string hashes to 0 and both sizes are 0,
        // so the result is 0.
        int result = ((value != null ? this.image.hashCode() : 0) * 31) + (this.badgeUrl != null ? this.badgeUrl.hashCode() : 0);
        result = (((31 * result) + this.imageWidth) * 31) + this.imageHeight;
        value = this.actionUrl;
        return (31 * result) + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ImageBannerCardViewModel(image=" + this.image + ", badgeUrl=" + this.badgeUrl + ", imageWidth=" + this.imageWidth + ", imageHeight=" + this.imageHeight + ", actionUrl=" + this.actionUrl + ")";
    }
}
