/*
 * Rx predicate that keeps only recent contacts whose phone number is non-empty; a null phone
 * number throws rather than being filtered out.
 */
package app.core;

import rx.functions.Func1;

import com.obvaria.gopay.transfer.selectContact.model.RecentP2PContact;

final class PhoneNumberFilter<T, R> implements Func1 {
    public static final PhoneNumberFilter INSTANCE = new PhoneNumberFilter<>();

    @Override
    public final Object call(Object it) {
        CharSequence phoneNumber = ((RecentP2PContact) it).phoneNumber;
        return (phoneNumber.length() > 0);
    }
}
