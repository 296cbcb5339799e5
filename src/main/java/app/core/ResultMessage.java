package app.core;

/**
 * A result message; its status holds the numeric id it is about, the status text and the message.
 */
public final class ResultMessage {

    public static final class Status2 {
        public final int id;
        public final String status;
        public final String message;

        public Status2(int id, String status, String message) {
            this.id = id;
            this.status = status;
            this.message = message;
        }
    }
}
