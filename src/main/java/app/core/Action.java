/*
 * Defines the closed set of screen actions as subclasses of Action, each a value handed to code
 * that deals in ScreenAction. Call and chat actions carry a phone number and cancel-after-driver
 * carries a CancelReason; these three compare and hash by that one field, so two instances with
 * equal payloads are interchangeable in equality checks and as map keys. The payload-free actions
 * are single shared INSTANCE objects that keep Object identity equality, so they are matched by
 * reference.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

public abstract class Action extends ScreenAction {
    /**
     * The public byte overload delegates here and its argument is ignored; every action passes a
     * zero byte up to the ScreenAction constructor.
     */
    private Action() {
        super((byte) 0);
    }

    public Action(byte b) {
        this();
    }

    public static final class ActionCall extends Action {
        final String phoneNumber;

        /**
         * The byte argument is ignored; this yields a call action with an empty phone number, the
         * same as the no-argument constructor.
         */
        public ActionCall(byte b) {
            this("");
        }

        /**
         * Equal when obj is the same object, or another ActionCall whose phoneNumber matches by
         * value; an ActionChat with the same number is not equal, because the type check comes
         * first.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof ActionCall) && Intrinsics.areEqual(this.phoneNumber, ((ActionCall) obj).phoneNumber);
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String phoneNumber = this.phoneNumber;
            return phoneNumber != null ? phoneNumber.hashCode() : 0;
        }

        @Override
        public final String toString() {
            return "ActionCall(phoneNumber=" + this.phoneNumber + ")";
        }

        /**
         * Rejects a null phone number, and every other constructor routes through here, so the
         * null branch in hashCode is not reached for instances of this class.
         */
        public ActionCall(String phoneNumber) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
            this.phoneNumber = phoneNumber;
        }

        public ActionCall() {
            this((byte) 0);
        }
    }

    public static final class ActionChat extends Action {
        final String phoneNumber;

        /**
         * Both payload constructors are private, so code outside the class gets a chat action only
         * through the no-argument constructor, which stores an empty phone number.
         */
        private ActionChat(byte b) {
            this("");
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof ActionChat) && Intrinsics.areEqual(this.phoneNumber, ((ActionChat) obj).phoneNumber);
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String phoneNumber = this.phoneNumber;
            return phoneNumber != null ? phoneNumber.hashCode() : 0;
        }

        @Override
        public final String toString() {
            return "ActionChat(phoneNumber=" + this.phoneNumber + ")";
        }

        private ActionChat(String phoneNumber) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
            this.phoneNumber = phoneNumber;
        }

        public ActionChat() {
            this((byte) 0);
        }
    }

    /**
     * Carries the reason chosen when cancelling; equality and hash delegate to CancelReason, which
     * compares both id and text.
     */
    public static final class ActionCancelAfterDriver extends Action {
        final CancelReason cancelReason;

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof ActionCancelAfterDriver) && Intrinsics.areEqual(this.cancelReason, ((ActionCancelAfterDriver) obj).cancelReason);
            }
            return true;
        }

        @Override
        public final int hashCode() {
            CancelReason reason = this.cancelReason;
            return reason != null ? reason.hashCode() : 0;
        }

        @Override
        public final String toString() {
            return "ActionCancelAfterDriver(cancelReason=" + this.cancelReason + ")";
        }

        /**
         * A null reason is rejected here, so cancelReason is always set.
         */
        public ActionCancelAfterDriver(CancelReason cancelReason) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(cancelReason, "cancelReason");
            this.cancelReason = cancelReason;
        }
    }

    /**
     * ActionHelp and the other payload-free actions below have private constructors and one shared
     * INSTANCE each; since equals is not overridden, compare them with == or instanceof.
     */
    public static final class ActionHelp extends Action {
        public static final ActionHelp INSTANCE = new ActionHelp();

        private ActionHelp() {
            super((byte) 0);
        }
    }

    public static final class ActionCancel extends Action {
        public static final ActionCancel INSTANCE = new ActionCancel();

        private ActionCancel() {
            super((byte) 0);
        }
    }

    public static final class ActionShare extends Action {
        public static final ActionShare INSTANCE = new ActionShare();

        private ActionShare() {
            super((byte) 0);
        }
    }

    public static final class ActionDismiss extends Action {
        public static final ActionDismiss INSTANCE = new ActionDismiss();

        private ActionDismiss() {
            super((byte) 0);
        }
    }

    public static final class ActionFlagged extends Action {
        public static final ActionFlagged INSTANCE = new ActionFlagged();

        private ActionFlagged() {
            super((byte) 0);
        }
    }

    public static final class IdleAction extends Action {
        public static final IdleAction INSTANCE = new IdleAction();

        private IdleAction() {
            super((byte) 0);
        }
    }
}
