/*
 * Holds shared constant instances: boxed Float and Integer values, an empty ColorFilter, a default
 * Lottie ScaleXY and four PointF objects. As interface fields, they are all implicitly public,
 * static and final, and each is created once when the interface is initialized.
 */
package app.core;

import android.graphics.ColorFilter;
import android.graphics.PointF;

import com.airbnb.lottie.value.ScaleXY;

public interface LayoutConstants {
    public static final ColorFilter EMPTY_FILTER = new ColorFilter();
    public static final Float FIVE_F = Float.valueOf(5.0f);
    public static final Float FOUR_F = Float.valueOf(4.0f);
    public static final ScaleXY DEFAULT_HOLDER = new ScaleXY();
    public static final Integer FOUR = Integer.valueOf(4);
    public static final Float NINE_F = Float.valueOf(9.0f);
    public static final Float ONE_F = Float.valueOf(1.0f);
    public static final Integer TWO = Integer.valueOf(2);
    /**
     * TWELVE_F_ALT and TWELVE_F both hold 12.0 but come from separate valueOf calls. Compare them
     * with equals rather than relying on ==.
     */
    public static final Float TWELVE_F_ALT = Float.valueOf(12.0f);
    /**
     * Each PointF field is a separate mutable instance. final fixes only the reference, not the x
     * and y values inside it.
     */
    public static final PointF POINT_D = new PointF();
    public static final PointF POINT_B = new PointF();
    public static final Float TWO_F = Float.valueOf(2.0f);
    public static final Float SIX_F = Float.valueOf(6.0f);
    public static final Float SEVEN_F = Float.valueOf(7.0f);
    public static final Float EIGHT_F = Float.valueOf(8.0f);
    public static final Float TEN_F = Float.valueOf(10.0f);
    public static final Float ELEVEN_F = Float.valueOf(11.0f);
    public static final PointF POINT_A = new PointF();
    public static final Integer ONE = Integer.valueOf(1);
    public static final Float THREE_F = Float.valueOf(3.0f);
    public static final Float TWELVE_F = Float.valueOf(12.0f);
    public static final Integer THREE = Integer.valueOf(3);
    public static final PointF POINT_C = new PointF();
    public static final Float THIRTEEN_F = Float.valueOf(13.0f);
}
