package app.core

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obrivia.app.R

/**
 * Loading placeholder of the search filter bar: child 0 of the filters flipper while the filters load.
 */
class FilterShimmerView(context: Context) : FrameLayout(context) {
  init {
    LayoutInflater.from(context).inflate(R.layout.lyt_filter_shimmer_page, this, true)
  }
}
