/*
 * Android Handler bound to a given Looper that passes each delivered Message to its owner's
 * dispatchMessage, so the response hooks run on that Looper's thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MessageHandler extends Handler {

    private AsyncResponseHandler owner;

    MessageHandler(AsyncResponseHandler asyncResponseHandler, Looper mainLooper) {
        super(mainLooper);
        owner = asyncResponseHandler;
    }


    @Override
    public final void handleMessage(Message msg) {
        owner.dispatchMessage(msg);
    }
}
