/*
 * Backs a picker row in a RecyclerView form and can look up the display name of a content URI. Its
 * click handler tells the picker row's own layout apart from other views. For the other views it
 * builds a hint from the field's input type and label. A label containing YYYY-MM-DD gets a
 * zero-padded date, one containing HH:MM gets a zero-padded time, and any other gets a fixed file
 * prompt.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obrivia.app.R;

import java.util.Calendar;

import welrolix.nanowidget.Components.formSDK.model.FormFields;

public final class FilePickerViewHolder extends BaseViewHolder implements View.OnClickListener {
    public Uri fileUri;

    public FilePickerViewHolder(View itemView) {
        super(itemView);
    }

    public String getDisplayName(Uri uri) {
        String name = null;
        Context context = this.itemView.getContext();
        // A null projection asks the content resolver for all of the URI's columns.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);

        // Returns null when the resolver gives no cursor or the cursor has no rows. The finally
        // block closes the cursor even if reading the column throws.
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                cursor.close();
            }
        }

        return name;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()== R.id.holder_picker_layout) {
            int adapterPosition= getAdapterPosition();
        }
        else {
            String empty = "";
                ((TextView) null).setText(empty);
                FormFields field = null;
                boolean isDate = (field.inputType==1 && field.fieldLabel.contains("YYYY-MM-DD"));
                Calendar now = null;
                if (isDate) {
                    int mYear = now.get(Calendar.YEAR); // current year
                    // Calendar months count from 0, so one is added: month index 2 becomes 3,
                    // which is padded to "03" below.
                    int month = now.get(Calendar.MONTH) + 1; // current month
                    int day = now.get(Calendar.DAY_OF_MONTH); // current day
                    String mon = (month< 10)?("0"+String.valueOf(month)):String.valueOf(month);
                    String dayy = (day<10)?("0"+String.valueOf(day)):String.valueOf(day);
                    String mydate = mYear+"-"+mon+"-"+dayy;
                    ((TextView) null).setHint(mydate);
                }
                else if (field.inputType==1 && field.fieldLabel.contains("HH:MM")){
                    int hour = now.get(Calendar.HOUR_OF_DAY);     // current hour
                    int min = now.get(Calendar.MINUTE);          // current minute
                    // Example: hour 9 and minute 7 become "09" and "07", joined as "09:07".
                    String hours = (hour < 10)? ("0" + hour) : (""+hour);
                    String minutes = (min < 10)? ("0" + min) : (""+min);
                    ((TextView) null).setHint(hours + ":" + minutes);
                }
                else {
                    ((TextView) null).setHint("Select a file");
                }


            ((ImageButton) null).setAlpha((float) 0.0);
        }
    }
}
