/*
 * Describes the actions a conversation screen can receive. Two variants carry data, a contact to
 * converse with and a search query, and compare by that value. Open, Close, Dismiss and Initial
 * carry none and are single shared instances. Every variant reaches the private base constructor
 * through the byte-argument constructor.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class ConversationAction {

    public static final class ConverseWithRecipient extends ConversationAction {
        /**
         * Package-visible; equals and hashCode depend only on this contact.
         */
        final ContactViewModel recipient;

        public ConverseWithRecipient(ContactViewModel contactViewModel) {
            super((byte) 0);
            // Null is rejected here, so the null branch in hashCode is not reached for instances
            // built through this constructor.
            Intrinsics.checkParameterIsNotNull(contactViewModel, "recipient");
            this.recipient = contactViewModel;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof ConverseWithRecipient) {
                if (Intrinsics.areEqual(this.recipient, ((ConverseWithRecipient) obj).recipient)) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            ContactViewModel contactViewModel = this.recipient;
            if (contactViewModel != null) {
                return contactViewModel.hashCode();
            }
            return 0;
        }

        @Override
        public final String toString() {
            return "ConverseWithRecipient(recipient=" + this.recipient + ")";
        }
    }

    public static final class SearchRecipients extends ConversationAction {
        final String query;

        public SearchRecipients(String query) {
            super((byte) 0);
            // Only null is rejected; an empty query passes.
            Intrinsics.checkParameterIsNotNull(query, "query");
            this.query = query;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof SearchRecipients) {
                if (Intrinsics.areEqual(this.query, ((SearchRecipients) obj).query)) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            String query = this.query;
            if (query != null) {
                return query.hashCode();
            }
            return 0;
        }

        @Override
        public final String toString() {
            return "SearchRecipients(query=" + this.query + ")";
        }
    }

    public static final class Open extends ConversationAction {
        /**
         * The constructor is private and equals is not overridden, so callers compare against this
         * instance with == or instanceof.
         */
        public static final Open INSTANCE = new Open();

        private Open() {
            super((byte) 0);
        }
    }

    public static final class Close extends ConversationAction {
        public static final Close INSTANCE = new Close();

        private Close() {
            super((byte) 0);
        }
    }

    public static final class Dismiss extends ConversationAction {
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
            super((byte) 0);
        }
    }

    public static final class Initial extends ConversationAction {
        public static final Initial INSTANCE = new Initial();

        private Initial() {
            super((byte) 0);
        }
    }

    private ConversationAction() {
    }

    /**
     * The byte argument is ignored. It only gives the nested variants a non-private way to call
     * the private no-argument constructor.
     */
    public ConversationAction(byte b) {
        this();
    }
}
