package alleren.com.bean;

import java.util.List;

/**
 * One page of news.
 */
public class NewListResult {

    private List<AppNews> list;

    public List<AppNews> getList() {
        return list;
    }
}
