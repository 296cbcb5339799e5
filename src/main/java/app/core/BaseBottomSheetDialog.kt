package app.core

import android.content.Context
import android.support.design.widget.BottomSheetDialog

/**
 * Common base of the app's bottom sheet dialogs: the design library's sheet dialog, opened with
 * the context's default theme.
 */
open class BaseBottomSheetDialog(context: Context) : BottomSheetDialog(context)
