/*
 * Hosts a settings screen widget inside this activity's layout and gives it the activity's toolbar
 * in place of the widget's own. onCreate builds the widget and must run before onActivityResult
 * and onResume, which forward activity results to it and start it.
 */
package com.obvaria.settings

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.support.v4.content.res.ResourcesCompat
import app.core.ActivityResultListener
import app.core.JourneyWidget2
import app.core.SettingsScreen
import com.obrivia.app.R

class SettingsActivity : AppCompatActivity() {
    private lateinit var container: ViewGroup
    private lateinit var myAccount: JourneyWidget2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        container = findViewById<ViewGroup>(R.id.ll_my_account_container)!!
        myAccount = SettingsScreen(this, container)

        val toolbarContainer = myAccount.view.findViewById<View>(R.id.toolbar_container)!!
        // Hiding the widget's toolbar leaves the activity toolbar configured below as the only one
        // on screen.
        toolbarContainer.visibility = View.GONE

        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!

        setSupportActionBar(toolbar)
        // Tapping the navigation icon closes this activity instead of navigating up to a parent
        // screen.
        toolbar.setNavigationOnClickListener { finish() }
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        supportActionBar!!.setHomeAsUpIndicator(ResourcesCompat.getDrawable(
                container.resources,
                com.obvaria.asphalt.R.drawable.asphalt_ic_back_button,
                null))
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // Attaches the widget's view to the same container that was passed to its constructor.
        container.addView(myAccount.view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (myAccount as ActivityResultListener).onActivityResult(requestCode,
                resultCode,
                data)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so start is called again each time the
        // activity returns to the foreground.
        myAccount.start()
    }
}
