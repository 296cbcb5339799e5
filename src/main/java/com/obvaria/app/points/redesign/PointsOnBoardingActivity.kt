/*
 * Shows a points onboarding screen only until the user picks an option, using a boolean flag in
 * PointsPreferences to remember that they did. onCreate injects prefs, then checks the flag. If it
 * is set, it starts PointsHomeActivity with the incoming extras and finishes. Either button stores
 * the flag and leaves: one opens the home screen, the other sends an action intent limited to this
 * app's package. Injection has to come before the flag is read.
 */
package com.obvaria.app.points.redesign

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.view.View
import app.core.CurrencyFormatter3
import javax.inject.Inject
import app.core.PointsPreferences
import app.core.DepsProvider
import com.obvaria.app.points.redesign.home.PointsHomeActivity
import com.obrivia.app.R
import kotlinx.android.synthetic.main.activity_points_on_boarding.*

class PointsOnBoardingActivity : AppCompatActivity() {

    // Set by the injector call in onCreate; reading it earlier throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var prefs: PointsPreferences;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        CurrencyFormatter3.makeStatusBarTransparent(window)
        (applicationContext as DepsProvider).pointsActivityInjector().injectOnBoardingActivity(this)
        // Called after injection so the flag check below reads an injected prefs.
        setContentView(R.layout.activity_points_on_boarding)
        toolbar.title = ""
        val extras = intent.extras
        // Onboarding already seen: go straight to the points home screen
        if (prefs.getValueorDefaultBoolean("points_redesign_onboarding", false)) {
            val intent = Intent(this, PointsHomeActivity::class.java)
            // this.intent is the launching intent, since the local intent shadows the property;
            // its extras are copied so the home screen gets the same arguments.
            if (this.intent.extras != null) {
                intent.putExtras(this.intent.extras!!)
            }
            startActivity(intent)
            finish()

        }
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_points_back)
        // This path does not forward the launching extras, unlike the already-seen path above.
        btnLater.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openAfterOnboarding(this@PointsOnBoardingActivity, PointsHomeActivity::class.java)
            }
        })
        btnDeals.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // setPackage limits resolution of this action to components inside this app's own
                // package.
                val intent = Intent("gojek.godeal.redesign")
                intent.setPackage(packageName)
                prefs.setValue("points_redesign_onboarding", true)
                startActivity(intent)
                finish()
            }
        })
    }

    // Stores the flag before starting clazz, so the next launch of this screen goes straight to
    // the home screen.
    fun openAfterOnboarding(activity: PointsOnBoardingActivity, clazz: Class<*>) {
        activity.prefs.setValue("points_redesign_onboarding", true)
        activity.startActivity(Intent(activity, clazz))
        activity.finish()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        var id = item?.getItemId()
        // The Up arrow acts as Back, but super is still called and its result returned.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
