/*
 * Renders ZXing barcodes to Android bitmaps: encodeMatrix asks MultiFormatWriter for a BitMatrix
 * of the given format and size, toBitmap turns that matrix into pixels, and encode2 chains the
 * two.
 */
package app.core;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public final class BarcodeEncoder {
    public static Bitmap toBitmap(BitMatrix barcodeMatrix) {
        int width = barcodeMatrix.getWidth();
        int height = barcodeMatrix.getHeight();
        int[] array = new int[width * height];
        // offset walks rows and y walks columns despite their names; module (column y, row offset)
        // lands at offset * width + y, so with width 3, row 1 column 2 goes to index 5.
        for (int offset = 0; offset < height; offset++) {
            int x = offset * width;
            for (int y = 0; y < width; y++) {
                // Set modules become -16777216 (opaque black as ARGB) and clear ones -1 (opaque
                // white).
                array[x + y] = barcodeMatrix.get(y, offset) ? -16777216 : -1;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(array, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static BitMatrix encodeMatrix(String contents, BarcodeFormat barcodeFormat, int width, int height) throws WriterException {
        try {
            return new MultiFormatWriter().encode(contents, barcodeFormat, width, height);
        } catch (WriterException e) {
            throw e;
        } catch (Exception e) {
            throw new WriterException(e);
        }
    }

    public static Bitmap encode2(String contents, BarcodeFormat barcodeFormat, int width, int height) throws WriterException {
        return toBitmap(encodeMatrix(contents, barcodeFormat, width, height));
    }
}
