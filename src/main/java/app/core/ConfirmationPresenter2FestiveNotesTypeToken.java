/*
 * A Gson TypeToken subclass that captures the generic type Collection<? extends FestiveNotesItem>,
 * so Gson can deserialize that type despite erasure.
 */
package app.core;

import com.obvaria.gopay.transfer.v2.reviewpayment.notes.FestiveNotesItem;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;

public final class ConfirmationPresenter2FestiveNotesTypeToken extends TypeToken<Collection<? extends FestiveNotesItem>> {
    ConfirmationPresenter2FestiveNotesTypeToken() {
    }
}
