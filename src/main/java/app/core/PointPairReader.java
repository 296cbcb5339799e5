/*
 * Parses a two-number JSON value into a PointF and rescales the percentage values by the given
 * factor. It accepts either an array or two bare numbers.
 */
package app.core;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public final class PointPairReader implements ValueReader {
    public static final PointPairReader INSTANCE = new PointPairReader();

    private PointPairReader() {
    }

    @Override
    public final Object read(JsonReader jsonReader, float scale) throws IOException {
        boolean isArray = jsonReader.peek() == JsonToken.BEGIN_ARRAY;
        if (isArray) {
            jsonReader.beginArray();
        }
        float nextDouble = (float) jsonReader.nextDouble();
        float nextDouble2 = (float) jsonReader.nextDouble();
        // Drops any values after the first two, such as the 30 in [10, 20, 30], so endArray meets
        // the closing bracket.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        if (isArray) {
            jsonReader.endArray();
        }
        // Values are percentages scaled by scale: [50, 25] with scale = 2 gives (1.0, 0.5).
        return new PointF(nextDouble / 100.0f * scale, nextDouble2 / 100.0f * scale);
    }
}
