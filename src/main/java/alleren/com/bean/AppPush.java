/*
 * A push or message record that can travel in an Intent or Bundle as a Parcelable. There are no
 * setters, so apart from the Parcel constructor, the fields are filled only from outside the
 * class.
 */
package alleren.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push message (JPush extras) or a row of the message list. userId and data2 are encrypted;
 * data1 is "订单" for an order (data2 its id) or the message's image; gmtCreate is in
 * milliseconds, gmtModified "yyyy-MM-dd HH:mm:ss".
 */
public class AppPush implements Parcelable {

    private String title;
    private String url;
    private String content;
    private String pushType;
    private String userId;
    private String data1;
    private String data2;
    private long gmtCreate;
    private String gmtModified;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getPushType() {
        return pushType;
    }

    public String getUserId() {
        return userId;
    }

    public String getData1() {
        return data1;
    }

    public String getData2() {
        return data2;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the order in which the Parcel constructor reads fields back.
     * Values are read by position, so adding or reordering a field on only one side shifts every
     * later value, and gmtCreate must stay a writeLong/readLong pair at the same place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(content);
        dest.writeString(pushType);
        dest.writeString(userId);
        dest.writeString(data1);
        dest.writeString(data2);
        dest.writeLong(gmtCreate);
        dest.writeString(gmtModified);
    }

    /**
     * Needed alongside the Parcel constructor, because declaring that constructor removes the
     * implicit no-argument one.
     */
    public AppPush() {
    }

    protected AppPush(Parcel in) {
        title = in.readString();
        url = in.readString();
        content = in.readString();
        pushType = in.readString();
        userId = in.readString();
        data1 = in.readString();
        data2 = in.readString();
        gmtCreate = in.readLong();
        gmtModified = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling; newArray
     * supplies typed arrays.
     */
    public static final Parcelable.Creator<AppPush> CREATOR = new Parcelable.Creator<AppPush>() {
        @Override
        public AppPush createFromParcel(Parcel source) {
            return new AppPush(source);
        }

        @Override
        public AppPush[] newArray(int size) {
            return new AppPush[size];
        }
    };
}
