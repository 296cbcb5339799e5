/*
 * Builds one row of a payment-details list from a PaymentDetailsItemDataModel: a styled title,
 * then either a styled text description or an image, plus optional dividers. All of this is set
 * once in init, after the layout is inflated into this FrameLayout. Child views are fetched
 * through getCachedView, which remembers findViewById results by id. When the description style's
 * isBold is true, the description shows a copy icon and uses this view as its click handler.
 * onClick then copies the description to the clipboard and shows a toast.
 */
package app.core

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.gopay.transactionstatus.customviews.paymentDetails.PaymentDetailsDataItemTextStyle
import com.obvaria.gopay.transactionstatus.customviews.paymentDetails.PaymentDetailsItemDataModel
import com.obrivia.app.R

@SuppressLint("ViewConstructor,ResourceAsColor")
class PaymentDetailsItemView(activityContext: Context, private val item: PaymentDetailsItemDataModel,
                             private val clickListener: View.OnClickListener?) :
  FrameLayout(activityContext), View.OnClickListener {
  /**
   * Created on first lookup and maps a view id to its child view, so the many lookups in init call
   * findViewById only once per id.
   */
  private var viewCache: HashMap<Int, View>? = null

  init {
    inflate(activityContext, R.layout.payment_details_item_view, this)
    (getCachedView(R.id.txt_row_title) as TextView).text = item.title
    val titleTextStyle: PaymentDetailsDataItemTextStyle = item.titleTextStyle
    (getCachedView(R.id.txt_row_title) as TextView).setTextColor(ContextCompat.getColor(context, titleTextStyle.textColor))
    (getCachedView(R.id.txt_row_title) as TextView).setTypeface(ResourcesCompat.getFont(context, titleTextStyle.textFont), titleTextStyle.textStyle)
    (getCachedView(R.id.txt_row_title) as TextView).isAllCaps = titleTextStyle.textAllCaps
    val descriptionTextStyle: PaymentDetailsDataItemTextStyle = item.descriptionTextStyle
    (getCachedView(R.id.txt_row_description) as TextView).isAllCaps = descriptionTextStyle.textAllCaps
    // A non-null nullableColor is used as a drawable resource for the image, and the description
    // text is hidden. Otherwise the text is shown and the image is hidden.
    if (descriptionTextStyle.nullableColor != null) {
      (getCachedView(R.id.txt_row_description) as TextView).visibility = View.GONE
      (getCachedView(R.id.img_row_description) as ImageView).setImageDrawable(ContextCompat.getDrawable(context, descriptionTextStyle.nullableColor))
      (getCachedView(R.id.img_row_description) as ImageView).visibility = View.VISIBLE
    } else {
      (getCachedView(R.id.txt_row_description) as TextView).visibility = View.VISIBLE
      (getCachedView(R.id.img_row_description) as ImageView).visibility = View.GONE
      (getCachedView(R.id.txt_row_description) as TextView).text = item.description
      (getCachedView(R.id.txt_row_description) as TextView).setTextColor(ContextCompat.getColor(context, descriptionTextStyle.textColor))
      (getCachedView(R.id.txt_row_description) as TextView).setTypeface(ResourcesCompat.getFont(context, descriptionTextStyle.textFont), descriptionTextStyle.textStyle)
      // Compared with true, so a null isBold counts as false.
      if (item.descriptionTextStyle.isBold == true) {
        (getCachedView(R.id.txt_row_description) as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_copy, 0)
        (getCachedView(R.id.txt_row_description) as TextView).findViewById<TextView>(R.id.txt_row_description)
          .setOnClickListener(this)
      }
      // Applied after the copy icon, so a non-null nullableFont replaces it as the end drawable
      // while the click listener stays.
      descriptionTextStyle.nullableFont?.let { font: Int ->
        (getCachedView(R.id.txt_row_description) as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, font, 0)
      }
    }
    // Dividers are only ever made visible here; otherwise they keep the state set in the layout.
    if (item.highlighted) {
      getCachedView(R.id.view_top_divider)!!.visibility = View.VISIBLE
    }
    if (item.showDivider) {
      getCachedView(R.id.view_bottom_divider)!!.visibility = View.VISIBLE
    }
  }

  /**
   * The outer listener runs first; the copy and the toast happen whether or not it is set.
   */
  override fun onClick(view: View) {
    clickListener?.onClick(view)
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
      .primaryClip = ClipData.newPlainText("Code", item.description)
    AppUtils.showCustomToast(context, com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_reg_success,
      "Code has been copied")
  }

  /**
   * A null from findViewById is stored but read back as missing, so ids that are not found are
   * searched again on each call.
   */
  private fun getCachedView(resId: Int): View? {
    if (viewCache == null) {
      viewCache = hashMapOf()
    }
    if (viewCache?.get(resId) == null) {
      viewCache?.put(resId, findViewById(resId))
    }
    return viewCache?.get(resId)
  }
}
