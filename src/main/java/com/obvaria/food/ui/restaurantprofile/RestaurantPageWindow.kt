package com.obvaria.food.ui.restaurantprofile

import android.content.Context
import android.support.v7.app.AppCompatActivity
import app.core.CurrencyFormatter3

/** The activity behind [context] when it is an AppCompatActivity, otherwise null. */
fun asAppCompatActivity(context: Context?): AppCompatActivity? = context as? AppCompatActivity

/** The restaurant pages draw their header image under a transparent status bar. */
fun AppCompatActivity.configure() {
    CurrencyFormatter3.makeStatusBarTransparent(window)
}
