package app.core;

/**
 * Constants holder with no members.
 */
public final class PaymentConstants {
}
