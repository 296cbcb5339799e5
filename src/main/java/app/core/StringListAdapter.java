/*
 * Shows a list of strings in a RecyclerView through data binding. Every row inflates the same
 * layout and is bound by wrapping the string at its position in a new StringItem. The adapter
 * keeps the list it is given, so changes to that list need a notify call before the rows show
 * them.
 */
package app.core;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public final class StringListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String item = (this.items.get(position));
        BindingViewHolder bindingViewHolder = ((BindingViewHolder) viewHolder);
        bindingViewHolder.binding.setText(new StringItem(item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int position) {
        StringItemBinding binding = (StringItemBinding) DataBindingUtil.inflate(LayoutInflater.from(view.getContext()), 2131493986,
                view, false);

        return new BindingViewHolder(binding);
    }

    public StringListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class BindingViewHolder extends RecyclerView.ViewHolder {
        StringItemBinding binding;

        public BindingViewHolder(StringItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
