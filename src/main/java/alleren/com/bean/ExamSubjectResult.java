package alleren.com.bean;

import java.util.List;

/**
 * Reply of the subject list: every subject of the tree in one flat list.
 */
public class ExamSubjectResult {

    private List<ExamSubjectBean> data;

    public List<ExamSubjectBean> getData() {
        return data;
    }
}
