package app.core

import android.content.Context

/** Gives the menu list adapter the context its rows are built with. */
class MenuViewManager(val context: Context)
