package app.core;

/** Holds the builder of {@link EndSpanOptions}. */
public final class SpanDetails {
    private SpanDetails() {
    }

    public static final class SpanDetailsBuilder {
        boolean sampleToLocalSpanStore;

        SpanDetailsBuilder(byte b) {
        }

        /** Options with the sampling flag set on this builder and no status. */
        public final EndSpanOptions build() {
            return new EndSpanOptions(this.sampleToLocalSpanStore, null, (byte) 0);
        }
    }
}
