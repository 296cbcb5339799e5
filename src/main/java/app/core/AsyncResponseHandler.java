/*
 * Receives request lifecycle events and routes them to the overridable onStart, onSuccess,
 * onFailure and onFinish hooks. If the constructing thread has a Looper, each event is posted
 * through a MessageHandler bound to it, so the hooks run on that thread. Otherwise they run at
 * once on the sending thread, such as the request thread. Events are Messages whose what code is 0
 * for success, 1 for failure, 2 for start and 3 for finish.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class AsyncResponseHandler {

    /**
     * Null when constructed on a thread without a Looper; every send method checks it.
     */
    private Handler handler;

    public AsyncResponseHandler() {

        if (Looper.myLooper() != null) {
            handler = new MessageHandler(this, Looper.myLooper());
        }
    }


    public void onStart() {
        // called before request is started
    }

    public void onFinish() {
        // called when request is finished (fails or successes)
    }

    public void onSuccess(String t) {
        // called when the response status is below 300
    }

    public void onFailure(Throwable error, String content) {
        // called when the request fails or the response status is 300 or above
    }


    protected final void sendSuccessMessage(String responseBody) {
        Message message = obtainMessage(0, responseBody);
        if (handler != null) {
            handler.sendMessage(message);
        } else {
            dispatchMessage(message);
        }
    }

    /**
     * Packs the Throwable and content into a two-element array that case 1 of dispatchMessage
     * unpacks in the same order.
     */
    protected final void sendFailureMessage(Throwable e, String responseBody) {
        Message message = obtainMessage(1, new Object[]{e, responseBody});
        if (handler != null) {
            handler.sendMessage(message);
        } else {
            dispatchMessage(message);
        }
    }

    protected final void sendStartMessage() {
        Message message = obtainMessage(2, null);
        if (handler != null) {
            handler.sendMessage(message);
        } else {
            dispatchMessage(message);
        }
    }

    protected final void sendFinishMessage() {
        Message message = obtainMessage(3, null);
        if (handler != null) {
            handler.sendMessage(message);
        } else {
            dispatchMessage(message);
        }
    }

    /**
     * Called either directly or from MessageHandler.handleMessage; unknown what codes are ignored.
     */
    protected final void dispatchMessage(Message msg) {

        Object[] response;
        switch (msg.what) {

            case 0: // success
                this.onSuccess((String) msg.obj);
                break;

            case 1: // failure
                response = (Object[]) msg.obj;
                this.onFailure((Throwable) response[0], (String) response[1]);
                break;

            case 2: // start
                this.onStart();
                break;

            case 3: // finish
                this.onFinish();
                break;
        }
    }


    private Message obtainMessage(int responseMessage, Object response) {
        Message msg;
        if (handler != null) {
            // Takes a pooled Message targeted at the handler; without a handler, a plain Message
            // is built because it is only dispatched directly.
            msg = this.handler.obtainMessage(responseMessage, response);
        } else {
            msg = new Message();
            msg.what = responseMessage;
            msg.obj = response;
        }
        return msg;
    }
}
