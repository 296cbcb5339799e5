/*
 * Shows destination location models as tappable rows in a RecyclerView and reports taps as
 * UserAction values to the onUserAction callback. onCreateViewHolder gives each holder a fresh
 * LocationResultView. onBindViewHolder fills that view's texts and icon from the model at the
 * position, and rebinds the holder's click subscription. getItemCount reads the same list, so
 * bound positions stay within its size.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.food.workflows.PoiTypeSelection
import com.obrivia.app.R
import rx.functions.Action1

class DestinationLocationAdapter(var destinationLocationModels: List<DestinationLocationModel>, private val onUserAction: (UserAction) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as DeliverySelectorListViewHolder
        // A recycled holder still carries the click subscription of the row it showed before, so
        // it is cancelled first; otherwise a tap would also report the old model.
        holder.subscription?.unsubscribe()
        val itemView = holder.itemView as LocationResultView
        val deliveryAddress = this.destinationLocationModels[position]
        itemView.findViewById<TextView>(R.id.txtAddress).text = deliveryAddress.name
        itemView.findViewById<TextView>(R.id.txtAddressDetail).text = deliveryAddress.address
        itemView.findViewById<TextView>(R.id.txtNotes).text = deliveryAddress.note
        // A blank note hides its line entirely, so rows without notes leave no empty gap.
        itemView.findViewById<TextView>(R.id.txtNotes).visibility = if (StringUtils.isBlank(deliveryAddress.note)) View.GONE else View.VISIBLE
        // History and Search rows keep the model's name, each with its own icon; any other row
        // type replaces the title with a fixed string resource and a third icon.
        when (deliveryAddress.rowType) {
            PoiTypeSelection.History -> itemView.findViewById<ImageView>(R.id.imgDestinationView).setImageResource(2131231566)
            PoiTypeSelection.Search -> itemView.findViewById<ImageView>(R.id.imgDestinationView).setImageResource(2131231567)
            else -> {
                itemView.findViewById<TextView>(R.id.txtAddress).text = itemView.getResources().getString(2131887077)
                itemView.findViewById<ImageView>(R.id.imgDestinationView).setImageResource(2131231539)
            }
        }
        // Each click is mapped through a PoiTypeMapper built with this row's model, so the emitted
        // action belongs to the current item; the subscription is stored for the next bind to
        // cancel.
        holder.subscription = itemView.rxClick().map(PoiTypeMapper<Void, UserAction>(deliveryAddress)).subscribe(Action1<UserAction> { onUserAction(it) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DeliverySelectorListViewHolder(LocationResultView(parent.context))
    }

    override fun getItemCount(): Int {
        return this.destinationLocationModels.size
    }
}
