/*
 * Holds dialog styling settings with defaults: colours, colour state lists, icon, margins,
 * elevation, corner radius and the gravity of each dialog part. A static helper wraps a bitmap in
 * a rounded drawable.
 */
package app.core;

import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.afollestad.materialdialogs.GravityEnum;

public final class DialogParams {

    /**
     * This field is public, static and mutable, so any code can replace it, and it reads as null
     * until something assigns it.
     */
    public static DialogParams instance;

    /**
     * The int settings start at 0, and the ColorStateList and Drawable settings start at null.
     */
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
    /**
     * By default the title, content, items and widget start-aligned, while the buttons
     * end-aligned.
     */
    public  GravityEnum        titleGravity         = GravityEnum.START;
    public  GravityEnum        contentGravity       = GravityEnum.START;
    public  GravityEnum        buttonsGravity       = GravityEnum.END;
    public  GravityEnum        itemsGravity         = GravityEnum.START;
    public  GravityEnum        widgetGravity        = GravityEnum.START;


    /**
     * Picks the drawable implementation by API level through the support library's factory, whose
     * drawable classes can only be built inside its package: Lollipop (21) and newer get one class,
     * older versions get the legacy one.
     */
    public static RoundedBitmapDrawable createRoundedDrawable(Resources res, Bitmap bitmap) {
        // No corner radius is set here, so the drawable keeps the factory's default of 0. Callers
        // round it themselves, for example with setCornerRadius or setCircular.
        return RoundedBitmapDrawableFactory.create(res, bitmap);
    }
}
