/*
 * Inflates the settings tab view and, each time start runs, shows its badge when the auth service
 * reports isRemembered and hides it otherwise; stop does nothing, and selection only toggles the
 * root view's selected state.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.obrivia.app.R

class SettingsTabView(context: Context, private val container: ViewGroup) : CollapsibleWidget {
    private val settingsProvider: CoreAuthService = (context.applicationContext as DepsProvider).appComponent().coreAuthService()
    private val view: View = LayoutInflater.from(context).inflate(R.layout.settings_tab_view, container, false)

    override fun getView(): View {
        return view
    }

    override fun start() {

        if (settingsProvider.isRemembered) {
            view.findViewById<ImageView>(R.id.settings_tab_badge)!!.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout, so the tab content
            // does not shift when the badge toggles.
            view.findViewById<ImageView>(R.id.settings_tab_badge)!!.visibility = View.INVISIBLE
        }
    }

    override fun stop() {

    }

    override fun setSelected(selected: Boolean) {
        view.isSelected = selected
    }
}
