package alleren.com.ui.comment.data;

import com.google.gson.Gson;

import alleren.com.ui.education.data.ProfessionalData;

/**
 * One page of comments. Its data block has the shape of the comment page in ProfessionalData, so
 * it is parsed into that class.
 */
public class NewCommentBean {

    private ProfessionalData.CommentDTO data;

    public static NewCommentBean objectFromData(String str) {

        return new Gson().fromJson(str, NewCommentBean.class);
    }

    public ProfessionalData.CommentDTO getData() {
        return data;
    }
}
