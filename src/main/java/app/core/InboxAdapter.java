/*
 * RecyclerView adapter for a list of CleverTap inbox messages. getItemViewType turns each
 * message's type into a code from 0 to 3, and onCreateViewHolder inflates the matching layout and
 * holder for that code. onBindViewHolder then hands the message, the owning fragment and the
 * position to the holder. The two switches must keep the same codes, or a message would be drawn
 * with another type's layout.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.clevertap.android.sdk.CTInboxListViewFragment;
import com.clevertap.android.sdk.CTInboxMessage;

import java.util.ArrayList;

public final class InboxAdapter extends RecyclerView.Adapter {


  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
    View itemView;
    BaseInboxViewHolder viewHolder;

    // These codes match getItemViewType: 0 is simple, 1 is icon, 2 is carousel with text and 3 is
    // carousel of images.
    switch (type) {
      case 0:
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
          com.obvaria.app.initgps.R.layout.inbox_simple_message_layout,
          viewGroup,
          false
        );
        viewHolder = new SimpleMessageViewHolder(itemView);
        break;
      case 1:
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
          com.obvaria.app.initgps.R.layout.inbox_icon_message_layout,
          viewGroup,
          false
        );
        viewHolder = new IconMessageViewHolder(itemView);
        break;
      case 2:
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
          com.obvaria.app.initgps.R.layout.inbox_carousel_text_layout,
          viewGroup,
          false
        );
        viewHolder = new CarouselTextViewHolder(itemView);
        break;
      case 3:
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
          com.obvaria.app.initgps.R.layout.inbox_carousel_layout,
          viewGroup,
          false
        );
        viewHolder = new CarouselViewHolder(itemView);
        break;
      default:
        viewHolder = null;
        break;
    }

    return viewHolder;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // Assumes the holder is a BaseInboxViewHolder; each case from 0 to 3 above creates one.
    CTInboxMessage message = messages.get(position);
    ((BaseInboxViewHolder) viewHolder).bind(message, fragment, position);
  }

  @Override
  public final int getItemViewType(int position) {
    int type;
    // For example, a CarouselImageMessage gets 3, which selects inbox_carousel_layout and
    // CarouselViewHolder.
    switch (messages.get(position).type) {
      case SimpleMessage:
        type = 0;
        break;
      case IconMessage:
        type = 1;
        break;
      case CarouselMessage:
        type = 2;
        break;
      case CarouselImageMessage:
        type = 3;
        break;
      default:
        type = -1;
        break;
    }

    return type;
  }

  @Override
  public final int getItemCount() {
    return messages.size();
  }

  private ArrayList<CTInboxMessage> messages;
  private CTInboxListViewFragment fragment;

  /**
   * Keeps the given list itself, not a copy, so the item count and positions follow that list.
   */
  public InboxAdapter(ArrayList<CTInboxMessage> messages, CTInboxListViewFragment fragment) {
    this.messages = messages;
    this.fragment = fragment;
  }
}
