// Stand-in for MaterialRefreshLayout (on no registry): pulling the content down far enough while it is at its top
// starts a refresh, until finishRefresh().
package sing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Unlike the library, which shows a header with a progress circle, this stub draws no header and
 * only shifts itself down by half the pull.
 */
public class MaterialRefreshLayout extends FrameLayout {
	private MaterialRefreshListener listener;
	private boolean refreshing;
	private float downY;
	private final float threshold = 80 * getResources().getDisplayMetrics().density;

	public MaterialRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMaterialRefreshListener(MaterialRefreshListener listener) {
		this.listener = listener;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	public void finishRefresh() {
		refreshing = false;
		setTranslationY(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
			downY = event.getRawY();
		return event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getRawY() - downY > 10 && !refreshing
				&& !getChildAt(0).canScrollVertically(-1);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float pulled = Math.max(0, event.getRawY() - downY);
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
			downY = event.getRawY();
		else if (event.getActionMasked() == MotionEvent.ACTION_MOVE)
			setTranslationY(Math.min(pulled, threshold) / 2);
		else if (event.getActionMasked() == MotionEvent.ACTION_UP && pulled >= threshold && listener != null && !refreshing) {
			refreshing = true;
			listener.onRefresh(this);
		} else
			setTranslationY(0);
		return true;
	}
}
