package app.core

import android.content.Context
import android.support.design.widget.TabLayout
import android.util.AttributeSet

/**
 * A TabLayout that keeps its own list of the tabs added, reports tab additions and selection
 * changes to its listeners as page events, and takes a plain callback for the selected index.
 */
class TabLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    val tabs: MutableList<TabLayout.Tab> = ArrayList()

    @JvmField
    val listeners: MutableList<Listener> = ArrayList()

    interface Listener {
        fun onAdded(pageEvent: PageEvent?)

        fun onUpdated(pageEvent: PageEvent?)

        fun onChanged(pageEvent: PageEvent?)
    }

    /**
     * A tab's position with its data (the tab's text).
     */
    class PageEvent(@JvmField val position: Int, @JvmField val data: Any?)

    init {
        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                listeners.forEach { it.onChanged(PageEvent(tab.position, tab.text)) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                listeners.forEach { it.onUpdated(PageEvent(tab.position, tab.text)) }
            }
        })
    }

    override fun addTab(tab: TabLayout.Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        tabs.add(position, tab)
        listeners.forEach { it.onAdded(PageEvent(position, tab.text)) }
    }

    override fun removeTabAt(position: Int) {
        super.removeTabAt(position)
        tabs.removeAt(position)
    }

    override fun removeAllTabs() {
        super.removeAllTabs()
        tabs.clear()
    }

    /**
     * Calls back with the index of every newly selected tab.
     */
    fun onTabSelected(callback: (Int) -> Unit) {
        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                callback(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }
}
