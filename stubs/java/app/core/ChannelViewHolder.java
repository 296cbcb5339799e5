// Stand-in for the Nanorep support-chat widget SDK's channel row holder (its classes sit in app.core): only the members this app calls.
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrivia.app.R;
import com.welrolix.nanoclient.Channeling.NRChanneling;

/** A channeling row: its title and icon views, the channeling shown and the listener told of it. */
public class ChannelViewHolder extends RecyclerView.ViewHolder {
    /** Receives a row's events; the app calls none of its methods. */
    public interface ChannelListener {
    }

    public NRChanneling channeling;
    public TextView titleView;
    public ImageView iconView;
    public ChannelListener listener;

    public ChannelViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.channel_title);
        iconView = itemView.findViewById(R.id.channel_icon);
    }
}
