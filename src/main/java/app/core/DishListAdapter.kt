/*
 * Binds a RecyclerView of restaurant-menu rows (dishes, sections, restaurant details, voucher bar,
 * empty states, manual-order button) from a list of DishListItem. For each row it picks a view by
 * view type, fills it, and subscribes to an Observable of UserAction built from that view. Every
 * emitted action goes to the onUserAction lambda passed to the constructor. The holder keeps the
 * Subscription in its state field, and the next bind cancels it first. setDishes swaps the list
 * and uses DiffUtil to tell the adapter what changed.
 */
package app.core

import android.support.v7.util.DiffUtil

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.food.ui.components.dish.DishView
import com.obvaria.food.ui.components.voucher.VoucherBar
import com.obvaria.food.ui.components.voucher.VisibilityEmitterAction
import com.obvaria.food.viewmodels.DishListItem
import com.obvaria.food.viewmodels.VoucherSource
import com.obrivia.app.R
import rx.Emitter
import rx.Observable
import app.core.RatingDistanceLayout.DishBinder
import app.core.RatingDistanceLayout.DistanceBinder
import kotlinx.android.synthetic.main.included_details_first_section_layout.view.*

class DishListAdapter(
    var dishes: List<DishListItem>,
    private val viewManager: MenuViewManager,
    private val onUserAction: (UserAction) -> Unit
) : RecyclerView.Adapter<DishesViewHolder>() {

    override fun onBindViewHolder(
        holder: DishesViewHolder,
        i: Int
    ) {

        // Cancels the old row's stream before rebinding, so a recycled holder stops forwarding
        // actions from the item it showed before.
        holder.state?.unsubscribe()
        val item = dishes[i]
        // Each branch yields the row's action stream, and the resulting Subscription becomes the
        // new holder.state. The casts assume the item's viewType matches the view built in
        // onCreateViewHolder. A mismatch throws ClassCastException.
        holder.state = when (val v = holder.itemView) {
            is DishView -> v.bind(item as DishListItem.DishItem)
            is DishSectionView -> v.bindSection(item as DishListItem.SectionItem)
            is RatingDistanceLayout -> {
                val description = item as DishListItem.RestaurantDescription
                v.run {
                    txtTitle.text = description.title
                    txtSubTitle.text = description.subTitle
                    // Empty text fields collapse to GONE so they leave no gap. The same rule
                    // applies to the spend-level divider and the description.
                    txtSubTitle.visibility = if (description.subTitle.isNotEmpty()) View.VISIBLE else View.GONE
                    GfImageView.run { (imgAvgSpendLevel as GfImageView).setImageUrl(description.avgSpendLevelViewModel.imageUrl) }
                    dotDividerAvgSpendLevel.visibility = if (description.avgSpendLevelViewModel.imageUrl.isNotEmpty()) View.VISIBLE else View.GONE
                    // With no badges the badge layout is hidden rather than left empty.
                    if (description.badges.isNotEmpty()) {
                        (layoutBadges as BadgeLayout).addBadges(description.badges)
                    } else {
                        layoutBadges.hide()
                    }

                    // A null rating model hides the rating view. Otherwise it is bound and shown,
                    // and distance below works the same way.
                    vRating.run {
                        description.ratingViewModel?.let {
                            bind(it, DishBinder)
                            show()
                        } ?: hide()
                    }
                    vDistance.run {
                        description.distanceViewModel?.let {
                            bind(it, DistanceBinder)
                            show()
                        } ?: hide()
                    }
                    // Must run after the rating and distance blocks, because it reads the
                    // visibility they just set. The group shows when at least one child is
                    // visible.
                    vgRatingDistance.visibility =
                        if (vRating.visibility == View.VISIBLE || vDistance.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                    txtDescription.text = description.description
                    txtDescription.visibility = if (description.description.isNotEmpty()) View.VISIBLE else View.GONE
                    layoutOpenCloseTime.setOperationalStatus(description.operationalStatus)

                    // For this row, only clicks on the operational-status view produce actions,
                    // each mapped through ShowDetailsMapper.
                    return@run (layoutOpenCloseTime as OperationalStatusView).rxClick().map(ShowDetailsMapper)
                }
            }
            is VoucherBarWrapper -> {
                val voucherBarItem = item as DishListItem.VoucherBarItem
                // Merges the voucher bar's own action stream with a stream created from the bar's
                // visibility. LATEST backpressure keeps only the newest pending visibility
                // emission, and VoucherBarWrapperAction sees each one as it passes.
                Observable.merge<UserAction>(
                    VoucherBar.createActionStream(
                        v.bar,
                        voucherBarItem.merchantId,
                        voucherBarItem.brandId,
                        source = VoucherSource.RESTAURANT_HOME
                    ) as Observable<UserAction>,
                    Observable.create(
                        VisibilityEmitterAction(v.bar),
                        Emitter.BackpressureMode.LATEST
                    )
                        .doOnNext(VoucherBarWrapperAction(v))
                )
            }
            is ChoiceEmptyView -> {
                // Picks the empty-state model from the item type. A CallRestaurantItem carries its
                // phone number into the model, and any other item gets NeverEmits.
                when {
                    item is DishListItem.Header2 -> {
                        v.bind(EmptyStateModel.RowClickModel)
                    }
                    item is DishListItem.CallRestaurantItem -> {
                        v.bind(EmptyStateModel.TrySomethingElseErrorType(number = item.phoneNumber))
                    }
                    else -> {
                        v.bind(EmptyStateModel.NeverEmits)
                    }
                }
            }
            is ManualOrderLayout -> {
                v.findViewById<AsphaltButton>(R.id.btnMakeOrderManually)
                    .rxClick()
                    .map(ActionOpenInputOrderMapper)
            }
            else -> {
                // Rows with no actions still get a stream, so the unsubscribe at the top of the
                // next bind works the same for every row.
                Observable.never<UserAction>()
            }
        }.subscribe(ActionCallback(this))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): DishesViewHolder {

        // Matches the view type from getItemViewType against each view class's type constant. Any
        // unmatched type, including a dish's, builds a DishView.
        val context = viewManager.context
        return DishesViewHolder(
            when (i) {
                DishSectionView.getSectionType() ->
                    DishSectionView(context)
                RatingDistanceLayout.restaurantInformationType ->
                    RatingDistanceLayout(context)
                VoucherBarWrapper.viewType() -> {
                    VoucherBarWrapper(context)
                }
                GutterLayout.getGutterType() -> {
                    GutterLayout(context)
                }
                ChoiceEmptyView.emptyMenuType -> {
                    ChoiceEmptyView(context)
                }
                ManualOrderLayout.getManualOrderType() -> {
                    ManualOrderLayout(context)
                }
                else ->
                    DishView(context)
            }, 0
        )
    }


    override fun onViewDetachedFromWindow(holder: DishesViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops any view animation still running when the row leaves the window.
        holder.itemView.clearAnimation()
    }

    override fun getItemViewType(i: Int): Int {
        return dishes[i].viewType
    }

    override fun getItemCount() = dishes.size

    @JvmName("updateDishes") // the property dishes owns the JVM name setDishes
    fun setDishes(items: List<DishListItem>) {
        // Keeps the old list because DiffUtil needs both lists to compute the changes.
        val prev = dishes
        dishes = items
        // dishes is assigned before the updates are dispatched, because the notifications make the
        // adapter read the new list. Passing false means moves are not detected, so a reordered
        // item shows up as a remove plus an insert.
        val result =
            DiffUtil.calculateDiff(DishDiffCallback(prev, dishes), false)
        result.dispatchUpdatesTo(this)
    }


    // Subscriber for every row stream. It forwards each action unchanged to the adapter's
    // onUserAction.
    private class ActionCallback(private val adapter: DishListAdapter) : rx.functions.Action1<UserAction> {

        override fun call(action: UserAction) {
            adapter.onUserAction(action)
        }
    }

    // Falls back to the first position when no item matches the id.
    fun indexOfDish(id: String): Int {
        // Matches section ids and dish ids alike. For the list [section "s1", dish "d1"],
        // indexOfDish("d1") gives 1 and indexOfDish("x") gives 0.
        return dishes.indexOfFirst {
            when (it) {
                is DishListItem.SectionItem -> it.sectionId == id
                is DishListItem.DishItem -> it.dishId == id
                else -> false
            }
        }.takeIf { it >= 0 } ?: 0
    }

    fun findDishById(id: String): DishListItem.DishItem? {
        // Only DishItem entries are considered, and the result is null when no dish has the id.
        return dishes.firstOrNull { it is DishListItem.DishItem && it.dishId == id } as DishListItem.DishItem?
    }
}
