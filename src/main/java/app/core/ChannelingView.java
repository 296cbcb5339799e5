/*
 * Abstract view listing NRChanneling entries, whose inner ChannelAdapter turns each entry into a
 * ChannelViewHolder row with its button text and a type-based icon. The adapter reads the public
 * channelings field live rather than keeping its own copy, so subclasses fill that list in
 * setChanneling. Every inflated holder gets this view as its ChannelListener, and a
 * ChannelingListener is kept for subclasses to use.
 */
package app.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welrolix.nanoclient.Channeling.NRChanneling;

import java.util.List;

public abstract class ChannelingView extends LinearLayout implements ChannelViewHolder.ChannelListener {
    public List<NRChanneling> channelings;
    protected ChannelingListener listener;
    protected ChannelingView.ChannelAdapter adapter;

    public ChannelingView(Context context, ViewsProvider settings) {
        super(context);
        // Built in the constructor, so the adapter exists before any subclass code runs, even
        // while channelings is still null.
        this.adapter = new ChannelingView.ChannelAdapter(settings);
    }

    public void setListener(ChannelingListener listener) {
        this.listener = listener;
    }

    public abstract void setChanneling(List<NRChanneling> channelings);

    public final class ChannelAdapter extends RecyclerView.Adapter {
        private ChannelingView owner;
        private ViewsProvider settings;

        public ChannelAdapter(ViewsProvider settings) {
            // Holding the outer view as owner lets bind and count always see its current
            // channelings list.
            this.owner = ChannelingView.this;
            this.settings = settings;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return this.inflateHolder(parent);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ChannelViewHolder channelHolder = (ChannelViewHolder) holder;
            // The position comes from getItemCount, so if the list changes without the adapter
            // being notified, get can go out of range.
            NRChanneling channel = this.owner.channelings.get(position);
            channelHolder.channeling = channel;
            channelHolder.titleView.setText(channel.getButtonText());
            String img = null;
            // OpenCustomURL and ContactForm share the form icon; any other type leaves img null,
            // so a recycled holder keeps the icon from its previous row.
            switch (channel.getType()) {
                case OpenCustomURL:
                    img = "channel_form_icon";
                    break;
                case ChatForm:
                    img = "channel_chat_icon";
                    break;
                case PhoneNumber:
                    img = "channel_call_icon";
                    break;
                case ContactForm:
                    img = "channel_form_icon";
            }

            if (img != null) {
                // Resolves the drawable by name at runtime in the app's own package; getIdentifier
                // returns 0 when no drawable has that name.
                channelHolder.iconView.setImageResource(channelHolder.itemView.getResources().getIdentifier(img, "drawable", channelHolder.itemView.getContext().getPackageName()));
            }

        }

        @Override
        public final int getItemCount() {
            // A null list counts as empty, so nothing binds before channelings is assigned.
            return this.owner.channelings == null ? 0 : this.owner.channelings.size();
        }

        private ChannelViewHolder inflateHolder(ViewGroup parent) {
            View view;
            try {
                // attachToRoot is false because RecyclerView attaches the row itself; the parent
                // is still passed so the row's layout params apply.
                view = LayoutInflater.from(parent.getContext()).inflate(ViewsProvider.getChannelHolderLayout(), parent, false);
            } catch (InflateException e) {
                // fall back to the default channel row layout
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_holder, parent, false);
            }

            ChannelViewHolder holder = new ChannelViewHolder(view);
            // Row events from every holder go back to the owning view, which implements
            // ChannelListener.
            holder.listener = this.owner;
            return holder;
        }
    }
}
