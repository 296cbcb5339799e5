package app.core;

/**
 * Posted on the event bus when a voucher is selected; source names the screen or entry point.
 */
public class GoPayException extends SingleValueData {
    public final String source;

    public GoPayException(String source) {
        super(source);
        this.source = source;
    }
}
