/*
 * Shows languages as RecyclerView rows with an icon, a name and a check mark, and keeps one entry
 * selected. The constructor builds the list once and marks the current language by its code.
 * onBindViewHolder draws each row from the isSelected flag held on the Language objects
 * themselves. A row click rewrites those flags, asks every row to rebind and then reports the
 * clicked language to the listener. Item ids come from the icon resource, and stable ids are
 * always forced on.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrivia.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class CountryAdapter extends RecyclerView.Adapter {
    /**
     * Rows in display order; on the non-null path these are the caller's own Language objects, so
     * selection changes made here also show on them.
     */
    final List<Language> countries;
    final LanguageSelectionListener listener;

    public final class CountryViewHolder extends RecyclerView.ViewHolder {
        public CountryViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }

    @Override
    public final long getItemId(int position) {
        // Uses the row's icon resource as its id, so ids are only as distinct as the icons of the
        // listed languages.
        return (long) this.countries.get(position).icon;
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        // Passes true whatever the caller asks for, so stable ids stay on even after
        // setHasStableIds(false).
        super.setHasStableIds(true);
    }

    public CountryAdapter(LanguageSelectionListener languageSelectionListener, List<Language> list, Language language) {
        super();
        List asList;
        Intrinsics.checkParameterIsNotNull(languageSelectionListener, "listener");
        Intrinsics.checkParameterIsNotNull(list, "countryList");
        this.listener = languageSelectionListener;
        // Without a current language the built-in pair is shown; otherwise the current one is marked in the given list.
        if (language == null) {
            Language[] languages = new Language[2];
            languages[0] = new Language(2131233337, "English", true, "en");
            Language.Companion companion = Language.Companion;
            languages[1] = Language.getIndonesian();
            Intrinsics.checkParameterIsNotNull(languages, "elements");
            Intrinsics.checkParameterIsNotNull(languages, "$this$asList");
            // The built-in pair is a fixed-size list, and countryList is not read on this path.
            asList = Arrays.asList(languages);
            Intrinsics.checkExpressionValueIsNotNull(asList, "ArraysUtilJVM.asList(this)");
        } else {
            Iterable<Language> iterable = list;
            Intrinsics.checkParameterIsNotNull(iterable, "$this$collectionSizeOrDefault");
            // Pre-sizes the new list from the source's size; an Iterable that is not a Collection
            // starts at capacity 10.
            int size = iterable instanceof Collection ? ((Collection) iterable).size() : 10;
            Collection collection = new ArrayList<>(size);
            for (Language item : iterable) {
                // Null-aware code comparison marks the matching items and clears every other one;
                // with codes en and id and current code id, only the second stays selected.
                item.isSelected = Intrinsics.areEqual(item.code, language.code);
                collection.add(item);
            }
            asList = (List) collection;
        }
        this.countries = asList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passes the parent for layout params but attachToRoot false, since RecyclerView adds the
        // row view itself.
        View inflate = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(2131493061, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        return new CountryViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final CountryViewHolder countryViewHolder = (CountryViewHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(countryViewHolder, "holder");
        final Language language = this.countries.get(position);
        Intrinsics.checkParameterIsNotNull(language, "country");
        View view = countryViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        ((ImageView) view.findViewById(R.id.img_country)).setImageResource(language.icon);
        view = countryViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        TextView textView = (TextView) view.findViewById(R.id.text_country);
        Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.text_country");
        textView.setText(language.name);
        // Selection is read from the language at the bound index.
        if (language.isSelected) {
            view = countryViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            ImageView imageView = (ImageView) view.findViewById(R.id.check_country);
            view = countryViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            // Every bind sets one of the two drawables, so a recycled row never keeps the check of
            // the row it showed before.
            imageView.setImageDrawable(ContextUtils.getDrawable(view.getContext(), 2131231026));
        } else {
            view = countryViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            ImageView imageView2 = (ImageView) view.findViewById(R.id.check_country);
            view = countryViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            imageView2.setImageDrawable(ContextUtils.getDrawable(view.getContext(), 2131231025));
        }
        // A new listener replaces the old one on every bind, so a recycled row reports the
        // language it now shows.
        countryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Only the clicked row stays selected.
                int index = 0;
                for (Language item : CountryAdapter.this.countries) {
                    int next = index + 1;
                    // Reachable only after the int counter wraps past Integer.MAX_VALUE items.
                    if (index < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    // Reads the holder's position at click time; if it is RecyclerView.NO_POSITION
                    // (-1), no item matches and all are cleared.
                    item.isSelected = index == countryViewHolder.getAdapterPosition();
                    // Notifies every row, not just the old and new selection, so each check icon
                    // rebinds from its flag.
                    CountryAdapter.this.notifyItemChanged(index);
                    index = next;
                }
                // The language passed on is the one captured at bind time, sent after the flags
                // are updated.
                CountryAdapter.this.listener.onLanguageSelected(language);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return this.countries.size();
    }
}
