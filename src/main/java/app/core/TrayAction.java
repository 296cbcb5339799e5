/*
 * Closed set of user actions from a tray. Retry, confirm, cancel and close are stateless
 * singletons that are compared by identity. ActionDismissed carries a ReOpenTray value and
 * compares by that value. Each subclass reaches the private base constructor through the public
 * byte constructor.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class TrayAction implements UserAction {
    private TrayAction() {
    }

    /**
     * The byte argument is ignored. It only forwards to the private no-argument constructor.
     */
    public TrayAction(byte b) {
        this();
    }

    public static final class ActionRetry extends TrayAction {
        /**
         * This is the only instance, because the constructor is private.
         */
        public static final ActionRetry INSTANCE = new ActionRetry();

        private ActionRetry() {
            super((byte) 0);
        }
    }

    public static final class ActionConfirm extends TrayAction {
        public static final ActionConfirm INSTANCE = new ActionConfirm();

        private ActionConfirm() {
            super((byte) 0);
        }
    }

    public static final class ActionCancel extends TrayAction {
        public static final ActionCancel INSTANCE = new ActionCancel();

        private ActionCancel() {
            super((byte) 0);
        }
    }

    public static final class ActionDismissed extends TrayAction {
        /**
         * Never null, because the only assigning constructor checks its argument.
         */
        public final ReOpenTray reOpenTray;

        /**
         * Goes through the byte constructor, so reOpenTray becomes ReOpenTray.Default.INSTANCE.
         */
        public ActionDismissed() {
            this((byte) 0);
        }

        public ActionDismissed(ReOpenTray reOpenTray) {
            super((byte) 0);
            // A null argument throws before the field is assigned.
            Intrinsics.checkParameterIsNotNull(reOpenTray, "reOpenTray");
            this.reOpenTray = reOpenTray;
        }

        /**
         * The byte is ignored; this constructor exists only to default reOpenTray to
         * ReOpenTray.Default.
         */
        public ActionDismissed(byte b) {
            this(ReOpenTray.Default.INSTANCE);
        }

        @Override
        public final String toString() {
            return "ActionDismissed(reOpenTray=" + this.reOpenTray + ")";
        }

        @Override
        public final int hashCode() {
            // The hash depends only on reOpenTray, matching equals. The null branch is never
            // taken, because the field is never null.
            ReOpenTray voucherTrayTheme = this.reOpenTray;
            return voucherTrayTheme != null ? voucherTrayTheme.hashCode() : 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionDismissed)) {
                return false;
            }
            return Intrinsics.areEqual(this.reOpenTray, ((ActionDismissed) obj).reOpenTray);
        }
    }

    public static final class ActionClose extends TrayAction {
        public static final ActionClose INSTANCE = new ActionClose();

        private ActionClose() {
            super((byte) 0);
        }
    }
}
