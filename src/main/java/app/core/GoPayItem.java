/*
 * Holds one home-screen tile: its label and icon values, the action it triggers, an optional
 * animation file name and secondary label, and two mutable flags. Both flags start false. Because
 * both flags take part in equals and hashCode, flipping either one changes the item's equality and
 * hash.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.widget.GoPayAction;

public final class GoPayItem {

    final int label;
    final int icon;
    public final GoPayAction action;
    public boolean hasNotification;
    final String animationFileName;
    final Integer secondaryLabel;
    boolean animationCompleted;

    private GoPayItem(
            int label,
            int icon,
            GoPayAction action,
            String animationFileName,
            Integer secondaryLabel) {

        // The action is required and the check throws on null; the animation file name and
        // secondary label may be null.
        Intrinsics.checkParameterIsNotNull(action, "action");
        this.label = label;
        this.icon = icon;
        this.action = action;
        this.hasNotification = false;
        this.animationFileName = animationFileName;
        this.secondaryLabel = secondaryLabel;
        this.animationCompleted = false;

    }

    /**
     * A tile without animation or secondary label.
     */
    public GoPayItem(int label, int icon, GoPayAction action) {
        this(label, icon, action, null, null);
    }

    /**
     * Bit 16 of mask replaces animationFileName with null and bit 32 replaces secondaryLabel with
     * null. For example, mask 48 gives a tile with neither, and mask 0 keeps both as passed.
     */
    public GoPayItem(
            int label,
            int icon,
            GoPayAction action,
            String animationFileName,
            Integer secondaryLabel,
            int mask
    ) {
        this(
                label,
                icon,
                action,
                ((mask & 16) != 0) ? null : animationFileName,
                ((mask & 32) != 0) ? null : secondaryLabel
        );
    }


    @Override
    public boolean equals(Object other) {

        // Each field is compared, including the two mutable flags, so two tiles differing only in
        // hasNotification are unequal.
        if (this == other) return true;

        if (!(other instanceof GoPayItem)) return false;

        GoPayItem goPayItem = (GoPayItem) other;

        return label == goPayItem.label &&
                icon == goPayItem.icon &&
                Intrinsics.areEqual(action, goPayItem.action) &&
                hasNotification == goPayItem.hasNotification &&
                Intrinsics.areEqual(animationFileName, goPayItem.animationFileName) &&
                Intrinsics.areEqual(secondaryLabel, goPayItem.secondaryLabel) &&
                animationCompleted == goPayItem.animationCompleted;
    }

    /**
     * Folds in each field with multiplier 31, counting null references as 0 and booleans as 1 or
     * 0. For example, label 1 and icon 2 give 31*(31*1+2) = 1023 before the action's hash is
     * added.
     */
    @Override
    public int hashCode() {
        int result = label;
        result = 31 * (31 * result + icon) + ((action != null) ? action.hashCode() : 0);
        result = 31 * (31 * result + (hasNotification ? 1 : 0))
                + ((animationFileName != null) ? animationFileName.hashCode() : 0);
        result = 31 * result + ((secondaryLabel != null) ? secondaryLabel.hashCode() : 0);
        return 31 * result + (animationCompleted ? 1 : 0);
    }


    @Override
    public String toString() {

        return "GoPayItem(label=" + label + ", icon=" + icon + ", action=" + action +
                ", hasNotification=" + hasNotification + ", animationFileName="
                + animationFileName + ", secondaryLabel=" + secondaryLabel + ", "
                + "animationCompleted=" + animationCompleted + ")";
    }

}
