/*
 * Defines a fixed set of button looks. Each look is a single shared instance that supplies a
 * label, a text color and an icon, all read from Android resources through a Context passed on
 * each call. No state is kept between calls, so one instance can serve any number of buttons.
 * Every look shares the down-arrow icon except the remove-voucher look, which overrides it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Represents the styling for the button
 */
public abstract class ButtonStyle {

    private ButtonStyle() {
    }

    /**
     * The byte argument is ignored and only forwards to the private constructor; every look passes
     * 0.
     */
    public ButtonStyle(byte b) {
        this();
    }

    /**
     * Drawable representation of button icon
     */
    public Drawable getIcon(Context context) {
        // Throws before any resource lookup if context is null. The result may still be null,
        // because ContextCompat.getDrawable can return null.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(context, "$this$getDrawableCompat");
        return android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.gf_ic_arrow_down);
    }

    /**
     * String representation of the button label.
     */
    public abstract String getLabel(Context context);

    /**
     * Integer representation of color of button's text.
     */
    public abstract int getTextColor(Context context);

    /**
     * Style representation of "apply voucher" button
     */
    public static final class ApplyVoucherStyle extends ButtonStyle {
        /**
         * The private constructor blocks any other instance, so looks can be compared by
         * reference.
         */
        public static final ApplyVoucherStyle INSTANCE = new ApplyVoucherStyle();

        private ApplyVoucherStyle() {
            super((byte) 0);
        }

        @Override
        public final String getLabel(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // The label is read from resources on every call, so it follows the configuration of
            // the context passed in.
            String string = context.getString(R.string.gf_cta_apply_voucher);
            // Throws if getString gave null; the second argument is only the message text for that
            // failure.
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(\n     \u2026ing.gf_cta_apply_voucher)");
            return string;
        }

        @Override
        public final int getTextColor(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Uses the primary color, as ViewDetailsStyle does; HideDetailsStyle and
            // RemoveVoucherStyle use the black-66 color instead.
            return ContextCompat.getColor(context, R.color.go_primary);
        }
    }

    /**
     * Style representation of "view details" button
     */
    public static final class ViewDetailsStyle extends ButtonStyle {
        /**
         * Single shared instance, like the other looks, built once when the class loads.
         */
        public static final ViewDetailsStyle INSTANCE = new ViewDetailsStyle();

        private ViewDetailsStyle() {
            super((byte) 0);
        }

        @Override
        public final String getLabel(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            String string = context.getString(R.string.gf_cta_view_details);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(\n     \u2026ring.gf_cta_view_details)");
            return string;
        }

        @Override
        public final int getTextColor(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return ContextCompat.getColor(context, R.color.go_primary);
        }
    }

    /**
     * Style representation of "hide details" button
     */
    public static final class HideDetailsStyle extends ButtonStyle {
        public static final HideDetailsStyle INSTANCE = new HideDetailsStyle();

        private HideDetailsStyle() {
            super((byte) 0);
        }

        @Override
        public final String getLabel(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            String string = context.getString(R.string.gf_voucher_hide_details);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(\n     \u2026.gf_voucher_hide_details)");
            return string;
        }

        @Override
        public final int getTextColor(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Shares this muted color with RemoveVoucherStyle, which sets the two detail-hiding
            // and removal actions apart from the primary-colored ones.
            return ContextCompat.getColor(context, R.color.go_black_66);
        }
    }

    /**
     * Style representation of "remove voucher" button
     */
    public static final class RemoveVoucherStyle extends ButtonStyle {
        public static final RemoveVoucherStyle INSTANCE = new RemoveVoucherStyle();

        private RemoveVoucherStyle() {
            super((byte) 0);
        }

        @Override
        public final String getLabel(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            String string = context.getString(R.string.gf_voucher_remove);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(\n     \u2026string.gf_voucher_remove)");
            return string;
        }

        @Override
        public final int getTextColor(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return ContextCompat.getColor(context, R.color.go_black_66);
        }

        /**
         * The only override of getIcon. It swaps the default down arrow for the close icon under
         * the same null checks, and may likewise return null.
         */
        @Override
        public final Drawable getIcon(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(context, "$this$getDrawableCompat");
            return android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.gf_ic_close_red);
        }
    }
}
