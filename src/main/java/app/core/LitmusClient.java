package app.core;

public interface LitmusClient {
    /**
     * Maps a string to an ImageLoader; the shown code does not fix what the string means.
     */
    ImageLoader resolve(String str);
}
