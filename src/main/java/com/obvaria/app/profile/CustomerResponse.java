/*
 * Holds a customer record decoded from JSON by Gson, with each field bound to the key in its
 * SerializedName annotation, and lets it travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor form a pair that must write and read the same ten
 * fields in the same order. CREATOR calls that constructor to rebuild an object. equals and
 * hashCode both use all ten fields, so two records that are equal by value also share a hash code.
 */
package com.obvaria.app.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CustomerResponse implements Parcelable {
    /**
     * Rebuilds instances through the protected Parcel constructor; newArray returns an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<CustomerResponse> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new CustomerResponse(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new CustomerResponse[i];
        }
    };
    /**
     * Boxed so it can be null when the key is absent, which is why writeToParcel uses writeValue
     * for it rather than a typed int call.
     */
    @SerializedName("id")
    public Integer id;

    @SerializedName("name")
    public String name;

    @SerializedName("phone")
    public String phone;

    @SerializedName("email")
    public String email;

    /**
     * Primitive, so a missing key leaves false; it travels through the Parcel as a single byte.
     */
    @SerializedName("email_verified")
    public boolean emailVerified;

    @SerializedName("corporateId")
    public String corporateId;

    @SerializedName("corporateName")
    public String corporateName;

    /**
     * Primitive, so a missing key leaves 0; hashCode folds its 64 bits into 32.
     */
    @SerializedName("creditBalance")
    public long creditBalance;

    @SerializedName("history")
    public String history;

    @SerializedName("hisBook")
    public String hisBook;

    @Override
    public int describeContents() {
        // 0 means the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Starts true and is cleared by the first mismatch; later field checks still run but never
        // set it back to true.
        boolean pass0 = true;
        if (this != obj) {
            // This compares getClass rather than using instanceof, so a subclass instance never
            // equals a CustomerResponse.
            if (obj == null || getClass() != obj.getClass()) {
                pass0 = false;
            } else {
                CustomerResponse customerResponse = (CustomerResponse) obj;
                // The two primitive fields are compared first with ==. Each object field below is
                // compared null-safely: two nulls match, and a single null never matches.
                if (this.emailVerified != customerResponse.emailVerified) {
                    pass0 = false;
                } else if (this.creditBalance != customerResponse.creditBalance) {
                    pass0 = false;
                } else {
                    if (this.id != null) {
                        if (!this.id.equals(customerResponse.id)) {
                            pass0 = false;
                        }
                    } else if (customerResponse.id != null) {
                        pass0 = false;
                    }
                    if (this.name != null) {
                        if (!this.name.equals(customerResponse.name)) {
                            pass0 = false;
                        }
                    } else if (customerResponse.name != null) {
                        pass0 = false;
                    }
                    if (this.phone != null) {
                        if (!this.phone.equals(customerResponse.phone)) {
                            pass0 = false;
                        }
                    } else if (customerResponse.phone != null) {
                        pass0 = false;
                    }
                    if (this.email != null) {
                        if (!this.email.equals(customerResponse.email)) {
                            pass0 = false;
                        }
                    } else if (customerResponse.email != null) {
                        pass0 = false;
                    }
                    if (this.corporateId != null) {
                        if (!this.corporateId.equals(customerResponse.corporateId)) {
                            pass0 = false;
                        }
                    } else if (customerResponse.corporateId != null) {
                        pass0 = false;
                    }
                    if (this.corporateName != null) {
                        if (!this.corporateName.equals(customerResponse.corporateName)) {
                            pass0 = false;
                        }
                    } else if (customerResponse.corporateName != null) {
                        pass0 = false;
                    }
                    if (this.history != null) {
                        if (!this.history.equals(customerResponse.history)) {
                            pass0 = false;
                        }
                    } else if (customerResponse.history != null) {
                        pass0 = false;
                    }
                    if (this.hisBook != null) {
                        if (!this.hisBook.equals(customerResponse.hisBook)) {
                            pass0 = false;
                        }
                    } else if (customerResponse.hisBook != null) {
                        // A mismatch here returns false at once, which gives the same result as
                        // clearing pass0.
                        return false;
                    }

                }
            }
        }
        return pass0;
    }

    @Override
    public int hashCode() {
        // Builds a 31-multiplier hash over the same fields equals uses, with 0 for each null
        // object field and 1 or 0 for emailVerified. Example: with every object field null,
        // emailVerified false and creditBalance 0, each step adds 0 and the result is 0.
        int hashCode = ((this.id != null ? this.id.hashCode() : 0) + 0) * 31;
        hashCode = ((this.name != null ? this.name.hashCode() : 0) + hashCode) * 31;
        hashCode = ((this.phone != null ? this.phone.hashCode() : 0) + hashCode) * 31;
        hashCode = ((this.email != null ? this.email.hashCode() : 0) + hashCode) * 31;
        hashCode = ((this.emailVerified ? 1 : 0) + hashCode) * 31;
        hashCode = ((this.corporateId != null ? this.corporateId.hashCode() : 0) + hashCode) * 31;
        // creditBalance is folded by XORing its high and low 32 bits. For 4294967297 (2^32 + 1)
        // that gives 1 ^ 1 = 0.
        hashCode = ((((this.corporateName != null ? this.corporateName.hashCode() : 0) + hashCode) * 31) + ((int) (this.creditBalance ^ (this.creditBalance >>> 32)))) * 31;
        hashCode = (((this.history != null ? this.history.hashCode() : 0) + hashCode) * 31) + (this.hisBook != null ? this.hisBook.hashCode() : 0);
        return hashCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        byte b = (byte) 1;
        // writeValue tags the value with its type, so a null id survives the round trip and
        // readValue returns it as null.
        parcel.writeValue(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.phone);
        parcel.writeString(this.email);
        // Encodes emailVerified as byte 1 for true and 0 for false; the constructor reads it back
        // at the same position.
        if (!this.emailVerified) {
           b  = 0;
        }
        parcel.writeByte(b);
        parcel.writeString(this.corporateId);
        parcel.writeString(this.corporateName);
        parcel.writeLong(this.creditBalance);
        parcel.writeString(this.history);
        parcel.writeString(this.hisBook);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later value into the wrong field.
     */
    protected CustomerResponse(Parcel parcel) {
        boolean emailVerified = true;
        this.id = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.name = parcel.readString();
        this.phone = parcel.readString();
        this.email = parcel.readString();
        // Only byte 0 maps to false; any other byte reads as true.
        if (parcel.readByte() == (byte) 0) {
            emailVerified = false;
        }
        this.emailVerified = emailVerified;
        this.corporateId = parcel.readString();
        this.corporateName = parcel.readString();
        this.creditBalance = parcel.readLong();
        this.history = parcel.readString();
        this.hisBook = parcel.readString();
    }
}
