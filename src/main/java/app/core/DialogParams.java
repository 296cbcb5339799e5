package app.core;

import android.support.v4.graphics.drawable.RoundedBitmapDrawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.afollestad.materialdialogs.GravityEnum;

/**
 * Holds styling values for a dialog; fields start at 0, null or START, and button gravity starts
 * at END.
 */
public final class DialogParams {

    /**
     * Shared mutable static field with no synchronization.
     */
    public static DialogParams instance;

    private boolean            autoDismiss          = false;
    private int                positiveColor        = 0;
    private int                negativeColor        = 0;
    private ColorStateList     positiveColorStates  = null;
    private ColorStateList     negativeColorStates  = null;
    private ColorStateList     widgetColorStates    = null;
    private int                itemColor            = 0;
    private int                dividerColor         = 0;
    private Drawable           icon                 = null;
    private int                iconPadding          = 0;
    private int                maxIconSize          = 0;
    private ColorStateList     linkColorStates      = null;
    private int                titleMargin          = 0;
    private int                contentMargin        = 0;
    private int                buttonMargin         = 0;
    private int                elevation            = 0;
    private int                cornerRadius         = 0;
    public  GravityEnum        titleGravity         = GravityEnum.START;
    public  GravityEnum        contentGravity       = GravityEnum.START;
    public  GravityEnum        buttonsGravity       = GravityEnum.END;
    public  GravityEnum        itemsGravity         = GravityEnum.START;
    public  GravityEnum        widgetGravity        = GravityEnum.START;


    /**
     * Picks the drawable implementation by API level: Lollipop (21) and newer get one class, older
     * versions get the legacy one.
     */
    public static RoundedBitmapDrawable createRoundedDrawable(Resources res, Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new LollipopRoundedDrawable(res, bitmap);
        } else {
            return new LegacyRoundedDrawable(res, bitmap);
        }
    }

    /**
     * Used below API 21; it positions the bitmap through GravityHelper and passes 0 as the last
     * argument.
     */
    static final class LegacyRoundedDrawable extends RoundedBitmapDrawable {

        LegacyRoundedDrawable(Resources res, Bitmap bitmap) {
            super(res, bitmap);
        }

        @Override
        final void applyGravity(int gravity, int w, int h, Rect out, Rect in) {
            GravityHelper.applyGravity(gravity, w, h, out, in, 0);
        }
    }
}
