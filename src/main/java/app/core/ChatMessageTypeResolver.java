/*
 * Maps a chat-assistant message type string to a small integer type id, and returns 6 for null or
 * for any string it does not recognise.
 */
package app.core;

public final class ChatMessageTypeResolver {
    public static final ChatMessageTypeResolver INSTANCE = new ChatMessageTypeResolver();

    private ChatMessageTypeResolver() {
    }

    public static int typeIdFor(String str) {
        if (str == null) {
            return 6;
        }
        // The switch on hashCode only narrows the candidates, and the equals check confirms the
        // match, so a different string with a colliding hash falls through to 6. For example, the
        // "...suggestions" string hits case 674372698, passes equals, and yields 2.
        switch (str.hashCode()) {
            case -1283401801:
                if (str.equals("gojek.chatassistant.message.simple_request")) {
                    return 0;
                }
                break;
            case -1077816295:
                if (str.equals("gojek.chatassistant.message.simple_response")) {
                    return 1;
                }
                break;
            case -982996011:
                if (str.equals("gojek.chatassistant.message.carousel")) {
                    return 3;
                }
                break;
            case -944210541:
                if (str.equals("gojek.chatassistant.message.list")) {
                    return 4;
                }
                break;
            case 609045942:
                if (str.equals("gojek.chatassistant.message.basic_card")) {
                    return 5;
                }
                break;
            case 674372698:
                if (str.equals("gojek.chatassistant.message.suggestions")) {
                    return 2;
                }
                break;
        }
        return 6;
    }
}
