/*
 * Holds one institution's record as plain mutable state: an id, a number, a name, a password, an
 * email, a creation time and thirty numbered extra values. Each value is reached only through its
 * own getter and setter pair. No method here validates, converts or copies anything: every setter
 * stores its argument as given, and every getter returns the stored field. The class declares no
 * constructor, so the implicit no-argument one leaves the long and int fields at 0 and every
 * String field at null until a setter runs. No call order is required, and instances share no
 * state.
 */
package alleren.com.bean;

/**
 * Declares no interfaces and overrides no Object methods, so equals and hashCode compare by
 * identity and toString prints the default class-and-hash form.
 */
public class InstitutionBean {
    /**
     * A primitive long, so an instance that never had its id set reports 0 rather than null, and a
     * reader cannot tell an unset id from an id of 0.
     */
    private long institutionId;

    /**
     * Kept as a String, so leading zeros and non-digit characters pass through unchanged.
     */
    private String institutionNumber;

    private String institutionName;

    /**
     * Stored and returned exactly as passed, with no transformation anywhere in this class.
     */
    private String institutionPassword;

    private String institutionEmail;

    /**
     * A String, so no date parsing or time-zone handling happens here, and the format is whatever
     * the setter was given.
     */
    private String createTime;

    /**
     * The thirty numbered fields follow one pattern: each has its own getter and setter, and all
     * but institutionKey11 are Strings that default to null.
     */
    private String institutionKey1;
    private String institutionKey2;
    private String institutionKey3;
    private String institutionKey4;
    private String institutionKey5;
    private String institutionKey6;
    private String institutionKey7;
    private String institutionKey8;
    private String institutionKey9;
    private String institutionKey10;
    /**
     * The only numbered field that is an int, so it defaults to 0 and cannot hold null; a missing
     * value shows up as 0, not null.
     */
    private int institutionKey11;
    private String institutionKey12;
    private String institutionKey13;
    private String institutionKey14;
    private String institutionKey15;
    private String institutionKey16;
    private String institutionKey17;
    private String institutionKey18;
    private String institutionKey19;
    private String institutionKey20;
    private String institutionKey21;
    private String institutionKey22;
    private String institutionKey23;
    private String institutionKey24;
    private String institutionKey25;
    private String institutionKey26;
    private String institutionKey27;
    private String institutionKey28;
    private String institutionKey29;
    private String institutionKey30;

    public long getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(long institutionId) {
        this.institutionId = institutionId;
    }

    /**
     * Placed beside the id accessors rather than in numeric order; because the field is an int,
     * the value returned is never null.
     */
    public int getInstitutionKey11() {
        return institutionKey11;
    }

    /**
     * Takes a primitive int, so a caller holding a null Integer would fail while unboxing at the
     * call site, before this method runs.
     */
    public void setInstitutionKey11(int institutionKey11) {
        this.institutionKey11 = institutionKey11;
    }

    public String getInstitutionNumber() {
        return institutionNumber;
    }

