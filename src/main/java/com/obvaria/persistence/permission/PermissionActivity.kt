/*
 * Reads a list of permission names from the launching intent, asks the system in one request for
 * those not yet granted, and reports the outcome as a boolean extra in the activity result.
 * onCreate builds and sends the request, onRequestPermissionsResult turns the system's grant array
 * into the result, and onStop also sets a false result.
 */
package com.obvaria.persistence.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import java.util.ArrayList

class PermissionActivity : AppCompatActivity() {

  /**
   * Filled from the launching intent in onCreate; it holds every name asked for, whether granted
   * or not.
   */
  private var requestedPermissions: MutableList<String> = ArrayList()

  companion object {
    // Tags the request sent in onCreate so that onRequestPermissionsResult can tell its answer
    // apart from others.
    const val MULTIPLE_PERMISSION_REQUEST_CODE = 52
    // Every call to setResult passes this code; the boolean extra, not the code, carries grant or
    // denial.
    const val PERMISSION_RESPONSE_CODE = 51
    const val PERMISSION_RESULT: String = ""
    const val REQUESTED_PERMISSION: String = ""
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val bundle = this.intent
    requestedPermissions = bundle?.getStringArrayListExtra(REQUESTED_PERMISSION) as MutableList<String>
    val missingPermissions = ArrayList<String>()
    // For example, with three names where one is already granted and one needs a rationale, only
    // the third is requested.
    for (permission in requestedPermissions) {
      if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
          // The missing permissions go in one request, as only one request can run at a time.
          // Permissions that call for a rationale are skipped and never requested here.
          missingPermissions.add(permission)
        }
      }
    }
    // With nothing missing, no request is made, so no permission callback follows.
    if (missingPermissions.isNotEmpty()) {
      ActivityCompat.requestPermissions(this, missingPermissions.toTypedArray(),
          MULTIPLE_PERMISSION_REQUEST_CODE)
    }
  }

  /**
   * A later setResult replaces any earlier result, so this sets false whenever the activity stops.
   */
  override fun onStop() {
    val permissionResult = Intent()
    permissionResult.putExtra(PERMISSION_RESULT, false)
    setResult(PERMISSION_RESPONSE_CODE, permissionResult)
    super.onStop()
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
      grantResults: IntArray) {
    when (requestCode) {
      MULTIPLE_PERMISSION_REQUEST_CODE -> {
        // Every permission of the request must be granted. An empty array, as from an interrupted
        // request, counts as not granted.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
          val permissionResult = Intent()
          permissionResult.putExtra(PERMISSION_RESULT, true)
          setResult(PERMISSION_RESPONSE_CODE, permissionResult)
        } else {
          val permissionResult = Intent()
          permissionResult.putExtra(PERMISSION_RESULT, false)
          setResult(PERMISSION_RESPONSE_CODE, permissionResult)
        }
      }
      else -> {
        val permissionResult = Intent()
        permissionResult.putExtra(PERMISSION_RESULT, false)
        setResult(PERMISSION_RESPONSE_CODE, permissionResult)
      }
    }
  }
}
