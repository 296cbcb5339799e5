package app.core;

import java.util.Objects;

/**
 * One row of a picker list: its position, its title and a subtitle (for a bank: its name and its
 * code).
 */
public final class PickerItem implements SortedListAdapter.Item {
    public final int position;
    public final String title;
    public final String subtitle;

    public PickerItem(int position, String title, String subtitle) {
        this.position = position;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PickerItem)) return false;
        PickerItem item = (PickerItem) other;
        return position == item.position && Objects.equals(title, item.title) && Objects.equals(subtitle, item.subtitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(position, title, subtitle);
    }
}
