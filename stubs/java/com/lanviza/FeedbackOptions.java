// Stand-in for the LanviZa session-recording SDK's FeedbackOptions (no registry serves it): only the members this app calls.
package com.lanviza;

/** Options of the SDK's shake-to-send feedback form; holds the values it is built with. */
public final class FeedbackOptions {
    public final Object ˏ;
    public final boolean ˊ;
    public final Object ॱ;
    public final Object ˋ;
    public final Object ͺ;

    public FeedbackOptions(Object ˏ, boolean ˊ, Object ॱ, Object ˋ, Object ͺ) {
        this.ˏ = ˏ;
        this.ˊ = ˊ;
        this.ॱ = ॱ;
        this.ˋ = ˋ;
        this.ͺ = ͺ;
    }

    /** Builder holding the defaults (none set). */
    public static final class Builder {
        public Object ˏ;
        public Object ॱ;
    }
}
