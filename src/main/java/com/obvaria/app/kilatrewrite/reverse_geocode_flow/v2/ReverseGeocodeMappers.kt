package com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2

import android.database.Cursor
import android.provider.ContactsContract
import com.obvaria.app.kilatrewrite.Contact
import com.obvaria.app.kilatrewrite.api.FavoriteResponse
import com.obvaria.app.kilatrewrite.api.Preference
import rx.functions.Func1

/**
 * Reads the picked contact's name and number from a contacts cursor and closes it; a null cursor
 * gives null.
 */
internal object ContactFromCursorMapper : Func1<Cursor?, Contact?> {
    override fun call(cursor: Cursor?): Contact? {
        if (cursor == null) return null
        try {
            if (!cursor.moveToFirst()) return null
            val number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            val name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            return Contact(name, number)
        } finally {
            cursor.close()
        }
    }
}

/** Takes the saved favorite out of the add-favorites response, which echoes the one request sent. */
internal object FavoriteSingleMapper : Func1<List<Preference>, Preference> {
    override fun call(preferences: List<Preference>): Preference = preferences.first()
}

/** Converts a saved favorite preference into the favorite the list shows. */
internal object FavoriteObservableMapper : Func1<Preference, FavoriteResponse> {
    override fun call(preference: Preference): FavoriteResponse = FavoriteResponse.fromPreference(preference)
}
