package com.mellatia.yaoyaole.view;

import android.content.Context;
import android.util.AttributeSet;

/** The home page's tab strip (frg_home_tabs): the same tabs following the pager. */
public class PagerSlidingTabStripHimeFrg extends PagerSlidingTabStrip {

	public PagerSlidingTabStripHimeFrg(Context context) {
		super(context);
	}

	public PagerSlidingTabStripHimeFrg(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PagerSlidingTabStripHimeFrg(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
