/*
 * Binds each feed post to a recycled list row: avatar, name, signature, text, up to six pictures
 * in two rows, like/comment/share counts and up to three newest comments. Looked-up child views
 * are cached in a holder stored in the row's tag. Because rows are reused, each bind resets
 * visibility, text and click listeners for the current item. Taps on the row, pictures or author
 * open other screens. Like and comment-area taps go to the DynamicActionListener with the row
 * position. Publishing a comment posts it through Retrofit and, on success, adds it to the item
 * locally and refreshes the list.
 */
package com.belderen.privateboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.DynamicDetailActivity;
import com.belderen.privateboard.activity.ImageViewFresco2Activity;
import com.belderen.privateboard.activity.PersonalActivity;
import com.belderen.privateboard.model.QueryDynamicModel;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.PreferenceUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DynamicListAdapter extends ArrayAdapter<QueryDynamicModel.DataBean.ItemsBean> {

    /**
     * Host callback for like taps and comment-area taps; it is called without a null check, so a
     * null listener fails on the first such tap.
     */
    private DynamicActionListener listener;

    /**
     * The list is the adapter's backing data, so mutating an item and calling notifyDataSetChanged
     * is enough to re-render it, as submitComment does.
     */
    public DynamicListAdapter(Context context, List<QueryDynamicModel.DataBean.ItemsBean> objects,
                              DynamicActionListener listener) {
        super(context, R.layout.item_list_dynamic, objects);
        this.listener = listener;
    }

    /**
     * Called for every visible row, including recycled ones, so every branch below must set both
     * states of what it touches, or the previous post's state shows through.
     */
    @Override
    @NonNull
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        final DynamicViewHolder holder;
        if (convertView != null) {
            holder = (DynamicViewHolder) convertView.getTag();
        } else {
            // Inflating with the parent but attachToRoot false gives the row correct layout params
            // without adding it to the list twice.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_list_dynamic, parent, false);
            holder = new DynamicViewHolder();
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);
            holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.simpleDraweeView_ava);
            holder.publisherText = (TextView) convertView.findViewById(R.id.publisher);
            holder.jobTitleText = (TextView) convertView.findViewById(R.id.jobTitle);
            holder.contentText = (TextView) convertView.findViewById(R.id.content);
            holder.picLayout1 = convertView.findViewById(R.id.pic_layout01);
            holder.picLayout2 = convertView.findViewById(R.id.pic_layout02);
            holder.personalView = convertView.findViewById(R.id.personal);
            holder.commentEdit = (EditText) convertView.findViewById(R.id.edit_comment);
            holder.commentView0 = (TextView) convertView.findViewById(R.id.comment_content0);
            holder.commentView1 = (TextView) convertView.findViewById(R.id.comment_content1);
            holder.commentView2 = (TextView) convertView.findViewById(R.id.comment_content2);
            holder.showAllComment = (TextView) convertView.findViewById(R.id.show_all_comment);
            holder.picView0 = (SimpleDraweeView) convertView.findViewById(R.id.simpleDraweeView_exhibition0);
            holder.picView1 = (SimpleDraweeView) convertView.findViewById(R.id.simpleDraweeView_exhibition1);
            holder.picView2 = (SimpleDraweeView) convertView.findViewById(R.id.simpleDraweeView_exhibition2);
            holder.picView3 = (SimpleDraweeView) convertView.findViewById(R.id.simpleDraweeView_exhibition3);
            holder.picView4 = (SimpleDraweeView) convertView.findViewById(R.id.simpleDraweeView_exhibition4);
            holder.picView5 = (SimpleDraweeView) convertView.findViewById(R.id.simpleDraweeView_exhibition5);
            holder.timeText = (TextView) convertView.findViewById(R.id.data);
            holder.favoritesText = (TextView) convertView.findViewById(R.id.favorites);
            holder.commentText = (TextView) convertView.findViewById(R.id.comment);
            holder.shareText = (TextView) convertView.findViewById(R.id.share);
            holder.publishButton = (TextView) convertView.findViewById(R.id.publish_comment);
            holder.commentLayout = convertView.findViewById(R.id.layout_showComment);
            holder.jumpCommentView = convertView.findViewById(R.id.jumpComment);
            // Later binds of this recycled view read the holder back from the tag instead of
            // repeating the lookups.
            convertView.setTag(holder);
        }
        final QueryDynamicModel.DataBean.ItemsBean item = getItem(position);
        // Only checked when Java assertions are enabled; otherwise a null item fails on the next
        // line.
        assert item != null;
        holder.avatarView.setImageURI(item.avatar); //头像
        holder.publisherText.setText(item.nickname);  //用户名称
        holder.jobTitleText.setText(item.signature);

        holder.contentText.setText(item.content);//用户所发的朋友圈内容
        // A recycled row may still show the inline comment box opened for another post; collapsing
        // it and clearing the draft keeps that text from appearing under this post.
        if (holder.commentLayout.getVisibility() != View.GONE) {
            holder.jumpCommentView.setVisibility(View.VISIBLE);
            holder.commentLayout.setVisibility(View.GONE);
            holder.commentEdit.setText("");
        }

        // Slot 0 also drives the first picture row container: with no pic0 the whole first row is
        // hidden, with pic0 it is shown.
        if (item.pic0 != null) {
            if (holder.picLayout1.getVisibility() == View.GONE) {
                holder.picLayout1.setVisibility(View.VISIBLE);
            }
            if (holder.picView0.getVisibility() == View.GONE) {
                holder.picView0.setVisibility(View.VISIBLE);
            }
            if (item.pic0.contains("cdn.pictures.example")) {
                loadImage(item.pic0 + "-thumb_01", holder.picView0);
            } else {
                loadImage(item.pic0, holder.picView0);
            }
        } else {
            holder.picView0.setVisibility(View.GONE);
            if (holder.picLayout1.getVisibility() == View.VISIBLE) {
                holder.picLayout1.setVisibility(View.GONE);
            }
        }

        // Slots 1, 2, 4 and 5 only toggle their own view; the row containers follow slots 0 and 3.
        if (item.pic1 != null) {
            if (holder.picView1.getVisibility() == View.GONE) {
                holder.picView1.setVisibility(View.VISIBLE);
            }
            if (item.pic1.contains("cdn.pictures.example")) {
                loadImage(item.pic1 + "-thumb_01", holder.picView1);
            } else {
                loadImage(item.pic1, holder.picView1);
            }
        } else {
            holder.picView1.setVisibility(View.GONE);
        }

        if (item.pic2 != null) {
            if (holder.picView2.getVisibility() == View.GONE) {
                holder.picView2.setVisibility(View.VISIBLE);
            }
            if (item.pic2.contains("cdn.pictures.example")) {
                loadImage(item.pic2 + "-thumb_01", holder.picView2);
            } else {
                loadImage(item.pic2, holder.picView2);
            }
        } else {
            holder.picView2.setVisibility(View.GONE);
        }

        // Slot 3 drives the second row container the same way slot 0 drives the first; loading
        // before making the view visible has the same result.
        if (item.pic3 != null) {
            if (item.pic3.contains("cdn.pictures.example")) {
                loadImage(item.pic3 + "-thumb_01", holder.picView3);
            } else {
                loadImage(item.pic3, holder.picView3);
            }
            if (holder.picLayout2.getVisibility() == View.GONE) {
                holder.picLayout2.setVisibility(View.VISIBLE);
            }
            if (holder.picView3.getVisibility() == View.GONE) {
                holder.picView3.setVisibility(View.VISIBLE);
            }
        } else {
            holder.picView3.setVisibility(View.GONE);
            if (holder.picLayout2.getVisibility() == View.VISIBLE) {
                holder.picLayout2.setVisibility(View.GONE);
            }
        }

        if (item.pic4 != null) {
            if (holder.picView4.getVisibility() == View.GONE) {
                holder.picView4.setVisibility(View.VISIBLE);
            }
            if (item.pic4.contains("cdn.pictures.example")) {
                loadImage(item.pic4 + "-thumb_01", holder.picView4);
            } else {
                loadImage(item.pic4, holder.picView4);
            }
        } else {
            holder.picView4.setVisibility(View.GONE);
        }

        if (item.pic5 != null) {
            if (holder.picView5.getVisibility() == View.GONE) {
                holder.picView5.setVisibility(View.VISIBLE);
            }
            if (item.pic5.contains("cdn.pictures.example")) {
                loadImage(item.pic5 + "-thumb_01", holder.picView5);
            } else {
                loadImage(item.pic5, holder.picView5);
            }
        } else {
            holder.picView5.setVisibility(View.GONE);
        }

        // The selected state draws the liked look and is read back by the like handler below as
        // the current state it reports.
        if (item.doLike == 1) {
            holder.favoritesText.setSelected(true);
        } else {
            holder.favoritesText.setSelected(false);
        }
        // The row and the "show all comments" text both open the detail screen with the whole item
        // as the extra.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                intent.putExtra("itemsBean", item);
                getContext().startActivity(intent);
            }
        });
        holder.showAllComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), DynamicDetailActivity.class);
                intent.putExtra("itemsBean", item);
                getContext().startActivity(intent);
            }
        });
        // Example: commentCount 12 gives "查看全部12条评论"; the same count also fills the comment
        // counter below.
        holder.showAllComment.setText(String.format(Locale.CHINESE, "查看全部%d条评论", item.commentCount));
        // insertTime goes through Long.valueOf and is shown as relative time by TimeFormatter.
        holder.timeText.setText(TimeFormatter.formatRelativeTime(Long.valueOf(item.insertTime)));
        holder.favoritesText.setText(String.format(Locale.CHINESE, "%d", item.likeCount));
        holder.commentText.setText(String.format(Locale.CHINESE, "%d", item.commentCount));
        holder.shareText.setText(String.format(Locale.CHINESE, "%d", item.shareCount));
        // Each picture passes its own slot index 0 to 5, so the viewer opens on the tapped
        // picture.
        holder.picView0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImageViewer(item, 0);
            }
        });
        holder.picView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImageViewer(item, 1);
            }
        });
        holder.picView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImageViewer(item, 2);
            }
        });
        holder.picView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImageViewer(item, 3);
            }
        });
        holder.picView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImageViewer(item, 4);
            }
        });
        holder.picView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImageViewer(item, 5);
            }
        });

        // The profile screen receives the author's id, avatar and nickname.
        holder.personalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PersonalActivity.class);
                intent.putExtra("userId", item.userId);
                intent.putExtra("avatar", item.avatar);
                intent.putExtra("nickname", item.nickname);
                getContext().startActivity(intent);
            }
        });

        // newestComments is dereferenced directly, so it must be non-null. Its size picks how many
        // of the three comment lines show; sizes of 3 or more show only entries 0, 1 and 2, so a
        // size of 5 shows the first three.
        switch (item.newestComments.size()) {
            case 0:  //无评论
                holder.commentView0.setVisibility(View.GONE);
                holder.commentView1.setVisibility(View.GONE);
                holder.commentView2.setVisibility(View.GONE);
                break;
            case 1:  //一条评论
                holder.commentView0.setVisibility(View.VISIBLE);
                holder.commentView1.setVisibility(View.GONE);
                holder.commentView2.setVisibility(View.GONE);
                QueryDynamicModel.DataBean.ItemsBean.NewestCommentsBean commentsBean = item.newestComments.get(0);
                SpannableString useraddString = new SpannableString(
                        commentsBean.nickname + " " + commentsBean.content);
                // The color span covers only the nickname characters. Example: nickname "Li" and
                // content "hi" give "Li hi", with characters 0 to 2 colored.
                useraddString.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#3968b6")), 0, commentsBean.nickname.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.commentView0.setText(useraddString);
                break;
            case 2:
                holder.commentView0.setVisibility(View.VISIBLE);
                holder.commentView1.setVisibility(View.VISIBLE);
                holder.commentView2.setVisibility(View.GONE);
                QueryDynamicModel.DataBean.ItemsBean.NewestCommentsBean commentsBean1 = item.newestComments.get(0);
                SpannableString add1String = new SpannableString(
                        commentsBean1.nickname + " " + commentsBean1.content);
                add1String.setSpan(new ForegroundColorSpan(Color.parseColor("#3968b6")), 0, commentsBean1.nickname.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.commentView0.setText(add1String);
                QueryDynamicModel.DataBean.ItemsBean.NewestCommentsBean commentsBean2 = item.newestComments.get(1);
                SpannableString add2String = new SpannableString(
                        commentsBean2.nickname + " " + commentsBean2.content);
                add2String.setSpan(new ForegroundColorSpan(Color.parseColor("#3968b6")), 0, commentsBean2.nickname.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.commentView1.setText(add2String);
                break;
            // Three or more comments join nickname and content with a full-width colon; the one-
            // and two-comment cases use a space.
            default:
                holder.commentView0.setVisibility(View.VISIBLE);
                holder.commentView1.setVisibility(View.VISIBLE);
                holder.commentView2.setVisibility(View.VISIBLE);
                QueryDynamicModel.DataBean.ItemsBean.NewestCommentsBean commentsBean3 = item.newestComments.get(0);
                SpannableString add3String = new SpannableString(
                        commentsBean3.nickname + "：" + commentsBean3.content);
                add3String.setSpan(new ForegroundColorSpan(Color.parseColor("#3968b6")), 0, commentsBean3.nickname.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.commentView0.setText(add3String);
                QueryDynamicModel.DataBean.ItemsBean.NewestCommentsBean commentsBean4 = item.newestComments.get(1);
                SpannableString add4String = new SpannableString(
                        commentsBean4.nickname + "：" + commentsBean4.content);
                add4String.setSpan(new ForegroundColorSpan(Color.parseColor("#3968b6")), 0, commentsBean4.nickname.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.commentView1.setText(add4String);
                QueryDynamicModel.DataBean.ItemsBean.NewestCommentsBean commentsBean5 = item.newestComments.get(2);
                SpannableString add5String = new SpannableString(
                        commentsBean5.nickname + "：" + commentsBean5.content);
                add5String.setSpan(new ForegroundColorSpan(Color.parseColor("#3968b6")), 0, commentsBean5.nickname.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.commentView2.setText(add5String);
                break;
        }

        final DynamicViewHolder holderRef = holder;
        // Reports the position and the selected state before the tap. The adapter never toggles
        // the selection itself, so the host must update the item and refresh.
        holder.favoritesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLikeClick(position, holderRef.favoritesText.isSelected());
            }
        });

        // One listener serves the comment counter, the jump view and all three comment lines. It
        // opens the inline box on this row and focuses the input. Any later bind of the row
        // collapses the box again, including one triggered by notifyDataSetChanged.
        View.OnClickListener commentClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holderRef.jumpCommentView.setVisibility(View.GONE);
                holderRef.commentLayout.setVisibility(View.VISIBLE);
                holderRef.commentEdit.requestFocus();
                listener.onCommentClick(position);

            }
        };

        holder.commentText.setOnClickListener(commentClickListener);
        holder.jumpCommentView.setOnClickListener(commentClickListener);
        holder.commentView0.setOnClickListener(commentClickListener);
        holder.commentView1.setOnClickListener(commentClickListener);
        holder.commentView2.setOnClickListener(commentClickListener);

        // Input is trimmed, so whitespace-only text is rejected with a toast. Otherwise the field
        // is cleared at once, before the request completes.
        holder.publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = holderRef.commentEdit.getText().toString().trim();
                if (comment.isEmpty()) {
                    ToastHelper.getInstance().showToast(getContext(), Toast.LENGTH_SHORT, "评论内容不能为空");
                } else {
                    holderRef.commentEdit.setText("");
                    submitComment(comment, item, holderRef.commentEdit);
                }
            }
        });
        return convertView;

    }

    //把点中的那张图传过去
    private void openImageViewer(QueryDynamicModel.DataBean.ItemsBean itemsBean, int position) {
        // Sends the whole item plus the tapped index; the viewer screen uses these to choose which
        // picture to show.
        Intent intent = new Intent(getContext(), ImageViewFresco2Activity.class);
        intent.putExtra("itemsBean", itemsBean);
        intent.putExtra("position", position);
        getContext().startActivity(intent);
    }

    /**
     * A null view is ignored. A URL containing "http" anywhere is used as given; any other URL is
     * treated as relative and prefixed with the Retrofit base URL, e.g. "/img/a.jpg" becomes base
     * URL + "/img/a.jpg". Progressive rendering and EXIF auto-rotation are enabled.
     */
    public void loadImage(String url, SimpleDraweeView view) {
        if (view != null) {
            String webHost = RetrofitClient.getBaseUrl();
            Uri uri = url.contains("http") ? Uri.parse(url) : Uri.parse(webHost + url);
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .setProgressiveRenderingEnabled(true)
                    .setAutoRotateEnabled(true)
                    .build();

            com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request);
            // Passing the view's current controller lets Fresco reuse it for the new request,
            // which matters when rows are recycled while scrolling.
            builder = builder.setOldController(view.getController());
            com.facebook.drawee.backends.pipeline.PipelineDraweeController controller = (com.facebook.drawee.backends.pipeline.PipelineDraweeController) builder.build();
            view.setController(controller);
        }
    }

    //添加评论
    public void submitComment(final String comment, final QueryDynamicModel.DataBean.ItemsBean item, final EditText
            commentEdit) {
        // Hides the keyboard, then posts the comment with the item id as a string. On success it
        // increments commentCount and inserts the comment at index 0 under the locally stored
        // nickname. notifyDataSetChanged then re-binds, so the new comment appears as the first
        // comment line. RuntimeExceptions are shown as a toast; transport failures are only
        // logged.
        final InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        //隐藏软键盘
        if (inputManager.isActive()) {
            // The window token of the comment field identifies which window's keyboard to close.
            inputManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
        }

        Retrofit data = RetrofitClient.getFormRetrofit(getContext());
        CommonRequest request = data.create(CommonRequest.class);
        request.dynamicComment(item.id + "", comment).enqueue(new Callback<ResponseBaseModel>() {
            @Override
            public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                try {
                    // checkResponse runs first, so the local count and list change only if it
                    // returns without throwing; any RuntimeException it throws goes to the toast
                    // below.
                    RetrofitClient.checkResponse(null, response);
                    List<QueryDynamicModel.DataBean.ItemsBean.NewestCommentsBean> newestCommentsBeanList =
                            item.newestComments;
                    if (newestCommentsBeanList == null) {
                        newestCommentsBeanList = new ArrayList<>();
                    }
                    // Example: a count of 4 becomes 5, and "查看全部5条评论" shows after the refresh.
                    item.commentCount += 1;
                    newestCommentsBeanList.add(0, new QueryDynamicModel.DataBean.ItemsBean.NewestCommentsBean(comment,
                            PreferenceUtils.getNickname(getContext())));
                    notifyDataSetChanged();
                } catch (RuntimeException e) {
                    new ToastHelper().showToast(getContext(), Toast.LENGTH_SHORT, e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                // Network failures only log; the cleared comment text is not put back.
                t.printStackTrace();
            }
        });
    }

    /**
     * Positions passed here are adapter positions captured when the row was bound.
     */
    public interface DynamicActionListener {
        void onLikeClick(int position, boolean currentState);

        void onCommentClick(int position);
    }

    /**
     * Caches one row's child views so recycled rows skip findViewById; one instance lives in each
     * inflated row's tag.
     */
    private class DynamicViewHolder {
        LinearLayout itemLayout;
        SimpleDraweeView avatarView;
        TextView publisherText, jobTitleText;
        TextView contentText;
        View picLayout1, picLayout2;
        SimpleDraweeView picView0, picView1, picView2, picView3, picView4, picView5;
        TextView commentView0, commentView1, commentView2;
        TextView showAllComment;
        View personalView;
        TextView timeText;
        TextView favoritesText;
        TextView commentText, shareText, publishButton;
        View commentLayout;
        View jumpCommentView;
        EditText commentEdit;
    }
}
