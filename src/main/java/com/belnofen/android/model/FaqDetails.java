/*
 * Holds one FAQ answer text and passes it between Android components as a Parcelable, writing and
 * reading that single string. Equality and hashing compare only this text, and null is allowed.
 */
package com.belnofen.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FaqDetails implements Parcelable {

    private String details;

    public FaqDetails(String details) {
        this.details = details;
    }

    protected FaqDetails(Parcel in) {
        // This reads back the one string that writeToParcel writes; the two must keep the same
        // fields in the same order.
        details = in.readString();
    }

    public static final Creator<FaqDetails> CREATOR = new Creator<FaqDetails>() {
        @Override
        public FaqDetails createFromParcel(Parcel in) {
            return new FaqDetails(in);
        }

        @Override
        public FaqDetails[] newArray(int size) {
            return new FaqDetails[size];
        }
    };

    public String getDetails() {
        return details;
    }



    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FaqDetails)) return false;

        FaqDetails faqDetails = (FaqDetails) o;

        // A null details value equals only another null details value, and two non-null values are
        // compared with String.equals.
        return getDetails() != null ? getDetails().equals(faqDetails.getDetails()) : faqDetails.getDetails() == null;

    }

    public int hashCode() {
        // Null details hash to 0, so equal objects, including two with null details, get the same
        // hash.
        return getDetails() != null ? getDetails().hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(details);

    }
}
