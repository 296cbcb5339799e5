/*
 * Decides whether the characters from start to end of a sequence are accepted.
 */
package app.core;

public interface CharSequenceFilter {

  boolean accept(CharSequence charSequence, int start, int end);
}
