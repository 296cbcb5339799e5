/*
 * Holds one public, mutable reference to a push notification manager given at construction.
 */
package app.core;

public class DataHolder {

    public PushNotificationManager observer;

    public DataHolder(PushNotificationManager observer) {
        this.observer = observer;
    }
}
