// Stand-in for the youth banner library's Banner (on no registry): shows its pictures one at a time through the
// image loader, turns to the next every delay, and reports a click with the shown picture's position.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class Banner extends FrameLayout {
	private final ImageView imageView;
	private ImageLoader imageLoader;
	private List<?> images;
	private int position;
	private int delayTime = 2000;
	private final Runnable turn = () -> setDelayTime(show(position + 1));

	public Banner(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(imageView);
	}

	public Banner setImageLoader(ImageLoader imageLoader) {
		this.imageLoader = imageLoader;
		return this;
	}

	public Banner setImages(List<?> images) {
		this.images = images;
		return setDelayTime(show(0));
	}

	public Banner setDelayTime(int delayTime) {
		this.delayTime = delayTime;
		removeCallbacks(turn);
		postDelayed(turn, delayTime);
		return this;
	}

	public Banner setOnBannerListener(OnBannerListener listener) {
		setOnClickListener(view -> listener.OnBannerClick(position));
		return this;
	}

	// shows the picture at that position, counted round; answers the delay
	private int show(int position) {
		if (images != null && !images.isEmpty()) {
			this.position = position % images.size();
			imageLoader.displayImage(getContext(), images.get(this.position), imageView);
		}
		return delayTime;
	}
}
