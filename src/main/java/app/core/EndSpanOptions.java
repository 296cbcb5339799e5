/*
 * Holds the options applied when a span ends: whether to sample it into the local span store, and
 * an optional final status. Instances compare and hash by both values, and two null statuses count
 * as equal. newBuilder hands out a SpanDetails builder preset with sampling off.
 */
package app.core;

import io.opencensus.trace.Status;

public final class EndSpanOptions {
    private boolean sampleToLocalSpanStore;
    private Status status;

    static {
        // Runs once at class load and builds a result with sampling off; the result is discarded.
        SpanDetails.SpanDetailsBuilder spanDetailsBuilder = new SpanDetails.SpanDetailsBuilder((byte) 0);
        spanDetailsBuilder.sampleToLocalSpanStore = false;
        spanDetailsBuilder.build();
    }

    EndSpanOptions() {
    }

    private EndSpanOptions(boolean sampleToLocalSpanStore, Status spanStatus) {
        this();
        this.sampleToLocalSpanStore = sampleToLocalSpanStore;
        this.status = spanStatus;
    }

    public static SpanDetails.SpanDetailsBuilder newBuilder() {
        SpanDetails.SpanDetailsBuilder spanDetailsBuilder = new SpanDetails.SpanDetailsBuilder((byte) 0);
        spanDetailsBuilder.sampleToLocalSpanStore = false;
        return spanDetailsBuilder;
    }

    public final String toString() {
        boolean sampleToLocalSpanStore = this.sampleToLocalSpanStore;
        String valueOf = String.valueOf(this.status);
        // Capacity 53 covers the fixed text (48 characters) plus the longest boolean, "false" (5
        // characters), and the length of the status text is added on top.
        return new StringBuilder(53 + String.valueOf(valueOf).length()).append("EndSpanOptions{sampleToLocalSpanStore=").append(sampleToLocalSpanStore).append(", status=").append(valueOf).append("}").toString();
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EndSpanOptions)) {
            return false;
        }
        EndSpanOptions endSpanOptions = (EndSpanOptions) obj;
        return this.sampleToLocalSpanStore == endSpanOptions.sampleToLocalSpanStore && (this.status == null ? endSpanOptions.status == null : this.status.equals(endSpanOptions.status));
    }

    public final int hashCode() {
        // 1231 and 1237 are the hash codes Boolean uses for true and false. The result is
        // multiplied by 1000003 and XORed with the status hash, or with 0 when status is null.
        return ((((this.sampleToLocalSpanStore ? 1231 : 1237) ^ 1000003) * 1000003) ^ (this.status == null ? 0 : this.status.hashCode())) ^ 0;
    }

    /**
     * Public entry point; the byte only tells it apart from the private constructor.
     */
    public EndSpanOptions(boolean sampleToLocalSpanStore, Status spanStatus, byte b) {
        this(sampleToLocalSpanStore, spanStatus);
    }
}
