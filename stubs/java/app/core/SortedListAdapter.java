// Stand-in for the SortedListAdapter library (com.github.wrdlbrnft:sorted-list-adapter): only the members this app calls.
package app.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class SortedListAdapter extends RecyclerView.Adapter<SortedListAdapter.ViewHolder> {

    public interface Item {
    }

    public abstract static class ViewHolder<T extends Item> extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindItem(T item);
    }

    /** Collects a new item list; commit sorts it with the adapter's comparator and shows it. */
    public final class Editor {
        private final List<Item> pending = new ArrayList<>();

        public Editor replaceAll(List<? extends Item> newItems) {
            pending.clear();
            pending.addAll(newItems);
            return this;
        }

        @SuppressWarnings("unchecked")
        public void commit() {
            Collections.sort(pending, (Comparator<Item>) comparator);
            items.clear();
            items.addAll(pending);
            notifyDataSetChanged();
        }
    }

    private final LayoutInflater inflater;
    private final Comparator<? extends Item> comparator;
    private final List<Item> items = new ArrayList<>();

    public <T extends Item> SortedListAdapter(Context context, Class<T> itemClass, Comparator<T> comparator) {
        this.inflater = LayoutInflater.from(context);
        this.comparator = comparator;
    }

    public abstract boolean areItemsTheSame(Item item1, Item item2);

    public abstract boolean areContentsTheSame(Item oldItem, Item newItem);

    protected abstract ViewHolder<? extends Item> createViewHolder(LayoutInflater inflater, ViewGroup parent);

    public Editor edit() {
        return new Editor();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
