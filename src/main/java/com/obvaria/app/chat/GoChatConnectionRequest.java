/*
 * Immutable chat connection details (user id, token, channel and URL) that can travel inside an
 * Intent as a Parcelable. Instances come either from a Builder, whose fields the private
 * constructor copies, or from a Parcel through CREATOR.
 */
package com.obvaria.app.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class GoChatConnectionRequest implements Parcelable {

    public final String userId;
    public final String token;
    public final String channel;
    public final String url;

    private GoChatConnectionRequest(Builder builder) {
        userId = builder.userId;
        token = builder.token;
        channel = builder.channel;
        url = builder.url;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: userId, token,
        // channel, url. A mismatch would swap values when the parcel is read.
        dest.writeString(this.userId);
        dest.writeString(this.token);
        dest.writeString(this.channel);
        dest.writeString(this.url);
    }

    protected GoChatConnectionRequest(Parcel in) {
        this.userId = in.readString();
        this.token = in.readString();
        this.channel = in.readString();
        this.url = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays when reading the parcel.
     */
    public static final Creator<GoChatConnectionRequest> CREATOR = new Creator<GoChatConnectionRequest>() {
        @Override
        public GoChatConnectionRequest createFromParcel(Parcel source) {
            return new GoChatConnectionRequest(source);
        }

        @Override
        public GoChatConnectionRequest[] newArray(int size) {
            return new GoChatConnectionRequest[size];
        }
    };

    public static final class Builder {
        public String userId;
        public String token;
        public String channel;
        public String url;

        private Builder() {
        }
    }
}
