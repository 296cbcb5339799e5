package app.core;

/**
 * Marker type; SectionDividerDecoration draws dividers under rows of this type.
 */
public final class EmptyViewHolder extends BaseViewHolder {
}
