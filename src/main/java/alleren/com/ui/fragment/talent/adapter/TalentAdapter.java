/*
 * Binds talent entries to cards in a RecyclerView and opens either the detail screen or the phone
 * dialer from each card. Each bind masks the name, adds fixed labels to the status and years,
 * strips a fixed word from the subject to make the tag, and loads the head image with a center
 * crop and rounded corners. Tapping a card packs the shown texts and some raw fields into a bundle
 * under the keys TalentdetailsActivity reads. NewData swaps in a new list, addData appends to the
 * current one, and both redraw every row.
 */
package alleren.com.ui.fragment.talent.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.belrovio.util.IntentUtil;
import com.belrovio.util.ToastUtil;

import java.util.List;

import alleren.com.R;
import alleren.com.bean.ListBeanVo;
import alleren.com.ui.fragment.talent.activity.TalentdetailsActivity;
import alleren.com.ui.fragment.talent.utlis.GlideRoundTransform;

public class TalentAdapter extends RecyclerView.Adapter<TalentAdapter.Holder> {
    private Context mContext;
    /**
     * The list is held by reference, and addData calls addAll on it, so the list given to the
     * constructor or to NewData must allow adding.
     */
    private List<ListBeanVo>  listBeans;

    public TalentAdapter(Context context, List<ListBeanVo> strings) {
        mContext = context;
        listBeans = strings;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.talent_item, null);
        TalentAdapter.Holder holder = new TalentAdapter.Holder(convertView);
        return holder;
    }

    public void NewData(List<ListBeanVo> Data) {
        listBeans = Data;
        notifyDataSetChanged();
    }

    public void addData(List<ListBeanVo> Data) {
        listBeans.addAll(Data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        holder.subject_name.setText(listBeans.get(position).getS_name());
        // Only the first character of the name is shown
        holder.user_name.setText(listBeans.get(position).getUser_name().substring(0, Math.min(1, listBeans.get(position).getUser_name().length())) + "**");
        holder.status.setText("就业状态：" + listBeans.get(position).getWork_state());
        holder.work_year.setText(listBeans.get(position).getWork_year() + "年");
        // The tag is the subject name with every occurrence of the fixed word removed, and a name
        // that lacks the word is shown unchanged.
        holder.tag.setText(listBeans.get(position).getS_name().replace("作业",""));
        Glide.with(mContext).load(listBeans.get(position).getUser_image()).transform(new CenterCrop(mContext) ,new GlideRoundTransform(mContext, 10)) .into(holder.user_head);
        holder.contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent();
                intent1.setAction(Intent.ACTION_DIAL);
                intent1.setData(Uri.parse("tel:" + "13000000000"));
                // The dialer is started only when checkIntent returns true; otherwise the same
                // number is shown in a toast so the user can dial it by hand.
                if (IntentUtil.getInstance().checkIntent(mContext, intent1)) {
                    mContext.startActivity(intent1);
                } else {
                    ToastUtil.show("调取手机拨号失败，请手动拨号：" + "13000000000");
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click uses the position captured at bind time, and it reads name, year and
                // tag from the holder's views, so the detail screen receives the masked name and
                // the year with its unit suffix.
                Intent intent = new Intent(mContext, TalentdetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", holder.user_name.getText().toString());
                bundle.putString("subname", listBeans.get(position).getS_name());
                bundle.putString("status", listBeans.get(position).getWork_state());
                bundle.putString("year", holder.work_year.getText().toString());
                bundle.putString("tag", holder.tag.getText().toString());
                bundle.putString("xue", listBeans.get(position).getUser_xue_li());
                // Province and city are joined by a single space, as in "Province City".
                bundle.putString("city", listBeans.get(position).getUser_province() + " " + listBeans.get(position).getUser_city());
                bundle.putString("head", listBeans.get(position).getUser_image());
                bundle.putString("userid", listBeans.get(position).getUser_id());
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * The holder looks up the card's child views once for each created view, so binding does not
     * repeat those lookups.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        ImageView user_head;
        TextView user_name;
        TextView subject_name;
        TextView status;
        TextView work_year;
        ImageView contact;
        TextView tag;

        public Holder(View itemView) {
            super(itemView);
            user_head = (ImageView) itemView.findViewById(R.id.user_head);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            subject_name = (TextView) itemView.findViewById(R.id.subject_name);
            status = (TextView) itemView.findViewById(R.id.status);
            work_year = (TextView) itemView.findViewById(R.id.work_year);
            contact = (ImageView) itemView.findViewById(R.id.contact);
            tag = (TextView) itemView.findViewById(R.id.tag);
        }
    }
}
