/*
 * Lets the user manage second-level categories across three grids: the locally stored categories
 * in the main grid, categories taken out of it while editing, and recommended categories from the
 * server minus any whose name matches a local one. onCreate sets up listeners, lists and adapters,
 * queues a database read and starts the network request. Each list change is followed by
 * refreshViews, which keeps the adapters and the section visibility in step. Edit mode, toggled
 * from the top bar, decides whether a tap moves an item between lists or navigates away. Leaving
 * edit mode rewrites the table from the main-grid list. A long-press in edit mode starts a drag: a
 * snapshot of the item floats in a window overlay, and dispatchTouchEvent moves it and reorders
 * the grid.
 */
package com.belderen.privateboard.wantAsk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.belderen.privateboard.R;
import com.belderen.privateboard.activity.BaseActivity;
import com.belderen.privateboard.event.CountHolder;
import com.belderen.privateboard.event.EventMessage;
import com.belderen.privateboard.databinding.ActivityClassifyManagerBinding;
import com.belderen.privateboard.db.DBManager;
import com.belderen.privateboard.db.RecommendSecondClassifyListBean;
import com.belderen.privateboard.db.RecommendSecondClassifyListBeanDao;
import com.belderen.privateboard.tutorExpert.model.AllClassifyModel;
import com.belderen.privateboard.tutorExpert.model.RecommendFirstClassifyListBean;
import com.belderen.privateboard.tutorExpert.request.TutorExpertRequest;
import com.belderen.privateboard.utils.RetrofitClient;
import com.belderen.privateboard.wantAsk.ui.adapter.ClassifyGridAdapter;
import com.belderen.privateboard.wantAsk.ui.adapter.ClassifySortAdapter;
import com.belderen.privateboard.wantAsk.ui.adapter.ClassifySortAdapter2;
import com.belderen.privateboard.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 分类管理,编辑二级分类
 */
public class ClassifyManagerActivity extends BaseActivity {
    private ActivityClassifyManagerBinding binding;
    private TutorExpertRequest tutorExpertRequest; //请求类
    /**
     * These three lists are handed by reference to the adapters in initAdapters, so they are
     * changed in place and only assigned there. The adapters show changes only after refreshViews
     * notifies them.
     */
    private List<RecommendSecondClassifyListBean> allClassifies;             // 本地保存的二级分类,显示在主网格
    private List<RecommendSecondClassifyListBean> selectedClassifies; // 编辑时从主网格移出的二级分类
    private List<RecommendSecondClassifyListBean> recommendClassifies; //推荐分类(不在本地列表中的)

    /**
     * Set as a side effect of getClassifyDao. findClassifyByName treats a non-null value as
     * meaning the database is available.
     */
    private DBManager dbManager;
    private RecommendSecondClassifyListBeanDao classifyDao;
    private ClassifyGridAdapter classifyAdapter;
    private ClassifySortAdapter2 selectedAdapter;
    private ClassifySortAdapter recommendAdapter;
    private WindowManager windowManager;
    private WindowManager.LayoutParams dragLayoutParams;
    /**
     * Floating copy of the dragged item's image, added to the WindowManager for the length of one
     * drag.
     */
    private ImageView dragImage;
    /**
     * Raw screen coordinates of the most recent ACTION_DOWN, recorded in dispatchTouchEvent before
     * the long-press fires. They give the overlay its first position.
     */
    private int touchDownX;
    private int touchDownY;
    /**
     * Set at the end of a long-press drag start and cleared on ACTION_UP. While it is true, move
     * events are consumed by the drag.
     */
    private boolean isDragging;
    /**
     * Item view whose drawing cache supplied the snapshot. Its cache is destroyed when the drag
     * ends.
     */
    private View dragSourceView;

