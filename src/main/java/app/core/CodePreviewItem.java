/*
 * Immutable value holding a bitmap together with a reference id and the width and height to
 * display it at. Equality, hashing and the text form all use these same four fields, so two items
 * with equal bitmaps, ids and sizes compare equal and hash alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

public final class CodePreviewItem {
    final Bitmap bitmap;

    final String referenceId;

    final int width;

    final int height;

    @Override
    public final boolean equals(Object rhs) {
        // The same reference returns true at once; otherwise the other object must be an item
        // whose bitmap, id, width and height all match, checked in that order.
        if (this != rhs) {
            if (!(rhs instanceof CodePreviewItem)) {
                return false;
            }
            CodePreviewItem other = (CodePreviewItem) rhs;
            if (!Intrinsics.areEqual(this.bitmap, other.bitmap) || !Intrinsics.areEqual(this.referenceId, other.referenceId)) {
                return false;
            }
            boolean sameWidth = this.width == other.width;
            if (!sameWidth) {
                return false;
            }
            boolean sameHeight = this.height == other.height;
            if (!sameHeight) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Bitmap bitmap = this.bitmap;
        int bitmapHash = bitmap != null ? bitmap.hashCode() : 0;
        String id = this.referenceId;
        // Combines the four fields with the usual multiplier of 31, so items that are equal get
        // equal hashes. For example, bitmap and id hashes of 0 with width 2 and height 3 give
        // (0*31+2)*31+3 = 65.
        return ((((bitmapHash * 31) + (id != null ? id.hashCode() : 0)) * 31) + this.width) * 31 + this.height;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CodePreviewItem(bitmap=");
        sb.append(this.bitmap);
        sb.append(", referenceId=");
        sb.append(this.referenceId);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(")");
        return sb.toString();
    }

    public CodePreviewItem(Bitmap bitmap, String referenceId, int width, int height) {
        // Throws when bitmap or referenceId is null, so instances built here never reach the null
        // branches in hashCode.
        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
        Intrinsics.checkParameterIsNotNull(referenceId, "referenceId");
        this.bitmap = bitmap;
        this.referenceId = referenceId;
        this.width = width;
        this.height = height;
    }
}
