/*
 * Immutable value holder for an icon-plus-text element: an icon URL, a text, a colour string, an
 * action URL and a flag for showing the icon, with value-based equals, hashCode and toString.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class IconifiedTextViewModel {
    public final String actionUrl;
    final String color;
    final String iconUrl;
    final boolean shouldShowIcon;
    public final String text;
    
    public IconifiedTextViewModel(final String iconUrl, final String text, final String color, final String actionUrl, final boolean shouldShowIcon) {
        // All four strings must be non-null; the boolean has no check.
        Intrinsics.checkParameterIsNotNull(iconUrl, "iconUrl");
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(color, "color");
        Intrinsics.checkParameterIsNotNull(actionUrl, "actionUrl");
        this.iconUrl = iconUrl;
        this.text = text;
        this.color = color;
        this.actionUrl = actionUrl;
        this.shouldShowIcon = shouldShowIcon;
    }

    public IconifiedTextViewModel(final byte b) {
        // Defaults to four empty strings with shouldShowIcon true; the byte value is ignored.
        this("", "", "", "", true);
    }

    public IconifiedTextViewModel() {
        this((byte) 0);
    }
    
    @Override
    public final boolean equals(final Object currentScene) {
        if (this != currentScene) {
            if (!(currentScene instanceof IconifiedTextViewModel)) {
                return false;
            }
            final IconifiedTextViewModel that = (IconifiedTextViewModel)currentScene;
            // Equal only when all five fields match, the strings compared by value.
            if (!Intrinsics.areEqual(this.iconUrl, that.iconUrl) || !Intrinsics.areEqual(this.text, that.text) || !Intrinsics.areEqual(this.color, that.color) || !Intrinsics.areEqual(this.actionUrl, that.actionUrl) || this.shouldShowIcon != that.shouldShowIcon) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Folds ((((h(iconUrl) * 31 + h(text)) * 31 + h(color)) * 31 + h(actionUrl)) * 31 +
        // (shouldShowIcon ? 1 : 0)); the null branches cannot be taken because the constructor
        // rejects null. Example: the default instance has four empty strings, each hashing to 0,
        // and shouldShowIcon true, so it hashes to 1.
        final String iconUrl = this.iconUrl;
        int hashCode = 0;
        int hashCode2;
        if (iconUrl != null) {
            hashCode2 = iconUrl.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        int n = hashCode2 * 31;
        final String text = this.text;
        int hashCode3;
        if (text != null) {
            hashCode3 = text.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final int hashCode4 = (n + hashCode3) * 31;
        final String color = this.color;
        int hashCode5;
        if (color != null) {
            hashCode5 = color.hashCode();
        }
        else {
            hashCode5 = 0;
        }
        final int hashCode6 = (hashCode4 + hashCode5) * 31;
        final String actionUrl = this.actionUrl;
        if (actionUrl != null) {
            hashCode = actionUrl.hashCode();
        }
        return (hashCode6 + hashCode) * 31 + (this.shouldShowIcon ? 1 : 0);
    }
    
    @Override
    public final String toString() {
        // Fields are printed in constructor order.
        final StringBuilder sb = new StringBuilder("IconifiedTextViewModel(iconUrl=");
        sb.append(this.iconUrl);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", actionUrl=");
        sb.append(this.actionUrl);
        sb.append(", shouldShowIcon=");
        sb.append(this.shouldShowIcon);
        sb.append(")");
        return sb.toString();
    }
}
