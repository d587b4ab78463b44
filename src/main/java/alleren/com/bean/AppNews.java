/*
 * Read-only news row. There are no setters and no constructor arguments, so the fields get values
 * only from outside this class and otherwise stay 0 and null.
 */
package alleren.com.bean;

/**
 * One news row: createTime is "yyyy-MM-dd HH:mm:ss".
 */
public class AppNews {

    private int id;
    private String title;
    private String cover;
    private int browseNum;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public String getCreateTime() {
        return createTime;
    }
}
