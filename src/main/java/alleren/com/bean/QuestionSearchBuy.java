/*
 * Holds one record of search-chance data as plain mutable fields with a getter and setter for
 * each, and does no parsing, checking or conversion itself. The two counters are primitive ints,
 * so an unset instance reports 0 for both, while all sixteen String fields start as null. Money,
 * share number, phone and time are all kept as text, so any arithmetic or formatting is left to
 * the caller. Nothing here ties the used count to the total count, and each setter accepts any
 * int, including negatives.
 */
package alleren.com.bean;

public class QuestionSearchBuy {
    private String searchChanceId;
    /**
     * Primitive, so it can never be null and reads 0 until a setter assigns it.
     */
    private int searchChanceCount;
    /**
     * Also starts at 0; setSearchChanceUsedCount does not compare it with searchChanceCount, so a
     * used count of 5 is kept even when the count is 3.
     */
    private int searchChanceUsedCount;
    private String searchChanceUserId;
    /**
     * A String, not a number, so a value such as "9.90" stays text and any parsing is up to the
     * caller.
     */
    private String searchChanceMoney;
    private String searchChanceShareNum;
    private String searchChanceShareUserPhone;
    private String searchChanceTime;
    /**
     * The ten numbered data slots carry no meaning in this class; each is an independent nullable
     * String with its own accessor pair.
     */
    private String searchChanceData1;
    private String searchChanceData2;
    private String searchChanceData3;
    private String searchChanceData4;
    private String searchChanceData5;
    private String searchChanceData6;
    private String searchChanceData7;
    private String searchChanceData8;
    private String searchChanceData9;
    private String searchChanceData10;

    public String getSearchChanceId() {
        return searchChanceId;
    }

    public void setSearchChanceId(String searchChanceId) {
        this.searchChanceId = searchChanceId;
    }

    public int getSearchChanceCount() {
        return searchChanceCount;
    }

    public void setSearchChanceCount(int searchChanceCount) {
        this.searchChanceCount = searchChanceCount;
    }

    public int getSearchChanceUsedCount() {
        return searchChanceUsedCount;
    }

    public void setSearchChanceUsedCount(int searchChanceUsedCount) {
        this.searchChanceUsedCount = searchChanceUsedCount;
    }

    public String getSearchChanceUserId() {
        return searchChanceUserId;
    }

    public void setSearchChanceUserId(String searchChanceUserId) {
        this.searchChanceUserId = searchChanceUserId;
    }

    public String getSearchChanceMoney() {
        return searchChanceMoney;
    }

    public void setSearchChanceMoney(String searchChanceMoney) {
        this.searchChanceMoney = searchChanceMoney;
    }

    public String getSearchChanceShareNum() {
        return searchChanceShareNum;
    }

    public void setSearchChanceShareNum(String searchChanceShareNum) {
        this.searchChanceShareNum = searchChanceShareNum;
    }

    public String getSearchChanceShareUserPhone() {
        return searchChanceShareUserPhone;
    }

    public void setSearchChanceShareUserPhone(String searchChanceShareUserPhone) {
        this.searchChanceShareUserPhone = searchChanceShareUserPhone;
    }

    public String getSearchChanceTime() {
        return searchChanceTime;
    }

    public void setSearchChanceTime(String searchChanceTime) {
        this.searchChanceTime = searchChanceTime;
    }

    public String getSearchChanceData1() {
        return searchChanceData1;
    }

    public void setSearchChanceData1(String searchChanceData1) {
        this.searchChanceData1 = searchChanceData1;
    }

    public String getSearchChanceData2() {
        return searchChanceData2;
    }

    public void setSearchChanceData2(String searchChanceData2) {
        this.searchChanceData2 = searchChanceData2;
    }

    public String getSearchChanceData3() {
        return searchChanceData3;
    }

    public void setSearchChanceData3(String searchChanceData3) {
        this.searchChanceData3 = searchChanceData3;
    }

    public String getSearchChanceData4() {
        return searchChanceData4;
    }

    public void setSearchChanceData4(String searchChanceData4) {
        this.searchChanceData4 = searchChanceData4;
    }

    public String getSearchChanceData5() {
        return searchChanceData5;
    }

    public void setSearchChanceData5(String searchChanceData5) {
        this.searchChanceData5 = searchChanceData5;
    }

    public String getSearchChanceData6() {
        return searchChanceData6;
    }

    public void setSearchChanceData6(String searchChanceData6) {
        this.searchChanceData6 = searchChanceData6;
    }

    public String getSearchChanceData7() {
        return searchChanceData7;
    }

    public void setSearchChanceData7(String searchChanceData7) {
        this.searchChanceData7 = searchChanceData7;
    }

    public String getSearchChanceData8() {
        return searchChanceData8;
    }

    public void setSearchChanceData8(String searchChanceData8) {
        this.searchChanceData8 = searchChanceData8;
    }

    public String getSearchChanceData9() {
        return searchChanceData9;
    }

    public void setSearchChanceData9(String searchChanceData9) {
        this.searchChanceData9 = searchChanceData9;
    }

    public String getSearchChanceData10() {
        return searchChanceData10;
    }

    /**
     * Last of the numbered slots; a further value would need a new field and its own getter and
     * setter.
     */
    public void setSearchChanceData10(String searchChanceData10) {
        this.searchChanceData10 = searchChanceData10;
    }
}
