/*
 * Wraps an ImageUrl, passing an empty string instead of null text to the ImageUrl constructor.
 * After construction it keeps copies of the superclass url, width and height.
 */
package app.core;

public final class NonNullCharSequence  extends ImageUrl {
    private String text;
    private int start;
    private int end;
    private boolean pending;

    public NonNullCharSequence(String text) {
        super(text == null || (text != null && text.length() == 0)? "" : text);
        this.text = url;
        start = width;
        end = height;
    }

    public NonNullCharSequence(String text, int start, int end) {
        super(text == null || (text != null && text.length() == 0)? "" : text, start, end);
        this.text = url;
        this.start = width;
        this.end = height;
    }

    /**
     * Sizing is left entirely to ImageUrl.
     */
    @Override
    public final String buildSizedUrl(int width, int height) {
        return super.buildSizedUrl(width, height);
    }
}
