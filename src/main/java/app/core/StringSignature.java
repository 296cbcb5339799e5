/*
 * Serves two separate jobs. As a CacheKey it wraps a string whose UTF-8 bytes feed the digest and
 * whose value alone decides equality and hash, so equal strings give interchangeable keys. Its
 * static helpers tint form controls. tintEditText builds a state list from a given color and
 * applies it to an EditText background and, by reflection, to its cursor. applyCheckBoxColors
 * tints a CheckBox with a state list whose disabled states use a faded color. The tinting helpers
 * share no state with the key.
 */
package app.core;

import com.afollestad.materialdialogs.util.DialogUtils;

import android.support.v4.graphics.drawable.DrawableCompat;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.MessageDigest;

@SuppressLint("PrivateResource")
public final class StringSignature implements CacheKey {
    private String signature;

    public StringSignature() {
    }

    private static void tintCheckBox(CheckBox checkBox, ColorStateList colorStateList) {
        // LOLLIPOP_MR1 and later use the platform tint setter. Older versions get a wrapped check
        // drawable with the tint list applied, set as the button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkBox.setButtonTintList(colorStateList);
            return;
        }
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(checkBox.getContext(), com.zendesk.sdk.R.drawable.abc_btn_check_material));
        DrawableCompat.setTintList(drawable, colorStateList);
        checkBox.setButtonDrawable(drawable);
    }

    private static ColorStateList createTintStateList(Context context, int color) {
        // State sets are matched in order and the first match wins. The empty set at the end
        // catches every remaining state and takes the given color, while the two earlier sets take
        // the theme's colorControlNormal.
        return new ColorStateList(new int[][]{new int[]{-16842910}, new int[]{-16842919, -16842908}, new int[0]}, new int[]{DialogUtils.resolveColor(context, com.zendesk.sdk.R.attr.colorControlNormal, 0), DialogUtils.resolveColor(context, com.zendesk.sdk.R.attr.colorControlNormal, 0), color});
    }

    public static void tintEditText(EditText editText, int color) {
        ColorStateList createTintStateList = createTintStateList(editText.getContext(), color);
        // AppCompatEditText takes the support tint on any version. A plain EditText is tinted only
        // on Lollipop and later, and otherwise keeps its background.
        if (editText instanceof AppCompatEditText) {
            ((AppCompatEditText) editText).setSupportBackgroundTintList(createTintStateList);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setBackgroundTintList(createTintStateList);
        }
        // Cursor tinting runs in every case, whichever background branch was taken.
        tintCursor(editText, color);
    }

    public static void applyCheckBoxColors(CheckBox checkBox, int color) {
        int contrastColor;
        int resolveColor = DialogUtils.resolveColor(checkBox.getContext(), 16842806, 0);
        // Whether the resolved theme color is dark picks one of two fixed contrast colors, which
        // is then faded with alpha factor 0.3.
        if (DialogUtils.isColorDark(resolveColor)) {
            contrastColor = -16777216;
        } else {
            contrastColor = -1;
        }
        int fadeColor = DialogUtils.adjustAlpha(contrastColor, 0.3f);
        // Four state sets map, in order, to colorControlNormal, the given color, and the faded
        // color twice.
        tintCheckBox(checkBox, new ColorStateList(new int[][]{new int[]{16842910, -16842912}, new int[]{16842910, 16842912}, new int[]{-16842910, -16842912}, new int[]{-16842910, 16842912}}, new int[]{DialogUtils.resolveColor(checkBox.getContext(), com.zendesk.sdk.R.attr.colorControlNormal, 0), color, fadeColor, fadeColor}));
    }

    private static void tintCursor(EditText editText, int color) {
        try {
            // Reads private fields by reflection: first the TextView's cursor drawable resource
            // id, then the editor object that holds the cursor drawables.
            Field declaredField = TextView.class.getDeclaredField("mCursorDrawableRes");
            declaredField.setAccessible(true);
            int cursorDrawableRes = declaredField.getInt(editText);
            Field declaredField2 = TextView.class.getDeclaredField("mEditor");
            declaredField2.setAccessible(true);
            Object obj = declaredField2.get(editText);
            Field declaredField3 = obj.getClass().getDeclaredField("mCursorDrawable");
            declaredField3.setAccessible(true);
            // Two separately loaded copies of the cursor drawable are tinted with SRC_IN, which
            // keeps each drawable's shape but replaces its color. They then replace the editor's
            // cursor drawables.
            Drawable[] drawableArr = new Drawable[2];
            drawableArr[0] = ContextCompat.getDrawable(editText.getContext(), cursorDrawableRes);
            drawableArr[1] = ContextCompat.getDrawable(editText.getContext(), cursorDrawableRes);
            drawableArr[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawableArr[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            declaredField3.set(obj, drawableArr);
        } catch (NoSuchFieldException e) {
            Log.d("MDTintHelper", "Device issue with cursor tinting: " + e.getMessage());
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * A null signature throws immediately, so keys built through this constructor always hold a
     * string.
     */
    public StringSignature(String signature) {
        if (signature != null) {
            this.signature = signature;
            return;
        }
        throw new NullPointerException("Signature cannot be null!");
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares getClass rather than using instanceof, so only exact StringSignature instances
        // can match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.signature.equals(((StringSignature) obj).signature);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.signature.hashCode();
    }

    @Override // app.core.CacheKey
    public final void updateDigest(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // Encoding with UTF-8 gives the digest the same bytes whatever the platform's default
        // charset.
        messageDigest.update(this.signature.getBytes("UTF-8"));
    }

    @Override // java.lang.Object
    public final String toString() {
        return "StringSignature{signature='" + this.signature + '\'' + '}';
    }
}
