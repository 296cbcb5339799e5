/*
 * Closed set of error screens, each a singleton, that give a localized title and subtitle from
 * string resources. When the user acts, each state hands a fixed resource id to a consumer the
 * caller supplies, rather than doing the work itself. Callers pick a state object, read its texts
 * with a context, and route the action through their own consumer.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public abstract class ErrorState {
    private ErrorState() {
    }

    /**
     * Texts are looked up on each call with the given context, so they follow that context's
     * current resources and locale.
     */
    public abstract String getTitle(final Context context);

    public abstract String getSubtitle(final Context context);

    /**
     * The shown states check the context for null but do not otherwise use it; the only effect is
     * one call to the consumer.
     */
    public abstract void performAction(final Context context, final Function1<? super Integer, Unit> function1);

    /**
     * Error state when the location is not found.
     */
    public static final class LocationNotFoundState extends ErrorState {
        /**
         * The single shared instance; callers compare states by identity or type.
         */
        public static final LocationNotFoundState INSTANCE = new LocationNotFoundState();

        private LocationNotFoundState() {
            super((byte) 0);
        }

        @Override
        public final String getTitle(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Throws if the string lookup returns null, which the non-null check on the next line
            // enforces.
            String string = context.getString(2131886929);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(\n     \u2026ng.gf_location_not_found)");
            return string;
        }

        @Override
        public final String getSubtitle(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            String string = context.getString(2131887031);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(\n     \u2026our_location_description)");
            return string;
        }

        @Override
        public final void performAction(Context context, Function1<? super Integer, Unit> consumer) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(consumer, "consumer");
            // Passes this state's own fixed resource id; the consumer decides what to do with it.
            consumer.invoke(2131231568);
        }
    }

    /**
     * Error state when the device is offline.
     */
    public static final class OfflineState extends ErrorState {
        /**
         * The single shared instance of the offline state.
         */
        public static final OfflineState INSTANCE = new OfflineState();

        private OfflineState() {
            super((byte) 0);
        }

        @Override
        public final String getTitle(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            String string = context.getString(2131886912);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(\n     \u2026g.gf_error_offline_title)");
            return string;
        }

        @Override
        public final String getSubtitle(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            String string = context.getString(2131886911);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(\n     \u2026f_error_offline_subtitle)");
            return string;
        }

        @Override
        public final void performAction(Context context, Function1<? super Integer, Unit> consumer) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(consumer, "consumer");
            // Hands over a resource id that differs from the one the location state passes, so a
            // single consumer can tell the two states apart.
            consumer.invoke(2131231583);
        }
    }

    /**
     * Public entry to the private constructor; the nested states call it with a placeholder byte.
     */
    public ErrorState(byte b) {
        this();
    }
}
