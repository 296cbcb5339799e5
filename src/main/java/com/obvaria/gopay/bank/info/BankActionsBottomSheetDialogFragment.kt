/*
 * Presents a bottom sheet with two text options and reports the chosen one to the hosting
 * activity. onAttach casts the host to OnOptionSelectedListener, and each option's click handler
 * passes DEFAULT_OPTION_ID or DELETE_OPTION_ID to that listener and then dismisses the sheet.
 */
package com.obvaria.gopay.bank.info

import android.app.Activity
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.DepsProvider
import com.obrivia.app.R
import kotlinx.android.synthetic.main.fragment_bottom_sheet_bank_actions.view.*

class BankActionsBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val injector = (activity!!.applicationContext as DepsProvider).goPayInjector()
        injector.inject(this)

        // The fragment must be created with an arguments bundle, because arguments!! throws when
        // none was set.
        arguments!!.getString(ARGUMENT_KEY)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater?.inflate(R.layout.fragment_bottom_sheet_bank_actions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view!!.text_default.setOnClickListener {
            actionClick.onOptionSelected(DEFAULT_OPTION_ID)
            dismiss()
        }

        view!!.text_delete.setOnClickListener {
            actionClick.onOptionSelected(DELETE_OPTION_ID)
            dismiss()
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A host activity that does not implement OnOptionSelectedListener makes this cast throw,
        // so the sheet can only be shown from such activities.
        actionClick = activity as OnOptionSelectedListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private lateinit var actionClick: OnOptionSelectedListener

    companion object {
        /**
         * These are the option ids delivered to the listener: 1 for the default option and 0 for
         * delete.
         */
        @get:JvmStatic
        val DEFAULT_OPTION_ID = 1
        @get:JvmStatic
        val DELETE_OPTION_ID = 0

        @get:JvmStatic
        val ARGUMENT_KEY = "bottom_sheet"
    }

    interface OnOptionSelectedListener {
        fun onOptionSelected(optionId: Int)
    }
}
