/*
 * First step of creating an ad. It collects a name, a slogan, a website, an intro edited on
 * another screen, an optional phone and address, and photos, then opens the second step. Form
 * values go into public static fields so later screens can read them. Photos live in the shared
 * Bimp.tempSelectBitmap list, which the inner GridAdapter draws, and the paths of their compressed
 * copies go into picPathList. Camera shots come back through onActivityResult and save; onRestart
 * refreshes the grid after other screens. onResload must build the popup before setMyViewClick
 * wires its buttons.
 */
package com.mellatia.yaoyaole.faguanggao.gggldetailed.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.picUploud.PictureUtil;
import com.mellatia.yaoyaole.picUploud.UploadUtil;
import com.mellatia.yaoyaole.util.KeyBoardUtils;
import com.mellatia.yaoyaole.view.CleareditTextView;
import com.king.photo.activity.AlbumActivity;
import com.king.photo.activity.GalleryActivity;
import com.king.photo.util.Bimp;
import com.king.photo.util.ImageItem;
import com.king.photo.util.PublicWay;
import com.king.photo.util.Res;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class GgGlNewExchangeActivity extends BaseActivity {
	private ScrollView fragkan_sv = null;
	private GridView noScrollgridview = null;
	private GridAdapter adapter = null;
	private View parentView = null;
	private PopupWindow pop = null;
	private LinearLayout ll_popup = null;
	private RelativeLayout parent = null;
	private Button item_popupwindows_camera = null;
	private Button item_popupwindows_Photo = null;
	private Button item_popupwindows_shipin = null;
	private Button item_popupwindows_cancel = null;

	public static Bitmap bimap = null;
	/**
	 * Paths of the compressed camera copies, appended by save. The list is created in onInitData
	 * and emptied when leaving through either back route.
	 */
	public static ArrayList<String> picPathList = null;
	/**
	 * These statics are copied from the form every time Next is tapped, before validation, so they
	 * can hold input that was rejected. jian is only ever reset to null here; the intro screen is
	 * expected to fill it, and onStart reads it.
	 */
	public static String name = null;
	public static String yu = null;
	public static String wangzhi = null;
	public static String jian = null;
	public static String phone = null;
	public static String dizhi = null;// 地址

	private CleareditTextView gg_xinzeng_name = null;
	private CleareditTextView gg_xinzeng_yu = null;
	private CleareditTextView gg_xinzeng_wangzhi = null;
	private RelativeLayout gg_xinzeng_jian = null;
	private TextView gg_xinzeng_miaoshu = null;
	private TextView gg_xinzeng_phone = null;
	private ImageView gg_xinzeng_phone_image = null;
	private TextView gg_xinzeng_dizhi = null;
	private ImageView gg_xinzeng_dizhi_image = null;
	private TextView gg_xinzeng_next = null;

	/**
	 * Both start included. Tapping a check image flips its flag, and Next reads the flags to
	 * decide whether phone or address is sent and checked.
	 */
	private boolean isPhone = true;// 联系电话
	private boolean isAddress = true;// 详细地址

	private static final String TAG = "uploadImage";
	/**
	 * Request code for camera capture, matched in onActivityResult.
	 */
	private static final int TAKE_PICTURE = 1;
	private Uri mOutPutFileUri = null;
	private Thread thread = null;

	/**
	 * Holds the camera target path set by saveFullImage; save then replaces it with the path of
	 * the compressed copy.
	 */
	private String filename = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Res.init(this);
		bimap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_addpic_unfocused);
		PublicWay.activityList.add(this);
		// The root view is inflated and kept separately because it is the anchor the photo popup
		// is shown on in onItemClick.
		parentView = getLayoutInflater().inflate(
				R.layout.activity_faguanggao_gggl_yygg_newexchange, null);
		setContentView(parentView);
		init();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs each time the screen becomes visible again, so coming back from the intro
		// editor refreshes the label: a non-empty jian shows "set", otherwise "not set".
		if (!TextUtils.isEmpty(jian)) {
			gg_xinzeng_miaoshu.setText("已设置");
		} else {
			gg_xinzeng_miaoshu.setText("未设置");
		}
	}

	@Override
	public void onBackPressed() {
		// Resets the shared intro, region, selection, photo and upload state so the next new ad
		// starts empty. It mirrors clearSomeThing, except that thread and filename are left alone.
		super.onBackPressed();
		jian = null;
		App.getInstance().cleardiqu();
		App.getInstance().isShangPing.clear();
		Bimp.tempSelectBitmap.clear();
		picPathList.clear();
		UploadUtil.ClearAll();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 取消
		case R.id.item_popupwindows_cancel:
			pop.dismiss();
			ll_popup.clearAnimation();
			break;
		// 拍照
		case R.id.item_popupwindows_camera:
			// The popup is dismissed only when a camera exists; otherwise a toast appears and the
			// popup stays open.
			if (checkCameraDevice(this)) {
				saveFullImage();
				pop.dismiss();
				ll_popup.clearAnimation();
			} else {
				showToast("你的手机无摄像头哦");
			}
			break;
		// 相册
		case R.id.item_popupwindows_Photo:
			// PublicWay.num caps how many pictures may be held and is also read by
			// GridAdapter.getCount, so it is set to 10 before the album opens.
			PublicWay.num = 10;
			openActivity(AlbumActivity.class);
			pop.dismiss();
			ll_popup.clearAnimation();
			break;
		// parent is the popup's outer layout, so tapping outside the button panel closes the
		// popup.
		case R.id.parent:
			pop.dismiss();
			ll_popup.clearAnimation();
			break;
		case R.id.include_yqz_back:
			clearSomeThing();
			break;
		case R.id.gg_xinzeng_jian:
			Bundle b = new Bundle();
			b.putInt("JianJie", 2);
			openActivityIn(SpGlDescriptionActivity.class, b);
			break;
		case R.id.gg_xinzeng_phone_image:
			// Unchecking clears phone; checking again copies the current shown number back into
			// it. The address toggle below works the same way.
			if (isPhone) {
				gg_xinzeng_phone_image.setBackgroundResource(R.drawable.jyy_check_n);
				phone = null;
				isPhone = false;
			} else {
				gg_xinzeng_phone_image.setBackgroundResource(R.drawable.jyy_check_p);
				phone = gg_xinzeng_phone.getText().toString();
				isPhone = true;
			}
			break;
		case R.id.gg_xinzeng_dizhi_image:
			if (isAddress) {
				gg_xinzeng_dizhi_image.setBackgroundResource(R.drawable.jyy_check_n);
				dizhi = null;
				isAddress = false;
			} else {
				gg_xinzeng_dizhi_image.setBackgroundResource(R.drawable.jyy_check_p);
				dizhi = gg_xinzeng_dizhi.getText().toString();
				isAddress = true;
			}
			break;
		case R.id.gg_xinzeng_next:
			name = gg_xinzeng_name.getText().toString();
			yu = gg_xinzeng_yu.getText().toString();
			wangzhi = gg_xinzeng_wangzhi.getText().toString();
			// Phone and address are recomputed from the flags, so the toggle state at the moment
			// Next is tapped decides what is sent.
			phone = isPhone ? gg_xinzeng_phone.getText().toString() : null;
			dizhi = isAddress ? gg_xinzeng_dizhi.getText().toString() : null;

			// The checks run in a fixed order. The first one that fails shows its toast and stops;
			// phone and address are required only while included, and jian is tested for null
			// first.
			if (isTextReplaceAll(name)) {
				showToast("广告名称不能为空");
			} else if (isTextReplaceAll(yu)) {
				showToast("广告语不能为空");
			} else if (jian == null || isTextReplaceAll(jian)) {
				showToast("广告简介不能为空");
			} else if (isTextReplaceAll(wangzhi)) {
				showToast("网址不能为空");
			} else if (isPhone && isTextReplaceAll(phone)) {
				showToast("电话号码不能为空");
			} else if (isAddress && isTextReplaceAll(dizhi)) {
				showToast("地址不能为空");
			} else {
				// Closes the keyboard for each of the three edit fields before opening the second
				// step.
				KeyBoardUtils.closeKeybord(gg_xinzeng_name,
						GgGlNewExchangeActivity.this);
				KeyBoardUtils.closeKeybord(gg_xinzeng_yu,
						GgGlNewExchangeActivity.this);
				KeyBoardUtils.closeKeybord(gg_xinzeng_wangzhi,
						GgGlNewExchangeActivity.this);
				openActivity(GgGlNewExchangeTwoActivity.class);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onInitData() {
		initJyyTop();
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
		// picPathList is created here, so both back paths, which call clear on it, depend on
		// onInitData having run.
		picPathList = new ArrayList<String>();

		gg_xinzeng_name = (CleareditTextView) findViewById(R.id.gg_xinzeng_name);
		gg_xinzeng_yu = (CleareditTextView) findViewById(R.id.gg_xinzeng_yu);
		gg_xinzeng_wangzhi = (CleareditTextView) findViewById(R.id.gg_xinzeng_wangzhi);
		gg_xinzeng_jian = (RelativeLayout) findViewById(R.id.gg_xinzeng_jian);
		gg_xinzeng_miaoshu = (TextView) findViewById(R.id.gg_xinzeng_miaoshu);
		gg_xinzeng_phone = (TextView) findViewById(R.id.gg_xinzeng_phone);
		gg_xinzeng_phone_image = (ImageView) findViewById(R.id.gg_xinzeng_phone_image);
		gg_xinzeng_dizhi = (TextView) findViewById(R.id.gg_xinzeng_dizhi);
		gg_xinzeng_dizhi_image = (ImageView) findViewById(R.id.gg_xinzeng_dizhi_image);
		gg_xinzeng_next = (TextView) findViewById(R.id.gg_xinzeng_next);
	}

	@Override
	protected void onResload() {
		// Must run first: it creates pop, ll_popup, the popup buttons, the grid and the adapter
		// that the lines below and setMyViewClick use.
		onPopwindown();
		// Phone and address are prefilled from App; because both flags start true, these texts are
		// what Next sends unless the user unchecks them.
		gg_xinzeng_phone.setText(App.getInstance().getPhonenum());
		gg_xinzeng_dizhi.setText(App.getInstance().getZoneString());
		item_popupwindows_shipin.setVisibility(View.GONE);
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
		include_yqz_text.setText("新增福豆广告");
		noScrollgridview.setAdapter(adapter);
		noScrollgridview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View v,
							int position, long id) {
						// The cell at index size is the add cell. For example, with 3 photos,
						// positions 0 to 2 open GalleryActivity with ID = position, and position 3
						// slides in the popup menu.
						if (position == Bimp.tempSelectBitmap.size()) {
							// 点击添加项时弹出选图菜单
							ll_popup.startAnimation(AnimationUtils
									.loadAnimation(GgGlNewExchangeActivity.this,
											R.anim.activity_translate_in));
							pop.showAtLocation(parentView, 0, 0, 0);
						} else {
							Bundle b = new Bundle();
							b.putInt("ID", position);
							openActivityIn(GalleryActivity.class, b);
						}
					}
				});
	}

	private void onPopwindown() {
		pop = new PopupWindow(GgGlNewExchangeActivity.this);
		View view = getLayoutInflater().inflate(R.layout.popupwindow_photos,
				null);
		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		pop.setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		pop.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable is set along with focusable and outside-touchable so that a touch
		// outside the popup dismisses it.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		pop.setContentView(view);
		pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		parent = (RelativeLayout) view.findViewById(R.id.parent);
		item_popupwindows_camera = (Button) view
				.findViewById(R.id.item_popupwindows_camera);
		item_popupwindows_Photo = (Button) view
				.findViewById(R.id.item_popupwindows_Photo);
		item_popupwindows_cancel = (Button) view
				.findViewById(R.id.item_popupwindows_cancel);
		item_popupwindows_shipin = (Button) view
				.findViewById(R.id.item_popupwindows_shipin);
		// The grid comes from the activity layout, not from the popup view.
		noScrollgridview = (GridView) findViewById(R.id.noScrollgridview);
		// 去除画框
		noScrollgridview.setSelector(new ColorDrawable(0));
		adapter = new GridAdapter(this);
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		parent.setOnClickListener(this);
		item_popupwindows_camera.setOnClickListener(this);
		item_popupwindows_Photo.setOnClickListener(this);
		item_popupwindows_cancel.setOnClickListener(this);
		gg_xinzeng_jian.setOnClickListener(this);
		gg_xinzeng_phone_image.setOnClickListener(this);
		gg_xinzeng_dizhi_image.setOnClickListener(this);
		gg_xinzeng_next.setOnClickListener(this);
	}

	/**
	 * finish() does not stop this method, so the cleanup below still runs. It resets the same
	 * shared state as onBackPressed, plus filename.
	 */
	public void clearSomeThing() {
		finish();
		if (thread != null) {
			thread.interrupt();
			thread = null;
		}
		jian = null;
		filename = null;
		App.getInstance().cleardiqu();
		App.getInstance().isShangPing.clear();
		Bimp.tempSelectBitmap.clear();
		picPathList.clear();
		UploadUtil.ClearAll();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public String getString(String s) {
		String path = null;
		if (s == null) {
			path = "";
		} else {
			for (int i = s.length() - 1; i > 0; i--) {
				char c = s.charAt(i);
			}
		}
		return path;
	}

	/**
	 * Draws Bimp.tempSelectBitmap followed by one trailing add cell. getItem and getItemId return
	 * fixed values, so callers only use the position.
	 */
	public class GridAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private int selectedPosition = -1;
		private boolean shape;

		public boolean isShape() {
			return shape;
		}

		public void setShape(boolean shape) {
			this.shape = shape;
		}

		public GridAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public void update() {
			loading();
		}

		/**
		 * One extra cell is added for the add button until the count reaches PublicWay.num. With
		 * num 10, 4 photos give 5 cells, and 10 photos give 10 cells with no add cell.
		 */
		public int getCount() {
			return (Bimp.tempSelectBitmap.size() == PublicWay.num) ? PublicWay.num
					: Bimp.tempSelectBitmap.size() + 1;
		}

		public Object getItem(int arg0) {
			return null;
		}

		public long getItemId(int arg0) {
			return 0;
		}

		public void setSelectedPosition(int position) {
			selectedPosition = position;
		}

		public int getSelectedPosition() {
			return selectedPosition;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Reuses recycled cells through the ViewHolder tag so findViewById runs only when a
			// cell is first inflated.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_published_grida,
						parent, false);
				holder = new ViewHolder();
				holder.image = (ImageView) convertView
						.findViewById(R.id.item_grida_image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (position == Bimp.tempSelectBitmap.size()) {
				holder.image.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.zengjiapic_n));
				if (position == PublicWay.num) {
					holder.image.setVisibility(View.GONE);
				}
			} else {
				holder.image.setImageBitmap(Bimp.tempSelectBitmap.get(position)
						.getBitmap());
			}

			return convertView;
		}

		public class ViewHolder {
			public ImageView image;
		}

		/**
		 * The Handler is created with the adapter on the thread that builds it. A message with
		 * what = 1 makes it call notifyDataSetChanged on the activity's adapter field.
		 */
		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					adapter.notifyDataSetChanged();
					break;
				}
				super.handleMessage(msg);
			}
		};

		/**
		 * Refreshes indirectly by posting a message to the handler, not by calling
		 * notifyDataSetChanged directly.
		 */
		public void loading() {
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	}

	@Override
	protected void onRestart() {
		// Refreshes the grid when coming back from another screen, since the shared selection list
		// may have changed while this screen was stopped.
		adapter.update();
		super.onRestart();
	}

	/*
	 * 临时存储路径等
	 */
	public void save() {
		// Writes a JPEG copy at quality 75 of the captured file, from PictureUtil.getSmallBitmap,
		// into the album directory. For example, 12345.jpg becomes small_12345.jpg. filename then
		// points at that copy and its path is appended to picPathList. Any exception shows the SD
		// card toast and adds nothing.
		if (filename != null) {
			try {
				File f = new File(filename);
				Bitmap bm = PictureUtil.getSmallBitmap(filename);
				FileOutputStream fos = new FileOutputStream(new File(
						PictureUtil.getAlbumDir(), "small_" + f.getName()));
				bm.compress(Bitmap.CompressFormat.JPEG, 75, fos);
				fos.close();
				filename = PictureUtil.getAlbumDir() + File.separator
						+ "small_" + f.getName();
				picPathList.add(filename);
				System.out.println(picPathList);
			} catch (Exception e) {
				showToast("请插入SD卡");
			}
		}
	}

	/**
	 * 另存一份全分辨率图片
	 */
	private void saveFullImage() {
		// Asks the camera to write its full-size output to zbapp/image/<current millis>.jpg on
		// external storage. filename records that path before launch so onActivityResult can find
		// the file.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		String path = Environment.getExternalStorageDirectory().toString()
				+ "/zbapp/image";
		File path1 = new File(path);
		if (!path1.exists()) {
			path1.mkdirs();
		}
		String filename1 = System.currentTimeMillis() + ".jpg";
		File file = new File(path1, filename1);
		filename = path + "/" + filename1;
		mOutPutFileUri = Uri.fromFile(file);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutPutFileUri);
		// Starting the capture throws when nothing can handle the intent; that case is reported
		// with a toast.
		try {
			this.startActivityForResult(intent, TAKE_PICTURE);
		} catch (Exception e) {
			showToast("你的手机无法拍照哦");
		}
	}

	public void photo() {
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(openCameraIntent, TAKE_PICTURE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case TAKE_PICTURE:
			// Acts only when the capture succeeded and fewer than 11 pictures are held. It
			// registers the full image with the gallery, appends a scaled bitmap to the shared
			// list, then has save write the compressed copy.
			if (Bimp.tempSelectBitmap.size() < 11 && resultCode == RESULT_OK) {
				PictureUtil.galleryAddPic(this, filename);
				ImageItem takePhoto = new ImageItem();
				takePhoto.setBitmap(PictureUtil.getSmallBitmap(filename));
				Bimp.tempSelectBitmap.add(takePhoto);
				save();
			}
			break;
		}
	}
}
