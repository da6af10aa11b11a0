// Part of the RongCloud IM SDK 2.x stand-in: shows an ImageMessage as its picture; a tap opens it.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.message.ImageMessage;

@ProviderTag(messageContent = ImageMessage.class, showReadState = true)
public class ImageMessageItemProvider extends IContainerItemProvider.MessageProvider<ImageMessage> {
    @Override
    public View newView(Context context, ViewGroup group) {
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        ImageView view = new ImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    @Override
    public void bindView(View v, int position, ImageMessage content, UIMessage message) {
        ImageLoader.getInstance().displayImage(content.getUri() == null ? null : content.getUri().toString(), (ImageView) v);
    }

    @Override
    public Spannable getContentSummary(ImageMessage data) {
        return new SpannableString("[图片]");
    }

    @Override
    public void onItemClick(View view, int position, ImageMessage content, UIMessage message) {
        if (content.getUri() != null) {
            // A tap hands the picture to any app that views images, unlike RongIM, whose provider
            // opens the SDK's own picture viewer.
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(content.getUri(), "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        }
    }
}
