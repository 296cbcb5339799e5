package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import rx.Emitter

/**
 * The menu button of the restaurant page: a tap reports [RestaurantProfileAction.FabClicked] and
 * opens a popup listing the menu [sections]; picking one reports
 * [RestaurantProfileAction.SectionSelected] and closes the popup.
 */
class SectionFabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    var sections: List<Section> = emptyList()

    /** The open section list; null until the button is first tapped. */
    var popupWindow: PopupWindow? = null

    internal var clickEmitter: Emitter<UserAction>? = null
    internal var sectionEmitter: Emitter<UserAction>? = null

    init {
        addView(ImageButton(context).apply {
            setImageResource(android.R.drawable.ic_menu_sort_by_size)
            setOnClickListener {
                clickEmitter?.onNext(RestaurantProfileAction.FabClicked)
                showSections()
            }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
    }

    private fun showSections() {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        sections.forEach { section ->
            list.addView(TextView(context).apply {
                text = if (section.nameResId != 0) context.getString(section.nameResId) else section.sectionName
                setPadding(32, 24, 32, 24)
                setOnClickListener {
                    sectionEmitter?.onNext(RestaurantProfileAction.SectionSelected(section.sectionId))
                    dismiss()
                }
            })
        }
        popupWindow = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                .apply { showAsDropDown(this@SectionFabView) }
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }
}

/** Hands the section FAB's tap emitter to the view. */
class SectionFabCallback1(private val view: SectionFabView) : rx.functions.Action1<Emitter<UserAction>> {
    override fun call(emitter: Emitter<UserAction>?) {
        view.clickEmitter = emitter
    }
}

/** Hands the section FAB's section-picked emitter to the view. */
class SectionFabCallback2(private val view: SectionFabView) : rx.functions.Action1<Emitter<UserAction>> {
    override fun call(emitter: Emitter<UserAction>?) {
        view.sectionEmitter = emitter
    }
}
