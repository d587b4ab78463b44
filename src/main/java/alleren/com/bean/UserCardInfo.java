/*
 * Holds six string fields describing a user's card and passes them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the fields in one fixed order, and
 * CREATOR is what the platform calls to rebuild an instance from a Parcel. The no-argument
 * constructor plus the setters serve code that builds the object directly.
 */
package alleren.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCardInfo implements Parcelable {
    private String personType;
    private String institutionId;
    private String isBuy;
    private String institutionType;
    private String searchChanceId;
    private String cardType;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getPersonType() {
        return personType;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public String getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(String institutionId) {
        this.institutionId = institutionId;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getInstitutionType() {
        return institutionType;
    }

    public void setInstitutionType(String institutionType) {
        this.institutionType = institutionType;
    }

    public String getSearchChanceId() {
        return searchChanceId;
    }

    public void setSearchChanceId(String searchChanceId) {
        this.searchChanceId = searchChanceId;
    }

    public UserCardInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.personType);
        dest.writeString(this.institutionId);
        dest.writeString(this.isBuy);
        dest.writeString(this.institutionType);
        dest.writeString(this.searchChanceId);
        dest.writeString(this.cardType);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A null string survives the
     * round trip, because readString returns the null that writeString stored.
     */
    protected UserCardInfo(Parcel in) {
        this.personType = in.readString();
        this.institutionId = in.readString();
        this.isBuy = in.readString();
        this.institutionType = in.readString();
        this.searchChanceId = in.readString();
        this.cardType = in.readString();
    }

    /**
     * Platform entry point for unparceling; createFromParcel delegates to the protected
     * constructor.
     */
    public static final Parcelable.Creator<UserCardInfo> CREATOR = new Parcelable.Creator<UserCardInfo>() {
        @Override
        public UserCardInfo createFromParcel(Parcel source) {
            return new UserCardInfo(source);
        }

        @Override
        public UserCardInfo[] newArray(int size) {
            return new UserCardInfo[size];
        }
    };
}
