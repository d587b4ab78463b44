package alleren.com.bean;

/**
 * A review of a question card's service (TestLibraryCardEvaluateActivity holds one).
 */
public class ServiceCommentBean {
}
