/*
 * Shows recommended tutors in a RecyclerView with avatar, name, title, follower count and a follow
 * icon. A follow flag of 1 marks the icon as selected. Taps on the row and on the follow icon go
 * to separate callbacks of an OnTutorClickListener, each with the row position, once a listener
 * has been set.
 */
package com.belderen.privateboard.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.model.QueryCollectModel;

import java.util.List;

public class  RecommendTutorAdapter extends RecyclerView.Adapter<RecommendTutorAdapter.TutorViewHolder> {

    /**
     * Rows follow list order; a null list yields a count of 0.
     */
    private List<QueryCollectModel.DataBean> tutors;

    private OnTutorClickListener listener; //点击事件监听对象引用

    public RecommendTutorAdapter(List<QueryCollectModel.DataBean> tutors) {
        this.tutors = tutors;
    }

    @Override
    public TutorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//创建每个复用子布局视图
        return new TutorViewHolder(LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.layout_recommend_tutor_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TutorViewHolder holder, final int position) {//定义每个复用子布局视图内容视图背景事件等
        holder.avatarImage.setImageURI(tutors.get(position).getAvatar());
        holder.nameText.setText(tutors.get(position).getNickname());
        holder.postText.setText(tutors.get(position).getTitles());
        // The count is followed by a fixed suffix, so a favor count of 12 shows as "12人关注".
        String countStr = tutors.get(position).getFavorCount() + "人关注";
        holder.followCountText.setText(countStr);
        // Only the value 1 counts as followed; any other value, 0 included, clears the selected
        // state. Both branches set it because holders are recycled.
        if (tutors.get(position).getIsFavor() == 1) {
            holder.followIcon.setSelected(true);
        } else {
            holder.followIcon.setSelected(false);
        }
        // A tap on the row and a tap on the follow icon go to different callbacks; the listener is
        // read at click time and skipped when it is null.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        holder.followIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFollowClick(v, position);
                }
            }
        });

        // The top row hides its divider and all others show it, so lines appear only between
        // tutors.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {//获取或得子布局视图的个数
        return tutors == null ? 0 : tutors.size();
    }


    public void setOnItemClickListener(OnTutorClickListener listener) {//设置视图的点击监听器
        this.listener = listener;
    }

    /**
     * Both callbacks get the tapped view and the position captured at bind time.
     */
    public interface OnTutorClickListener {//建立一个接口，记录收到的点击和出现不同的情况
        void onItemClick(View view, int position);

        void onFollowClick(View view, int position);
    }


    public class TutorViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout container;

        private SimpleDraweeView avatarImage;

        private TextView nameText;

        private TextView postText;

        private TextView followCountText;

        private ImageView followIcon;

        private View divider;

        /**
         * Child views are looked up once per inflated layout and reused on every bind.
         */
        public TutorViewHolder(View itemView) {//搜寻内部按钮文本等
            super(itemView);

            container = (RelativeLayout) itemView.findViewById(R.id.rv_recommend_item);

            avatarImage = (SimpleDraweeView) itemView.findViewById(R.id.avatar);

            nameText = (TextView) itemView.findViewById(R.id.tv_name);

            postText = (TextView) itemView.findViewById(R.id.tv_post);

            followCountText = (TextView) itemView.findViewById(R.id.tv_collect_count);

            followIcon = (ImageView) itemView.findViewById(R.id.iv_add_attention);

            divider = itemView.findViewById(R.id.view_item_divider);

        }

    }
}
