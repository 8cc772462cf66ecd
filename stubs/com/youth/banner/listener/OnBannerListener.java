// Stand-in for the youth banner library's click listener (on no registry).
package com.youth.banner.listener;

public interface OnBannerListener {
	void OnBannerClick(int position);
}
