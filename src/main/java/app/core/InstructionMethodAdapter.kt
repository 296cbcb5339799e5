/*
 * Lists instruction methods in a RecyclerView, one row per method showing its name, its
 * description and an image loaded with Glide from imageBaseUrl joined with the method's imageUrl.
 * setItems records the last position so that row hides its divider. A row click reports the row's
 * layout position to onClickListener, which does nothing by default.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.obrivia.app.R
import com.obvaria.gopay.instructions.model.InstructionMethod

class InstructionMethodAdapter(private val onClickListener : (Int) -> (Unit)
                               = {}) : BaseRecyclerAdapter<InstructionMethod>() {


    // Prefix joined to each method's relative imageUrl; set it before rows bind.
    var imageBaseUrl: String = ""
    // Stays -1 until setItems runs, so no row matches and every divider shows.
    private var lastItemPosition: Int = -1

    inner class MethodViewHolder(itemView: View) : BaseRecyclerAdapter.BaseViewHolder(itemView) {

        fun bindMethod(method: InstructionMethod?) {

            itemView.findViewById<TextView>(R.id.topupMethodName).text = method?.name

            itemView.findViewById<TextView>(R.id.topupMethodDescription).text = method?.description
            //bind the image
            if (method != null) {
                val url = method.imageUrl
                // Only urls longer than one character are loaded. A null or blank url clears any
                // pending Glide load and the image, so a recycled row does not keep the previous
                // method's picture.
                if (url != null && url.isNotBlank()) {
                    if (url.length > 1) {
                        Glide
                                .with(itemView.context)
                                .load(ImageUrl(RegexUtil.joinUrl(imageBaseUrl, url)))
                                .placeholder(R.drawable.ic_waiting_cash)
                                .into(itemView.findViewById(R.id.topupMethodImage))
                    }
                } else {
                    Glide.clear(itemView.findViewById<android.widget.ImageView>(R.id.topupMethodImage))
                    itemView.findViewById<android.widget.ImageView>(R.id.topupMethodImage).setImageDrawable(null)
                }
            }
            itemView.setOnClickListener {
                // layoutPosition is read at click time, so the reported index follows the row's
                // current position, not its position at bind time.
                onClickListener.invoke(layoutPosition)
            }

            if (layoutPosition == lastItemPosition) {
                itemView.findViewById<View>(R.id.topupMethodHorizontalLineDivider).visibility =
                        View.INVISIBLE
            } else {
                itemView.findViewById<View>(R.id.topupMethodHorizontalLineDivider).visibility =
                        View.VISIBLE
            }

        }

        override fun bind(item: Any?) {
            bindMethod(item as InstructionMethod?)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        (holder as MethodViewHolder?)?.bindMethod(items?.get(i))
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return MethodViewHolder(
                LayoutInflater.from(group?.context).inflate(
                        R.layout.item_instruction_menu, group, false))
    }

    override fun setItems(items: List<InstructionMethod>) {
        super.setItems(items)
        lastItemPosition = itemCount - 1
    }

    /** The method at the given row, or null before any list is set. */
    fun itemAt(position: Int): InstructionMethod? = items?.get(position)

}
