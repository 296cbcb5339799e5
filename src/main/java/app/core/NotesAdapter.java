/*
 * RecyclerView adapter that shows NoteItem rows. Binding sets the title, picks the icon source
 * from the note's type, shows or hides the check mark from isSelected, and attaches a
 * NoteClickListener. That listener sends taps to the NotesListener. addItems puts new notes at the
 * front of the current list, and setNotes swaps in another list. The list given to the constructor
 * is kept by reference, so addItems changes the caller's list. That list must also support addAll.
 */
package app.core;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by each NoteClickListener when a row is tapped.
     */
    final NotesListener listener;
    /**
     * Public and shared by reference; setNotes replaces it.
     */
    public List<NoteItem> items;
    private final Context context;

    public NotesAdapter(Context context2, NotesListener listener2, List<NoteItem> list) {
        Intrinsics.checkParameterIsNotNull(context2, "context");
        Intrinsics.checkParameterIsNotNull(listener2, "listener");
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.context = context2;
        this.listener = listener2;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates a fixed row layout, which must contain the title, icon and check views that
        // NoteViewHolder looks up. attachToRoot is false because the RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(this.context).inflate(2131493852, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026otes_item, parent, false)");
        return new NoteViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assumes every holder came from onCreateViewHolder; any other holder class throws
        // ClassCastException. noteHolder is null only when holder itself is null.
        NoteViewHolder noteHolder = (NoteViewHolder) holder;
        NoteItem note = this.items.get(position);
        if (noteHolder != null) {
            TextView textView = noteHolder.titleView;
            if (textView != null) {
                textView.setText(note.title);
            }
        }
        // For type 2, the same placeholder drawable is passed in both drawable slots of the image
        // load. Any type other than 1 or 2 leaves the icon view as it was, so a recycled row keeps
        // whatever icon it last showed.
        switch (note.type) {
            case 1:
                if (noteHolder != null) {
                    ImageView imageView = noteHolder.iconView;
                    if (imageView != null) {
                        imageView.setImageResource(note.icon);
                        break;
                    }
                }
                break;
            case 2:
                if (noteHolder != null) {
                    ImageView imageView2 = noteHolder.iconView;
                    if (imageView2 != null) {
                        String iconUrl = note.iconUrl;
                        Context context2 = this.context;
                        ImageView imageView3 = imageView2;
                        RegexUtil.loadImage(imageView3, iconUrl, ColorResolver.getDrawable(context2, com.obvaria.app.kilatrewrite.R.drawable.go_pay_circle_placeholder), ColorResolver.getDrawable(this.context, com.obvaria.app.kilatrewrite.R.drawable.go_pay_circle_placeholder));
                        break;
                    }
                }
                break;
        }
        // The check mark is set both ways on every bind because rows are recycled and may still
        // show the previous note's state.
        if (note.isSelected) {
            if (noteHolder != null) {
                ImageView imageView4 = noteHolder.checkView;
                if (imageView4 != null) {
                    imageView4.setVisibility(View.VISIBLE);
                }
            }
        } else if (noteHolder != null) {
            ImageView imageView5 = noteHolder.checkView;
            if (imageView5 != null) {
                imageView5.setVisibility(View.GONE);
            }
        }
        if (noteHolder != null) {
            View view = noteHolder.itemView;
            if (view != null) {
                // A new listener on each bind captures this note and this position.
                view.setOnClickListener(new NoteClickListener(note, this, noteHolder, position));
            }
        }
    }

    /**
     * Inserts the new notes before the existing ones and reports the range, so the RecyclerView
     * can animate the change. Example: with 3 items, adding 2 puts the new notes at 0 and 1 and
     * moves the old ones to 2 through 4. An empty list reports an empty range.
     */
    public final void addItems(List<NoteItem> newItems) {
        Intrinsics.checkParameterIsNotNull(newItems, "newItems");
        this.items.addAll(0, newItems);
        notifyItemRangeInserted(0, newItems.size());
    }

    /** Replaces the whole note list (e.g. notes parsed from remote config) and redraws. */
    public final void setNotes(List<NoteItem> notes) {
        // The new list is stored by reference, so a later addItems changes it.
        // notifyDataSetChanged rebinds every visible row.
        Intrinsics.checkParameterIsNotNull(notes, "notes");
        this.items = notes;
        notifyDataSetChanged();
    }
}
