/*
 * Pricing actions, each a UserAction. SurgeClicked carries where the surge was clicked and how to
 * reopen the tray, while Cancelled and Dismissed are stateless singletons. The nested subclasses
 * reach the private constructor through the byte-taking one.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.analytics.properties.SourceOfSurgeClicked;

public abstract class PricingAction implements UserAction {

    private PricingAction() {
    }

    /**
     * The byte value is never read; this constructor just forwards to the private one.
     */
    public PricingAction(byte b) {
        this();
    }

    public static final class SurgeClicked extends PricingAction {
        public final ReOpenTray reOpenTray;
        public final SourceOfSurgeClicked source;

        public SurgeClicked(SourceOfSurgeClicked sourceOfSurgeClicked, ReOpenTray reOpenTray2) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(sourceOfSurgeClicked, "source");
            Intrinsics.checkParameterIsNotNull(reOpenTray2, "reOpenTray");
            this.source = sourceOfSurgeClicked;
            this.reOpenTray = reOpenTray2;
        }

        public SurgeClicked(SourceOfSurgeClicked sourceOfSurgeClicked) {
            // With one argument the reopen choice is ReOpenTray.Default.INSTANCE, so this equals
            // SurgeClicked(source, ReOpenTray.Default.INSTANCE).
            this(sourceOfSurgeClicked, ReOpenTray.Default.INSTANCE);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof SurgeClicked) {
                    SurgeClicked surgeClicked = (SurgeClicked) obj;
                    // Value equality: both fields must match under null-safe comparison, the same
                    // fields hashCode combines.
                    if (Intrinsics.areEqual(this.source, surgeClicked.source) && Intrinsics.areEqual(this.reOpenTray, surgeClicked.reOpenTray)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ActionPricingSurgeClicked(source=");
            sb.append(this.source);
            sb.append(", reOpenTray=");
            sb.append(this.reOpenTray);
            sb.append(")");
            return sb.toString();
        }

        @Override
        public final int hashCode() {
            SourceOfSurgeClicked sourceOfSurgeClicked = this.source;
            int i = 0;
            // Computes 31 * hash(source) + hash(reOpenTray), with 0 for null; hashes 3 and 5 give
            // 98.
            int hashCode = (sourceOfSurgeClicked != null ? sourceOfSurgeClicked.hashCode() : 0) * 31;
            ReOpenTray reOpenTray2 = this.reOpenTray;
            if (reOpenTray2 != null) {
                i = reOpenTray2.hashCode();
            }
            return hashCode + i;
        }
    }

    public static final class Cancelled extends PricingAction {
        /**
         * No equals override, so Cancelled and Dismissed compare by identity against their single
         * instance.
         */
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {
            super((byte) 0);
        }
    }

    public static final class Dismissed extends PricingAction {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super((byte) 0);
        }
    }
}
