/*
 * Shows one row per selected user with an editable amount and checks that the entered amounts add
 * up to `total`. `amounts` is filled in `init` from each user's stored amount and keeps the same
 * index as `userList`. `onBindViewHolder` shows each row's value from `amounts`. It attaches one
 * text listener to each reused amount field. On every edit, `onAmountChanged` stores the parsed
 * value at the row's current position and adds up the rows that have a user. It then tells the
 * listener whether the amounts are short of the total, over it, or equal to it.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.obrivia.app.R

class ContactAmountAdapter(val total : Long, val userList: List<SelectedUsersListModel>,
                           private val listener : TransferContactView?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds one entry for every item in `userList`, including items with no user, so any position
     * can be used as an index without a bounds check.
     */
    val amounts : MutableList<Long> = mutableListOf()

    init{
        userList.forEach {
            // An item with no user or no amount starts at 0.
            amounts.add(it.user?.amount?.value ?: 0L)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ContactViewHolder)?.run {
            val item = userList[position]
            item.user?.let {
                contactItem ->
                app.core.bindChatParticipant(itemView.findViewById<TextView>(R.id.contactName), itemView.findViewById<TextView>(R.id.contactNumber),
                        contactItem.name, itemView.findViewById<AvatarView>(R.id.contactImage), contactItem.phone, contactItem.imageUrl, contactItem.selected)
                // Reads from `amounts` and not from the user model, so edited values survive when
                // the row is rebound.
                itemView.findViewById<EditText>(R.id.txt_amount).setText(amounts[adapterPosition].toString().formatCurrency())

                itemView.findViewById<View>(R.id.view_focus_protector).setOnClickListener { _ ->
                    listener?.showContactItem(adapterPosition, itemView.findViewById<EditText>(R.id.txt_amount), item)
                }

                itemView.setOnClickListener { listener?.clearContacts() }

                // Both branches are needed because a reused view keeps the divider visibility from
                // its previous row.
                if(adapterPosition == (itemCount - 1)){
                    itemView.findViewById<View>(R.id.divider).visibility = View.GONE
                }else{
                    itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
                }

                // The listener is added only once per view, and it writes to whichever
                // position the view is bound to now.
                val amountField = itemView.findViewById<EditText>(R.id.txt_amount)
                // Without this tag check, each rebind of a reused view would add another listener,
                // and a single edit would fire it several times.
                if (amountField.getTag(R.id.txt_amount) == null) {
                    amountField.setTag(R.id.txt_amount, true)
                    amountField.addAfterTextChangedListener {
                        amount ->
                        onAmountChanged(amount) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(2131493490, parent, false)
        return ContactViewHolder(view, listener)
    }

    override fun getItemCount(): Int = userList.size

    inner class ContactViewHolder(itemView: View, private val listener: TransferContactView?) : RecyclerView.ViewHolder(itemView)

    /**
     * Empty text, "Rp0" and text starting with "-" all count as 0. For example, with total 100000,
     * this row at 30000 and the other rows summing to 50000, the sum is 80000. That calls
     * `showContactError` with "-" plus 20000 formatted. A sum of 120000 would instead send "+"
     * plus 20000 to `showMessage`.
     */
    fun ContactViewHolder.onAmountChanged(amount: String){
        var longamount = if(amount.isNotEmpty() && amount != "Rp0" && !amount.startsWith("-")) amount.parseDigitsToLong() else 0L

        amounts[adapterPosition] = longamount

        // Sum the amounts of the other items that have a user
        val outsideimmutableamt = userList.foldIndexed(0L) { index, sum, item ->
            if (item.user != null && index != adapterPosition) sum + amounts[index] else sum
        }

        val tobevalidated = longamount + outsideimmutableamt

        // Report how far the entered amounts are from the total
        if(total == tobevalidated){
            // Even when the sum matches, `showLoading` is called while any row with a user is
            // still at 0; otherwise `hideLoading` is called.
            if(amounts.indices.any { userList[it].user != null && amounts[it] == 0L }) listener?.showLoading() else listener?.hideLoading()
        }else {
            if(total > tobevalidated)
                listener?.showContactError("-" + (total - tobevalidated).toString().formatCurrency())
            else
                listener?.showMessage("+" + (tobevalidated - total).toString().formatCurrency())
        }

    }

}
