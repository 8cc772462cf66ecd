/*
 * Measuring and layout share one walk, place, which either only adds up line heights or also
 * positions each child. Both passes therefore break lines at the same places.
 */
package com.mirorix.youxueba.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

// lays its children out in lines, left to right, in at most maxLine lines; a child past them is hidden
public class FlowLayout extends ViewGroup {
	private int maxLine = Integer.MAX_VALUE;
	/**
	 * 8dp converted to pixels; it pads the left and top edges and separates children in both
	 * directions.
	 */
	private final int space = (int) (8 * getResources().getDisplayMetrics().density);

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMaxLine(int maxLine) {
		this.maxLine = maxLine;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Children are measured with unlimited height, and then place works out the height from
		// the lines.
		measureChildren(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
		// The measured width is the spec size whatever the mode, so even wrap_content takes the
		// full width offered.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), place(MeasureSpec.getSize(widthMeasureSpec), false));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		place(r - l, true);
	}

	private int place(int width, boolean layout) {
		int x = space, y = space, lineHeight = 0, line = 1;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// A child wraps only when it is not the first on its line, so a child wider than the
			// view still gets its own line. With width 100 and two children 40 wide, the first
			// sits at x 8, the second would start at 56, and 56+40+8=104 is over 100, so it wraps.
			if (x > space && x + child.getMeasuredWidth() + space > width) {
				line++;
				x = space;
				y += lineHeight;
				lineHeight = 0;
			}
			if (layout) {
				// Children past maxLine are hidden but are still laid out and keep taking width,
				// so line counting continues past them.
				child.setVisibility(line > maxLine ? INVISIBLE : VISIBLE);
				child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
			}
			// Lines past maxLine add no height.
			if (line <= maxLine)
				lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + space);
			x += child.getMeasuredWidth() + space;
		}
		// On overflow, y has already moved to the top of the first hidden line, so the hidden
		// lines add nothing. Otherwise the last line's height is added.
		return line > maxLine ? y : y + lineHeight;
	}
}
