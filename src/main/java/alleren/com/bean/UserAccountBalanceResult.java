/*
 * Carries a user's account balance, a flag for whether a payment password exists, the payment
 * account and a numeric balance, and can be passed between Android components as a Parcelable.
 */
package alleren.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAccountBalanceResult implements Parcelable {


    /**
     * accountbalance : 68.00
     * haspaypass : true
     * accountbalancebit : 100.0
     */

    private String accountBalance;
    /**
     * Defaults to false when never set.
     */
    private boolean hasPayPass;
    private String payAccount;
    /**
     * Unlike the String accountBalance, this is a double, and it is parceled with writeDouble.
     */
    private double accountBalanceBit;

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public boolean isHasPayPass() {
        return hasPayPass;
    }

    public void setHasPayPass(boolean hasPayPass) {
        this.hasPayPass = hasPayPass;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public double getAccountBalanceBit() {
        return accountBalanceBit;
    }

    public void setAccountBalanceBit(double accountBalanceBit) {
        this.accountBalanceBit = accountBalanceBit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must keep the order and types used by the Parcel constructor: String, byte,
        // String, double.
        dest.writeString(this.accountBalance);
        // A Parcel has no writer for a single boolean here, so the flag is written as a byte, 1 or
        // 0.
        dest.writeByte(this.hasPayPass ? (byte) 1 : (byte) 0);
        dest.writeString(this.payAccount);
        dest.writeDouble(this.accountBalanceBit);
    }

    public UserAccountBalanceResult() {
    }

    protected UserAccountBalanceResult(Parcel in) {
        this.accountBalance = in.readString();
        // Any non-zero byte reads as true, so a written 1 comes back as true.
        this.hasPayPass = in.readByte() != 0;
        this.payAccount = in.readString();
        this.accountBalanceBit = in.readDouble();
    }

    public static final Parcelable.Creator<UserAccountBalanceResult> CREATOR = new Parcelable.Creator<UserAccountBalanceResult>() {
        @Override
        public UserAccountBalanceResult createFromParcel(Parcel source) {
            return new UserAccountBalanceResult(source);
        }

        @Override
        public UserAccountBalanceResult[] newArray(int size) {
            return new UserAccountBalanceResult[size];
        }
    };
}
