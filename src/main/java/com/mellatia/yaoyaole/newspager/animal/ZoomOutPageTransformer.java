package com.mellatia.yaoyaole.newspager.animal;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page change effect for the picture pagers: the pages beside the current one are shrunk and
 * faded while they slide.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

	private static final float MIN_SCALE = 0.85f;
	private static final float MIN_ALPHA = 0.5f;

	@Override
	public void transformPage(View view, float position) {
		if (position < -1 || position > 1) {
			// off screen
			view.setAlpha(0f);
			return;
		}
		float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
		float horizontalMargin = view.getWidth() * (1 - scale) / 2;
		float verticalMargin = view.getHeight() * (1 - scale) / 2;
		// keep the shrunk page next to its neighbour
		if (position < 0) {
			view.setTranslationX(horizontalMargin - verticalMargin / 2);
		} else {
			view.setTranslationX(-horizontalMargin + verticalMargin / 2);
		}
		view.setScaleX(scale);
		view.setScaleY(scale);
		view.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
	}
}
