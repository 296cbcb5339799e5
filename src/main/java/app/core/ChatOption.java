package app.core;

/**
 * Plain mutable holder for one chat option; every field is public and may be reassigned after
 * construction.
 */
public class ChatOption extends BaseEventSubscriber {
    public String label;
    public String value;
    public int position;
    public long timestamp;
    public String url;

    public ChatOption(String str, String str2, int i, long j, String str3) {
        this.label = str;
        this.value = str2;
        this.position = i;
        this.timestamp = j;
        this.url = str3;
    }
}
