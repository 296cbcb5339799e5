/*
 * Base activity that remembers the root view passed through any setContentView overload and tears
 * that view tree down on destroy. The layout-id overload inflates the layout and forwards it to
 * the View overload, so every path ends with mRootView assigned. onDestroy drops the handler's
 * pending messages, then recursively detaches drawable callbacks, clears backgrounds and images,
 * and removes child views.
 */
package com.obvaria.app.authui

import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import app.core.BackgroundKeepingLayout

open class AuthMemOptimizedActivity : AppCompatActivity() {
    /**
     * Must be assigned through setContentView before onDestroy, which reads it unconditionally.
     */
    lateinit var mRootView: View

    private var handler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler()
    }

    override fun setContentView(layoutResID: Int) {
        mRootView = LayoutInflater.from(this).inflate(layoutResID, null)
        setContentView(mRootView)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        mRootView = view
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        super.setContentView(view, params)
        mRootView = view
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message on this handler.
        handler?.removeCallbacksAndMessages(null)
        unbindDrawables(mRootView)
    }


    /**
     * Depth-first: a view's own drawables are cleared before its children are visited, and
     * children are removed only after their subtrees are processed.
     */
    fun unbindDrawables(view: View?) {
        if (view != null) {
            if (view.background != null) {
                view.background.callback = null
                // The background setter is applied only from API 16, where setBackground exists;
                // below that only the callback is cleared.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    val parent = view.parent as View
                    // children of this layout keep their background
                    if (parent !is BackgroundKeepingLayout) {
                        view.background = null
                    }
                }
            }
            if (view is ImageView) {
                if (view.drawable != null) {
                    view.setImageDrawable(null)
                    view.setImageBitmap(null)
                }
            }
            if (view is RecyclerView) {
                if (view.adapter != null) {
                    run {
                        (0 until view.adapter!!.itemCount).forEach {
                            view
                                    .findViewHolderForAdapterPosition(it)
                                    ?.let { unbindDrawables(it.itemView) }
                        }

                    }
                }
            }
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    unbindDrawables(view.getChildAt(i))
                }
                // AdapterView does not support removeAllViews and throws, so its children are only
                // unbound.
                if (view !is AdapterView<*>) {
                    view.removeAllViews()
                }
            }
        }
    }

}
