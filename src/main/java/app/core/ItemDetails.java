package app.core;

/**
 * Illustration details carried by RoundedBadgeSpan.BadgeParams; nothing reads its contents yet.
 */
public final class ItemDetails {
}
