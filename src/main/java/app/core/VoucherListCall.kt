/*
 * When called with an rx Emitter, this action puts a VoucherAdapter over the given list into the
 * view's voucher RecyclerView and sends each item the adapter reports to the emitter.
 */
package app.core

import android.support.v7.widget.RecyclerView
import com.obrivia.app.R
import rx.Emitter
import rx.functions.Action1

internal class VoucherListCall<T> constructor(private val listView: VoucherListView,
                                              private val list: MutableList<Voucher2>) :
        Action1<T> {
    override fun call(t: T) {
        // This is an unchecked cast: a T that is not an Emitter throws ClassCastException.
        val emitter = t as Emitter<UserAction>
        listView.findViewById<RecyclerView>(R.id.listVoucher).adapter = VoucherAdapter(listView.context, list) {
            emitter.onNext(it)
        }
    }

}
