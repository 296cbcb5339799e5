package app.core;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * Session hook that reports, when the recorder starts, how much space is left where it saves its
 * events and reports (the recorder's files directory).
 */
final class StorageHook extends SessionListener {
    private final ProfileData environment;

    StorageHook(ProfileData environment) {
        this.environment = environment;
    }

    @Override
    public final void initialize(Context context) {
        String path = environment.getFilesDirPath();
        if (path != null) {
            Log.v(Constants.TAG, "Free space for recordings: " + new File(path).getUsableSpace() + " bytes");
        }
    }
}
