/*
 * Pairs one AllCourse.DataBean with a list of further DataBean entries and reads that list by
 * count and position.
 */
package alleren.com.ui.fragment.coursevideo.bean;

import java.util.ArrayList;

/**
 * A chapter entry with its child entries.
 */
public class ChapterBean {
    AllCourse.DataBean fd;
    ArrayList<AllCourse.DataBean> zd;

    /**
     * Keeps the given list itself, not a copy, so later changes made by the caller show through.
     */
    public ChapterBean(AllCourse.DataBean fd, ArrayList<AllCourse.DataBean> zd) {
        this.fd = fd;
        this.zd = zd;
    }

    public AllCourse.DataBean getFd() {
        return fd;
    }

    public int getChildCount() {
        return zd.size();
    }

    public AllCourse.DataBean getChild(int position) {
        return zd.get(position);
    }

}
