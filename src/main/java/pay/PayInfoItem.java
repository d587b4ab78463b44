/*
 * Holds one row of the payment dialog: a label, a value, an optional icon resource and, when
 * hasMore is set, a titled sub-list of further rows. It implements Parcelable so a list of rows,
 * nested sub-lists included, can be put into a Bundle. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package pay;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PayInfoItem implements Parcelable {
    private String keyString;
    private String valueString;
    private boolean hasMore;
    private String typeTitle;
    private ArrayList<PayInfoItem> moreInfoItems;
    /**
     * Drawable resource for the row icon; 0, the default, tells the adapter to hide the icon.
     */
    private int resId;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public ArrayList<PayInfoItem> getMoreInfoItems() {
        return moreInfoItems;
    }

    public void setMoreInfoItems(ArrayList<PayInfoItem> moreInfoItems) {
        this.moreInfoItems = moreInfoItems;
    }

    public String getKeyString() {
        return keyString;
    }

    public void setKeyString(String keyString) {
        this.keyString = keyString;
    }

    public String getValueString() {
        return valueString;
    }

    public void setValueString(String valueString) {
        this.valueString = valueString;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public PayInfoItem() {
    }

    /**
     * Reads the two strings, hasMore as a byte, typeTitle, the nested list and then resId,
     * mirroring writeToParcel; swapping any two steps would misread every field after them.
     */
    protected PayInfoItem(Parcel in) {
        keyString = in.readString();
        valueString = in.readString();
        hasMore = in.readByte() != 0;
        typeTitle = in.readString();
        // Rebuilds the sub-list recursively through CREATOR; a null list written by writeTypedList
        // comes back as null.
        moreInfoItems = in.createTypedArrayList(PayInfoItem.CREATOR);
        resId = in.readInt();
    }

    public static final Creator<PayInfoItem> CREATOR = new Creator<PayInfoItem>() {
        @Override
        public PayInfoItem createFromParcel(Parcel in) {
            return new PayInfoItem(in);
        }

        @Override
        public PayInfoItem[] newArray(int size) {
            return new PayInfoItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyString);
        dest.writeString(valueString);
        // hasMore is written as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (hasMore ? 1 : 0));
        dest.writeString(typeTitle);
        dest.writeTypedList(moreInfoItems);
        dest.writeInt(resId);
    }

    @Override
    public String toString() {
        return "PayInfoItem{" +
                "keyString='" + keyString + '\'' +
                ", valueString='" + valueString + '\'' +
                ", hasMore=" + hasMore +
                ", typeTitle='" + typeTitle + '\'' +
                ", moreInfoItems=" + moreInfoItems +
                ", resId=" + resId +
                '}';
    }
}
