/*
 * Sends an integer result to another handler through a Messenger as a message with what code 3,
 * the result in arg1 and the stored tag in its data bundle.
 */
package app.core;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

final class MessengerResultSender {
    private final Messenger messenger;
    private final String tag;

    MessengerResultSender(Messenger messenger, String tag) {
        this.messenger = messenger;
        this.tag = tag;
    }

    public final void onResult(int i) {
        try {
            Messenger messenger = this.messenger;
            Message obtain = Message.obtain();
            obtain.what = 3;
            obtain.arg1 = i;
            Bundle bundle = new Bundle();
            bundle.putString("tag", this.tag);
            obtain.setData(bundle);
            messenger.send(obtain);
        } catch (RemoteException e) {
            // A RemoteException is rethrown unchecked, so a failed send reaches the caller instead
            // of being lost.
            throw new RuntimeException(e);
        }
    }
}
