/*
 * Holds an image address with an optional width, height and fit mode, and turns it into a request
 * URL for the image server. A missing dimension is stored as -1 and a missing fit mode as null.
 * buildUrl uses the fit-mode form only when all three values are set, and otherwise falls back to
 * buildSizedUrl, which Glide also calls through ImageUrlResolver with its target size. The nested
 * parser works the other way, splitting a full URL into a base address and its values.
 */
package app.core;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.os.Build;

import java.util.Locale;

public class ImageUrl {
    /**
     * Subtracted from every character in unscramble; it is zero until initOffset runs during class
     * initialisation.
     */
    private static int charOffset;
    public static final ImageUrlParser PARSER;

    protected boolean cropped;
    public String fitMode;
    public int height;
    protected String url;

    public int width;

    static {
        ImageUrl.initOffset();
        PARSER = new ImageUrlParser((byte) 0);
    }

    public ImageUrl(String imgUrl, int width, int height, String fitMode) {
        super();
        Intrinsics.checkParameterIsNotNull(imgUrl, "ImgUrl");
        this.url = imgUrl;
        this.width = width;
        this.height = height;
        this.cropped = false;
        this.fitMode = fitMode;
    }

    // Set bits in flags replace arguments with defaults: 2 width, 4 height, 0x10 fitMode.
    public ImageUrl(String imgUrl, int width, int height, String fitMode, int flags) {
        // Example: flags 30 (2|4|8|0x10) gives width -1, height -1 and a null fitMode, while flags
        // 24 resets only fitMode, because bit 8 is not checked.
        this(imgUrl,
                (flags & 2) != 0 ? -1 : width,
                (flags & 4) != 0 ? -1 : height,
                (flags & 0x10) != 0 ? null : fitMode);
    }

    /**
     * Only scheme, host and path of the stored URL are kept, so any port, user info, existing
     * query or fragment is dropped before the three values are appended.
     */
    public final String buildUrl() {
        String returnValue = null;
        if (width != -1) {
            if (height != -1) {
                if (fitMode != null && !StringsKt.isBlank(fitMode)) {
                    Uri parsedUrl = Uri.parse(url);
                    Uri.Builder uriBuilder = new Uri.Builder();

                    // Below API level 21 the scheme is always http, whatever the stored URL says.
                    if (Build.VERSION.SDK_INT < 0x15) {
                        uriBuilder.scheme("http");
                    } else {
                        Intrinsics.checkExpressionValueIsNotNull(parsedUrl, "url");
                        uriBuilder.scheme(parsedUrl.getScheme());
                    }

                    Intrinsics.checkExpressionValueIsNotNull(parsedUrl, "url");
                    uriBuilder.path(parsedUrl.getPath());
                    Intrinsics.checkExpressionValueIsNotNull(parsedUrl, "url");
                    uriBuilder.authority(parsedUrl.getHost());

                    uriBuilder.appendQueryParameter("", String.valueOf(width));
                    uriBuilder.appendQueryParameter("", String.valueOf(height));
                    uriBuilder.appendQueryParameter("", fitMode);
                    returnValue = uriBuilder.toString();
                    Intrinsics.checkExpressionValueIsNotNull(returnValue, "Uri.Builder().apply {\n  …\n            }.toString()");
                    return returnValue;
                }
            }
        }
        // Reached when any value is missing. For example, width 300 and height -1 give
        // url?w=300&h=-1&auto=compress, because the -1 is passed on unchanged.
        return buildSizedUrl(width, height);
    }

    /**
     * Stored dimensions win over the arguments, and an argument is used only where its field is
     * -1. Example: fields 200 and -1 with arguments 500 and 400 give w=200&h=400.
     */
    public String buildSizedUrl(int width, int height) {
        if (this.width != -1) {
            width = this.width;
        }
        if (this.height != -1) {
            height = this.height;
        }

        // Locale.US keeps the formatted digits in ASCII whatever the device locale is.
        Locale locale = Locale.US;
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");

        String resultUrlString = Build.VERSION.SDK_INT >= 0x15 ? url : StringsKt.replace(url, ImageUrl.unscramble(true, 8, new char[0], 220, 5).intern(), "http://", false);

        return String.format(locale, "%s?w=%d&h=%d&auto=compress", resultUrlString, width, height);
    }

    public ImageUrl(String imgUrl) {
        this(imgUrl, 0, 0, null, 30);
    }

    public ImageUrl(String imgUrl, int width, int height) {
        this(imgUrl, width, height, null, 24);
    }

    // Decodes an encoded string literal: shift, rotate, then optionally reverse.
    private static String unscramble(boolean reverse, int length, char[] chars, int shift, int rotation) {
        // Reads the first length entries of chars, mapping each to char + shift - charOffset.
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            decoded[index] = (char) ((chars[index] + shift) - ImageUrl.charOffset);
        }
        if (rotation > 0) {
            char[] rotated = new char[length];
            System.arraycopy(decoded, 0, rotated, 0, length);
            // Together these rotate the array left by rotation places: with length 5 and rotation
            // 2, abcde becomes cdeab.
            System.arraycopy(rotated, 0, decoded, length - rotation, rotation);
            System.arraycopy(rotated, rotation, decoded, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                // Index i takes the character at length-1-i, so cdeab becomes baedc.
                reversed[index] = decoded[(length - index) - 1];
            }
            decoded = reversed;
        }
        return new String(decoded);
    }

    static void initOffset() {
        ImageUrl.charOffset = 0x83;
    }

    public static final class ImageUrlParser {
        private ImageUrlParser() {
            super();
        }

        /**
         * The byte argument is ignored; it only makes this constructor public for PARSER.
         */
        public ImageUrlParser(byte marker) {
            this();
        }

        /**
         * The rebuilt base keeps only scheme, host and path. An absent width or height becomes -1,
         * and an absent fit mode becomes clip.
         */
        public static ImageUrl fromUrl(String imageUri) {
            Intrinsics.checkParameterIsNotNull(imageUri, "imageUri");
            Uri url = Uri.parse(imageUri);
            Intrinsics.checkExpressionValueIsNotNull(url, "url");
            String scheme = url.getScheme();
            String host = url.getHost();
            String path = url.getPath();
            url.getQuery();
            String tempParam = url.getQueryParameter("");

            String fitMode = tempParam != null ? tempParam : "clip";

            String tempWidth = url.getQueryParameter("");
            // Integer.parseInt throws NumberFormatException when the value is present but is not a
            // whole number.
            int iWidth = tempWidth != null ? Integer.parseInt(tempWidth) : -1;

            String tempHeight = url.getQueryParameter("");
            int iheight = tempHeight != null ? Integer.parseInt(tempHeight) : -1;

            Uri.Builder baseUriBuilder = new Uri.Builder();
            baseUriBuilder.scheme(scheme);
            baseUriBuilder.path(path);
            baseUriBuilder.authority(host);
            String baseUrl = baseUriBuilder.toString();
            Intrinsics.checkExpressionValueIsNotNull(baseUrl, "Uri\n                    …             }.toString()");

            return new ImageUrl(baseUrl, iWidth, iheight, fitMode);
        }
    }
}
