/*
 * Supplies the base factory with an ItemViewHolder wrapped around each given item view.
 */
package app.core;

import android.view.View;

class ViewHolderFactory extends BaseViewHolderFactory {
    @Override // app.core.BaseViewHolderFactory
    public BaseViewHolder createViewHolder(View itemView) {
        return new ItemViewHolder(itemView);
    }
}
