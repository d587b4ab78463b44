package alleren.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of the wallet record: integral is the change in cents (negative for money out),
 * currentIntegral the balance after it in cents. data1 is the kind (for "2" and "3", data6 "2"
 * means still in process), data3 an amount in cents (may be written as "1.5E3"), data4 the
 * record number, data5 a further amount in yuan.
 */
public class IntegralRecord implements Parcelable {

    private long integral;
    private long currentIntegral;
    private String time;
    private String integralSummary;
    private String data1;
    private String data3;
    private String data4;
    private String data5;
    private String data6;

    public long getIntegral() {
        return integral;
    }

    public long getCurrentIntegral() {
        return currentIntegral;
    }

    public String getTime() {
        return time;
    }

    public String getIntegralSummary() {
        return integralSummary;
    }

    public String getData1() {
        return data1;
    }

    public String getData3() {
        return data3;
    }

    public String getData4() {
        return data4;
    }

    public String getData5() {
        return data5;
    }

    public String getData6() {
        return data6;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(integral);
        dest.writeLong(currentIntegral);
        dest.writeString(time);
        dest.writeString(integralSummary);
        dest.writeString(data1);
        dest.writeString(data3);
        dest.writeString(data4);
        dest.writeString(data5);
        dest.writeString(data6);
    }

    public IntegralRecord() {
    }

    protected IntegralRecord(Parcel in) {
        integral = in.readLong();
        currentIntegral = in.readLong();
        time = in.readString();
        integralSummary = in.readString();
        data1 = in.readString();
        data3 = in.readString();
        data4 = in.readString();
        data5 = in.readString();
        data6 = in.readString();
    }

    public static final Parcelable.Creator<IntegralRecord> CREATOR = new Parcelable.Creator<IntegralRecord>() {
        @Override
        public IntegralRecord createFromParcel(Parcel source) {
            return new IntegralRecord(source);
        }

        @Override
        public IntegralRecord[] newArray(int size) {
            return new IntegralRecord[size];
        }
    };
}