    /**
     * Read by every grid listener and by the long-press handler. It changes only through the
     * top-bar button.
     */
    private boolean editMode;

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_classify_manager);
        setupTopBar(binding.topBar);
        bindListeners();
        // Creates the lists, adapters and request object, so it must run before the two loads
        // below, which use them.
        initAdapters();
        loadLocalClassifies(); // 加载本地数据
        loadAllClassify(); //加载所有分类
    }


    //从本地数据库读出已保存的二级分类
    private void loadLocalClassifies() {
        // A Handler built without a looper uses the current thread's looper, here the main thread,
        // so the read runs after onCreate returns. It never calls refreshViews, so the rows appear
        // at the next refresh, such as the one in the network callback.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Also assigns dbManager, which findClassifyByName checks later.
                classifyDao = getClassifyDao(); //获得二级分类的DAO
                if (null != classifyDao) {
                    List<RecommendSecondClassifyListBean> loadAll = classifyDao.loadAll(); //从DB读取全部数据
                    if (null != loadAll && !loadAll.isEmpty()) {
                        allClassifies.addAll(loadAll); //加到主网格的分类中
                    }
                }
            }
        });
    }


    /**
     * 通过分类名字(SecondClassifyName)在数据库中找到分类的bean
     */
    public RecommendSecondClassifyListBean findClassifyByName(String selClassifyName) {
        // Returns null for a null or empty name, or before dbManager is set. greenDAO's unique()
        // gives null when no row matches and throws when several rows do.
        if(!TextUtils.isEmpty(selClassifyName) && null != dbManager) { //名称非空且数据库可用
            return classifyDao.queryBuilder().where
                    (RecommendSecondClassifyListBeanDao.Properties.SecondClassifyName.
                                    eq(selClassifyName)).unique();
        }
        return null;
    }

    //获取分类Dao,依赖DBManager读取的Dao

    private RecommendSecondClassifyListBeanDao getClassifyDao() {
        // Returns null when the manager or its session is missing, so callers must check the
        // result.
        dbManager = DBManager.getInstance(); //本地数据库
        if (null != dbManager && null != dbManager.getDaoSession()) {
            return dbManager.getDaoSession().getRecommendSecondClassifyListBeanDao();
        }
        return null;
    }

    /**
     * 加载所有分类,筛出推荐分类
     */

    private void loadAllClassify() {
        // Dismissed on both the response path and the failure path below.
        LoadingDialog2.getInstance(context).show();
        tutorExpertRequest.getAllClassify().enqueue(new Callback<AllClassifyModel>() {
            @Override
            public void onResponse(Call<AllClassifyModel> call, Response<AllClassifyModel> response) {
                LoadingDialog2.getInstance(context).dismiss();
                try {
                    // Any RuntimeException raised in this block, from this check, a null body or a
                    // null name, is caught below. The views are still refreshed and the message
                    // shown.
                    RetrofitClient.checkResponse(null, response);
                    List<RecommendSecondClassifyListBean> data; //二级分类
                    for(RecommendFirstClassifyListBean bean : response.body().getData()) {
                        data = bean.getData();
                        for(RecommendSecondClassifyListBean classify : data) {
                            // Example: the server lists A, B and C, and the local list holds B. A
                            // is kept; B is added and then removed; C is kept, so the
                            // recommendations are A and C.
                            recommendClassifies.add(classify);  //先加入推荐,若本地列表已有同名分类则移除
                            for (Iterator<RecommendSecondClassifyListBean> it = allClassifies.iterator(); it.hasNext(); ) {
                                RecommendSecondClassifyListBean localClassify = it.next();
                                //二级分类名称相同,那么就应该删除
                                if(localClassify.getSecondClassifyName().equals(classify.getSecondClassifyName())) {
                                    // The break stops scanning the local list after the first name
                                    // match.
                                    recommendClassifies.remove(classify); //删除,不要这个推荐
                                    break;
                                }
                            }
                        }
                    }
                    refreshViews(); //刷新界面
                } catch (RuntimeException e) {
                    refreshViews();
                    messageHelper.showMessage(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AllClassifyModel> call, Throwable t) {
                t.printStackTrace();
                LoadingDialog2.getInstance(context).dismiss();
                refreshViews();
                showNetworkError();
            }
        });
    }
    private void bindListeners() {
        binding.topBar.tvTitle.setText("分类管理"); //标题
        binding.topBar.tvRight.setVisibility(View.VISIBLE);
        binding.topBar.tvRight.setText("编辑");
        binding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //上面的这个编辑按钮的事件
        binding.topBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出编辑状态
                if (editMode) {
                    setEditMode(false);
                    binding.topBar.tvRight.setText("编辑");
                    //隐藏两个提示
                    binding.editHint.setVisibility(View.INVISIBLE);
                    binding.addHint.setVisibility(View.INVISIBLE);
                    //本地数据库更新!
                    if(null != classifyDao) {
                        // The table is cleared and refilled from allClassifies in list order.
                        // Categories moved to the removed grid are dropped from storage, and ones
                        // added from recommendations are stored.
                        classifyDao.deleteAll();
                        RecommendSecondClassifyListBean insert;
                        for(Iterator<RecommendSecondClassifyListBean> it = allClassifies.iterator(); it.hasNext();) {
                            insert = it.next();
                            classifyDao.insertOrReplace(insert);
                        }
                    }
                    //发送分类排序更新的通知
                    EventBus.getDefault().post(new EventMessage("updateClassifySort"));
                }else {//进入编辑
                    setEditMode(true);
                    binding.topBar.tvRight.setText("完成");
                    binding.editHint.setVisibility(View.VISIBLE);
                    binding.addHint.setVisibility(View.VISIBLE);
                }
                // Both branches end here, so the three grids and their section visibility are
                // redrawn after every toggle.
                refreshViews();
            }
        });

        //拖拽时跟随手指的浮动视图
        dragImage = new ImageView(context);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        dragLayoutParams = new WindowManager.LayoutParams();

        //主网格的点击事件
        binding.gvClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is pinned. Example: with main [X, Y, Z], tapping position 2 moves Z
                // to the removed grid and leaves [X, Y]. Nothing is saved until edit mode is left.
                if (editMode) {
                    //第一项不可移出
                    if (position != 0) {
                        //把点击的加到移出的分类中
                        selectedClassifies.add(allClassifies.get(position));
                        //从主网格中去掉
                        allClassifies.remove(position);
                        refreshViews();
                    }
                } else {
                    //发送事件,选择好的分类位置
                    EventBus.getDefault().post(new CountHolder(position));
                    finish();
                }
            }
        });

        /**
         * 移出分类的点击事件, 分编辑模式与非编辑模式
         */
        binding.gvSelected.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (editMode) {
                    //点击的分类加回主网格
                    allClassifies.add(selectedClassifies.get(position));
                    //从这里去掉
                    selectedClassifies.remove(position);
                    refreshViews();
                } else {
                    //非编辑模式,直接进行跳转
                    Intent intent = new Intent(context, WantAskListActivity.class);
                    intent.putExtra("ClassifyBean", (Parcelable) selectedClassifies.get(position));
                    startActivity(intent);
                }
            }
        });
        //推荐分类的点击事件
        binding.gvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (editMode) {
                    // Moved to the end of the main grid and out of the recommendations. It is
                    // stored only when edit mode is left.
                    allClassifies.add(recommendClassifies.get(position));
                    recommendClassifies.remove(position);
                    refreshViews();
                } else {
                    Intent intent = new Intent(context, WantAskListActivity.class);
                    intent.putExtra("ClassifyBean", (Parcelable) recommendClassifies.get(position));
                    startActivity(intent);
                }
            }
        });

        //主网格的长按事件,用于拖拽排序
        binding.gvClassify.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //具体adapter中的viewholder
                ClassifyGridAdapter.ClassifyViewHolder holder =
                        (ClassifyGridAdapter.ClassifyViewHolder) view.getTag();
                //只有编辑状态下、不是第一项、且至少有两项时才可以拖动
                if(editMode && position != 0 && allClassifies.size() >= 2) {
                    holder.addDeleteIcon.setVisibility(View.GONE); //截图前先隐藏删除图标
                    dragSourceView = view;
                    view.setDrawingCacheEnabled(true);  //开启drawing cache
                    Bitmap cache = view.getDrawingCache();
                    dragImage.setImageBitmap(cache); //dragImage跟随手指移动,在dispatchTouchEvent()中更新位置
                    dragLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                    dragLayoutParams.width = cache.getWidth();
                    dragLayoutParams.height = cache.getHeight();
                    // Centres the snapshot on the finger. Example: a touch at (500, 800) with a
                    // 200×100 snapshot gives x = 400 and y = 750.
                    dragLayoutParams.x = touchDownX - dragLayoutParams.width / 2; //初始位置
                    dragLayoutParams.y = touchDownY - dragLayoutParams.height / 2;
                    // FLAG_NOT_TOUCHABLE lets touches pass through to the activity, so
                    // dispatchTouchEvent keeps receiving moves. FLAG_LAYOUT_IN_SCREEN places the
                    // overlay in screen coordinates, matching the raw coordinates used for x and
                    // y.
                    dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                    dragLayoutParams.format = PixelFormat.TRANSLUCENT; //透明
                    dragLayoutParams.windowAnimations = 0;
                    windowManager.addView(dragImage, dragLayoutParams); //将dragImage作为window的view

                    // The adapter is given the starting position before isDragging is set, so
                    // dispatchTouchEvent moves the overlay only after it has been added to the
                    // window.
                    classifyAdapter.computeItemSize();
                    classifyAdapter.startDrag(position);
                    isDragging = true; //标记正在拖拽
                    holder.addDeleteIcon.setVisibility(View.VISIBLE);
                }
                //return true代表“消耗”了事件，单击事件不会发生
                return true;
            }
        });
    }


    /**
     * The main grid is always shown. The removed and recommended sections are hidden whenever
     * their list is empty.
     */
    private void refreshViews() {
        classifyAdapter.notifyDataSetChanged();
        selectedAdapter.notifyDataSetChanged();
        recommendAdapter.notifyDataSetChanged();
        if(selectedClassifies.isEmpty()) {
            binding.llSelected.setVisibility(View.GONE);
        } else {
            binding.llSelected.setVisibility(View.VISIBLE);
        }
        if (recommendClassifies.isEmpty()) {
            binding.llRecommend.setVisibility(View.GONE);
        } else {
            binding.llRecommend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction() & event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded on every down, because the long-press handler later reads it for the
                // overlay's starting point.
                touchDownX = (int) event.getRawX();
                touchDownY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                //拖拽中
                if (isDragging) {
                    //拖动视图的图片移动,跟随手指
                    dragLayoutParams.x = (int) (event.getRawX() - dragImage.getWidth() / 2);
                    dragLayoutParams.y = (int) (event.getRawY() - dragImage.getHeight() / 2);
                    windowManager.updateViewLayout(dragImage, dragLayoutParams);
                    // -1 means the finger is over no child. Index 0 is skipped, so nothing is
                    // dropped onto the pinned first slot, and no move starts while the adapter
                    // reports an animation.
                    int dragIndex = getItemIndexAt((int) event.getRawX(), (int) event.getRawY());
                    //动画进行中时不移动
                    if (dragIndex != -1 && dragIndex != 0 && !classifyAdapter.isAnimating()) {
                        classifyAdapter.moveItemTo(dragIndex);
                    }
                    // Consuming the move keeps the grid and its parents from handling it while a
                    // drag is in progress.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    // Removes the overlay, ends the drag in the adapter, clears the flag and frees
                    // the snapshot cache. Once isDragging is false, later moves pass through
                    // normally.
                    windowManager.removeView(dragImage); //移除dragImage
                    classifyAdapter.finishDrag();
                    isDragging = false;
                    dragSourceView.destroyDrawingCache(); //释放drawing cache
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }
    //根据触摸坐标获得所在的条目索引
    private int getItemIndexAt(int xTouch, int yTouch) {
        // Scans the visible children in screen coordinates using strict bounds, so a point exactly
        // on an edge matches none. Example: a child at (100, 200) sized 150×150 matches x from 101
        // to 249. The result is a child index among visible children.
        int result = -1;
        int count = binding.gvClassify.getChildCount();
        int[] location = new int[2];
        for (int i = 0; i < count; i++) {
            binding.gvClassify.getChildAt(i).getLocationOnScreen(location);
            int width = binding.gvClassify.getChildAt(i).getWidth();
            int height = binding.gvClassify.getChildAt(i).getHeight();
            if (xTouch > location[0] && xTouch < (width + location[0])
                    && yTouch > location[1] && yTouch < (location[1] + height)) {
                result = i;
                break;
            }
        }
        return result;
    }
    /**
     * The request object and all three lists are created here, and each list is shared with its
     * adapter for the life of the activity.
     */
    private void initAdapters() {
        tutorExpertRequest = RetrofitClient.getJsonRetrofit(context).create(TutorExpertRequest.class);
        allClassifies = new ArrayList<>();
        selectedClassifies = new ArrayList<>();
        recommendClassifies = new ArrayList<>();
        classifyAdapter = new ClassifyGridAdapter(binding.gvClassify, context, allClassifies);
        binding.gvClassify.setAdapter(classifyAdapter);
        selectedAdapter = new ClassifySortAdapter2(binding.gvSelected, context, selectedClassifies);
        binding.gvSelected.setAdapter(selectedAdapter);
        recommendAdapter = new ClassifySortAdapter(binding.gvRecommend, context, recommendClassifies);
        binding.gvRecommend.setAdapter(recommendAdapter);
    }
}
