package app.core;

public class ChatNotificationClickedEvent {
    public final String first;
    public final String second;
    public final String third;

    /**
     * Stores the three arguments in order as first, second and third.
     */
    public ChatNotificationClickedEvent(String str, String str2, String str3) {
        this.first = str;
        this.second = str2;
        this.third = str3;
    }
}
