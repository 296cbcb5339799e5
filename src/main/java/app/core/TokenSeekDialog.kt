/*
 * Builds and shows a dialog card whose seek bar picks a token count that starts at 5, is capped at
 * the given maximum and never goes above 50. The seek bar listener stores each count in
 * selectedTokenCount, and the button hands that count to the callback. The nested
 * ConversationsExtensionsSheet puts extension widgets into a four-column grid and reports which
 * widget was tapped.
 */
package app.core

import android.support.v4.content.ContextCompat

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import com.obvaria.asphalt.dialog.DialogCard

public class TokenSeekDialog(context: Context, maximumTokenCount: Long, private val onTokenSelected: ((Int) -> Unit)?) : View.OnClickListener {
    /**
     * This starts at 5 to match the first label, so pressing the button without moving the bar
     * reports 5.
     */
    var selectedTokenCount: Int = 5
    @JvmField val dialogCard: DialogCard

    init {
        val dialogView = LayoutInflater.from(context).inflate(2131493709, null)
        val seekBar: SeekBar = dialogView.findViewById(com.obrivia.app.R.id.seek_bar_token)
        seekBar.thumb = ContextCompat.getDrawable(context, 2131232939)
        val selectedTokenCountTextView: TextView = dialogView.findViewById(com.obrivia.app.R.id.txt_no_token)
        selectedTokenCountTextView.text = context.getString(2131888366, 5)
        var maximumTokenCount = maximumTokenCount
        if (maximumTokenCount.toInt() >= 50) {
            maximumTokenCount = 50
        }
        // Steps of 2 are used below 21, otherwise steps of 5.
        var step = 5
        if (maximumTokenCount.toInt() < 21) {
            step = 2
        }
        val remainder = (maximumTokenCount - 5).toInt() % step
        // Counts the steps from 5 up to the maximum, rounding up to a whole step, plus one. For
        // example, a maximum of 30 with step 5 gives 25 / 5 + 1 = 6, and a maximum of 12 with step
        // 2 gives remainder 1 and (7 + 1) / 2 + 1 = 5.
        val numberOfSteps = ((maximumTokenCount - 5).toInt() + (if (remainder == 0) 0 else (step - remainder))) / step + 1
        dialogView.findViewById<TextView>(com.obrivia.app.R.id.txt_no_token).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, 2131231776), null, null, null)
        val payButton = dialogView.findViewById<Button>(com.obrivia.app.R.id.btn_play_token)
        payButton.setOnClickListener(this)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private val offset: Int = 5
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Treats progress as a value out of 100 and snaps it to a step above 5. With a
                // maximum of 30, progress 50 gives (0.5 * 6).toInt() * 5 + 5 = 20, and progress
                // 100 gives 35.
                val calculatedIerator = ((progress / 100.0) * numberOfSteps).toInt() * step + (offset)
                val maxIterator = maximumTokenCount.toInt()
                // A value past the maximum, such as 35 when the maximum is 30, is clamped for both
                // the label and the stored count.
                if (calculatedIerator > maxIterator) {
                    selectedTokenCount = maxIterator
                    dialogView.findViewById<TextView>(com.obrivia.app.R.id.txt_no_token).setText(context.getString(2131888366, maxIterator))
                } else {
                    dialogView.findViewById<TextView>(com.obrivia.app.R.id.txt_no_token).setText(context.getString(2131888366, calculatedIerator))
                    selectedTokenCount = calculatedIerator
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // NO-OP
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // NO-OP
            }

        })
        dialogCard = DialogCard(context, dialogView)
        dialogCard.show {
            // NO - OP
        }

    }

    override fun onClick(view: View?) {
        // Reports the last count the listener set. With a null callback the dialog is only
        // dismissed.
        onTokenSelected?.invoke(selectedTokenCount)
        dialogCard.dismiss()
    }

    class ConversationsExtensionsSheet : WidgetClickListener {
        override fun onWidgetSelected(conversationsExtensionWidget: ConversationWidget) {
            // Find the conversations extension to which the widget belongs, and invoke the
            // listener callback if it's a registered extension.
            val ext = extensionNameByWidgetId[conversationsExtensionWidget.conversationId]
            for (extension in extensions) {
                // The listener gets the widget's name at most once, on the first extension whose
                // name matches.
                if (extension.name == ext) {
                    listener.onResult(conversationsExtensionWidget.name)
                    break
                }
            }
        }

        private lateinit var context: Context
        val widgets: MutableList<ConversationWidget> = mutableListOf()
        /**
         * Maps each widget's conversationId to its extension's name. When two widgets share an id,
         * the later extension overwrites the earlier entry.
         */
        private val extensionNameByWidgetId: MutableMap<String, String> = mutableMapOf()
        private lateinit var extensions: List<ExtensionHost.ExtensionItem>
        private lateinit var listener: StringCallback2
        lateinit var recyclerView: RecyclerView

        private constructor()

        public constructor(
                context: Context,
                conversationsExtensions: List<ExtensionHost.ExtensionItem>,
                listener: StringCallback2) {

            this.context = context
            this.extensions = conversationsExtensions
            this.listener = listener

            // This fills widgets and the id map before the adapter is built and before any tap can
            // be looked up.
            collectWidgets()
            val view: View = LayoutInflater.from(context).inflate(com.obvaria.app.kilatrewrite.R.layout.view_conversations_extensions_sheet, null)
            recyclerView = view.findViewById<RecyclerView>(com.obrivia.app.R.id.bottom_bar_view)
            val adapter = WidgetGridAdapter(widgets, this)
            val layoutManager = GridLayoutManager(context, 4)
            recyclerView.setLayoutManager(layoutManager)
            recyclerView.setAdapter(adapter)

        }

        private fun collectWidgets() {
            for (extension in extensions) {
                val extWidgets = extension.widgets
                // An extension with null widgets adds nothing to the list or the map.
                if (extWidgets != null) {
                    widgets.addAll(extWidgets)
                    val extName = extension.name
                    for (widget in extWidgets) {
                        extensionNameByWidgetId[widget.conversationId] = extName
                    }
                }
            }
        }

    }

}
