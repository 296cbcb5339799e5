/*
 * One note option in the notes list. type picks the icon source in NotesAdapter: 1 uses the
 * drawable resource icon and 2 loads iconUrl. The mutable isSelected flag controls the row's check
 * mark. equals and hashCode include isSelected, so flipping it changes both. Do not flip it while
 * the item is a key in a hashed collection.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class NoteItem {
    public final String emojiCode;
    final String iconUrl;
    /**
     * Starts false for every item; only direct writes change it.
     */
    public boolean isSelected;
    final String title;
    final int icon;
    final int type;

    /**
     * title, emojiCode and iconUrl must be non-null, and the Kotlin checks throw otherwise.
     */
    private NoteItem(String title, int icon, String emojiCode, String iconUrl, int type) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(emojiCode, "emojiCode");
        Intrinsics.checkParameterIsNotNull(iconUrl, "iconUrl");
        this.title = title;
        this.icon = icon;
        this.isSelected = false;
        this.emojiCode = emojiCode;
        this.iconUrl = iconUrl;
        this.type = type;
    }

    // Bits in defaultsMask select the default icon (0), iconUrl ("") and type (1)
    public NoteItem(String title, int icon, String emojiCode, String iconUrl, int type, int defaultsMask) {
        // All other bits are ignored, and mask 0 keeps every argument. Because iconUrl is replaced
        // before the null check, bit 16 lets a null iconUrl through as an empty string. Example:
        // mask 18 (2|16) gives icon 0 and iconUrl "" but keeps the given type.
        this(title, (defaultsMask & 2) != 0 ? 0 : icon, emojiCode, (defaultsMask & 16) != 0 ? "" : iconUrl, (defaultsMask & 32) != 0 ? 1 : type);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NoteItem)) {
                return false;
            }
            NoteItem noteItem = (NoteItem) obj;
            if (!(Intrinsics.areEqual(this.title, noteItem.title) && (this.icon == noteItem.icon) && (this.isSelected == noteItem.isSelected) && Intrinsics.areEqual(this.emojiCode, noteItem.emojiCode) && Intrinsics.areEqual(this.iconUrl, noteItem.iconUrl) && (this.type == noteItem.type))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the same fields in the same order as equals: title, icon, isSelected as 1 or 0,
     * emojiCode, iconUrl, type. Each step multiplies by 31, and a null string counts as 0.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        String title = this.title;
        int hashCode = ((((title != null ? title.hashCode() : 0) * 31) + this.icon) * 31) + (this.isSelected ? 1 : 0);
        String emojiCode = this.emojiCode;
        int hashCode2 = ((hashCode * 31) + (emojiCode != null ? emojiCode.hashCode() : 0)) * 31;
        String iconUrl = this.iconUrl;
        if (iconUrl != null) {
            i = iconUrl.hashCode();
        }
        return ((hashCode2 + i) * 31) + this.type;
    }

    @Override
    public final String toString() {
        return "NoteItem(title=" + this.title + ", icon=" + this.icon + ", isSelected=" + this.isSelected + ", emojiCode=" + this.emojiCode + ", iconUrl=" + this.iconUrl + ", type=" + this.type + ")";
    }
}
