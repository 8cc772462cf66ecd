/*
 * Runs the app's home screen: a banner carousel, a four-column grid of shortcuts, three fixed
 * entry links and a vertical news list, each opening another screen when tapped. init sizes the
 * toolbar and banner, then starts the banner request and calls requestHomeInfo, which wires the
 * news list and the pull-to-refresh and makes the first news request. Both requests share
 * refreshLayout and TAG. Their callbacks fill bannerList and list, which the banner and news click
 * handlers read later. Most navigation first passes check() and stops when it returns false.
 */
package com.mirorix.youxueba.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youth.banner.Banner;
import com.mirorix.http.API;
import com.mirorix.http.RequestCallBack;
import com.mirorix.http.RequestUtils;
import com.mirorix.youxueba.R;
import com.mirorix.youxueba.adapter.HomeAdapter;
import com.mirorix.youxueba.base.BaseFragment;
import com.mirorix.youxueba.base.ContextHandler;
import com.mirorix.youxueba.bean.HomeBean;
import com.mirorix.youxueba.bean.ParmsBean;
import com.mirorix.youxueba.bean.TitleNewsBean;
import com.mirorix.youxueba.common.GlideImageLoader;
import com.mirorix.youxueba.listener.OnItemClickListener;
import com.mirorix.youxueba.ui.health.ActHealth;
import com.mirorix.youxueba.util.Utils;
import com.mirorix.youxueba.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import sing.MaterialRefreshLayout;
import sing.MaterialRefreshListener;
import sing.butterknife.BindView;
import sing.butterknife.OnClick;
import sing.util.ScreenUtil;

