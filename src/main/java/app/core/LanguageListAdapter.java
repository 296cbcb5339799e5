/*
 * Lists selectable languages in a RecyclerView, shows a check mark beside the selected entry and
 * reports a tapped entry to a ResultCallback5. Selection is computed once, in the constructor, by
 * comparing each entry's type with the user's language; binding then only reads isSelected. The
 * adapter sets flags on the LanguageSelection objects it was given, so the caller's list sees the
 * same flags. A later change of language therefore needs a new adapter or an update of those
 * flags.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LanguageListAdapter extends RecyclerView.Adapter {
    /**
     * This is the same list object the caller passed, not a copy; the item count and positions
     * come straight from it.
     */
    private final List<LanguageSelection> languages;
    final ResultCallback5 listener;
    private final String userLanguage;

    @Override
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        List<LanguageSelection> list = this.languages;
        Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
        final LanguageSelection languageSelection = list.get(position);
        Intrinsics.checkNotNullParameter(languageSelection, "language");
        View view = languageViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ImageView imageView = (ImageView) view.findViewById(com.obrivia.app.R.id.img_check);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.img_check");
        // INVISIBLE rather than GONE keeps the check mark's space, so selected and unselected rows
        // keep the same layout.
        imageView.setVisibility(languageSelection.isSelected ? View.VISIBLE : View.INVISIBLE);
        View view2 = languageViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        TextView textView = (TextView) view2.findViewById(com.obrivia.app.R.id.text_language);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.text_language");
        textView.setText(languageSelection.language);
        // The listener receives the LanguageSelection object itself; the adapter does not move the
        // check mark when a row is tapped.
        languageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LanguageListAdapter.this.listener.onResult(languageSelection);
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context;
        if (viewGroup != null) {
            context = viewGroup.getContext();
        } else {
            context = null;
        }
        View inflate = LayoutInflater.from(context).inflate(2131493047, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new LanguageViewHolder(inflate);
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public LanguageViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }

    public LanguageListAdapter(List<LanguageSelection> list, String userLanguage, ResultCallback5 resultCallback5) {
        Intrinsics.checkNotNullParameter(list, "languages");
        Intrinsics.checkNotNullParameter(userLanguage, "userLanguage");
        Intrinsics.checkNotNullParameter(resultCallback5, "listener");
        this.languages = list;
        this.userLanguage = userLanguage;
        this.listener = resultCallback5;
        Iterable<LanguageSelection> iterable = this.languages;
        Intrinsics.checkNotNullParameter(iterable, "$this$collectionSizeOrDefault");
        // Initial capacity is the list's size when it is a Collection, and 10 otherwise.
        int i = 10;
        if (iterable instanceof Collection) {
            i = ((Collection) iterable).size();
        }
        Collection arrayList = new ArrayList(i);
        // Marks the entry matching the user's current language as selected
        for (LanguageSelection languageSelection : iterable) {
            // With userLanguage "en", entries typed "en" and "id" get true and false. Since
            // userLanguage is checked non-null, an entry with a null type always gets false.
            languageSelection.isSelected = Intrinsics.areEqual(languageSelection.type, this.userLanguage);
            arrayList.add(Unit.INSTANCE);
        }
    }
}
