/*
 * Lets the user page through the photos of one picked list and delete the one on screen.
 * Subclasses choose the list through list() and keep their caller's state in step through
 * removed(). onCreate clamps the starting index, the page listener keeps location and the title
 * following the pager, and a delete removes the photo from the list, calls removed(), then
 * rebuilds the pages or closes the screen once the list is empty.
 */
package com.king.photo.activity;

import java.util.ArrayList;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.photo.util.Bimp;
import com.king.photo.util.ImageItem;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.GgGlNewExchangeActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.SpGlNewExchangeActivity;

/**
 * Shows the chosen photos of a list, starting at extra "ID", and removes the one shown.
 * This one shows Bimp; the Gallery* subclasses show their own list and clear their caller's
 * file name when its photo goes.
 */
public class GalleryActivity extends Activity implements OnClickListener {
	private ViewPager pager;
	private TextView title;
	private GalleryAdapter adapter;
	/**
	 * Index of the page on screen; kept within 0 to size - 1 while the list has photos.
	 */
	private int location = 0;

	protected ArrayList<ImageItem> list() {
		return Bimp.tempSelectBitmap;
	}

	/**
	 * called after the photo at position was removed; the ad or goods screen's picPathList (parallel
	 * to Bimp) loses it too
	 */
	protected void removed(int position) {
		unlist(GgGlNewExchangeActivity.picPathList, position);
		unlist(SpGlNewExchangeActivity.picPathList, position);
	}

	/**
	 * Removes the entry only if the path list is exactly one longer than the photo list, meaning
	 * it was in step before the removal: with 3 photos and 3 paths, after one photo goes the list
	 * holds 2 and paths[position] is dropped. A null list or one of any other length is left
	 * alone.
	 */
	private void unlist(ArrayList<String> paths, int position) {
		if (paths != null && paths.size() == list().size() + 1) {
			paths.remove(position);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_gallery);
		pager = (ViewPager) findViewById(R.id.gallery01);
		title = (TextView) findViewById(R.id.headerTitle);
		findViewById(R.id.gallery_back).setOnClickListener(this);
		findViewById(R.id.gallery_del).setOnClickListener(this);
		findViewById(R.id.send_button).setOnClickListener(this);
		// Nothing to show, so the screen closes before the adapter and pager are set up.
		if (list().isEmpty()) {
			finish();
			return;
		}
		// Clamps the extra into range: "ID" 5 with 3 photos gives min(5, 2) = 2, a negative value
		// gives 0, and a missing extra defaults to 0.
		location = Math.max(0, Math.min(getIntent().getIntExtra("ID", 0), list().size() - 1));
		adapter = new GalleryAdapter();
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				location = position;
				showTitle();
			}
		});
		pager.setCurrentItem(location);
		showTitle();
	}

	private void showTitle() {
		title.setText((location + 1) + "/" + list().size());
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.gallery_del) {
			list().remove(location);
			// Runs after the removal, so unlist and the subclasses' isEmpty checks see the
			// shortened list.
			removed(location);
			if (list().isEmpty()) {
				finish();
				return;
			}
			// Deleting the last page steps back: location 2 in a list now of size 2 becomes 1.
			location = Math.min(location, list().size() - 1);
			adapter.notifyDataSetChanged();
			pager.setCurrentItem(location);
			showTitle();
		} else {
			finish();
		}
	}

	private class GalleryAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return list().size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
			// so pages after a deleted one show their new bitmaps.
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView image = new ImageView(GalleryActivity.this);
			image.setImageBitmap(list().get(position).getBitmap());
			container.addView(image);
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
