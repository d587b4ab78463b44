/*
 * A mutable holder for one app record: numeric id and version, code, name, package name, icon and
 * cover images, time, size, description, must-update flag, download URL, download count and
 * last_new. It has no logic of its own, and each field is read and written through its paired
 * getter and setter.
 */
package alleren.com.bean;

public class AppBean {

    private int id;
    /**
     * An int, kept separate from the String code field.
     */
    private int version;
    private String code;
    private String app_name;
    private String packet_name;
    private String app_icon;
    private String app_covers;
    private String time;
    /**
     * Held as text, so any size units stay in the string itself.
     */
    private String app_size;
    private String app_describe;
    /**
     * Held as a byte rather than a boolean, so readers test its numeric value.
     */
    private byte must_update;
    private String app_url;
    /**
     * A plain int count; no setter here checks its range.
     */
    private int app_down_count;
    private int last_new;

    public byte getMust_update() {
        return must_update;
    }

    public void setMust_update(byte must_update) {
        this.must_update = must_update;
    }

    public String getApp_icon() {
        return app_icon;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }

    public String getApp_covers() {
        return app_covers;
    }

    public void setApp_covers(String app_covers) {
        this.app_covers = app_covers;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getApp_size() {
        return app_size;
    }

    public void setApp_size(String app_size) {
        this.app_size = app_size;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getPacket_name() {
        return packet_name;
    }

    public void setPacket_name(String packet_name) {
        this.packet_name = packet_name;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getApp_describe() {
        return app_describe;
    }

    public void setApp_describe(String app_describe) {
        this.app_describe = app_describe;
    }

    public int getApp_down_count() {
        return app_down_count;
    }

    public void setApp_down_count(int app_down_count) {
        this.app_down_count = app_down_count;
    }

    public int getLast_new() {
        return last_new;
    }

    public void setLast_new(int last_new) {
        this.last_new = last_new;
    }
}
