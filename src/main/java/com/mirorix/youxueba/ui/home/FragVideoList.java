/*
 * Shows a two-column grid of video courses that can be filtered by a type chosen from a drop-down.
 * request() loads every video into temp. setList() then copies either all of temp or only the
 * items of one type into list, which the adapter displays. The chosen type is kept in the type
 * field, so a refresh reapplies the last filter. Covers are thumbnails taken from each video's
 * address on a background thread and set only if the row still shows that video.
 */
package com.mirorix.youxueba.ui.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirorix.http.RequestCallBack;
import com.mirorix.http.RequestUtils;
import com.mirorix.youxueba.R;
import com.mirorix.youxueba.base.BaseFragment;
import com.mirorix.youxueba.base.ContextHandler;
import com.mirorix.youxueba.bean.ParmsBean;
import com.mirorix.youxueba.bean.VideoBean;
import com.mirorix.youxueba.common.CustomPopWindow;
import com.mirorix.youxueba.listener.OnItemClickListener;
import com.mirorix.youxueba.util.GlideUtil;
import com.mirorix.youxueba.util.Utils;

import java.util.ArrayList;
import java.util.List;

import sing.BaseAdapter;
import sing.BaseViewHolder;
import sing.MaterialRefreshLayout;
import sing.MaterialRefreshListener;
import sing.butterknife.BindView;
import sing.butterknife.OnClick;
import sing.util.ScreenUtil;
import sing.util.SharedPreferencesUtil;

