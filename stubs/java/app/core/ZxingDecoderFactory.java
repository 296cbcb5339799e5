// Stand-in for zxing-android-embedded's DefaultDecoderFactory: only the members this app calls.
package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Collection;
import java.util.Map;

public class ZxingDecoderFactory {
    private final Collection<BarcodeFormat> decodeFormats;
    private final Map<DecodeHintType, ?> hints;
    private final String characterSet;
    private final boolean inverted;

    public ZxingDecoderFactory(Collection<BarcodeFormat> decodeFormats, Map<DecodeHintType, ?> hints, String characterSet, boolean inverted) {
        this.decodeFormats = decodeFormats;
        this.hints = hints;
        this.characterSet = characterSet;
        this.inverted = inverted;
    }
}
