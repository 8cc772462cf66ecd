/*
 * Lists recorded videos and live sessions in a single column, with a full-width 16:9 cover for
 * each row. request() fetches the list and replaces the rows only when the reply is not empty.
 * clickItem sends type 1 items to the video detail screen. Any other item first triggers a server
 * request and a JMessageClient login, then opens the live room. Video rows with no cover fall back
 * to a thumbnail taken from the video address on a background thread.
 */
package com.mirorix.youxueba.ui.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.mirorix.http.RequestCallBack;
import com.mirorix.http.RequestUtils;
import com.mirorix.youxueba.MyApplication;
import com.mirorix.youxueba.R;
import com.mirorix.youxueba.base.BaseFragment;
import com.mirorix.youxueba.base.ContextHandler;
import com.mirorix.youxueba.bean.ParmsBean;
import com.mirorix.youxueba.bean.VideoBean;
import com.mirorix.youxueba.listener.OnItemClickListener;
import com.mirorix.youxueba.ui.live.ActLiving;
import com.mirorix.youxueba.util.GlideUtil;
import com.mirorix.youxueba.util.Utils;

import java.util.ArrayList;
import java.util.List;

import sing.BaseAdapter;
import sing.BaseViewHolder;
import sing.MaterialRefreshLayout;
import sing.MaterialRefreshListener;
import sing.butterknife.BindView;
import sing.util.ScreenUtil;
import sing.util.SharedPreferencesUtil;
import sing.util.StringUtil;

