/*
 * Account value that can travel in an Intent as a Parcelable, which is how SignInActivity returns
 * it; only the email is written.
 */
package com.garrotor.android.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in account.
 */
public class UserInfo implements Parcelable {
    private final String email;

    public UserInfo(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single string written here is read back in the same position by createFromParcel; a
        // new field needs both sides changed in the same order.
        dest.writeString(email);
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in.readString());
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