public class FragHome extends BaseFragment {
    private static final String TAG = FragHome.class.getSimpleName();
    @BindView(R.id.refresh_layout)
    MaterialRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.id_flowlayout)
    FlowLayout flowLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2;
    /**
     * Replaced wholesale by each banner response. The banner click handler reads it by carousel
     * position, so it stays empty until the first response arrives.
     */
    List<HomeBean.Banner> bannerList = new ArrayList<>();
    private CommentAdapter mAdapter;
    private List<Integer> images = new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Owned by the news adapter built in requestHomeInfo. request() clears and refills it in
     * place, so the adapter keeps seeing the same list object.
     */
    private ArrayList<TitleNewsBean> list = new ArrayList<>();
    private int mStatusBarHeight;

    @Override
    protected int getViewLayout() {
        return R.layout.frag_home;
    }

    @Override
    protected void init(View view) {
        // The toolbar is made taller by the status-bar height and padded by the same amount at the
        // top, so its content sits below the status bar while its background extends behind it.
        mStatusBarHeight = Utils.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        layoutParams.height += mStatusBarHeight;
        toolbar.setLayoutParams(layoutParams);
        toolbar.setPadding(0, mStatusBarHeight, 0, 0);
        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        toolbar.setBackgroundColor(Color.parseColor("#1AFFFFFF"));
        _setHindBack();
        _setTitle("优学吧");
        _setRight(R.mipmap.home_icon_upload, view1 -> {
            if (!check())
                return;
            ContextHandler.toActivity(ActUploadTest.class);
        });
        // banner area keeps a 16:9 ratio of the screen width
        FrameLayout parent = view.findViewById(R.id.ll_parent);
        // The cast assumes ll_parent sits inside a LinearLayout in frag_home.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) parent.getLayoutParams();
        lp.width = ScreenUtil.getScreenWidth(getActivity());
        // With a 1080 px wide screen, 1080 * 9 / 16 = 607 after integer division.
        lp.height = lp.width * 9 / 16;
        parent.setLayoutParams(lp);

        // A local drawable is shown until requestBanner returns. It stays in place if the server
        // sends no pictures.
        images.add(R.drawable.bann);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        // The position is checked against bannerList before indexing, so taps on the placeholder
        // image do nothing. The inaction value picks the target, and only the health target has to
        // pass check().
        banner.setOnBannerListener(position -> {
            if (bannerList.size() > 0 && bannerList.size() > position && "buy_teacher_licence".equals(bannerList.get(position).inaction)) {
                ContextHandler.toActivity(ActTecherLicence.class);
            } else if (bannerList.size() > 0 && bannerList.size() > position && "health_subject".equals(bannerList.get(position).inaction)) {
                if (!check())
                    return;
                ContextHandler.toActivity(ActHealth.class);
            }
        });
        // The carousel advances every 3000 ms.
        banner.setDelayTime(3000);
        requestBanner();
        flowLayout.setMaxLine(2);
        // The grid row index is passed on to doOnClick. That method's switches expect indexes 0 to
        // 3 from Utils.getHomeList().
        recyclerView.setAdapter(new HomeAdapter(getActivity(), Utils.getHomeList(), R.layout.row_home, (position, item, extra) -> {
            doOnClick(position);
        }));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Turning off nested scrolling lets the grid scroll together with the outer page instead
        // of on its own.
        recyclerView.setNestedScrollingEnabled(false);

        requestHomeInfo();
    }

    /**
     * Works in two passes: the first switch decides whether check() must pass, and the second
     * opens the screen. Index 2 (education search) skips the check, and any index outside 0..3
     * does nothing.
     */
    private void doOnClick(int position) {
        boolean needCheck = false;
        switch (position) {
            case 0:
                needCheck = true;
                break;
            case 1:
                needCheck = true;
                break;
            case 2:
                needCheck = false;
                break;
            case 3:
                needCheck = true;
                break;
        }
        if (needCheck) {
            if (!check())
                return;
        }
        switch (position) {
            case 0:
                ContextHandler.toActivity(ActAiTitle.class);
                break;
            case 1:
                startActivity(new Intent(getActivity(), ActVideo.class));
                break;
            case 2:
                ContextHandler.toActivity(ActSearchEdu.class);
                break;
            case 3:
                ContextHandler.toActivity(ActTitleNews.class);
                break;
        }
    }

    private void dialogHealth() {
        if (!check())
            return;
        ContextHandler.toActivity(ActHealth.class);
        dismiss();
    }

    /**
     * Each of the three text links has to pass check(). ActHotContent receives an int under
     * intent_value_a (1 here, 3 in certificate) that picks what it shows.
     */
    @OnClick(R.id.tv_left)
    public void selfExam() {
        if (!check())
            return;
        Bundle bundle = new Bundle();
        bundle.putInt("intent_value_a", 1);
        ContextHandler.toActivity(ActHotContent.class, bundle);
    }

    /**
     * ActCommonWeb receives a title in intent_value_a and the page address to load in
     * intent_value_b.
     */
    @OnClick(R.id.tv_middle)
    public void graduateExam() {
        if (!check())
            return;
        Bundle bundle = new Bundle();
        bundle.putString("intent_value_a", "考研");
        bundle.putString("intent_value_b", "http://www.web.example/keju/ask.html");
        ContextHandler.toActivity(ActCommonWeb.class, bundle);
    }

    @OnClick(R.id.tv_right)
    public void certificate() {
        if (!check())
            return;
        Bundle bundle = new Bundle();
        bundle.putInt("intent_value_a", 3);
        ContextHandler.toActivity(ActHotContent.class, bundle);
    }

    @OnClick(R.id.tv_more_topic)
    public void more() {
        if (!check())
            return;
        ContextHandler.toActivity(ActHotMarjors.class);
    }

    /**
     * Each call builds a new adapter and layout manager for recyclerView2 around the same list and
     * re-registers the refresh listener. The final request() loads the first data.
     */
    public void requestHomeInfo() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new CommentAdapter(getActivity(), list, new OnItemClickListener() {
            @Override
            public void OnClock(int position, Object object, int tag) {
                onItemClick(position, (TitleNewsBean) object);
            }
        });
        recyclerView2.setLayoutManager(mLayoutManager);
        recyclerView2.setAdapter(mAdapter);
        mAdapter.setGetId(new CommentAdapter.GetId() {
            @Override
            public void setId(int id) {
                if (id == 0) {
                    Intent intent = new Intent(getActivity(), ActTitleNews.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ActTitleNews.class);
                    startActivity(intent);
                }
            }
        });
        // A pull-to-refresh reloads only the news list; the banner is requested once, in init.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                request();
            }
        });
        request();
    }

    /**
     * The cur parameter is always "1", so each refresh asks for the same request and replaces the
     * whole list.
     */
    private void request() {
        new RequestUtils(getActivity(), refreshLayout).tag(TAG).parms(new ParmsBean("cur", "1")).url("http://api.example/?service=Home.GetAllNews").setCallBack(false, new RequestCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                list.clear();
                // Assumes the response holds a "news" field. get() returning null would throw here
                // before the list is refilled.
                List<TitleNewsBean> temp = JSON.parseArray(jsonObject.get("news").toString(), TitleNewsBean.class);
                list.addAll(temp);
                // The adapter is notified only when setHaveData reports data for a non-empty list.
                // An empty reply leaves the cleared list for the base class's no-data handling.
                if (setHaveData(list.size() > 0))
                    mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void requestBanner() {
        new RequestUtils(getActivity(), refreshLayout).tag(TAG).url(API.NETWORK_GET_SHOW).setCallBack(false, new RequestCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Replacing the field, rather than refilling it, is safe because the click handler
                // reads bannerList afresh on each tap.
                bannerList = JSON.parseArray(jsonObject.get("show").toString(), HomeBean.Banner.class);
                List<String> pictures = new ArrayList<>();
                for (HomeBean.Banner item : bannerList)
                    pictures.add(item.img);
                // Keeps the local placeholder when the response lists no banners.
                if (pictures.size() > 0)
                    banner.setImages(pictures);
            }
        });
    }

    /**
     * The whole news item is passed serialized under intent_value_a, so the detail screen needs no
     * further request to show it.
     */
    private void onItemClick(int position, TitleNewsBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_value_a", bean);
        ContextHandler.toActivity(ActTitleNewDetail.class, bundle);
    }

    private void setNewsNum(String num) {
        if (num.equals("0")) {
            _setHindCircle();
        } else {
            _setCircle(num);
        }
    }
}
