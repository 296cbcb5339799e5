package app.core

import android.support.v4.app.Fragment
import android.view.View

/**
 * The fragment's root view; fails when called before onCreateView or after onDestroyView.
 */
fun Fragment.requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
