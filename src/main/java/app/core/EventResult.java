package app.core;

/** The result an event maps to; {@link Default} is the one every event gets by default. */
public abstract class EventResult {
    public static final class Default extends EventResult {
        public static final Default INSTANCE = new Default();

        private Default() {
        }
    }
}
