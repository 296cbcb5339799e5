package app.core;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The recorder's file helpers for its stored reports (stack traces, events, screenshots and
 * their parameters). Reads throw so callers can skip a bad file; writes log a failure and go on.
 */
public final class ReportFiles {
    private ReportFiles() {
    }

    public static byte[] readBytes(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return data;
        } finally {
            in.close();
        }
    }

    public static String readString(File file) throws IOException {
        return new String(readBytes(file));
    }

    public static void writeBytes(File file, byte[] data) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Log.e(Constants.TAG, "Could not write " + file, e);
        }
    }

    public static void writeString(File file, String text) {
        writeBytes(file, text.getBytes());
    }

    /** Written as a serialized HashMap: ScreenshotSender reads it back with readObject. */
    public static void writeParams(File file, Map<String, String> params) {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
            try {
                out.writeObject(new HashMap<String, String>(params));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Log.e(Constants.TAG, "Could not write " + file, e);
        }
    }
}
