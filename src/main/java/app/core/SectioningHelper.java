package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Adapter that lays out its rows in sections: an optional header, the section's items, then an
 * optional footer. Subclasses give the counts per section and create/bind each kind of row; flat
 * adapter positions are mapped back to (section, item) here. Every bound row's view is tagged with
 * its holder under R.id.sectioning_adapter_tag_key_view_viewholder (read by the sticky-header
 * layout manager and PaginationScrollListener).
 */
public abstract class SectioningHelper extends RecyclerView.Adapter<SectioningHelper.SectioningHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    /** Item view types are the subclass's item type plus this offset. */
    private static final int TYPE_ITEM_BASE = 2;

    public abstract int getSectionCount();

    public abstract int getItemCountInSection(int sectionIndex);

    public boolean hasHeaders() {
        return false;
    }

    public boolean hasFooters() {
        return false;
    }

    /** The subclass's type of the item at itemIndex within its section. */
    public int getSectionType(int itemIndex) {
        return 0;
    }

    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        throw new IllegalStateException("hasHeaders() is true but onCreateHeaderViewHolder is not implemented");
    }

    public FooterHolder onCreateFooterViewHolder(ViewGroup parent) {
        throw new IllegalStateException("hasFooters() is true but onCreateFooterViewHolder is not implemented");
    }

    public abstract ItemHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    public void onBindHeaderViewHolder(HeaderHolder holder, int sectionIndex) {
    }

    public void onBindFooterViewHolder(FooterHolder holder, int sectionIndex) {
    }

    public abstract void onBindItemViewHolder(ItemHolder holder, int sectionIndex, int itemIndex, int itemType);

    @Override
    public int getItemCount() {
        int count = 0;
        int sections = getSectionCount();
        for (int s = 0; s < sections; s++) {
            count += rowsInSection(s);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] loc = locate(position);
        if (loc[1] == -1) {
            return TYPE_HEADER;
        }
        if (loc[1] == -2) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM_BASE + getSectionType(loc[1]);
    }

    @Override
    public SectioningHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent);
        }
        if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent);
        }
        return onCreateItemViewHolder(parent, viewType - TYPE_ITEM_BASE);
    }

    @Override
    public void onBindViewHolder(SectioningHolder holder, int position) {
        int[] loc = locate(position);
        holder.section = loc[0];
        holder.itemView.setTag(com.obrivia.app.R.id.sectioning_adapter_tag_key_view_viewholder, holder);
        if (loc[1] == -1) {
            onBindHeaderViewHolder((HeaderHolder) holder, loc[0]);
        } else if (loc[1] == -2) {
            onBindFooterViewHolder((FooterHolder) holder, loc[0]);
        } else {
            onBindItemViewHolder((ItemHolder) holder, loc[0], loc[1], getSectionType(loc[1]));
        }
    }

    private int rowsInSection(int sectionIndex) {
        return (hasHeaders() ? 1 : 0) + getItemCountInSection(sectionIndex) + (hasFooters() ? 1 : 0);
    }

    /** Returns {section, itemIndex}; itemIndex is -1 for the header row and -2 for the footer row. */
    private int[] locate(int position) {
        int sections = getSectionCount();
        for (int s = 0; s < sections; s++) {
            int rows = rowsInSection(s);
            if (position < rows) {
                if (hasHeaders()) {
                    if (position == 0) {
                        return new int[]{s, -1};
                    }
                    position--;
                }
                if (position < getItemCountInSection(s)) {
                    return new int[]{s, position};
                }
                return new int[]{s, -2};
            }
            position -= rows;
        }
        throw new IndexOutOfBoundsException("No section row at adapter position " + position);
    }

    public static class SectioningHolder extends RecyclerView.ViewHolder {
        /** Index of the section this row was last bound in. */
        public int section;

        public SectioningHolder(android.view.View itemView) {
            super(itemView);
        }
    }

    public static class HeaderHolder extends SectioningHolder {
        public HeaderHolder(android.view.View itemView) {
            super(itemView);
        }
    }

    public static class ItemHolder extends SectioningHolder {
        public ItemHolder(android.view.View itemView) {
            super(itemView);
        }
    }

    public static class FooterHolder extends SectioningHolder {
        public FooterHolder(android.view.View itemView) {
            super(itemView);
        }
    }
}
