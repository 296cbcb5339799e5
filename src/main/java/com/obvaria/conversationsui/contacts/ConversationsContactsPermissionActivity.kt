/*
 * Asks the user for permission to read contacts and reports the outcome. onCreate shows a
 * rationale dialog whose allow button starts the system prompt. Its cancel button, or dismissing
 * it, just closes the screen. The answer arrives in onRequestPermissionsResult, which publishes a
 * boolean through PermissionLiveData and then finishes.
 */
package com.obvaria.conversationsui.contacts

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import android.support.v4.app.ActivityCompat
import app.core.PermissionLiveData

class ConversationsContactsPermissionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.obvaria.app.kilatrewrite.R.layout.activity_conversations_contacts_permission)
        val alertHeader = getString(com.obvaria.app.kilatrewrite.R.string.conversations_contact_permission_header)
        val alertBody = getString(com.obvaria.app.kilatrewrite.R.string.conversations_contact_permission_body)
        val alertImage =
            com.obvaria.app.kilatrewrite.R.drawable.illustration_conversations_ask_contact_permission
        val buttonOk =
            getString(com.obvaria.app.kilatrewrite.R.string.conversations_contact_permission_allow)
        val buttonCancel =
            getString(com.obvaria.app.kilatrewrite.R.string.conversations_contact_permission_not_now)


        // The allow action requests READ_CONTACTS under code 201, which onRequestPermissionsResult
        // matches. The "not now" action finishes without ever asking the system.
        val rationaleDialog =
            PositiveNegativeDialogCard(this, alertHeader, alertBody, alertImage, buttonOk,
                { ActivityCompat.requestPermissions(this@ConversationsContactsPermissionActivity,
                        arrayOf(Manifest.permission.READ_CONTACTS), 201) },
                buttonCancel, { finish() })
            //Closes the activity when the dialog is dismissed
            rationaleDialog.userDismissListener = { finish() }
            rationaleDialog.show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // 201 must stay equal to the code passed in onCreate. Any other code goes to the
            // superclass untouched.
            201 -> {
                // If request is cancelled, the result arrays are empty.
                val isGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

                // A denial or a cancelled prompt, which yields empty arrays, publishes false. Only
                // a first result of PERMISSION_GRANTED publishes true.
                PermissionLiveData.getLiveData().value = isGranted
                finish()
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
