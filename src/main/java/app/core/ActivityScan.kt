package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.content.Context
import android.support.v7.app.AppCompatActivity

/** The AppCompatActivity behind this context, unwrapping context wrappers; null when there is none. */
fun Context.scanForActivity(): AppCompatActivity? = RegexUtil.findActivity(this) as? AppCompatActivity
