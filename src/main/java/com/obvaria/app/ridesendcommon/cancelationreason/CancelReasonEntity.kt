/*
 * One selectable cancel-reason row: label resource, reason id and mutable checked state.
 */
package com.obvaria.app.ridesendcommon.cancelationreason

data class CancelReasonEntity(val reasonStringRes: Int,
                              val reasonID: CancelReason,
                              var isChecked: Boolean = false)
