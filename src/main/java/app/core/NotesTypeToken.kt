/*
 * Captures the generic type Collection<FestiveNotesItem> so Gson can deserialize the notes JSON
 * into typed items.
 */
package app.core

import com.obvaria.gopay.transfer.v2.reviewpayment.notes.FestiveNotesItem
import com.google.gson.reflect.TypeToken

class NotesTypeToken internal constructor() : TypeToken<Collection<FestiveNotesItem>>()
