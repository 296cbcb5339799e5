/*
 * Recycler adapter that shows one row per filter section and forwards every user action from any
 * row to the single callback given at construction. getItemViewType returns the section's type id,
 * and onCreateViewHolder maps that id to a check box, single-select or multi-select view, with an
 * empty view for any other id. Binding subscribes the row view's action stream to a
 * UserActionCallback, which reads onUserAction from this adapter.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obvaria.foodcomponent.common.FilterSectionType;

import java.util.List;

public final class FilterSectionAdapter extends RecyclerView.Adapter {
    /**
     * Public and mutable; after replacing the list, the adapter must be notified before the rows
     * redraw.
     */
    public List<FilterSection> sections;
    final Function1<UserAction, Unit> onUserAction;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");

        final Context context = viewGroup.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "parent.context");

        // An id that matches none of the known types falls back to an empty section view instead
        // of failing.
        final BaseChoiceView baseChoiceView = (i == FilterSectionType.CHECK_BOX.getId() ?
                (new ChoiceSectionView(context)) :
                i == FilterSectionType.SINGLE_SELECT.getId() ?
                        (new ChoicesView(context)) :
                        i == FilterSectionType.MULTI_SELECT.getId() ?
                                (new ChoicesSectionView(context)) :
                                (new EmptySectionView(context)));

        return new FilterViewHolder(baseChoiceView, (byte) 0);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final FilterViewHolder filterViewHolder = (FilterViewHolder) viewHolder;

        Intrinsics.checkParameterIsNotNull(filterViewHolder, "holder");
        // Every action the bound view emits for this section reaches onUserAction through the
        // callback.
        filterViewHolder.filterView.bindSection(sections.get(position)).subscribe(new UserActionCallback(this));
    }

    @Override
    public final int getItemCount() {
        return sections.size();
    }

    @Override
    public final int getItemViewType(final int position) {
        // Rows with the same section type share a view type, so RecyclerView recycles their
        // holders between them.
        return sections.get(position).sectionId.getId();
    }

    public FilterSectionAdapter(final List<FilterSection> list, final Function1<? super UserAction, Unit> consumer) {
        super();
        Intrinsics.checkParameterIsNotNull(list, "sections");
        Intrinsics.checkParameterIsNotNull(consumer, "onUserAction");

        this.sections = list;
        // The cast narrows the wildcard so the field can be invoked directly; a consumer of
        // UserAction or any supertype accepts every UserAction.
        this.onUserAction = (Function1<UserAction, Unit>) consumer;
    }
}
