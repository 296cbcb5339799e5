/*
 * Bindable view model for one feed item. Its visible logic turns the item's UTC timestamp into a
 * relative "time ago" label, or into a short date once a day has passed.
 */
package app.core;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.location.Location;

import com.obvaria.food.network.response.FeedResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class FeedItemViewModel extends BaseObservable
{

    public final Resources resources;
    public           Location location;
    private          DialogFactory2 owner;
    public FeedItemActionListener actions;
    public FeedResponse.FeedItem      item;
    public final FoodLocationService listener;
    public boolean enabled;
    public final int position;

     FeedItemViewModel(Resources resources, FeedResponse.FeedItem feedItem, DialogFactory2 owner, FoodLocationService listener, int position, FeedItemActionListener actions)
    {
        this.resources = resources;
        this.item = feedItem;
        this.owner = owner;
        this.listener = listener;
        this.actions = actions;
        this.position = position;
        this.location = new Location("");
    }

    @Bindable
    public final String getTimeAgo()
    {
        String formattedDate;
        // 'T' and 'Z' are quoted literals, so the Z suffix is not read as a zone. Setting UTC on
        // the parser supplies the zone instead.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        TimeZone utc = TimeZone.getTimeZone("UTC");
        simpleDateFormat.setTimeZone(utc);
        Date parsedDate = null;
        try
        {
            parsedDate = simpleDateFormat.parse(this.item.time);
        } catch (ParseException e)
        {
            Logger.error("GOJEK_APP", e);
            // An unparseable time is logged and yields an empty label, so later steps never see a
            // null date.
            return "";
        }
        Date now = new Date();
        long dateDiff = now.getTime() - parsedDate.getTime();

        String timeAgoString;
        // The thresholds are checked in order: up to 60 s, under 60 min, under 24 h, then a date.
        // Example: a difference of 5,400,000 ms is 5400 s, which is 90 min and 1 h, so the hours
        // string gets 1. A time in the future gives a negative difference and takes the first
        // branch.
        if (dateDiff / (long) 1000 <= 60)
        {
            timeAgoString = this.resources.getString(2131886751);
        } else if (dateDiff / (long) 60000 < (long) 60)
        {
            timeAgoString = this.resources.getString(2131886746, dateDiff / (long) 60000);
        } else if (dateDiff / (long) 3600000 < (long) 24)
        {
            timeAgoString = this.resources.getString(2131886745, dateDiff / (long) 3600000);
        } else
        {
            Calendar nowCal = Calendar.getInstance();
            int currentYear = nowCal.get(Calendar.YEAR);
            Calendar calForDate = Calendar.getInstance();
            calForDate.setTime(parsedDate);
            int yearOfDate = calForDate.get(Calendar.YEAR);
            String pattern;

            // A date from an earlier calendar year adds a two-digit year to the day and month.
            if (currentYear > yearOfDate)
            {
                pattern = "d MMM yy";
            } else
            {
                pattern = "d MMM";
            }
            SimpleDateFormat outputFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            try
            {
                formattedDate = outputFormat.format(parsedDate);
            } catch (Exception e)
            {
                Logger.error("GOJEK_APP", e);
                // A format failure is logged and leaves the label empty.
                formattedDate = "";
            }

            timeAgoString = formattedDate;

        }

        return timeAgoString;
    }
}
