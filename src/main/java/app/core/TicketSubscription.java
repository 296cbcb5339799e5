package app.core;

/**
 * The screen a support-ticket presenter reports to.
 */
public interface TicketSubscription {
}
