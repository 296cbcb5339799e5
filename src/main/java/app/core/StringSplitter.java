package app.core;

import java.util.Iterator;

public final class StringSplitter
{
    /**
     * Final fields make a splitter's configuration fixed once built.
     */
    public final PaymentMethod2.ValueHolder strategy;
    public final boolean omitEmptyStrings;
    final CharMatcher trimmer;
    public final int limit;

    /**
     * Defaults: empty pieces are kept, NoneMatcher trims nothing, and 2147483647 is
     * Integer.MAX_VALUE, so the piece count is in effect unlimited.
     */
    private StringSplitter(PaymentMethod2.ValueHolder valueholderString)
    {
        this(valueholderString, false, NoneMatcher.INSTANCE, 2147483647);
    }

    public StringSplitter(PaymentMethod2.ValueHolder valueholderString, boolean omitEmptyStrings, CharMatcher trimmer, int limit)
    {
        this.strategy = valueholderString;
        this.omitEmptyStrings = omitEmptyStrings;
        this.trimmer = trimmer;
        this.limit = limit;
    }

    /**
     * Returns a splitter that uses the given single-character separator.
     *
     * @param separator
     *            the character to recognize as a separator
     * @return a splitter, with default settings, that recognizes that separator
     */
    public static StringSplitter onChar(char separator)
    {
        CharMatcher matcher = CharMatcher.is(separator);
        return new StringSplitter(new PaymentMethod2.ValueHolder(matcher));
    }

    public static StringSplitter onMatcher(CharMatcher charMatcher)
    {
        // Rejects a null matcher here rather than at the first split.
        if (charMatcher == null) throw new NullPointerException();
        return new StringSplitter(new PaymentMethod2.ValueHolder(charMatcher));
    }

    // Iterates over the pieces of the sequence using the splitter's strategy.
    static Iterator splittingIterator(StringSplitter splitter, CharSequence sequence)
    {
        PaymentMethod2.ValueHolder strategy = splitter.strategy;
        // The strategy is read from the splitter once, before the iterator is built.
        final CharMatcher separatorMatcher = strategy.value;
        return new SplittingIterator<String>(splitter, sequence) {
            @Override
            int separatorStart(int start) {
                return separatorMatcher.indexIn(input, start);
            }

            // A separator is a single matched character.
            @Override
            int separatorEnd(int separatorPosition) {
                return separatorPosition + 1;
            }
        };
    }
}
