/*
 * Carries a user's profile and login data, such as identity, contact and social accounts,
 * location, school, points, level and a login token, and can be passed between Android components
 * as a Parcelable. It does not extend DataSupport, so it has no LitePal mapping and no @Encrypt
 * annotations. writeToParcel flattens every field in declaration order, and CREATOR rebuilds an
 * object through the Parcel constructor, which must read the fields back in that same order with
 * the same types.
 */
package alleren.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Here the Parcel layout follows the declaration order, so moving a field declaration does not
 * change the Parcel, but the write and read lists must still be edited together.
 */
public class UserBean implements Parcelable {

    /**
     * This is a long, written first with writeLong and read first with readLong; nothing in this
     * class ties it to a database key.
     */
    private long id;
    //新浪号
    private String user_sina;
    //用户密码
    private String user_password;
    //用户省份
    private String user_province;
    //用户名
    private String user_name;
    //个推id
    private String push_id;
    //用户地址
    private String user_address;
    //维度
    private String user_latitude;
    //性别 0男 1女
    private String user_sex;
    //生日
    private String user_birth;
    //个性签名
    private String user_autograph;
    //电话号码
    private String user_phone;
    //用户积分
    private int user_integral;
    //爱好
    private String user_love;
    /**
     * data9 down to data5 are declared and parceled in descending order, with user_image after
     * data5. Keeping this sequence in both writeToParcel and the constructor matters more than the
     * numbering.
     */
    private String data9;
    private String data8;
    private String data7;
    private String data6;
    private String data5;
    //用户图片
    private String user_image;
    /**
     * data4 down to data1 continue the descending run, after user_image and before user_city.
     */
    private String data4;
    private String data3;
    private String data2;
    private String data1;
    //用户城市
    private String user_city;
    //是否认证老师
    private String is_authentication;
    //经度
    private String user_longitude;
    //用户昵称
    private String user_nick;
    //qq
    private String user_qq;
    //微信
    private String user_wx;
    //此字段多于登陆的时候表示最后一次登陆的token
    private String token;
    //学校名称
    private String user_school;
    //用户账号
    private String user_id;
    //区县
    private String user_area;
    //密码混淆码
    private String user_salt;
    /**
     * data10 sits apart from the other data fields, between user_salt and user_level, and keeps
     * that position in the Parcel.
     */
    private String data10;
    //用户等级
    private String user_level;
    //用户注册时间
    private String user_time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUser_sina() {
        return user_sina;
    }

    public void setUser_sina(String user_sina) {
        this.user_sina = user_sina;
    }

