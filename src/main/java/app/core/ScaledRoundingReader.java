package app.core;

import android.util.JsonReader;

import java.io.IOException;

/**
 * A {@link ValueReader} implementation that reads a floating-point number and
 * rounds it to the nearest integer, accounting for a fractional scale
 * factor.
 */
public final class ScaledRoundingReader implements ValueReader {

    public static final ScaledRoundingReader INSTANCE = new ScaledRoundingReader();

    private ScaledRoundingReader() {}

    /**
     * Reads a number from the reader, multiplies it by the scale factor
     * and rounds the result.
     */
    @Override
    public Object read(JsonReader reader, float fraction) throws IOException {
        // Rounds half up via Math.round, so a scaled 2.5 becomes 3 and -2.5 becomes -2; the result
        // is boxed as an Integer, not a Float.
        float value = JsonFloats.readFloat(reader);
        return Math.round(value * fraction);
    }
}
