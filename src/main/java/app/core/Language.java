/*
 * Describes a selectable language by icon resource, display name, selection flag and language
 * code, with four shared presets returned by static getters. Equality, hashing and toString cover
 * all four fields, including the mutable selection flag.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Language {
    public static final Companion Companion = new Companion((byte) 0);
    public final int icon;
    public final String name;
    /**
     * Package-visible and mutable, unlike the other fields, so the selection can change on an
     * existing instance.
     */
    boolean isSelected;
    public final String code;

    /**
     * Each preset starts unselected. The getters hand out these same shared instances, so setting
     * isSelected on one is seen by every holder of it.
     */
    private static final Language ENGLISH = new Language(2131233337, "English", false, "en");
    private static final Language INDONESIAN = new Language(2131233336, "Bahasa Indonesia", false, "id");
    private static final Language VIETNAMESE = new Language(2131231959, "Vietnamese", false, "vi");
    private static final Language THAI = new Language(2131231958, "Thai", false, "th");

    public Language(int icon, String name, boolean isSelected, String code) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(code, "code");
        this.icon = icon;
        this.name = name;
        this.isSelected = isSelected;
        this.code = code;
    }

    public static final Language getVietnamese() {
        return VIETNAMESE;
    }

    public static final Language getEnglish() {
        return ENGLISH;
    }

    public static final Language getIndonesian() {
        return INDONESIAN;
    }

    public static final Language getThai() {
        return THAI;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        // The same reference returns true at once. Otherwise all four fields must match, so two
        // otherwise identical languages are unequal if only one is selected.
        if (this != obj) {
            if (!(obj instanceof Language)) {
                return false;
            }
            Language language = (Language) obj;
            if (this.icon != language.icon || !Intrinsics.areEqual(this.name, language.name) || this.isSelected != language.isSelected || !Intrinsics.areEqual(this.code, language.code)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the usual 31-multiplier order: icon, name, selection bit (1 or
        // 0), then code. Because isSelected is included, an instance's hash changes when its
        // selection changes.
        int i = this.icon * 31;
        String name = this.name;
        int i2 = 0;
        int hashCode = (i + (name != null ? name.hashCode() : 0)) * 31;
        boolean isSelected = this.isSelected;
        if (isSelected) {
            isSelected = true;
        }
        int i3 = (hashCode + (isSelected ? 1 : 0)) * 31;
        String code = this.code;
        if (code != null) {
            i2 = code.hashCode();
        }
        return i3 + i2;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Language(icon=");
        sb.append(this.icon);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