    public String getUser_password() {
        return user_password;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public String getUser_province() {
        return user_province;
    }

    public void setUser_province(String user_province) {
        this.user_province = user_province;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPush_id() {
        return push_id;
    }

    public void setPush_id(String push_id) {
        this.push_id = push_id;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    /**
     * The coordinate is held as a String, as is user_longitude, so callers must parse it before
     * any numeric use and handle null first.
     */
    public String getUser_latitude() {
        return user_latitude;
    }

    public void setUser_latitude(String user_latitude) {
        this.user_latitude = user_latitude;
    }

    /**
     * The existing comment gives the values as the text "0" or "1", so compare with equals; an
     * unset value is null, not "0".
     */
    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_birth() {
        return user_birth;
    }

    public void setUser_birth(String user_birth) {
        this.user_birth = user_birth;
    }

    public String getUser_autograph() {
        return user_autograph;
    }

    public void setUser_autograph(String user_autograph) {
        this.user_autograph = user_autograph;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    /**
     * user_integral is the only int profile field besides id; it reads 0 when never set.
     */
    public int getUser_integral() {
        return user_integral;
    }

    public void setUser_integral(int user_integral) {
        this.user_integral = user_integral;
    }

    public String getUser_love() {
        return user_love;
    }

    public void setUser_love(String user_love) {
        this.user_love = user_love;
    }

    public String getData9() {
        return data9;
    }

    public void setData9(String data9) {
        this.data9 = data9;
    }

    public String getData8() {
        return data8;
    }

    public void setData8(String data8) {
        this.data8 = data8;
    }

    public String getData7() {
        return data7;
    }

    public void setData7(String data7) {
        this.data7 = data7;
    }

    public String getData6() {
        return data6;
    }

    public void setData6(String data6) {
        this.data6 = data6;
    }

    public String getData5() {
        return data5;
    }

    public void setData5(String data5) {
        this.data5 = data5;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getData4() {
        return data4;
    }

    public void setData4(String data4) {
        this.data4 = data4;
    }

    public String getData3() {
        return data3;
    }

    public void setData3(String data3) {
        this.data3 = data3;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public String getData1() {
        return data1;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }

    public String getUser_city() {
        return user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public String getIs_authentication() {
        return is_authentication;
    }

    public void setIs_authentication(String is_authentication) {
        this.is_authentication = is_authentication;
    }

    public String getUser_longitude() {
        return user_longitude;
    }

    public void setUser_longitude(String user_longitude) {
        this.user_longitude = user_longitude;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public String getUser_qq() {
        return user_qq;
    }

    public void setUser_qq(String user_qq) {
        this.user_qq = user_qq;
    }

    public String getUser_wx() {
        return user_wx;
    }

    public void setUser_wx(String user_wx) {
        this.user_wx = user_wx;
    }

    /**
     * Returns null until the token has been set, and it is parceled like any other String field.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser_school() {
        return user_school;
    }

    public void setUser_school(String user_school) {
        this.user_school = user_school;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_area() {
        return user_area;
    }

    public void setUser_area(String user_area) {
        this.user_area = user_area;
    }

    public String getUser_salt() {
        return user_salt;
    }

    public void setUser_salt(String user_salt) {
        this.user_salt = user_salt;
    }

    public String getData10() {
        return data10;
    }

    public void setData10(String data10) {
        this.data10 = data10;
    }

    public String getUser_level() {
        return user_level;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public String getUser_time() {
        return user_time;
    }

    public void setUser_time(String user_time) {
        this.user_time = user_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel carries no field names, so these writes and the reads in the Parcel constructor
     * must stay in the same order with matching types. If one write were dropped, every later
     * field would be read one slot early.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.user_sina);
        dest.writeString(this.user_password);
        dest.writeString(this.user_province);
        dest.writeString(this.user_name);
        dest.writeString(this.push_id);
        dest.writeString(this.user_address);
        dest.writeString(this.user_latitude);
        dest.writeString(this.user_sex);
        dest.writeString(this.user_birth);
        dest.writeString(this.user_autograph);
        dest.writeString(this.user_phone);
        // This field is written with writeInt, so the constructor must use readInt at the same
        // position or every field after it would be misread.
        dest.writeInt(this.user_integral);
        dest.writeString(this.user_love);
        dest.writeString(this.data9);
        dest.writeString(this.data8);
        dest.writeString(this.data7);
        dest.writeString(this.data6);
        dest.writeString(this.data5);
        dest.writeString(this.user_image);
        dest.writeString(this.data4);
        dest.writeString(this.data3);
        dest.writeString(this.data2);
        dest.writeString(this.data1);
        dest.writeString(this.user_city);
        dest.writeString(this.is_authentication);
        dest.writeString(this.user_longitude);
        dest.writeString(this.user_nick);
        dest.writeString(this.user_qq);
        dest.writeString(this.user_wx);
        dest.writeString(this.token);
        dest.writeString(this.user_school);
        dest.writeString(this.user_id);
        dest.writeString(this.user_area);
        dest.writeString(this.user_salt);
        dest.writeString(this.data10);
        dest.writeString(this.user_level);
        dest.writeString(this.user_time);
    }

    /**
     * The Parcel constructor removes Java's implicit default constructor, so this explicit empty
     * constructor is needed for plain construction.
     */
    public UserBean() {
    }

    /**
     * The CREATOR calls this constructor to rebuild an object, reading the fields in the order
     * writeToParcel wrote them.
     */
    protected UserBean(Parcel in) {
        this.id = in.readLong();
        this.user_sina = in.readString();
        this.user_password = in.readString();
        this.user_province = in.readString();
        this.user_name = in.readString();
        this.push_id = in.readString();
        this.user_address = in.readString();
        this.user_latitude = in.readString();
        this.user_sex = in.readString();
        this.user_birth = in.readString();
        this.user_autograph = in.readString();
        this.user_phone = in.readString();
        // This reads the int written by writeInt for user_integral, between user_phone and
        // user_love.
        this.user_integral = in.readInt();
        this.user_love = in.readString();
        this.data9 = in.readString();
        this.data8 = in.readString();
        this.data7 = in.readString();
        this.data6 = in.readString();
        this.data5 = in.readString();
        this.user_image = in.readString();
        this.data4 = in.readString();
        this.data3 = in.readString();
        this.data2 = in.readString();
        this.data1 = in.readString();
        this.user_city = in.readString();
        this.is_authentication = in.readString();
        this.user_longitude = in.readString();
        this.user_nick = in.readString();
        this.user_qq = in.readString();
        this.user_wx = in.readString();
        this.token = in.readString();
        this.user_school = in.readString();
        this.user_id = in.readString();
        this.user_area = in.readString();
        this.user_salt = in.readString();
        this.data10 = in.readString();
        this.user_level = in.readString();
        this.user_time = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel UserBean objects and
     * arrays of them.
     */
    public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which the Parcel code
            // fills when reading a typed array.
            return new UserBean[size];
        }
    };
}
