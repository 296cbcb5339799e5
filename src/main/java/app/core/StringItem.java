/*
 * Data-binding holder for one string; StringListAdapter creates one for each row it binds.
 */
package app.core;

import android.databinding.BaseObservable;

public final class StringItem extends BaseObservable {
    public String text;

    public StringItem(String text) {
        this.text = text;
    }
}
