/*
 * Bottom sheet dialog for a voucher batch that shows a loading view or a try-again error view over
 * its content. setContentView must run first: it finds the sheet container, sets its behavior
 * state to 3 and keeps it as view. It also wires the close icon to listener.onFailed and the
 * try-again button to listener.onResult with the batch id.
 */
package app.core

import android.content.Context
import android.support.design.widget.BottomSheetBehavior
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.obrivia.app.R

class VoucherBottomSheet
    (context: Context, private val voucherBatchId: String, private val listener: RewardsResultListener) : BaseBottomSheetDialog(context), View.OnClickListener {
        private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
        // Assigned only in setContentView, so the show and hide methods throw
        // UninitializedPropertyAccessException if they are called before it.
        lateinit var view: View
        private val expandedState = 3

    override fun setContentView(view: View?) {
        super.setContentView(view)
        val bottomSheet = window.decorView.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.state = 3
        this.view = bottomSheet
        (this.view.findViewById<View>(R.id.close_icon) as ImageView).setOnClickListener(this@VoucherBottomSheet)
        (this.view.findViewById<View>(R.id.try_again_btn) as TextView).setOnClickListener {
            listener.onResult(voucherBatchId)
        }
    }

        // Clears any error first, so the loading and error views are not shown together after a
        // retry.
        fun showLoading() {
            hideError()
            (view.findViewById<View>(R.id.loading_view) as RelativeLayout).visibility =
                View.VISIBLE
        }

        // Leaves the loading view as it is; callers hide it separately.
        fun showError(errorTitle: String?, errorDescription: String?) {
            (view.findViewById<View>(R.id.try_again_view) as RelativeLayout).visibility = View.VISIBLE
            (view.findViewById<View>(R.id.error_title) as TextView).text = errorTitle
            (view.findViewById<View>(R.id.error_description) as TextView).text = errorDescription
        }

        fun hideLoading() {
            (view.findViewById<View>(R.id.loading_view) as RelativeLayout).visibility = View.GONE
        }

        fun hideError() {
            (view.findViewById<View>(R.id.try_again_view) as RelativeLayout).visibility = View.GONE
        }

        override fun onClick(view: View?) {
            this.listener.onFailed()
        }
        }
