/*
 * Binds the news rows. Each row shows the title and a category label, with a fixed fallback text
 * when catname is null. A tap on the label passes catid to the optional GetId, and a tap on the
 * row reports the position, the bean and tag 0.
 */
package com.mirorix.youxueba.ui.home;

import android.content.Context;

import com.mirorix.youxueba.R;
import com.mirorix.youxueba.bean.TitleNewsBean;
import com.mirorix.youxueba.listener.OnItemClickListener;

import java.util.List;

import sing.BaseAdapter;
import sing.BaseViewHolder;

// the news list: a row opens its news, its category label hands the category id to GetId
public class CommentAdapter extends BaseAdapter<TitleNewsBean> {
    private OnItemClickListener listener;
    private GetId getId;

    /**
     * Receives the category id of a tapped label; it is set with setGetId.
     */
    public interface GetId {
        void setId(int id);
    }

    public CommentAdapter(Context context, List<TitleNewsBean> data, OnItemClickListener listener) {
        // Every row uses the row_news layout, which must contain tv_title and tv_type.
        super(context, data, R.layout.row_news);
        this.listener = listener;
    }

    public void setGetId(GetId getId) {
        this.getId = getId;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TitleNewsBean bean, int position) {
        holder.setText(R.id.tv_title, bean.title)
                .setText(R.id.tv_type, bean.catname == null ? "头条" : bean.catname)
                .setOnChildClickListener(R.id.tv_type, view -> {
                    // getId is read when the click happens, so a GetId set after binding still
                    // works, and without one a label tap does nothing.
                    if (getId != null)
                        getId.setId(bean.catid);
                })
                .setOnItemClickListener(view -> listener.OnClock(position, bean, 0));
    }
}
