package com.king.photo.activity;

import java.util.ArrayList;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.king.photo.util.Bimp;
import com.king.photo.util.ImageItem;
import com.king.photo.util.PublicWay;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.GgGlNewExchangeActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.SpGlNewExchangeActivity;

/**
 * The album: shows the device's photos (MediaStore) and adds the ticked ones to a list, up to
 * its limit. This one fills Bimp (limit PublicWay.num); the Album* subclasses fill their own
 * list and tell their caller the chosen file.
 */
public class AlbumActivity extends Activity implements OnClickListener {
	private GridView gridView;
	private Button okButton;
	private AlbumAdapter adapter;
	/** every photo on the device, newest first */
	private ArrayList<String> paths = new ArrayList<String>();
	/** ticked here, added to the list on 完成 */
	private ArrayList<String> chosen = new ArrayList<String>();

	protected ArrayList<ImageItem> list() {
		return Bimp.tempSelectBitmap;
	}

	protected int max() {
		return PublicWay.num;
	}

	/** true: the pick replaces what the list holds (one-photo lists) */
	protected boolean replaces() {
		return false;
	}

	/**
	 * called for each photo added. The ad and goods screens upload their picPathList (parallel to
	 * Bimp; each makes it anew when opened), so the photo's file goes there too.
	 */
	protected void picked(String path) {
		if (GgGlNewExchangeActivity.picPathList != null) {
			GgGlNewExchangeActivity.picPathList.add(path);
		}
		if (SpGlNewExchangeActivity.picPathList != null) {
			SpGlNewExchangeActivity.picPathList.add(path);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_album);
		gridView = (GridView) findViewById(R.id.myGrid);
		okButton = (Button) findViewById(R.id.ok_button);
		findViewById(R.id.album_back).setOnClickListener(this);
		okButton.setOnClickListener(this);
		load();
		if (paths.isEmpty()) {
			findViewById(R.id.myText).setVisibility(View.VISIBLE);
		}
		adapter = new AlbumAdapter();
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				toggle(paths.get(position));
			}
		});
		updateOk();
	}

	private void load() {
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor == null) {
			return;
		}
		try {
			int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			while (cursor.moveToNext()) {
				String path = cursor.getString(column);
				if (path != null) {
					paths.add(path);
				}
			}
		} finally {
			cursor.close();
		}
	}

	private void toggle(String path) {
		if (chosen.contains(path)) {
			chosen.remove(path);
		} else if ((replaces() ? 0 : list().size()) + chosen.size() >= max()) {
			Toast.makeText(this, getString(R.string.photo_max, max()), Toast.LENGTH_SHORT).show();
			return;
		} else {
			chosen.add(path);
		}
		adapter.notifyDataSetChanged();
		updateOk();
	}

	private void updateOk() {
		int had = replaces() ? 0 : list().size();
		okButton.setText(getString(R.string.photo_finish, had + chosen.size(), max()));
		okButton.setEnabled(!chosen.isEmpty());
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ok_button) {
			if (replaces()) {
				list().clear();
			}
			for (String path : chosen) {
				ImageItem item = new ImageItem();
				item.setImagePath(path);
				item.setBitmap(decode(path, 400));
				list().add(item);
				picked(path);
			}
			finish();
		} else if (id == R.id.album_back) {
			finish();
		}
	}

	/** decodes the file down-sampled so that its longer side is near size */
	static Bitmap decode(String path, int size) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= size) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	private class AlbumAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return paths.size();
		}

		@Override
		public Object getItem(int position) {
			return paths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.plugin_camera_select_imageview,
						parent, false);
			}
			String path = paths.get(position);
			ImageView image = (ImageView) convertView.findViewById(R.id.image_view);
			if (!path.equals(image.getTag())) {
				image.setTag(path);
				image.setImageBitmap(decode(path, 200));
			}
			convertView.findViewById(R.id.toggle_button).setVisibility(
					chosen.contains(path) ? View.VISIBLE : View.GONE);
			return convertView;
		}
	}
}
