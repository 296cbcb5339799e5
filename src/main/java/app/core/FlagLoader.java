package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obrivia.app.R;

/**
 * Gives the flag picture of the country at a position of the country-code file.
 */
public interface FlagLoader {

    Bitmap loadFlag(Resources resources, int position);

    /**
     * Cuts the flag out of the flag sheet: one strip per country, in the order of the file; past
     * the end of the sheet the no-flag picture is used.
     */
    final class Default implements FlagLoader {
        private static final int FLAG_COUNT = 219;

        @Override
        public Bitmap loadFlag(Resources resources, int position) {
            Bitmap flags = BitmapFactory.decodeResource(resources, R.drawable.asphalt_flags);
            int flagHeight = flags.getHeight() / FLAG_COUNT;
            int top = position * flagHeight;
            if (position < 0 || top + flagHeight > flags.getHeight()) {
                return BitmapFactory.decodeResource(resources, R.drawable.asphalt_ic_no_flag);
            }
            return Bitmap.createBitmap(flags, 0, top, flags.getWidth(), flagHeight);
        }
    }
}
