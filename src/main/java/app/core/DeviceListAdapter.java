/*
 * Shows a list of DeviceInfo3 entries in a RecyclerView using three row kinds. getItemViewType
 * reads each item's own type field. onCreateViewHolder turns that type into a header, section or
 * plain device holder, each built on its own inflated layout. onBindViewHolder then passes the
 * item at that position to the holder's bind, which copies its fields into text and image views.
 * All four adapter methods read the shared public items list, so the list's contents decide both
 * how many rows there are and which kind each row is.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrivia.app.R;

import java.util.List;

import kotlin.collections.EmptyList;

public final class DeviceListAdapter extends RecyclerView.Adapter {
    /**
     * Starts as Kotlin's shared empty list, so getItemCount is 0 until a caller assigns a list;
     * getItemViewType and onBindViewHolder both index into whatever list is assigned here.
     */
    public List<DeviceInfo3> items = EmptyList.INSTANCE;

    /**
     * Row for entries whose type is neither 1 nor 2; fills the name, login details, OS and app
     * version text views from the item.
     */
    public static final class DeviceViewHolder extends BaseViewHolder {
        public DeviceViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        @Override
        public final void bind(Object data) {
            // A null item returns without touching the views, so they keep whatever text they were
            // last bound with.
            DeviceInfo3 deviceInfo = (DeviceInfo3) data;
            if (deviceInfo != null) {
                TextView textView = (TextView) this.itemView.findViewById(R.id.device_name);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.device_name");
                textView.setText(deviceInfo.title);
                textView = (TextView) this.itemView.findViewById(R.id.device_login_details);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.device_login_details");
                textView.setText(deviceInfo.description);
                textView = (TextView) this.itemView.findViewById(R.id.device_os);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.device_os");
                textView.setText(deviceInfo.deviceOs);
                textView = (TextView) this.itemView.findViewById(R.id.device_app_version);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.device_app_version");
                textView.setText(deviceInfo.appVersion);
            }
        }
    }

    /**
     * Row for type 1 entries; sets the header image from the item's image resource id and fills
     * the title and description.
     */
    public static final class HeaderViewHolder extends BaseViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        @Override
        public final void bind(Object data) {
            DeviceInfo3 deviceInfo = (DeviceInfo3) data;
            if (deviceInfo != null) {
                ((AppImageView) this.itemView.findViewById(R.id.header_image)).setImageResource(deviceInfo.image);
                TextView textView = (TextView) this.itemView.findViewById(R.id.header_title);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.header_title");
                textView.setText(deviceInfo.title);
                textView = (TextView) this.itemView.findViewById(R.id.header_description);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.header_description");
                textView.setText(deviceInfo.description);
            }
        }
    }

    /**
     * Row for type 2 entries; shows the same device fields as a plain row, plus a section header
     * and divider that appear only when the item has a section title, and a sub-section title.
     */
    public static final class DeviceSectionViewHolder extends BaseViewHolder {
        public DeviceSectionViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        @Override
        public final void bind(Object data) {
            DeviceInfo3 deviceInfo = (DeviceInfo3) data;
            if (deviceInfo != null) {
                // The flag stays 1, meaning hide, when sectionTitle is null or empty, and becomes
                // 0 only for a non-empty title. For example, sectionTitle "" leaves it at 1, and
                // both the header and the divider become GONE.
                int showSectionTitle = 1;
                CharSequence sectionTitle = deviceInfo.sectionTitle;
                if (!(sectionTitle == null || StringUtils.isEmpty(sectionTitle))) {
                    showSectionTitle = 0;
                }
                TextView sectionHeaderView;
                // GONE rather than INVISIBLE removes the header and divider from layout, so the
                // row shrinks. The else branch sets both back to VISIBLE, which matters when a
                // holder reused from a titled row is bound to an untitled one or the reverse.
                if (showSectionTitle != 0) {
                    sectionHeaderView = (TextView) this.itemView.findViewById(R.id.devices_section_header);
                    Intrinsics.checkExpressionValueIsNotNull(sectionHeaderView, "itemView.devices_section_header");
                    sectionHeaderView.setVisibility(View.GONE);
                    LinearLayout divider = (LinearLayout) this.itemView.findViewById(R.id.device_section_divider);
                    Intrinsics.checkExpressionValueIsNotNull(divider, "itemView.device_section_divider");
                    divider.setVisibility(View.GONE);
                } else {
                    sectionHeaderView = (TextView) this.itemView.findViewById(R.id.devices_section_header);
                    Intrinsics.checkExpressionValueIsNotNull(sectionHeaderView, "itemView.devices_section_header");
                    sectionHeaderView.setVisibility(View.VISIBLE);
                    sectionHeaderView = (TextView) this.itemView.findViewById(R.id.devices_section_header);
                    Intrinsics.checkExpressionValueIsNotNull(sectionHeaderView, "itemView.devices_section_header");
                    sectionHeaderView.setText(deviceInfo.sectionTitle);
                    LinearLayout divider = (LinearLayout) this.itemView.findViewById(R.id.device_section_divider);
                    Intrinsics.checkExpressionValueIsNotNull(divider, "itemView.device_section_divider");
                    divider.setVisibility(View.VISIBLE);
                }
                // The sub-section title and the device fields are set on every bind, whether or
                // not the section header is shown.
                TextView textView = (TextView) this.itemView.findViewById(R.id.devices_sub_section_header);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.devices_sub_section_header");
                textView.setText(deviceInfo.subSectionTitle);
                textView = (TextView) this.itemView.findViewById(R.id.device_name);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.device_name");
                textView.setText(deviceInfo.title);
                textView = (TextView) this.itemView.findViewById(R.id.device_login_details);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.device_login_details");
                textView.setText(deviceInfo.description);
                textView = (TextView) this.itemView.findViewById(R.id.device_os);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.device_os");
                textView.setText(deviceInfo.deviceOs);
                textView = (TextView) this.itemView.findViewById(R.id.device_app_version);
                Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.device_app_version");
                textView.setText(deviceInfo.appVersion);
            }
        }
    }

    /**
     * Common base for the three holders. The adapter uses it as a raw type, so bind receives the
     * list item as Object and each subclass casts it to DeviceInfo3.
     */
    public static abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        public abstract void bind(T t);

        public BaseViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder returned by onCreateViewHolder extends BaseViewHolder, so the cast matches
        // what this adapter creates.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        if (viewHolder != null) {
            viewHolder.bind(this.items.get(position));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 builds a header holder and 2 a section holder; any other value, including 0
        // or an unknown type, falls to the plain device row.
        switch (viewType) {
            case 1:
                View inflate = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(2131493624, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare\u2026ce_header, parent, false)");
                return new HeaderViewHolder(inflate);
            case 2:
                inflate = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(2131493642, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare\u2026s_section, parent, false)");
                return new DeviceSectionViewHolder(inflate);
            default:
                inflate = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(2131493625, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(pare\u2026b_section, parent, false)");
                return new DeviceViewHolder(inflate);
        }
    }

    @Override
    public final int getItemCount() {
        // The row count is the current size of items, so assigning a new list changes both the
        // count and each row's content and type.
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type comes straight from the item's type field, which ties each item to the
        // holder chosen in onCreateViewHolder.
        return this.items.get(position).type;
    }
}
