/*
 * Two image helpers. loadBitmap shows a decoded bitmap and skips null, so the old picture stays.
 * loadSquareNoline loads a URL through Glide, center-cropped, with a placeholder drawable while it
 * loads.
 */
package com.mirorix.youxueba.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mirorix.youxueba.R;

public class GlideUtil {

	public static void loadBitmap(Context context, Bitmap bitmap, ImageView imageView) {
		if (bitmap != null)
			imageView.setImageBitmap(bitmap);
	}

	public static void loadSquareNoline(Context context, String url, ImageView imageView) {
		Glide.with(context).load(url).placeholder(R.mipmap.bg_f2f2f2).centerCrop().into(imageView);
	}
}
