/*
 * Text holder that appends five newlines to the given text and stores a line count.
 */
package app.core;

import android.databinding.BaseObservable;

public final class TextBlock extends BaseObservable {
    public String text;
    public int lineCount;

    public TextBlock(String text, int lineCount) {
        this.text = text + "\n\n\n\n\n";
        this.lineCount = lineCount;
    }
}
