/*
 * Mutable holder for one chat option, with its label, value, position, timestamp and URL, all
 * public and set together by the constructor.
 */
package app.core;

public class ChatOption extends BaseEventSubscriber {
    public String label;
    public String value;
    public int position;
    public long timestamp;
    public String url;

    public ChatOption(String label, String value, int position, long timestamp, String url) {
        this.label = label;
        this.value = value;
        this.position = position;
        this.timestamp = timestamp;
        this.url = url;
    }
}
