/*
 * Shows a flat transaction list in a RecyclerView and picks a row layout from each entry's code:
 * section headers, detail rows and a load-more row. Only detail rows are bound to data. They show
 * an optional comment, an amount signed and colored by status and type, and a date formatted
 * relative to the local day. transactionList is a public field that the adapter only reads, so
 * whoever changes it must also notify the adapter.
 */
package app.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvaria.conversationsui.contacts.ConversationsContactsActivity.TransactionStatus;
import com.obvaria.gopay.utils.GoPayUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class TransactionHistoryAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final CurrencyFormatter currencyFormatter;
    private final Context context;
    /**
     * formatDate parses stored dates with this pattern and reads the time as UTC.
     */
    private static String inputDatePattern = "yyyy-MM-dd HH:mm:ss.S";
    private static String logTag = "Go-pay";
    public ArrayList<TransactionStatus> transactionList;
    /**
     * Used for any date outside the current local day, formatted in the default time zone and
     * locale.
     */
    private static String outputDatePattern = "dd MMM, HH:mm";
    private static String debitType = "DEBIT";
    private static String creditType = "CREDIT";
    private static String utcTimeZoneId = "UTC";
    /**
     * Compared case-insensitively, as are the DEBIT and CREDIT strings. A null status or type
     * never matches.
     */
    private static String successStatus = "SUCCESS";

    public static final class CommentViewHolder extends ViewHolder {
        View view;
        public CommentViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }

    public static final class LoadMoreViewHolder extends ViewHolder {
        public LoadMoreViewHolder(View view) {
            super(view);
        }
    }

    public static final class TransactionViewHolder extends ViewHolder {
        public TransactionViewHolder(View view) {
            super(view);
        }
    }

    public TransactionHistoryAdapter(Context context, CurrencyFormatter currencyFormatter) {
        this.context = context;
        this.currencyFormatter = currencyFormatter;
        this.transactionList = new ArrayList();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder holder = null;
        if (viewType == 2) {
            // Inflating against the parent without attaching means the layout params of the
            // row's root are applied.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493479, viewGroup, false);
            holder = new CommentViewHolder(inflate);
        } else if (viewType == 3) {
            // The load-more row and both headers inflate with the adapter's context, while the
            // detail row uses the parent's context.
            View inflate = LayoutInflater.from(this.context).inflate(com.obvaria.app.kilatrewrite.R.layout.layout_go_pay_load_more_items, viewGroup, false);
            holder = new LoadMoreViewHolder(inflate);
        } else if (viewType == 0) {
            View inflate = LayoutInflater.from(this.context).inflate(2131493632, viewGroup, false);
            holder = new TransactionViewHolder(inflate);
        } else if (viewType == 1) {
            View inflate = LayoutInflater.from(this.context).inflate(2131493631, viewGroup, false);
            holder = new TransactionViewHolder(inflate);
        }
        return holder;
    }

    @Override
    public final int getItemCount() {
        return this.transactionList.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        Object obj = this.transactionList.get(position);
        TransactionStatus transactionStatus = (TransactionStatus) obj;
        if (viewHolder instanceof CommentViewHolder) {
            TextView textView;
            // An empty comment hides the text view rather than leaving it as it was, so a recycled
            // row cannot keep showing an earlier comment. The other branch makes the view visible
            // again.
            if (StringUtils.isEmpty(transactionStatus.comments)) {
                textView = (TextView) ((CommentViewHolder) viewHolder).view.findViewById(com.obrivia.app.R.id.text_comment);
                textView.setVisibility(View.GONE);
            } else {
                textView = (TextView) ((CommentViewHolder) viewHolder).view.findViewById(com.obrivia.app.R.id.text_comment);
                textView.setVisibility(View.VISIBLE);
                textView = (TextView) ((CommentViewHolder) viewHolder).view.findViewById(com.obrivia.app.R.id.text_comment);
                textView.setText(transactionStatus.comments);
            }
            textView = (TextView) ((CommentViewHolder) viewHolder).view.findViewById(com.obrivia.app.R.id.text_amount);
            String format = this.currencyFormatter.formatPrice(transactionStatus.amount);
            // Example: status "success" with type "debit" turns a formatted amount X into "-X". A
            // debit that has not succeeded, or any credit, keeps X without a sign.
            if ((transactionStatus.status != null ? transactionStatus.status.equalsIgnoreCase(this.successStatus) : false) && (transactionStatus.transactionType != null ? transactionStatus.transactionType.equalsIgnoreCase(this.debitType) : false)) {
                format = "-" + format;
            }
            textView.setText(format);
            ((TextView) ((CommentViewHolder) viewHolder).view.findViewById(com.obrivia.app.R.id.text_amount)).setTextColor((transactionStatus.status != null ? transactionStatus.status.equalsIgnoreCase(this.successStatus) : false) && (transactionStatus.transactionType != null ? transactionStatus.transactionType.equalsIgnoreCase(this.creditType) : false) ? GoPayUtils.getColor(this.context, com.obvaria.asphalt.R.color.asphalt_text_active) : GoPayUtils.getColor(this.context, com.obvaria.asphalt.R.color.asphalt_text_body_default));
            textView = (TextView) ((CommentViewHolder) viewHolder).view.findViewById(com.obrivia.app.R.id.text_date);
            textView.setText(formatDate(transactionStatus));
        }
    }

    // Section headers get their own layouts; in-process and success items share one.
    @Override
    public final int getItemViewType(int position) {
        // Example: code 3 (in-process item) and code 4 (success item) both map to 2. Any code
        // outside 1 to 4 falls through to the load-more type 3.
        int code = this.transactionList.get(position).code;
        int viewType;
        if (code == TransactionHistoryPresenter.getTypeSuccessHeader()) {
            viewType = 1;
        } else if (code == TransactionHistoryPresenter.getTypeInProcessHeader()) {
            viewType = 0;
        } else if (code == TransactionHistoryPresenter.getTypeInProcessItem()) {
            viewType = 2;
        } else if (code == TransactionHistoryPresenter.getTypeSuccessItem()) {
            viewType = 2;
        } else {
            viewType = 3;
        }
        return viewType;
    }

    /**
     * Builds new formatters on every call. The stored string is parsed as UTC and then compared
     * with the current time by year and day of year in the device's zone, so "today" means the
     * local calendar day.
     */
    private static String formatDate(TransactionStatus transactionStatus) {
        String str;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inputDatePattern);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(utcTimeZoneId));
        try {
            Calendar instance = Calendar.getInstance();
            Calendar instance2 = Calendar.getInstance();
            Date parse = simpleDateFormat.parse(transactionStatus.transactionDate);
            instance2.setTime(parse);
            if (instance.get(1) == instance2.get(1) && instance.get(6) == instance2.get(6)) {
                // Example: a transaction at 14:05 local time today gives "TODAY 14:05". Hour and
                // minute come from the local calendar and are zero-padded to two digits.
                str = "TODAY" + String.format(" %02d:%02d", new Object[]{Integer.valueOf(instance2.get(11)), Integer.valueOf(instance2.get(12))});
            } else {
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(outputDatePattern);
                simpleDateFormat2.setTimeZone(TimeZone.getDefault());
                str = simpleDateFormat2.format(parse);
            }
        } catch (ParseException e) {
            // A date that cannot be parsed is logged and shown as the raw stored string, so the
            // bind still completes.
            Logger.error(logTag, e);
            str = transactionStatus.transactionDate;
        }
        return str;
    }
}