public class FragVideoListNew extends BaseFragment {
    private final String TAG = FragVideoListNew.class.getSimpleName();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.refresh_layout)
    MaterialRefreshLayout refreshLayout;
    private MyAdapter adapter;
    private List<VideoBean> list = new ArrayList<>();

    @Override
    protected int getViewLayout() {
        return R.layout.base_layout;
    }

    @Override
    protected void init(View view) {
        // base_layout's toolbar is hidden because this list has no title bar of its own.
        toolbar.setVisibility(View.GONE);
        setStatue(noData, recyclerView);
        // The click listener ignores position and tag and passes only the bean on to clickItem.
        adapter = new MyAdapter(getActivity(), list, R.layout.row_video_new, (position, object, tag) -> clickItem((VideoBean) object));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                request();
            }
        });
        request();
    }

    /**
     * Static, so it holds the Activity itself to reach resources and the UI thread.
     */
    static class MyAdapter extends BaseAdapter<VideoBean> {
        private int width = 0;
        private int height = 0;
        private OnItemClickListener listener;
        private Activity context;

        public MyAdapter(Activity context, List<VideoBean> data, int layoutId, OnItemClickListener listener) {
            super(context, data, layoutId);
            this.listener = listener;
            this.context = context;
            int margin = context.getResources().getDimensionPixelSize(R.dimen.dp_15_x);
            // Full screen width minus a margin on each side, e.g. 1080 - 2 * 45 = 990 px.
            width = ScreenUtil.getScreenWidth(context) - margin * 2;
            // Divides before multiplying, so the 16:9 height is rounded down to a multiple of 9:
            // 990 / 16 = 61, times 9 = 549 px.
            height = width / 16 * 9;
        }

        @Override
        protected void bindData(BaseViewHolder holder, VideoBean bean, int position) {
            ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iv_icon.getLayoutParams();
            params.width = width;
            params.height = height;
            iv_icon.setLayoutParams(params);
            // Clearing the tag on each bind means any thumbnail thread still running for the
            // view's earlier row fails its tag check. loadCover sets the tag again when this row
            // needs a thumbnail.
            iv_icon.setTag(R.id.iv_icon, null);
            holder.setText(R.id.tv_title, bean.name)
                    .setText(R.id.tv_num, "本套课程共" + bean.num + "堂课")
                    .setText(R.id.tv_type, bean.ptypename)
                    .setText(R.id.tv_price, "￥" + bean.price + "元")
                    .setOnItemClickListener(view -> {
                        listener.OnClock(position, bean, 0);
                    });
            // Type 1 is a recorded video and type 2 a live session. For any other type neither
            // branch runs, and the badges and image are left as the recycled view had them.
            if (bean.type == 1) {
                holder.getView(R.id.tv_video).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_living).setVisibility(View.GONE);
                String cover = bean.cover;
                // With no cover URL, the cover is taken from the video file itself through
                // loadCover.
                if (StringUtil.isEmpty(cover)) {
                    loadCover(iv_icon, bean.vaddr);
                } else {
                    GlideUtil.loadSquareNoline(context, cover, iv_icon);
                }
            } else if (bean.type == 2) {
                holder.getView(R.id.tv_video).setVisibility(View.GONE);
                holder.getView(R.id.tv_living).setVisibility(View.VISIBLE);
                GlideUtil.loadSquareNoline(context, bean.cover, iv_icon);
            }
        }

        /**
         * Glide.clear cancels any Glide load still pending for the view, so it cannot overwrite
         * the placeholder or the thumbnail.
         */
        private void loadCover(ImageView iv_icon, String vaddr) {
            iv_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.clear(iv_icon);
            iv_icon.setImageResource(R.mipmap.bg_f2f2f2);
            iv_icon.setTag(R.id.iv_icon, vaddr);

            new Thread(() -> {
                Bitmap bitmap = Utils.getVideoThumbnail(vaddr);
                if (context != null)
                    context.runOnUiThread(() -> {
                        // Reference comparison with the address stored before the thread started;
                        // if the view was rebound since then, its tag differs and the bitmap is
                        // dropped.
                        if (iv_icon.getTag(R.id.iv_icon) == vaddr)
                            GlideUtil.loadBitmap(context, bitmap, iv_icon);
                    });
            }).start();
        }
    }

    /**
     * Sends the saved token, or "" if none is stored, with listType 2.
     */
    private void request() {
        String token = (String) SharedPreferencesUtil.get("token", "");
        new RequestUtils(getActivity(), refreshLayout).tag(TAG).parms(new ParmsBean("token", token)).parms(new ParmsBean("listType", 2)).url("https://api.example/?service=Video.GetListNew").setCallBack(false, new RequestCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                List<VideoBean> temp = JSON.parseArray(jsonObject.get("videos").toString(), VideoBean.class);
                // An empty reply leaves the previous rows in place and only tells setHaveData
                // there is no data. A non-empty one replaces them all.
                if (setHaveData(temp.size() > 0)) {
                    list.clear();
                    list.addAll(temp);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Type 1 opens the video detail screen. Any other type takes the live-room path, which makes
     * network calls before navigating.
     */
    private void clickItem(VideoBean bean) {
        if (bean.type == 1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_value_a", bean);
            ContextHandler.toActivity(ActVideoDetail.class, bundle);
        } else {
            // live items: refresh the IM account, log in, then open the live room
            String myToken = MyApplication.getInstance().getToken();
            // The live room opens only when this request calls onSuccess. JMessageClient.login
            // runs only inside that callback.
            new RequestUtils(getActivity(), refreshLayout).tag(TAG).url("https://api.example/?service=User.Jiguang_update").parms(new ParmsBean("token", myToken)).setCallBack(false, new RequestCallBack() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            // The IM user name is "keju" followed by the logged-in user id.
                            JMessageClient.login("keju" + MyApplication.getInstance().getLoginUserId(), "password", new BasicCallback() {
                                @Override
                                public void gotResult(int code, String desc) {
                                    // The live room opens whatever code the login reports, with
                                    // the item serialized under intent_value_a.
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("intent_value_a", bean);
                                    ContextHandler.toActivity(ActLiving.class, bundle);
                                }
                            });
                        }
                    }
            );
        }
    }
}
