/*
 * Turns a status code plus display text into one of three immutable status values, Open,
 * ClosingSoon or Closed, each of which supplies its own text colour and icon drawable from a
 * Context. Factory.create compares the code exactly against the Availability values: only "OPEN"
 * and "CLOSING_SOON" get their own types, and every other code, including "CLOSE" and unknown
 * ones, becomes Closed. Each subclass keeps its own copies of title, description and the icon
 * flag. It overrides the getters, equals, hashCode and toString over those copies. Closed is the
 * only shown subclass that reports itself as not interactive.
 */
package com.obvaria.foodcomponent;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.core.ColorResolver;
import app.core.DrawableUtils;

public abstract class OperationalStatus {

    /**
     * Holds the create method; the byte-taking public constructor exists so the outer class can
     * build the instance it stores in Companion.
     */
    public static final class Factory {

        private Factory() {
        }

        public Factory(byte b) {
            this();
        }

        /**
         * The null checks run before any branching, so a null code, text or note throws rather
         * than falling through to Closed. Text becomes the title and note becomes the description.
         * Example: "CLOSING_SOON" yields ClosingSoon, while "open" in lower case yields Closed
         * because areEqual compares with equals and is case-sensitive.
         */
        public static OperationalStatus create(String code, String text, String note,
            boolean shouldShowIcon) {
            Intrinsics.checkNotNullParameter(code, "code");
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(note, "note");
            if (Intrinsics.areEqual(code,
                OperationalStatus.Availability.OPEN.getValue())) {
                return new Open(text, note, shouldShowIcon);
            } else if (Intrinsics.areEqual(code,
                Availability.CLOSING_SOON
                    .getValue())) {
                return new ClosingSoon(text, note, shouldShowIcon);
            } else { // any other code is treated as closed.
                return new Closed(text, note, shouldShowIcon);
            }
        }

    }

    /**
     * Each value string equals its constant's name, and Factory matches incoming codes against
     * these strings, not against the constant names.
     */
    public enum Availability {

        OPEN("OPEN"),
        CLOSING_SOON("CLOSING_SOON"),
        CLOSE("CLOSE");

        private final String value;

