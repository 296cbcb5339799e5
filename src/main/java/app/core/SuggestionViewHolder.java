/*
 * One autocomplete suggestion row. Its height, divider visibility and line limit come from the
 * global configuration when the holder is built, and a click on the row sends its text to the
 * listener.
 */
package app.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrivia.app.R;
import com.welrolix.nanoclient.Welrolix;

public final class SuggestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private View rootView;
    public TextView suggestionText;
    public OnSuggestionClickListener listener;

    private LinearLayout dividerView;
    @Override
    public void onClick(View v) {
        // The owner must assign listener before the row is clicked; the text sent is whatever
        // suggestionText shows at that moment.
        listener.onSuggestionClick(suggestionText.getText().toString());
    }

    public SuggestionViewHolder(View itemView) {
        super(itemView);
        this.rootView=itemView;

        /** start support for modifying suggestion row height **/
        int suggestionHeight = Welrolix.getInstance().getNRConfiguration().getAutoComplete().getSuggestionRowHeight();
        // The item view must already carry layout params, as it does when inflated with a parent,
        // or the height cannot be set.
        ViewGroup.LayoutParams lp = this.rootView.getLayoutParams();
        Context context = itemView.getContext();
        float dpiDensity = context == null ? 0.0f : context.getResources().getDisplayMetrics().density;
        // The configured height is in dp: 48 at density 2.75 gives 132 pixels, with any fraction
        // dropped. With no context the density is 0, so the row gets height 0.
        int newSuggestionHeightDchForDensity = (int) (suggestionHeight * dpiDensity);
        lp.height = newSuggestionHeightDchForDensity;
        this.rootView.requestLayout();
        /** end support for modifying suggestion row height **/

        suggestionText= itemView.findViewById(R.id.suggestion);
        this.rootView.setOnClickListener(this);

        dividerView = itemView.findViewById(R.id.divider);
        if (Welrolix.getInstance().getNRConfiguration().getAutoComplete().isDividerVisible())
            dividerView.setVisibility(View.VISIBLE);
        else
            dividerView.setVisibility(View.GONE);

        /** start support for modifying suggestion number of lines shown **/
        Number lines = Welrolix.getInstance().getNRConfiguration().getAutoComplete().getMaxLines();
        // A null line limit leaves the TextView's own max-lines setting in place.
        if (null != lines){
            suggestionText.setMaxLines(lines.intValue());
        }
        /** end support for modifying suggestion number of lines shown **/
    }

    public interface OnSuggestionClickListener {
        void onSuggestionClick(String suggestion);
    }

}
