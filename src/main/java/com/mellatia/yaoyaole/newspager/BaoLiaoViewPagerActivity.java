/*
 * Swipes through a tip's photos. onCreate takes the list NewsContent left in its static field,
 * using an empty list when there is none. onResload labels the first photo and attaches a pager
 * adapter that builds one ImageView per list entry. It also adds a page listener that rewrites the
 * "i/n" counter and caption on each page change. Every part reads the same
 * getBaoLiaoImagesItemList, so its size decides the page count and both labels.
 */
package com.mellatia.yaoyaole.newspager;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualezo.yyl.protocol.GetBaoliaoContent.GetBaoliaoContentResponsePayloadImagesItem;
import com.mellatia.yaoyaole.BaseViewPagerActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.newspager.animal.ZoomOutPageTransformer;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 爆料图片浏览: the photos of the tip that NewsContent shows, swiped through as
 * NewsPicViewPagerActivity does for an article's. NewsContent opens it with no extras when an
 * image of a tip's body is tapped; the list is its static getBaoLiaoImagesItemList.
 */
public class BaoLiaoViewPagerActivity extends BaseViewPagerActivity {

	private ViewPager mViewPager = null;
	private TextView contentimages_num = null;// 当前图片序号/图集数量
	private TextView contentimages_neirong = null;// 图片内容
	private ArrayList<GetBaoliaoContentResponsePayloadImagesItem> getBaoLiaoImagesItemList = null;// 图集

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_news_pic_view_pager);

		// The field holds the same list object NewsContent does. Replacing null with an empty list
		// lets isEmpty, size and getCount run without a null check.
		getBaoLiaoImagesItemList = NewsContent.getBaoLiaoImagesItemList;
		if (getBaoLiaoImagesItemList == null) {
			getBaoLiaoImagesItemList = new ArrayList<GetBaoliaoContentResponsePayloadImagesItem>();
		}
		init();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Touches go to the window's views first, and onTouchEvent only sees an event none of them
		// consumed. A press start also counts as user interaction.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			onUserInteraction();
		}
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_yqz_back:// 返回键
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onInitData() {
		initJyyTop();
		mViewPager = (ViewPager) findViewById(R.id.id_viewpager);
		contentimages_num = (TextView) findViewById(R.id.contentimages_num);
		contentimages_neirong = (TextView) findViewById(R.id.contentimages_neirong);
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("爆料图集");// 设置标题栏标题

		// onPageSelected does not fire for the first page, so page 1 is shown here (nothing for
		// a tip without photos).
		contentimages_num.setText((getBaoLiaoImagesItemList.isEmpty() ? 0 : 1) + "/" + getBaoLiaoImagesItemList.size());
		if (!getBaoLiaoImagesItemList.isEmpty()) {
			contentimages_neirong.setText(getBaoLiaoImagesItemList.get(0).getImageDescription());
		}

		// Each page is scaled and faded by its offset while it slides, and pages are drawn in
		// reverse order.
		mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
		mViewPager.setAdapter(new PagerAdapter() {

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView imageView = new ImageView(getApplicationContext());
				// Each page gets a new ImageView whose picture ImageLoader fetches by URL.
				// position is the list index, so the list must not shrink while the pager shows
				// it.
				ImageLoader.getInstance().displayImage(getBaoLiaoImagesItemList.get(position).getImageUrl(), imageView, options);

				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				container.addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				((ViewPager) container).removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public int getCount() {
				// An empty list gives zero pages, which matches the "0/0" label set above.
				return getBaoLiaoImagesItemList.size();
			}
		});

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				// arg0 counts from 0, so the third of five photos reads "3/5".
				contentimages_num.setText((arg0 + 1) + "/" + getBaoLiaoImagesItemList.size());
				contentimages_neirong.setText(getBaoLiaoImagesItemList.get(arg0).getImageDescription());
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		// No edge glow when swiping past the first or last photo.
		mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// NewsContent passes no "index", so the default 0 keeps the first page, whose labels were
		// set above. Any other index moves the pager, and the listener, already attached, relabels
		// it.
		mViewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
	}

}
