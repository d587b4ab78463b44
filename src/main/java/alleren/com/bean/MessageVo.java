package alleren.com.bean;

import java.util.List;

/**
 * One page of the talent pool (TalentVo.message).
 */
public class MessageVo {

    private List<ListBeanVo> list;

    public List<ListBeanVo> getList() {
        return list;
    }
}
