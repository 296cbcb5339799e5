/*
 * Wraps another RecyclerView adapter so that header views come before its items and an optional
 * footer row comes after them. Positions are split into three ranges: headers first, then the
 * wrapped items shifted by the header count, then the footer. getItemViewType encodes headers and
 * the footer as negative view types, and onCreateViewHolder decodes them back. Binding is
 * forwarded only for wrapped items, because header views are used as given and the footer is only
 * inflated.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

// Header views get view types starting at -1000, the footer view types start at -2000.
public final class HeaderFooterAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives view-type, create and bind calls with positions already shifted past the headers.
     * Its own view types must stay outside the negative ranges used here.
     */
    final T wrappedAdapter;
    final List<View> headers = new ArrayList<>();
    /**
     * When true, one extra row is counted after the wrapped items and given view type -2000.
     */
    boolean footerVisible = false;

    final class FooterViewHolder extends RecyclerView.ViewHolder {
        private HeaderFooterAdapter adapter;

        public FooterViewHolder(View itemView) {
            super(itemView);
            this.adapter = HeaderFooterAdapter.this;
        }
    }

    public HeaderFooterAdapter(T adapter) {
        this.wrappedAdapter = adapter;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        boolean isHeader;
        boolean isFooter = false;
        // For example, with 3 headers the header types are -1000, -999 and -998; any value in
        // [-1000, headers.size() - 1000) counts as a header.
        if (viewType < -1000 || viewType >= this.headers.size() - 1000) {
            isHeader = false;
        } else {
            isHeader = true;
        }
        if (isHeader) {
            // Recovers the header index from the view type: -998 + 1000 = 2, so the third header
            // view is reused directly as the holder's item view.
            return new RecyclerView.ViewHolder(this.headers.get(Math.abs(viewType + 1000))) {
            };
        }
        if (viewType >= -2000) {
            // This matches only -2000, and only while footerVisible is true. Otherwise -2000 falls
            // through to the wrapped adapter.
            if (viewType < (this.footerVisible ? 1 : 0) - 2000) {
                isFooter = true;
            }
        }
        if (isFooter) {
            // The footer is inflated without being attached, so that the RecyclerView can add it
            // itself.
            return new FooterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131494089, viewGroup, false));
        }
        return this.wrappedAdapter.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Header and footer positions are skipped; with 2 headers, position 5 binds wrapped item
        // 3.
        if (position >= this.headers.size() && position < this.headers.size() + this.wrappedAdapter.getItemCount()) {
            this.wrappedAdapter.onBindViewHolder(viewHolder, position - this.headers.size());
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        if (position >= this.headers.size() && position < this.headers.size() + this.wrappedAdapter.getItemCount()) {
            this.wrappedAdapter.onBindViewHolder(viewHolder, position - this.headers.size(), payloads);
        }
    }

    @Override
    public final int getItemCount() {
        // Example: 2 headers, 10 wrapped items and a visible footer give 13 rows.
        return (this.headers.size() + this.wrappedAdapter.getItemCount()) + (this.footerVisible ? 1 : 0);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        // Clears any animation still running on a detached row so that a recycled holder does not
        // carry it along.
        viewHolder.itemView.clearAnimation();
        super.onViewDetachedFromWindow(viewHolder);
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < this.headers.size()) {
            return position - 1000;
        }
        if (position < this.headers.size() + this.wrappedAdapter.getItemCount()) {
            return this.wrappedAdapter.getItemViewType(position - this.headers.size());
        }
        // The first position after the wrapped items maps to -2000. With 2 headers and 10 items,
        // position 12 gives 12 - 2000 - 2 - 10 = -2000.
        return (((position - 2000) - this.headers.size()) - this.wrappedAdapter.getItemCount());
    }

}