public class FragVideoList extends BaseFragment {
    private final String TAG = FragVideoList.class.getSimpleName();
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.refresh_layout)
    MaterialRefreshLayout refreshLayout;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The type used to filter. 3 means show everything, and it is also the starting value; 1 and 2
     * filter by vtype.
     */
    private int type = 3;
    private MyAdapter adapter;
    /**
     * The filtered rows the adapter shows.
     */
    private List<VideoBean> list = new ArrayList<>();
    /**
     * The full, unfiltered response that each filter starts from.
     */
    private List<VideoBean> temp = new ArrayList<>();

    @Override
    protected int getViewLayout() {
        return R.layout.act_video_list;
    }

    @Override
    protected void init(View view) {
        setStatue(noData, recyclerView);
        // The adapter is built with row_video_list1, but after setShow(true) getLayoutId returns
        // row_video_list2 for each row.
        adapter = new MyAdapter(getActivity(), list, R.layout.row_video_list1, (position, object, tag) -> onItemClick(position, (VideoBean) object));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Must come before any rows are bound, because bindData and getLayoutId branch on it.
        adapter.setShow(true);
        // Replaces the linear manager set just above, giving two columns to match the square cells
        // MyAdapter sizes.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                request();
            }
        });
        request();
    }


    @OnClick(R.id.top)
    public void chooseType() {
        CustomPopWindow popWindow = new CustomPopWindow(getActivity());
        // Adds one entry per type 1..3. Each lambda captures its own copy of i, so every entry
        // applies its own type.
        for (int i = 1; i <= 3; i++) {
            int type = i;
            popWindow.addItem(Utils.getVideoType(type), view -> setList(popWindow, type));
        }
        popWindow.showAsDropDown(top);
        // The arrow is turned to -90 while the drop-down is open; setList turns it back to 90.
        ivTitle.setRotation(-90);
    }

    /**
     * Called from a drop-down entry with its popup, and from request() with null after new data
     * arrives. The null check lets both callers share the filtering.
     */
    private void setList(CustomPopWindow popWindow, int type) {
        this.type = type;
        if (popWindow != null)
            popWindow.dissmiss();
        list.clear();
        if (type == 3) {
            list.addAll(temp);
        } else {
            // Keeps the order of temp and copies only items whose vtype equals the chosen type.
            for (int i = 0; i < temp.size(); i++) {
                if (temp.get(i).vtype.equals(type))
                    list.add(temp.get(i));
            }
        }
        // Notifies the adapter only when setHaveData reports data for a non-empty list.
        if (setHaveData(list.size() > 0))
            adapter.notifyDataSetChanged();
        tvTitle.setText(Utils.getVideoType(type));
        ivTitle.setRotation(90);
    }

    /**
     * Bound to the fragment instance (not static) because it reads the fragment's resources and
     * activity for sizes and thumbnail delivery.
     */
    class MyAdapter extends BaseAdapter<VideoBean> implements BaseAdapter.MultiTypeSupport<VideoBean> {
        private boolean isShow = false;
        private int width = 0;
        private int margin;
        private OnItemClickListener listener;
        private List<VideoBean> list;
        /**
         * Taken from the first image bound in grid mode and sized there. The same object is then
         * applied to every later image, so the size is worked out only once.
         */
        private FrameLayout.LayoutParams params;

        public void setShow(boolean show) {
            isShow = show;
        }

        public MyAdapter(Context context, List<VideoBean> data, int layoutId, OnItemClickListener listener) {
            super(context, data, layoutId);
            // Registering itself as multiTypeSupport makes the base adapter call getLayoutId to
            // pick each row's layout.
            multiTypeSupport = this;
            this.list = data;
            this.listener = listener;
            margin = FragVideoList.this.getResources().getDimensionPixelSize(R.dimen.dp_15_x);
            // Two columns with three margins (left, middle, right): a 1080 px screen with a 45 px
            // margin gives (1080 - 135) / 2 = 472 px per cell.
            width = (ScreenUtil.getScreenWidth(context) - margin * 3) / 2;
        }

        @Override
        protected void bindData(BaseViewHolder holder, VideoBean bean, int position) {
            ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);
            if (isShow) {
                if (params == null) {
                    params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                    params.width = params.height = width;
                }
                imageView.setLayoutParams(params);
                // Only the last row gets bottom padding. Other rows reset it to 0 because recycled
                // holders may carry the padding from an earlier last row.
                if (position == list.size() - 1) {
                    holder.getView(R.id.tv_price).setPadding(0, 0, 0, margin);
                } else { //底部间隙
                    holder.getView(R.id.tv_price).setPadding(0, 0, 0, 0);
                }
            }
            holder.setText(R.id.tv_title, bean.name);
            holder.setText(R.id.tv_num, "本套课程共" + bean.num + "堂课");
            holder.setText(R.id.tv_type, bean.ptypename);
            holder.setText(R.id.tv_price, "￥" + bean.price + "元");
            // The click passes the row's position and bean, as captured at bind time, with tag 0.
            holder.setOnChildClickListener(R.id.parent, view -> {
                listener.OnClock(position, bean, 0);
            });
            loadCover(imageView, bean.vaddr);
        }

        /**
         * Shows a placeholder at once, then takes the thumbnail off the main thread.
         */
        private void loadCover(ImageView iv_icon, String vaddr) {
            iv_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv_icon.setImageResource(R.mipmap.bg_f2f2f2);
            // The address is stored on the view so the callback can tell whether the view still
            // belongs to this row.
            iv_icon.setTag(R.id.iv_icon, vaddr);

            // The thumbnail is extracted on a plain thread. Results are posted back only while the
            // fragment still has an activity.
            new Thread(() -> {
                Bitmap bitmap = Utils.getVideoThumbnail(vaddr);
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        // Compares by reference against the String stored before the thread
                        // started. A view recycled for another row holds a different address
                        // object, so the outdated thumbnail is dropped.
                        if (iv_icon.getTag(R.id.iv_icon) == vaddr)
                            GlideUtil.loadBitmap(getActivity(), bitmap, iv_icon);
                    });
            }).start();
        }

        @Override
        public int getLayoutId(VideoBean bean, int position) {
            if (isShow) {
                return R.layout.row_video_list2;
            } else {
                return R.layout.row_video_list1;
            }
        }
    }

    private void onItemClick(int position, VideoBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_value_a", bean);
        ContextHandler.toActivity(ActVideoDetail.class, bundle);
    }

    /**
     * Sends the saved token, or "" if none is stored, with listType 1.
     */
    private void request() {
        String token = (String) SharedPreferencesUtil.get("token", "");
        new RequestUtils(getActivity(),refreshLayout).tag(TAG).parms(new ParmsBean("token", token)).parms(new ParmsBean("listType", 1)).url("https://api.example/?service=Video.GetList").setCallBack(false, new RequestCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                temp.clear();
                // The response's "videos" array becomes the new temp. Clearing the old one first
                // does not touch list, which was filled by copying.
                temp = JSON.parseArray(jsonObject.get("videos").toString(), VideoBean.class);
                // Reapplies the current filter to the new data, so a refresh keeps the type chosen
                // earlier.
                setList(null, type);
            }
        });
    }
}