        Availability(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    /**
     * Set once by the private constructor and returned by the base getters; all three shown
     * subclasses override those getters to read their own copies instead.
     */
    private final String title;
    private final String description;
    private final boolean shouldShowIcon;

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public boolean shouldShowIcon() {
        return this.shouldShowIcon;
    }

    /**
     * True unless overridden; among the shown subclasses only Closed returns false.
     */
    public boolean isInteractive() {
        return true;
    }

    /**
     * Each subclass returns a colour resolved for its own status from the given context.
     */
    public abstract int getTextColor(Context context);

    public abstract Drawable getIcon(Context context);

    private OperationalStatus(String title, String description, boolean shouldShowIcon) {
        this.title = title;
        this.description = description;
        this.shouldShowIcon = shouldShowIcon;
    }

    /**
     * The byte argument is ignored; subclasses pass (byte) 0 to reach the private constructor.
     */
    public OperationalStatus(String title, String description, boolean shouldShowIcon, byte b) {
        this(title, description, shouldShowIcon);
    }

    public static final class Open extends OperationalStatus {

        private final String title;
        private final String description;
        private final boolean shouldShowIcon;

        @Override
        public final String getTitle() {
            return this.title;
        }

        @Override
        public final String getDescription() {
            return this.description;
        }

        @Override
        public final boolean shouldShowIcon() {
            return this.shouldShowIcon;
        }

        /**
         * Java requires the super call first, so the base copies are assigned before the null
         * checks run; a null title or description still throws before the object is returned.
         */
        public Open(String title, String description, boolean shouldShowIcon) {
            super(title, description, shouldShowIcon, (byte) 0);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            this.title = title;
            this.description = description;
            this.shouldShowIcon = shouldShowIcon;
        }

        @Override
        public final int getTextColor(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The colour int is looked up through ColorResolver using the food_available resource,
            // so its value depends on the context's resources and theme.
            return ColorResolver.resolveColor(context, R.color.food_available);
        }

        @Override
        public final Drawable getIcon(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(context, "$this$getDrawableCompat");
            return
                DrawableUtils.getDrawable(context, R.drawable.ic_operation_status_open);
        }

        @Override
        public final String toString() {
            return "Open(title=" + this.title + ", description=" + this.description
                + ", shouldShowIcon=" + this.shouldShowIcon + ")";
        }

        /**
         * The hash combines (hash(title) * 31 + hash(description)) * 31 + (icon ? 1 : 0). Example:
         * title "a" (97) and description "b" (98) with the icon shown give 97 * 31 = 3007, then
         * 3007 + 98 = 3105, then 3105 * 31 = 96255, and adding 1 gives 96256.
         */
        @Override
        public final int hashCode() {
            String title = this.title;
            // The constructor rejects null, so these null guards only matter if the fields were
            // set another way; a null simply counts as 0.
            int hashCode = (title != null ? title.hashCode() : 0) * 31;
            String description = this.description;
            int hashCode2 = (hashCode + (description != null ? description.hashCode() : 0))
                * 31;
            boolean shouldShowIcon = this.shouldShowIcon;
            int shouldShowIconHash = shouldShowIcon ? 1 : 0;
            return hashCode2 + shouldShowIconHash;
        }

        @Override
        public final boolean equals(Object obj) {
            // The same reference is always equal. Otherwise the other object must be an Open with
            // matching title, description and icon flag, so a ClosingSoon or Closed with identical
            // fields is never equal.
            if (this != obj) {
                if (!(obj instanceof Open)) {
                    return false;
                }
                Open open = (Open) obj;
                if (!Intrinsics.areEqual(this.title, open.title) || !Intrinsics
                    .areEqual(this.description,
                        open.description) || this.shouldShowIcon != open.shouldShowIcon) {
                    return false;
                }
            }
            return true;
        }
    }

    public static final class ClosingSoon extends OperationalStatus {

        private final String title;
        private final String description;
        private final boolean shouldShowIcon;

        @Override
        public final String getTitle() {
            return this.title;
        }

        @Override
        public final String getDescription() {
            return this.description;
        }

        @Override
        public final boolean shouldShowIcon() {
            return this.shouldShowIcon;
        }

        /**
         * Follows the same order as Open: the base copies are assigned first and the null checks
         * run afterwards.
         */
        public ClosingSoon(String title, String description, boolean shouldShowIcon) {
            super(title, description, shouldShowIcon, (byte) 0);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            this.title = title;
            this.description = description;
            this.shouldShowIcon = shouldShowIcon;
        }

        @Override
        public final int getTextColor(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return ColorResolver.resolveColor(context, R.color.food_closing_soon);
        }

        @Override
        public final Drawable getIcon(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(context, "$this$getDrawableCompat");
            return DrawableUtils.getDrawable(context,
                R.drawable.ic_operation_status_closing_soon);
        }

        @Override
        public final String toString() {
            return "ClosingSoon(title=" + this.title + ", description=" + this.description
                + ", shouldShowIcon=" + this.shouldShowIcon + ")";
        }

        @Override
        public final int hashCode() {
            String title = this.title;
            int hashCode = (title != null ? title.hashCode() : 0) * 31;
            String description = this.description;
            int hashCode2 = (hashCode + (description != null ? description.hashCode() : 0))
                * 31;
            boolean shouldShowIcon = this.shouldShowIcon;
            int shouldShowIconHash = shouldShowIcon ? 1 : 0;
            return hashCode2 + shouldShowIconHash;
        }

        @Override
        public final boolean equals(Object obj) {
            // Only another ClosingSoon with the same three field values compares equal.
            if (this != obj) {
                if (!(obj instanceof ClosingSoon)) {
                    return false;
                }
                ClosingSoon closingSoon = (ClosingSoon) obj;
                if (!Intrinsics.areEqual(this.title, closingSoon.title) || !Intrinsics
                    .areEqual(this.description, closingSoon.description)
                    || this.shouldShowIcon != closingSoon.shouldShowIcon) {
                    return false;
                }
            }
            return true;
        }
    }

    public static final class Closed extends OperationalStatus {

        private final String title;
        private final String description;
        private final boolean shouldShowIcon;

        @Override
        public final String getTitle() {
            return this.title;
        }

        @Override
        public final String getDescription() {
            return this.description;
        }

        @Override
        public final boolean shouldShowIcon() {
            return this.shouldShowIcon;
        }

        /**
         * This is the type that create returns for any code other than OPEN or CLOSING_SOON.
         */
        public Closed(String title, String description, boolean shouldShowIcon) {
            super(title, description, shouldShowIcon, (byte) 0);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            this.title = title;
            this.description = description;
            this.shouldShowIcon = shouldShowIcon;
        }

        @Override
        public final int getTextColor(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return ColorResolver.resolveColor(context, R.color.food_unavailable);
        }

        @Override
        public final Drawable getIcon(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(context, "$this$getDrawableCompat");
            return
                DrawableUtils.getDrawable(context, R.drawable.ic_operation_status_closed);
        }

        @Override
        public final boolean isInteractive() {
            return false;
        }

        @Override
        public final String toString() {
            return "Closed(title=" + this.title + ", description=" + this.description
                + ", shouldShowIcon=" + this.shouldShowIcon + ")";
        }

        @Override
        public final int hashCode() {
            String title = this.title;
            int hashCode = (title != null ? title.hashCode() : 0) * 31;
            String description = this.description;
            int hashCode2 = (hashCode + (description != null ? description.hashCode() : 0))
                * 31;
            boolean shouldShowIcon = this.shouldShowIcon;
            int shouldShowIconHash = shouldShowIcon ? 1 : 0;
            return hashCode2 + shouldShowIconHash;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof Closed)) {
                    return false;
                }
                Closed closed = (Closed) obj;
                if (!Intrinsics.areEqual(this.title, closed.title) || !Intrinsics
                    .areEqual(this.description,
                        closed.description) || this.shouldShowIcon != closed.shouldShowIcon) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Shared Factory instance; create is static, so it can also be called directly on the Factory
     * class.
     */
    public static final Factory Companion = new Factory((byte) 0);
}
