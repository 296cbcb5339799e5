package app.core;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A matcher describes itself with each character as a Java unicode escape. */
public class CharMatcherRulesTest {
    @Test
    public void matchersDescribeTheirCharacters() {
        assertEquals("CharMatcher.is('\\u0061')", CharMatcher.is('a').toString());
        assertEquals("CharMatcher.anyOf(\"\\u0061\\u0062\")", CharMatcher.anyOf("ab").toString());
        assertEquals("CharMatcher.anyOf(\"\\u0061\\u0062\\u0063\")", CharMatcher.anyOf("cab").toString());
        assertEquals("CharMatcher.inRange('\\u0030', '\\u0039')", CharMatcher.inRange('0', '9').toString());
    }
}
