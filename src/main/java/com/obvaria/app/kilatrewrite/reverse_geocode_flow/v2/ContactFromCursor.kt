/*
 * Turns a contacts cursor positioned on a phone row into a Contact with its display name and
 * number, or returns null when no cursor is given.
 */
package com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2

import android.database.Cursor
import android.provider.ContactsContract
import com.obvaria.app.kilatrewrite.Contact
import rx.functions.Func1

internal object ContactFromCursor : Func1<Cursor?, Contact> {
    override fun call(cursor: Cursor?): Contact? {
        if (cursor != null) {
            val numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val contactNumber = cursor.getString(numberIndex)
            val name = cursor.getString(nameIndex)
            // The cursor is closed after reading, so callers must not reuse it.
            cursor.close()
            return Contact(name = name, phoneNumber = contactNumber)
        } else return null
    }
}
