/*
 * Shows a news article's images as a swipeable pager, with a position counter and a caption under
 * it. The image list comes from the static NewsContent.getNewsImagesItemList, and the intent
 * supplies only the starting page under "index". onInitData looks up the pager and text views and
 * onResload fills them, so the lookup must run first. The adapter and the page listener both read
 * the same list field.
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

import com.qualezo.yyl.protocol.GetNewsContent.GetNewsContentResponsePayloadImagesItem;
import com.mellatia.yaoyaole.BaseViewPagerActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.newspager.animal.ZoomOutPageTransformer;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 图片浏览
 */
public class NewsPicViewPagerActivity extends BaseViewPagerActivity {

	private ViewPager mViewPager = null;
	private TextView contentimages_num = null;// 当前图片序号/图集数量
	private TextView contentimages_neirong = null;// 图片内容
	/**
	 * Holds the same list object as NewsContent's static field, so that list must be filled before
	 * this screen opens.
	 */
	private ArrayList<GetNewsContentResponsePayloadImagesItem> getNewsImagesItemList = null;// 图集

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_news_pic_view_pager);

		getNewsImagesItemList = NewsContent.getNewsImagesItemList;
		init();
	}

	/**
	 * Repeats the standard Activity touch dispatch: a user-interaction notice on a down event,
	 * then the window's views, then this activity's own onTouchEvent if nothing consumed the
	 * event.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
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
		include_yqz_text.setText("新闻图集");// 设置标题栏标题

		// The counter starts at page one; with an empty list it reads "1/0" and the caption keeps
		// its layout text.
		contentimages_num.setText("1/" + getNewsImagesItemList.size());
		if (!getNewsImagesItemList.isEmpty()) {
			contentimages_neirong.setText(getNewsImagesItemList.get(0).getImageDescription());
		}

		mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
		mViewPager.setAdapter(new PagerAdapter() {

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Each page gets a new ImageView, loaded asynchronously with the base class's
				// display options. destroyItem removes that view again, and isViewFromObject works
				// because the view itself serves as the page key.
				ImageView imageView = new ImageView(getApplicationContext());
				ImageLoader.getInstance().displayImage(getNewsImagesItemList.get(position).getImageUrl(), imageView, options);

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
				return getNewsImagesItemList == null ? 0 : getNewsImagesItemList.size();
			}
		});

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				// arg0 is zero-based, so page index 2 of 5 shows "3/5".
				contentimages_num.setText((arg0+1) + "/" + getNewsImagesItemList.size());
				contentimages_neirong.setText(getNewsImagesItemList.get(arg0).getImageDescription());
				System.out.println("==================================:"+getNewsImagesItemList.get(arg0).getImageDescription());
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

		mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
		mViewPager.setCurrentItem(getIntent().getIntExtra("index", 0));

	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
	}

}
