package app.core;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Reads one value from JSON, scaled by the given factor.
 */
public interface ValueReader {
    Object read(JsonReader reader, float scale) throws IOException;
}