    /**
     * Stores the reference as given: unlike the trimming setters in MixOrder, surrounding
     * whitespace is kept, so " A1 " stays " A1 ".
     */
    public void setInstitutionNumber(String institutionNumber) {
        this.institutionNumber = institutionNumber;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getInstitutionPassword() {
        return institutionPassword;
    }

    public void setInstitutionPassword(String institutionPassword) {
        this.institutionPassword = institutionPassword;
    }

    public String getInstitutionEmail() {
        return institutionEmail;
    }

    public void setInstitutionEmail(String institutionEmail) {
        this.institutionEmail = institutionEmail;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * No format check, so any string, including null, replaces the previous value.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInstitutionKey1() {
        return institutionKey1;
    }

    public void setInstitutionKey1(String institutionKey1) {
        this.institutionKey1 = institutionKey1;
    }

    public String getInstitutionKey2() {
        return institutionKey2;
    }

    public void setInstitutionKey2(String institutionKey2) {
        this.institutionKey2 = institutionKey2;
    }

    public String getInstitutionKey3() {
        return institutionKey3;
    }

    public void setInstitutionKey3(String institutionKey3) {
        this.institutionKey3 = institutionKey3;
    }

    public String getInstitutionKey4() {
        return institutionKey4;
    }

    public void setInstitutionKey4(String institutionKey4) {
        this.institutionKey4 = institutionKey4;
    }

    public String getInstitutionKey5() {
        return institutionKey5;
    }

    public void setInstitutionKey5(String institutionKey5) {
        this.institutionKey5 = institutionKey5;
    }

    public String getInstitutionKey6() {
        return institutionKey6;
    }

    public void setInstitutionKey6(String institutionKey6) {
        this.institutionKey6 = institutionKey6;
    }

    public String getInstitutionKey7() {
        return institutionKey7;
    }

    public void setInstitutionKey7(String institutionKey7) {
        this.institutionKey7 = institutionKey7;
    }

    public String getInstitutionKey8() {
        return institutionKey8;
    }

    public void setInstitutionKey8(String institutionKey8) {
        this.institutionKey8 = institutionKey8;
    }

    public String getInstitutionKey9() {
        return institutionKey9;
    }

    public void setInstitutionKey9(String institutionKey9) {
        this.institutionKey9 = institutionKey9;
    }

    public String getInstitutionKey10() {
        return institutionKey10;
    }

    public void setInstitutionKey10(String institutionKey10) {
        this.institutionKey10 = institutionKey10;
    }

    /**
     * The accessors jump from 10 to 12 here because the institutionKey11 pair sits near the top;
     * the pairs for every other numbered field from 1 to 30 appear in order.
     */
    public String getInstitutionKey12() {
        return institutionKey12;
    }

    public void setInstitutionKey12(String institutionKey12) {
        this.institutionKey12 = institutionKey12;
    }

    public String getInstitutionKey13() {
        return institutionKey13;
    }

    public void setInstitutionKey13(String institutionKey13) {
        this.institutionKey13 = institutionKey13;
    }

    public String getInstitutionKey14() {
        return institutionKey14;
    }

    public void setInstitutionKey14(String institutionKey14) {
        this.institutionKey14 = institutionKey14;
    }

    public String getInstitutionKey15() {
        return institutionKey15;
    }

    public void setInstitutionKey15(String institutionKey15) {
        this.institutionKey15 = institutionKey15;
    }

    public String getInstitutionKey16() {
        return institutionKey16;
    }

    public void setInstitutionKey16(String institutionKey16) {
        this.institutionKey16 = institutionKey16;
    }

    public String getInstitutionKey17() {
        return institutionKey17;
    }

    public void setInstitutionKey17(String institutionKey17) {
        this.institutionKey17 = institutionKey17;
    }

    public String getInstitutionKey18() {
        return institutionKey18;
    }

    public void setInstitutionKey18(String institutionKey18) {
        this.institutionKey18 = institutionKey18;
    }

    public String getInstitutionKey19() {
        return institutionKey19;
    }

    public void setInstitutionKey19(String institutionKey19) {
        this.institutionKey19 = institutionKey19;
    }

    public String getInstitutionKey20() {
        return institutionKey20;
    }

    public void setInstitutionKey20(String institutionKey20) {
        this.institutionKey20 = institutionKey20;
    }

    public String getInstitutionKey21() {
        return institutionKey21;
    }

    public void setInstitutionKey21(String institutionKey21) {
        this.institutionKey21 = institutionKey21;
    }

    public String getInstitutionKey22() {
        return institutionKey22;
    }

    public void setInstitutionKey22(String institutionKey22) {
        this.institutionKey22 = institutionKey22;
    }

    public String getInstitutionKey23() {
        return institutionKey23;
    }

    public void setInstitutionKey23(String institutionKey23) {
        this.institutionKey23 = institutionKey23;
    }

    public String getInstitutionKey24() {
        return institutionKey24;
    }

    public void setInstitutionKey24(String institutionKey24) {
        this.institutionKey24 = institutionKey24;
    }

    public String getInstitutionKey25() {
        return institutionKey25;
    }

    public void setInstitutionKey25(String institutionKey25) {
        this.institutionKey25 = institutionKey25;
    }

    public String getInstitutionKey26() {
        return institutionKey26;
    }

    public void setInstitutionKey26(String institutionKey26) {
        this.institutionKey26 = institutionKey26;
    }

    public String getInstitutionKey27() {
        return institutionKey27;
    }

    public void setInstitutionKey27(String institutionKey27) {
        this.institutionKey27 = institutionKey27;
    }

    public String getInstitutionKey28() {
        return institutionKey28;
    }

    public void setInstitutionKey28(String institutionKey28) {
        this.institutionKey28 = institutionKey28;
    }

    public String getInstitutionKey29() {
        return institutionKey29;
    }

    public void setInstitutionKey29(String institutionKey29) {
        this.institutionKey29 = institutionKey29;
    }

    public String getInstitutionKey30() {
        return institutionKey30;
    }

    /**
     * Last setter. Like the others it does no checking, so passing null simply clears the field.
     */
    public void setInstitutionKey30(String institutionKey30) {
        this.institutionKey30 = institutionKey30;
    }
}
