package app.core;

public class ChatErrorEvent {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;

    /**
     * Arguments are stored in order as first through fifth, and any of them may be null.
     */
    public ChatErrorEvent(String str, String str2, String str3, String str4, String str5) {
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.fifth = str5;
    }
}
