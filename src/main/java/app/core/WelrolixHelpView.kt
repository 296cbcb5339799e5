package app.core

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.obvaria.help.NRBookingDetail

/**
 * The help (Welrolix FAQ) screen shown in the help tab and in HelpActivity. The bundle carries the
 * context ("intent_np_context"), label mode ("intent_np_label_mode") and source ("intent_source");
 * bookingDetail is the order the help is about, if any.
 */
class WelrolixHelpView(
    private val activity: Activity,
    private val launcher: Launcher,
    private val container: ViewGroup,
    private val args: Bundle,
    private val bookingDetail: NRBookingDetail?
) : JourneyWidget2 {

    /**
     * Null until [initWelrolix] runs.
     */
    var contentView: View? = null

    val welrolixContext: String? get() = args.getString("intent_np_context")
    val labelMode: Boolean get() = args.getBoolean("intent_np_label_mode")
    val source: String? get() = args.getString("intent_source")

    /**
     * Builds the content view, sized to the container it is shown in; later calls keep it.
     */
    fun initWelrolix() {
        if (contentView == null) {
            contentView = FrameLayout(activity).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    override fun getView(): View {
        initWelrolix()
        return contentView!!
    }

    override fun start() {
        initWelrolix()
    }

    override fun stop() {}
}
