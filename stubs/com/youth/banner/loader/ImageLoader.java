// Stand-in for the youth banner library's ImageLoader (on no registry).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
	public abstract void displayImage(Context context, Object path, ImageView imageView);
}
