/*
 * Base activity for the auth screens that sets up shared window chrome and up-button behavior. In
 * onCreate, the parent first creates its handler. This class then builds a ContextHolder2 from
 * this activity, activates app event logging, styles the support action bar if one exists, and
 * finally applies the status bar styling. Teardown of the view tree on destroy is inherited from
 * AuthMemOptimizedActivity.
 */
package com.obvaria.app.authui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.ActionBar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.core.ContextHolder2
import com.facebook.appevents.AppEventsLogger
import com.obvaria.app.initgps.R

open class AuthActivityBase : AuthMemOptimizedActivity() {
    private var authNavigation: ContextHolder2? = null

    private var actionBar: ActionBar? = null
    private val authRequestCode = 401

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authNavigation = ContextHolder2(this)
        AppEventsLogger.activateApp(application)

        // The field stays null when there is no support action bar, so the styling block below is
        // skipped.
        supportActionBar
                ?.let {
                    actionBar = supportActionBar
                }
        actionBar?.let {
            val inflater = LayoutInflater.from(this)
            val titleView = inflater.inflate(R.layout.title_bar, null)
            it.show()
            it.setIcon(R.drawable.ic_actionbar)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowCustomEnabled(true)
            it.setCustomView(titleView)
            it.setHomeAsUpIndicator(R.drawable.compat_ic_back_android)
        }

        setImmersiveStatusBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The keyboard is hidden first, while this window is still showing, because back
                // handling may finish the activity.
                hideKeyboard()
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        (0..menu.size() - 1).forEach {
            menu.getItem(it).setShowAsAction(1)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Each systemUiVisibility assignment replaces the earlier value, so on API 23 and up the
     * second block's value wins. LAYOUT_FULLSCREEN is repeated there to keep the layout behind the
     * status bar while switching to dark status bar icons.
     */
    fun setImmersiveStatusBar() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            val w = window
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            w.decorView
                    .systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // if Marshmallow : show status bar items as dark
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // The status bar color is drawn only because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS was
            // added just above.
            window.statusBarColor = Color.WHITE
        }
    }

    fun hideKeyboard() {
        val systemService = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        systemService.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    fun toggleKeyboard() {
        val systemService = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        systemService.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

}
