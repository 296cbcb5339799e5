package app.core;

import android.util.Log;

import java.io.File;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Sends the feedback the recorder saved in its files directory ("lanviza-feedback" files, each a
 * JSON object of the feedback's params) once a session starts: one with a session token as the
 * session's feedback, one without as anonymous feedback. A file is removed once its send succeeds.
 */
final class StoredFeedbackSender {
    private StoredFeedbackSender() {
    }

    static void sendAll(String path, EndpointClient client) {
        File[] files = path == null ? null : new File(path + "/").listFiles(new PrefixFilenameFilter("lanviza-feedback"));
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                JSONObject params = new JSONObject(ReportFiles.readString(file));
                Payload payload = new Payload();
                for (Iterator keys = params.keys(); keys.hasNext(); ) {
                    String key = (String) keys.next();
                    payload.params.put(key, params.getString(key));
                }
                FileCleanupHandler cleanup = new FileCleanupHandler(file.getAbsolutePath());
                if (params.has("sessionToken")) {
                    client.sendFeedback(payload, cleanup);
                } else {
                    client.sendAnonymousFeedback(payload, cleanup);
                }
            } catch (Exception e) {
                Log.d(Constants.TAG, "Could not read stored feedback from " + file, e);
            }
        }
    }
}
