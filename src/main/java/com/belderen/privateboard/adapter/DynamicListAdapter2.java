/*
 * Lists personal feed posts, each with author, job title, text, up to six pictures, and like,
 * comment and share counts. getView reuses rows through a ViewHolder and sets every visibility and
 * listener on each bind, so nothing from a recycled row carries over to the next one. A date
 * header appears above a row only when its day differs from the previous post's day. Tapping a
 * picture opens ImageViewFresco2Activity at that picture's index. Tapping the like count calls the
 * server to add or remove a like, and the item and view are updated only when the call succeeds.
 */
package com.belderen.privateboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belderen.privateboard.MyApplication;
import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.ImageViewFresco2Activity;
import com.belderen.privateboard.model.QueryDynamicModel;
import com.belderen.privateboard.model.ResponseBaseModel;
import com.belderen.privateboard.request.CommonRequest;
import com.belderen.privateboard.utils.DensityUtils;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.utils.TimeFormatter;
import com.belderen.privateboard.utils.ToastHelper;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DynamicListAdapter2 extends ArrayAdapter<QueryDynamicModel.DataBean.ItemsBean> {
    /**
     * Decode size for feed pictures, set in the constructor to an 85dp square converted to pixels;
     * at a density of 3, for example, that is 255 by 255.
     */
    private com.facebook.imagepipeline.common.ResizeOptions resizeOptions = null;
    /**
     * Month and day only; used both for the date header text and for deciding whether two posts
     * share a day.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd", Locale.CHINESE);

    public DynamicListAdapter2(Context context, List<QueryDynamicModel.DataBean.ItemsBean> items) {
        super(context, R.layout.item_list_personal_dynamic, items);
        int size = DensityUtils.dipToPx(context, 85);
        resizeOptions = new com.facebook.imagepipeline.common.ResizeOptions(size, size);

    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        final ViewHolder holder;

        if (convertView != null) {
            // A recycled row already carries its holder as its tag.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_list_personal_dynamic, parent, false);
            holder = new ViewHolder();

            holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.simpleDraweeView_ava);
            holder.publisher = (TextView) convertView.findViewById(R.id.publisher);
            holder.jobTitle = (TextView) convertView.findViewById(R.id.jobTitle);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.picLayout01 = convertView.findViewById(R.id.pic_layout01);
            holder.picLayout02 = convertView.findViewById(R.id.pic_layout02);

            holder.personal = convertView.findViewById(R.id.personal);

            holder.pic0 = (SimpleDraweeView) convertView.findViewById(R.id.simpleDraweeView_exhibition0);
            holder.pic1 = (SimpleDraweeView) convertView.findViewById(R.id.simpleDraweeView_exhibition1);
            holder.pic2 = (SimpleDraweeView) convertView.findViewById(R.id.simpleDraweeView_exhibition2);
            holder.pic3 = (SimpleDraweeView) convertView.findViewById(R.id.simpleDraweeView_exhibition3);
            holder.pic4 = (SimpleDraweeView) convertView.findViewById(R.id.simpleDraweeView_exhibition4);
            holder.pic5 = (SimpleDraweeView) convertView.findViewById(R.id.simpleDraweeView_exhibition5);


            holder.data = (TextView) convertView.findViewById(R.id.data);
            holder.favorites = (TextView) convertView.findViewById(R.id.favorites);
            holder.comment = (TextView) convertView.findViewById(R.id.comment);
            holder.share = (TextView) convertView.findViewById(R.id.share);
            holder.publishDate = (TextView) convertView.findViewById(R.id.publish_date);

            convertView.setTag(holder);
        }
        final QueryDynamicModel.DataBean.ItemsBean item = getItem(position);

        // The first row always shows its date. Later rows hide the date when the previous post has
        // the same MM.dd, so adjacent posts from one day share a single header.
        if (position != 0) {
            QueryDynamicModel.DataBean.ItemsBean previousItem = getItem(position - 1);
            if (previousItem != null && isSameDay(previousItem.insertTime, item.insertTime)) {
                // Visibility is compared before being set, so an unchanged view is left alone.
                if (holder.publishDate.getVisibility() != View.GONE) {
                    holder.publishDate.setVisibility(View.GONE);
                }
            } else {
                if (holder.publishDate.getVisibility() != View.VISIBLE) {
                    holder.publishDate.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (holder.publishDate.getVisibility() != View.VISIBLE) {
                holder.publishDate.setVisibility(View.VISIBLE);
            }
        }
        RetrofitClient.loadImage(item.avatarThumb, holder.avatar);
        holder.publisher.setText(item.realname);
        holder.jobTitle.setText(item.titles);
        holder.content.setText(item.content);
        // insertTime is a string of epoch milliseconds; Long.valueOf throws NumberFormatException
        // if it is not numeric.
        holder.publishDate.setText(dateFormat.format(Long.valueOf(item.insertTime)));

        // pic0 decides whether the first picture container is shown at all; with no first picture
        // the whole container is hidden.
        if(item.pic0 != null) {
            if (holder.picLayout01.getVisibility() == View.GONE) {
                holder.picLayout01.setVisibility(View.VISIBLE);
            }
            if (holder.pic0.getVisibility() == View.GONE) {
                holder.pic0.setVisibility(View.VISIBLE);
            }
            loadImage(item.pic0, holder.pic0);
        }
        else {
            // Each empty slot is hidden explicitly, because a recycled row may still show a
            // picture from an earlier post.
            holder.pic0.setVisibility(View.GONE);

            if (holder.picLayout01.getVisibility() == View.VISIBLE) {
                holder.picLayout01.setVisibility(View.GONE);
            }
        }

        if(item.pic1 != null) {
            if (holder.pic1.getVisibility() == View.GONE) {
                holder.pic1.setVisibility(View.VISIBLE);
            }
            loadImage(item.pic1, holder.pic1);
        }
        else {
            holder.pic1.setVisibility(View.GONE);
        }


        if(item.pic2 != null) {
            if (holder.pic2.getVisibility() == View.GONE) {
                holder.pic2.setVisibility(View.VISIBLE);
            }
            loadImage(item.pic2, holder.pic2);
        }
        else {
            holder.pic2.setVisibility(View.GONE);
        }


        // pic3 likewise decides whether the second picture container is shown.
        if(item.pic3 != null) {
            loadImage(item.pic3, holder.pic3);
            if (holder.picLayout02.getVisibility() == View.GONE) {
                holder.picLayout02.setVisibility(View.VISIBLE);
            }
            if (holder.pic3.getVisibility() == View.GONE) {
                holder.pic3.setVisibility(View.VISIBLE);
            }
        }
        else {
            holder.pic3.setVisibility(View.GONE);

            if(holder.picLayout02.getVisibility() == View.VISIBLE) {
                holder.picLayout02.setVisibility(View.GONE);
            }
        }

        if(item.pic4 != null) {
            if (holder.pic4.getVisibility() == View.GONE) {
                holder.pic4.setVisibility(View.VISIBLE);
            }
            loadImage(item.pic4, holder.pic4);
        }
        else {
            holder.pic4.setVisibility(View.GONE);
        }

        if(item.pic5 != null) {
            if (holder.pic5.getVisibility() == View.GONE) {
                holder.pic5.setVisibility(View.VISIBLE);
            }
            loadImage(item.pic5, holder.pic5);
        }
        else {
            holder.pic5.setVisibility(View.GONE);
        }

        // A doLike of 1 marks the post as liked, shown through the selected state; any other value
        // counts as not liked.
        if (item.doLike == 1) {
            holder.favorites.setSelected(true);
        } else {
            holder.favorites.setSelected(false);
        }

        // Relative time for the row itself, separate from the MM.dd header above it.
        holder.data.setText(TimeFormatter.formatRelativeTime(Long.valueOf(item.insertTime)));
        holder.favorites.setText(String.format(Locale.CHINESE, "%d", item.likeCount));
        // Listeners are re-created on every bind so they capture this row's item, not the item the
        // recycled view showed before.
        holder.favorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFavour(holder.favorites, item);
            }
        });
        holder.comment.setText(String.format(Locale.CHINESE, "%d", item.commentCount));
        holder.share.setText(String.format(Locale.CHINESE, "%d", item.shareCount));

        // Each picture passes its fixed index so the viewer opens at the tapped picture; slots set
        // to GONE cannot be tapped.
        holder.pic0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageViewer(item, 0);
            }
        });

        holder.pic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageViewer(item, 1);
            }
        });

        holder.pic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageViewer(item, 2);
            }
        });

        holder.pic3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageViewer(item, 3);
            }
        });

        holder.pic4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageViewer(item, 4);
            }
        });

        holder.pic5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageViewer(item, 5);
            }
        });
        return convertView;
    }

    /**
     * Two timestamps count as the same day when their MM.dd strings match, e.g. when both format
     * as 03.15.
     */
    private boolean isSameDay(String t1, String t2) {
        return dateFormat.format(Long.valueOf(t1)).equals(dateFormat.format(Long.valueOf(t2)));
    }

    /**
     * The whole item goes to the viewer along with the tapped index. FLAG_ACTIVITY_NEW_TASK lets
     * the start succeed even when the adapter's context is not an Activity.
     */
    private void openImageViewer(QueryDynamicModel.DataBean.ItemsBean item, int selectedIndex) {
        Intent intent = new Intent(getContext(), ImageViewFresco2Activity.class);
        intent.putExtra("itemsBean", item);
        intent.putExtra("position", selectedIndex);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * Builds a Fresco request resized to resizeOptions, with progressive rendering and
     * auto-rotation. Passing the view's old controller lets Fresco reuse it. A null view is
     * ignored.
     */
    public void loadImage(String url, SimpleDraweeView imageView) {
        if (imageView != null) {
            // A url containing "http" is used as is; otherwise "/upload/a.jpg" becomes the base
            // URL followed by "/upload/a.jpg".
            String baseUrl = RetrofitClient.getBaseUrl();
            // relative paths are resolved against the base url
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource((url.contains("http")) ? Uri.parse(url) : Uri.parse(baseUrl + url))
                    .setResizeOptions(resizeOptions).setProgressiveRenderingEnabled(true).setAutoRotateEnabled(true)
                    .build();
            com.facebook.drawee.backends.pipeline.PipelineDraweeController controller = (com.facebook.drawee.backends.pipeline.PipelineDraweeController) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(imageView.getController())
                    .build();
            imageView.setController(controller);
        }
    }

    /**
     * Picks the call from the current doLike: a liked post is un-liked and any other post is
     * liked. The item and view change only inside onResponse after checkResponse passes, so a
     * failed request leaves both as they were.
     */
    private void toggleFavour(final TextView favourView, final QueryDynamicModel.DataBean.ItemsBean item) {
        CommonRequest commonRequest = RetrofitClient.getFormRetrofit(MyApplication.getAppContext()).create(CommonRequest.class);
        if (item.doLike == 1) {
            // The post id is sent as its string form.
            commonRequest.dynamicRemoveFavour(item.id + "").enqueue(new Callback<ResponseBaseModel>() {
                @Override
                public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                    try {
                        // If checkResponse throws a RuntimeException, the updates below are
                        // skipped and its message is shown in a toast.
                        RetrofitClient.checkResponse(null, response);
                        // Local state is flipped to match the server: 12 likes become 11 and the
                        // view is deselected.
                        item.doLike = 0;
                        item.likeCount--;
                        favourView.setSelected(false);
                        favourView.setText(item.likeCount + "");
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        ToastHelper.getInstance().showToast(MyApplication.getAppContext(), 0, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                    // A network or conversion failure shows only a generic toast and changes no
                    // state.
                    t.printStackTrace();
                    ToastHelper.getInstance().showToast(MyApplication.getAppContext());
                }
            });
        } else {
            commonRequest.dynamicAddFavour(item.id + "").enqueue(new Callback<ResponseBaseModel>() {
                @Override
                public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                    try {
                        RetrofitClient.checkResponse(null, response);
                        // 11 likes become 12 and the view is selected.
                        item.doLike = 1;
                        item.likeCount++;
                        favourView.setSelected(true);
                        favourView.setText(item.likeCount + "");
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        ToastHelper.getInstance().showToast(MyApplication.getAppContext(), 0, e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                    t.printStackTrace();
                    ToastHelper.getInstance().showToast(MyApplication.getAppContext());
                }
            });
        }
    }

    /**
     * Holds a row's subviews so getView looks them up only once per inflated row.
     */
    private class ViewHolder {

        SimpleDraweeView avatar;
        TextView publisher, jobTitle, content;


        View picLayout01, picLayout02;

        View personal;
        SimpleDraweeView pic0, pic1, pic2, pic3, pic4, pic5;
        TextView data, favorites, comment, share, publishDate;
    }

}
