package app.core;

final class SingleCharMatcher extends CharMatcher {
    private final char character;

    SingleCharMatcher(char c) {
        super((byte) 0);

        this.character = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.character;
    }

    @Override
    public final CharMatcher or(CharMatcher charMatcher) {
        CharMatcher charMatcher2;
        // If the other matcher already accepts this character, a union adds nothing, so the other
        // matcher is returned as is. A null argument fails on this call.
        if (charMatcher.matches(this.character)) {
            charMatcher2 = charMatcher;
        } else {
            charMatcher2 = super.or(charMatcher);
        }
        return charMatcher2;
    }

    @Override
    public final String toString() {
        char[] charArray = {'\\', 'u', '\0', '\0', '\0', '\0'};
        char upperCase = this.character;
        for (int i = 0; i < 4; i++) {
            charArray[5 - i] = "0123456789ABCDEF".charAt(upperCase & 15);
            upperCase /= 16;
        }
        String copyValueOf = String.copyValueOf(charArray);
        int length = String.valueOf(copyValueOf).length();
        // 18 covers the 16 characters of the prefix and the 2 of the suffix.
        StringBuilder stringBuilder = new StringBuilder(18 + length);
        stringBuilder.append("CharMatcher.is('");
        stringBuilder.append(copyValueOf);
        stringBuilder.append("')");
        return stringBuilder.toString();
    }
}
