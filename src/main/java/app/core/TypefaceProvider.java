/*
 * Creates Typeface objects from three sources: font entries opened through a content resolver, a
 * font family from resources, and a single font resource. Font choice goes through findBestMatch,
 * which scores each candidate's weight and italic flag against the requested style. The stream
 * path and the resource-file path both copy bytes into a temporary file, build the typeface from
 * its path and delete the file in finally. They return null instead of a typeface when the file
 * cannot be made, the copy fails, or loading throws a RuntimeException.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

class TypefaceProvider implements FontProvider.TypefaceCreator {
    private static <T> T findBestMatch(T[] candidates, int i, FontCandidate<T> fontCandidate) {
        // Bit 0 of the style asks for bold, bit 1 for italic; the lowest score is the closest match.
        int targetWeight = (i & 1) == 0 ? 400 : 700;
        boolean italic = (i & 2) != 0;
        T best = null;
        int bestScore = Integer.MAX_VALUE;
        for (T candidate : candidates) {
            // Weight distance counts double and an italic mismatch adds 1, so weight dominates.
            // For bold italic (style 3, target 700), an upright 700 font scores 1 and an italic
            // 400 font scores 600.
            int score = (Math.abs(fontCandidate.weightOf(candidate) - targetWeight) * 2) + (fontCandidate.isItalicOf(candidate) == italic ? 0 : 1);
            // The strict comparison keeps the earliest candidate on a tie, and an empty array
            // returns null because best is never set.
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    protected FontInfo.Entry findBestFont(FontInfo.Entry[] entryArr, int i) {
        return (FontInfo.Entry) findBestMatch(entryArr, i, new FontCandidate<FontInfo.Entry>() {

            @Override
            public int weightOf(FontInfo.Entry entry) {
                return entry.getWeight();
            }

            @Override
            public boolean isItalicOf(FontInfo.Entry entry) {
                return entry.isItalic();
            }
        });
    }

    protected Typeface loadTypefaceFromStream(Context context, InputStream inputStream) {
        File createTempFile = FontFileUtils.createTempFile(context);
        // If no temporary file could be created, this returns null without reading the stream; the
        // caller still closes the stream.
        if (createTempFile == null) {
            return null;
        }
        try {
            if (!FontFileUtils.writeStreamToFile(createTempFile, inputStream)) {
                return null;
            }
            Typeface createFromFile = Typeface.createFromFile(createTempFile.getPath());
            return createFromFile;
        } catch (RuntimeException unused) {
            return null;
        } finally {
            // Deletes the temporary file on every path once it exists, including after a failed
            // write and after a caught RuntimeException.
            createTempFile.delete();
        }
    }

    @Override
    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontInfo.Entry[] entryArr, int i) {
        ContentResolver contentResolver;
        InputStream inputStream = null;
        // An empty entry array returns null before the resolver is used, since findBestFont would
        // yield null and getUri would then fail.
        if (entryArr.length <= 0) {
            return null;
        }
        try {
            contentResolver = context.getContentResolver();
            // openInputStream can throw an IOException, which the catch below turns into null; the
            // finally block still runs either way.
            inputStream = contentResolver.openInputStream(findBestFont(entryArr, i).getUri());
            return loadTypefaceFromStream(context, inputStream);
        } catch (IOException unused) {
            return null;
        } finally {
            FontFileUtils.closeQuietly(inputStream);
        }
    }

    interface FontCandidate<T> {
        boolean isItalicOf(T t);

        int weightOf(T t);
    }

    private FontFamilyEntry.Font findBestEntry(FontFamilyEntry.Family family, int i) {
        return (FontFamilyEntry.Font) findBestMatch(family.getFonts(), i, new FontCandidate<FontFamilyEntry.Font>() {

            @Override
            public int weightOf(FontFamilyEntry.Font font) {
                return font.getWeight();
            }

            @Override
            public boolean isItalicOf(FontFamilyEntry.Font font) {
                return font.isItalic();
            }
        });
    }

    @Override
    public Typeface createFromResourcesFamilyXml(Context context, FontFamilyEntry.Family family, Resources resources, int i) {
        FontFamilyEntry.Font findBestEntry = findBestEntry(family, i);
        // An empty font list makes findBestMatch return null, and that case returns null here
        // instead of calling buildTypeface.
        if (findBestEntry == null) {
            return null;
        }
        // The requested style i is used twice: once to choose the font entry and again when
        // building the typeface.
        return FontProvider.buildTypeface(context, resources, findBestEntry.getResourceId(), findBestEntry.getTtcIndex(), i);
    }

    @Override
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int i, String path, int style) {
        // Follows the same temporary-file steps as loadTypefaceFromStream, but copies the resource
        // with id i instead of reading a stream.
        File createTempFile = FontFileUtils.createTempFile(context);
        if (createTempFile == null) {
            return null;
        }
        try {
            if (!FontFileUtils.writeResourceToFile(createTempFile, resources, i)) {
                return null;
            }
            Typeface createFromFile = Typeface.createFromFile(createTempFile.getPath());
            return createFromFile;
        } catch (RuntimeException unused) {
            return null;
        } finally {
            createTempFile.delete();
        }
    }
}
