package app.core;

/**
 * One styled range of a text: the characters from spanStartPosition to spanEndPosition are shown
 * with the text appearance spanStyle.
 */
public final class GoPaySpanDetails {
    public final int spanStartPosition;
    public final int spanEndPosition;
    public final int spanStyle;

    public GoPaySpanDetails(int spanStartPosition, int spanEndPosition, int spanStyle) {
        this.spanStartPosition = spanStartPosition;
        this.spanEndPosition = spanEndPosition;
        this.spanStyle = spanStyle;
    }
}
