/*
 * Binds course comments to list rows and lets the user like or unlike each one. getView builds a
 * fresh row for each call and fills in an avatar chosen by sex, the comment text, a masked phone
 * number, the post time and the like count. Tapping a row posts a like request, and only a success
 * reply toggles the IconCountView. The state listener on that view then changes the shown count.
 * It also records both the state and the count by comment id in the two maps, so a row rebuilt
 * later shows the confirmed values instead of the bean's.
 */
package alleren.com.ui.fragment.coursevideo.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import alleren.com.R;
import alleren.com.task.UserTask;
import alleren.com.ui.comment.iconcountview.IconCountView;
import alleren.com.ui.fragment.coursevideo.bean.CouresCommentBean;
import alleren.com.util.ApiKit;

public class CommentAdapter extends BaseAdapter {
    /**
     * The list is held by reference, not copied, so addData appends into whatever list the
     * constructor or allData was given.
     */
    List<CouresCommentBean.DataBean.CommentListBean.ListBean> listBeanXES;
    // Like state and count confirmed in this session, by comment id, so rebuilt rows show them.
    private final Map<String, Boolean> likedStates = new HashMap<>();
    /**
     * Holds the displayed count as text, because the listener reads the count back from the
     * TextView rather than from the bean.
     */
    private final Map<String, String> likeCounts = new HashMap<>();


    public CommentAdapter(List<CouresCommentBean.DataBean.CommentListBean.ListBean> listBeanXES) {
        this.listBeanXES = listBeanXES;
    }

    @Override
    public int getCount() {
        return listBeanXES.size();
    }

    @Override
    public Object getItem(int i) {
        return listBeanXES.get(i);
    }


    @Override
    public long getItemId(int i) {
        return i;
    }

    //        用于数据刷新
    public void allData(List<CouresCommentBean.DataBean.CommentListBean.ListBean> listBeanXES) {


        // The like maps are not cleared here, so a refreshed list that contains the same comment
        // ids keeps showing the like state and count recorded in this session.
        this.listBeanXES = listBeanXES;
        notifyDataSetChanged();
    }

    //            追加数据
    public void addData(List<CouresCommentBean.DataBean.CommentListBean.ListBean> list) {

        // Appends to the current list object, so a list passed in by the caller grows as well.
        listBeanXES.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        // A new row and holder are built on every call and the recycled view is ignored, so the
        // listeners below are attached to this row only.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
        final CommentHolder holder = new CommentHolder(inflate);
        //判断性别为空则选用默认头像
        if (listBeanXES.get(i).getUser_sex() != null && !listBeanXES.get(i).getUser_sex().isEmpty()) {
            //判断性别选用默认头像
            if (listBeanXES.get(i).getUser_sex() != null && listBeanXES.get(i).getUser_sex().equals("w")) {
                // Only "w" and "m" pick an avatar, so any other non-empty sex leaves the image the
                // layout defines.
                holder.imageView.setImageResource(R.mipmap.grils);
            } else if (listBeanXES.get(i).getUser_sex() != null && listBeanXES.get(i).getUser_sex().equals("m")) {
                holder.imageView.setImageResource(R.mipmap.boys);
            }
        } else {
            holder.imageView.setImageResource(R.mipmap.default_comment);
        }

        //设置评论内容、点赞数和评论时间
        holder.content.setText(listBeanXES.get(i).getComment_content());
        // The comment id keys both like maps, so rows match by id rather than by position.
        final String commentId = listBeanXES.get(i).getComment_id();
        holder.count.setText(likeCounts.containsKey(commentId) ? likeCounts.get(commentId)
                : String.valueOf(listBeanXES.get(i).getComment_praise_count()));
        holder.timer.setText("发表于" + listBeanXES.get(i).getComment_time());

        //隐藏手机号中间四位
        String phone = listBeanXES.get(i).getUser_phone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        // The regex masks the middle four of the first run of eleven digits, for example
        // 12345678901 becomes 123****8901, and text without such a run is shown unchanged.
        holder.phone.setText(phone);

        //设置点赞样式
        Boolean liked = likedStates.get(commentId);
        if (liked != null ? liked : listBeanXES.get(i).getReply_id()!=null){
            // Unless a like state is kept for this comment, a non-null reply id marks the row as
            // already liked. This runs before the listener below is attached, so it cannot change
            // the count.
            holder.iconCountView.setState(true);
        }
        else {
            holder.iconCountView.setState(false);
        }
        //点击点赞或取消点赞
        holder.ly_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same request is sent for like and unlike, and the row does not say which it
                // wants. The item is read at click time, so `i` refers to the list held at that
                // moment.
                OkHttpUtils.post().url(ApiKit.getInstance().likeComment())
                        .addParams("userId",UserTask.getInstance().getUserId())
                        .addParams("commentId",listBeanXES.get(i).getComment_id())
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                            // A network failure leaves the icon and count unchanged.
                            ToastUtil.show("点赞失败！！");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            jsonObject.getString("msg");
                           // getBoolean throws when "isOk" is missing, and the catch below then
                           // reports a failure.
                           if (jsonObject.getBoolean("isOk")){
                               // This is the only path that toggles the icon after a click, so the
                               // count changes only after the server confirms.
                               holder.iconCountView.onclick();
                           }
                           else {
                               ToastUtil.show("点赞失败！！");
                           }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that is not valid JSON is treated like a failed like.
                            ToastUtil.show("点赞失败！！");
                        }
                    }
                });
            }
        });
        //点赞状态变化时更新点赞数
        holder.iconCountView.setOnStateChangedListener(new IconCountView.OnSelectedStateChangedListener() {
            @Override
            public void select(boolean isSelected) {
                Log.e("TAG", "select: " + isSelected);
                // Works from the displayed text, not the bean. For example, 5 becomes 6 on select
                // or 4 on deselect. The result is kept by comment id, so a rebuilt row shows it.
                int parseInt = Integer.parseInt(holder.count.getText().toString());
                if (isSelected) {
                    parseInt = parseInt + 1;
                } else {
                    parseInt = parseInt - 1;
                }
                holder.count.setText(String.valueOf(parseInt));
                // Both values are stored on every change, so likedStates takes priority over the
                // reply-id check above the next time the row is built.
                likedStates.put(commentId, isSelected);
                likeCounts.put(commentId, String.valueOf(parseInt));
            }
        });


        return inflate;
    }

    /**
     * Looks up each child view once per inflated row, and is not kept as the view's tag.
     */
    public static class CommentHolder {
        ImageView imageView;
        TextView phone;
        TextView content;
        TextView timer;
        TextView count;
        IconCountView iconCountView;
        View ly_root;
        public CommentHolder(View inflate) {
            imageView = inflate.findViewById(R.id.head);
            phone = inflate.findViewById(R.id.phone);
            content = inflate.findViewById(R.id.context);
            timer = inflate.findViewById(R.id.time);
            count = inflate.findViewById(R.id.commentnum);
            iconCountView = inflate.findViewById(R.id.praise_view3);
            ly_root = inflate.findViewById(R.id.ly_root);
        }
    }

}
