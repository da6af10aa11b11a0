/*
 * Feeds a RecyclerView of picker images laid out in rows that share one height. Binding scales
 * each ImageInfo to that height, caps the width at 300 dp and swaps the sides for 90 or 270 degree
 * rotations. It then loads the file through a private Picasso instance into a Target and wires a
 * tap listener and a checkbox. Checkbox changes keep selectedList and selectedPaths in step,
 * refuse picks beyond maxCount and relabel the confirm TextView. setHeight must be called with a
 * non-zero value before items appear, and setConfirmView and setListener before the user can touch
 * a row.
 */
package com.belderen.privateboard.utils.imagePicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belderen.privateboard.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageListAdapter extends BaseListAdapter<ImageListAdapter.ImageViewHolder, ImageInfo> {

    private static final String TAG = "ImageListAdapter";
    private int maxCount;
    private List<ImageInfo> imageInfos;
    /**
     * Row height in pixels; while it is 0, onBindViewHolder leaves rows empty, and setHeight
     * rebinds everything.
     */
    private int height = 0;
    private Picasso picasso;
    /**
     * Keeps a strong reference to each Picasso Target, keyed by Uri string. Picasso holds targets
     * only weakly and could otherwise let one be collected before its bitmap arrives.
     */
    private final Map<String, Target> targetMap;
    /**
     * Upper bound on an item's width, set to 300 dp in the constructor.
     */
    private int maxWidth;
    public List<ImageInfo> selectedList = new ArrayList<>();
    /**
     * Paths of the checked images, parallel to selectedList; setSelectedPaths replaces the list
     * object itself.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    TextView confirmView;

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(inflater.inflate(R.layout.listitem_image, parent, false));
    }

    /**
     * bind viewholder
     * @param holder viewholder
     * @param position position
     */
    @Override
    public void onBindViewHolder(final ImageViewHolder holder, final int position) {

        // Stops RecyclerView from reusing this holder for other positions.
        holder.setIsRecyclable(false);

        if (height == 0) {
            return;
        }
        final ImageInfo info = items.get(position);
        holder.imageView.setImageResource(R.color.defaultImageSource);
        // Scales to the row height while keeping the aspect ratio. With height 300 and a 400 x 800
        // image, the width becomes 300 * 400 / 800 = 150, then min(150, maxWidth); a 2000 x 500
        // image would give 1200 and be capped at maxWidth.
        if (info.getHeight() != height) {
            // Unknown size: the image is loaded as a square of row height, and needResize is set.
            if (info.getHeight() == 0) {
                info.setHeight(height);
                info.setWidth(height);
                info.setNeedResize(true);
            }
            // Integer division truncates; for the placeholder square this simply gives the row
            // height again.
            info.setWidth(Math.min(height * info.getWidth() / info.getHeight(), maxWidth));
            info.setHeight(height);
        }
        resizeImage(holder.imageView, info);
        // The path tag lets the Target below confirm the view still belongs to this image before
        // it draws into it.
        holder.imageView.setTag(info.getUri().getPath());
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be set before any tap, because it is called here without a null
                // check.
                listener.onSelect(position);
            }
        });

        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                if (holder.imageView.getTag().equals(info.getUri().getPath())) {
                    // For images bound with an unknown size, the bitmap's dimensions replace the
                    // placeholder square and the view is resized once.
                    if (info.isNeedResize()) {
                        info.setHeight(bitmap.getHeight());
                        info.setWidth(bitmap.getWidth());
                        resizeImage(holder.imageView, info);
                        info.setNeedResize(false);
                    }
                    holder.imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onBitmapFailed(Drawable drawable) {

            }

            @Override
            public void onPrepareLoad(Drawable drawable) {
                Log.i(TAG, "onPrepareLoad");
            }
        };

        // This replaces any earlier target stored for the same Uri, so only the latest bind's
        // target is kept alive.
        targetMap.put(info.getUri().toString(), target);

        // RGB_565 uses half the memory of ARGB_8888 by dropping alpha, and centerCrop fills
        // exactly the requested width and height.
        picasso.load(info.getUri())
                .resize(info.getWidth(), info.getHeight())
                .config(Bitmap.Config.RGB_565)
                .centerCrop()
                .into(targetMap.get(info.getUri().toString()));

        // The checkbox takes the stored state before this bind's listener is attached.
        holder.checkBox.setChecked(info.isChecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Suppose maxCount is 9 and 9 are selected. Checking a tenth shows the toast, and
                // setChecked(false) re-enters this listener with isChecked false. That call takes
                // the else branch, finds nothing to remove and just refreshes the button.
                if (selectedList.size() >= maxCount && isChecked) {
                    Toast.makeText(context, "最多选取" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
                    buttonView.setChecked(false);
                } else {
                    info.setChecked(isChecked);
                    updateSelection(info);
                    updateConfirmButton();
                }
            }
        });
    }


    /**
     * confirmView must be set first. The button shows the selected count against maxCount, for
     * example 3/9, or the cancel label when nothing is selected.
     */
    private void updateConfirmButton() {
        if (selectedList.size() > 0) {
            confirmView.setTextColor(context.getResources().getColor(R.color.pcolor));
            confirmView.setText("确定(" + selectedList.size() + "/" + maxCount + ")");
        } else {
            confirmView.setTextColor(context.getResources().getColor(R.color.gray1));
            confirmView.setText("取消");
        }
    }

    /**
     * An item is added only when it is checked and absent, and removed only when it is unchecked
     * and present, so duplicates never enter and the two lists stay in step.
     */
    private void updateSelection(ImageInfo info) {
        if (selectedList.contains(info)) {
            if (!info.isChecked()) {
                selectedList.remove(info);
                selectedPaths.remove(info.getUri().getPath());
            }
        } else {
            if (info.isChecked()) {
                if (!selectedList.contains(info)) {
                    selectedList.add(info);
                }
                if (!selectedPaths.contains(info.getUri().getPath())) {
                    selectedPaths.add(info.getUri().getPath());
                }
            }
        }

    }

    /**
     * The view's box follows the orientation the image is displayed in: a 150 x 300 info with
     * rotation "90" gets a view 300 wide and 150 high.
     */
    private static void resizeImage(ImageView imageView, ImageInfo imageInfo) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();

        if (imageInfo.getRotation() != null) {
            if (imageInfo.getRotation().equals("90") || imageInfo.getRotation().equals("270")) {
                params.height = imageInfo.getWidth();
                params.width = imageInfo.getHeight();
            }else {
                params.height = imageInfo.getHeight();
                params.width = imageInfo.getWidth();
            }
        }else {
            params.height = imageInfo.getHeight();
            params.width = imageInfo.getWidth();
        }
        imageView.setLayoutParams(params);
    }


    public ImageListAdapter(Context context) {
        super(context);

        // Built on the application context so the Picasso instance does not hold the activity;
        // failed loads are logged with their Uri.
        this.picasso = new Picasso.Builder(context.getApplicationContext())
                .listener(new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                        Log.e("ImageListAdapter", uri.toString(), exception);
                    }
                })
                .build();
        this.picasso.setLoggingEnabled(true);

        maxWidth = ImagePickerUtils.dpToPx(context, 300.0F);

        targetMap = new HashMap<>();
    }

    public void setConfirmView(TextView confirmView) {
        this.confirmView = confirmView;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public ImageListAdapter setImageInfos(List<ImageInfo> imageInfos) {
        this.imageInfos = imageInfos;
        return this;
    }

    public List<ImageInfo> getImageInfos() {
        return imageInfos;
    }

    public void setHeight(int height) {
        Log.i(TAG, "height:" + height);
        this.height = height;
        // A rebind is needed because rows bound while the height was 0 were left blank.
        notifyDataSetChanged();
    }

    public int getHeight() {
        return height;
    }

    /**
     * interface for click item
     */
    public interface OnSelectListener {
        /**
         * @param position position from item
         */
        void onSelect(int position);
    }

    /**
     * global click listener to item
     */
    private OnSelectListener listener;

    /**
     * view holder
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        CheckBox checkBox;

        ImageViewHolder(View itemView) {
            super(itemView);

            this.imageView = (ImageView) itemView.findViewById(R.id.image_iv);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }

    public void setSelectedPaths(ArrayList<String> selectedPaths) {
        this.selectedPaths = selectedPaths;
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Checks each current item whose path is in the given list and adds it to the selection, so
     * the items must be loaded first; paths with no matching item are ignored.
     */
    public void restoreSelected(ArrayList<String> selectedPaths) {
        for (ImageInfo info : items) {
            if (selectedPaths.contains(info.getUri().getPath())) {
                info.setChecked(true);
                updateSelection(info);
            }
        }
        updateConfirmButton();
        notifyDataSetChanged();
    }
}
