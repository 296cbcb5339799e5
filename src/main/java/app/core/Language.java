package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Language {
    public static final Companion Companion = new Companion((byte) 0);
    public final int icon;
    public final String name;
    boolean isSelected;
    public final String code;

    /**
     * These icon values are resource ids compiled into the app. They are valid only for this
     * build's resources.
     */
    private static final Language ENGLISH = new Language(2131233337, "English", false, "en");
    private static final Language INDONESIAN = new Language(2131233336, "Bahasa Indonesia", false, "id");
    private static final Language VIETNAMESE = new Language(2131231959, "Vietnamese", false, "vi");
    private static final Language THAI = new Language(2131231958, "Thai", false, "th");

    public Language(int i, String str, boolean z, String str2) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "code");
        this.icon = i;
        this.name = str;
        this.isSelected = z;
        this.code = str2;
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

    /**
     * Equality includes isSelected, so the same language with a different selection state is not
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        boolean z = false;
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
        // The hash combines the fields in the same order as equals, which keeps the two
        // consistent. A null name or code contributes 0.
        int i = this.icon * 31;
        String str = this.name;
        int i2 = 0;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        boolean z = this.isSelected;
        if (z) {
            z = true;
        }
        int i3 = (hashCode + (z ? 1 : 0)) * 31;
        String str2 = this.code;
        if (str2 != null) {
            i2 = str2.hashCode();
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

    /**
     * A companion that holds no state. The byte constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
