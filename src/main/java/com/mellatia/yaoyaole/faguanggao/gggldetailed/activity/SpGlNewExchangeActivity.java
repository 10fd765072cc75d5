/*
 * Builds an Android screen for adding a new exchange item. The user enters a name, quantity and
 * price, adds camera photos to a thumbnail grid, sets per-day and total limits in a popup, and
 * picks an exchange mode and, for on-site exchange, a point. On submit the input is validated and
 * each compressed photo path is handed to UploadUtil. Once the success upload callbacks match the
 * selected photo count, a background thread posts the goods request. Every result returns as a
 * Message to handlerlist on the main thread. Static fields and Bimp.tempSelectBitmap hold the
 * shared state, and clearSomeThing resets all of it when the screen closes.
 */
package com.mellatia.yaoyaole.faguanggao.gggldetailed.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.PostGoods.PostGoodsRequest;
import com.qualezo.yyl.protocol.PostGoods.PostGoodsRequestParameter;
import com.qualezo.yyl.protocol.PostGoods.PostGoodsResponse;
import com.qualezo.yyl.protocol.PostGoods.PostGoodsResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.picUploud.PictureUtil;
import com.mellatia.yaoyaole.picUploud.UploadUtil;
import com.mellatia.yaoyaole.util.KeyBoardUtils;
import com.mellatia.yaoyaole.util.NetUtil;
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
import java.util.HashMap;
import java.util.Map;

/**
 * Each UploadUtil callback only packs its arguments into a Message for handlerlist, so progress
 * bars, dialogs and toasts are touched only from that handler.
 */
public class SpGlNewExchangeActivity extends BaseActivity implements
		UploadUtil.OnUploadProcessListener {

	private ScrollView fragkan_sv = null;
	private GridView noScrollgridview = null;
	private GridAdapter adapter = null;

	private View parentView = null;
	private PopupWindow pop = null;
	private PopupWindow pop_xianzhi = null;
	private LinearLayout ll_popup = null;
	private ImageView dh_xinzeng_pop_day_jia = null;
	private ImageView dh_xinzeng_pop_day_jian;
	private EditText dh_xinzeng_pop_day_geshu = null;
	private ImageView dh_xinzeng_pop_close = null;
	private EditText dh_xinzeng_pop_all_geshu = null;
	private ImageView dh_xinzeng_pop_all_jia = null;
	private ImageView dh_xinzeng_pop_all_jian = null;
	private TextView dh_xinzeng_pop_cancle = null;
	private RelativeLayout dh_xinzeng_pop_image = null;
	private LinearLayout dh_xinzeng_pop_view = null;
	private RelativeLayout parent = null;
	private Button item_popupwindows_camera = null;
	private Button item_popupwindows_Photo = null;
	private Button item_popupwindows_shipin = null;
	private Button item_popupwindows_cancel = null;

	private CleareditTextView dh_xinzeng_name_shuoming = null;
	private CleareditTextView dh_xinzeng_shuliang = null;
	private CleareditTextView dh_xinzeng_jiage_dengyu = null;

	private RelativeLayout dh_xinzeng_miaoshu = null;
	private RelativeLayout dh_xinzeng_xianzhi = null;
	private RelativeLayout dh_xinzeng = null;

	private TextView dh_xinzeng_miaoshu_tian = null;
	private TextView dh_xinzeng_xianzhi_shezhi = null;

	private TextView dh_xinzeng_fanghsi_xianchang = null;
	private TextView dh_xinzeng_fanghsi_youji = null;
	private TextView dh_xinzeng_tv = null;

	private TextView dh_xinzeng_tijiao = null;
	private TextView uploadImageResult;

	private static final int TAKE_PICTURE = 1;// 照相
	/**
	 * 1 初始化上传提示框
	 */
	protected static final int TO_UPLOAD_FILE = 1;
	/**
	 * 图片上传图片提交到服务器
	 */
	protected static final int UPLOAD_FILE_DONE = 2;
	/**
	 * 选择照片标识
	 */
	public static final int TO_SELECT_PHOTO = 3;
	/**
	 * 设置上传提示框的最大值 ---->图片文件数
	 */
	private static final int UPLOAD_INIT_PROCESS = 4;
	/**
	 * 设置上传提示框的当前上传文件 --->图片网址
	 */
	private static final int UPLOAD_IN_PROCESS = 5;
	private static final String TAG = "uploadImage";
	/**
	 * Set to true once the goods request has been started, so a second qualifying UPLOAD_FILE_DONE
	 * does not post twice and toUploadFile does not reopen the dialog; every failure branch in
	 * handlerlist resets it to false.
	 */
	private boolean isFirst = false;
	protected Dialog dialog = null;
	/**
	 * 上传功能返回标识
	 */
	private static final int SERVER500 = 6;


	public static Bitmap bimap = null;
	/**
	 * Paths of the compressed camera photos to upload; recreated in onInitData, appended by save()
	 * and emptied by clearSomeThing, so it must not be touched before onInitData has run.
	 */
	public static ArrayList<String> picPathList = null;
	/**
	 * Public static so it can be written from outside this class; onStart only checks whether it
	 * and intro are non-empty to mark their sections as set.
	 */
	public static String PointId = null;
	public static String intro = null;
	private Thread thread = null;
	/**
	 * Zero means "not set", which submission rejects; the plus and minus buttons keep dayLimit in
	 * 1..10 and allLimit in 1..99999999.
	 */
	private int dayLimit = 0;
	private int allLimit = 0;
	private String title = null;
	private String homeImage = null;
	/**
	 * Sent unchanged as the goods description; the user's text travels in intro instead.
	 */
	private String desc = "商品";
	private double price = 0;
	private String norms = null;
	private String images = null;
	private String convertWay = null;
	private String merid = null;
	private String key = null;
	private int count = 0;
	private String picPath = null;

	private static String requestURL = "http://203.0.113.1:8088" + File.separator
			+ "FileUpload";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Res.init(this);
		bimap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_addpic_unfocused);
		PublicWay.activityList.add(this);
		parentView = getLayoutInflater().inflate(
				R.layout.activity_faguanggao_gggl_spgl_newexchange, null);
		setContentView(parentView);

		init();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// onStart also runs when returning from the description or point screens, so these labels
		// reflect values set there while this screen was stopped.
		if (!TextUtils.isEmpty(intro))
			dh_xinzeng_miaoshu_tian.setText("已设置");
		if (!TextUtils.isEmpty(PointId))
			dh_xinzeng_tv.setText("已设置");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super has already started finishing, so the static state is cleared even when
		// the user leaves with the back key.
		clearSomeThing();
	}

	/**
	 * Static fields and the Bimp list outlive this activity; without this reset the next opening
	 * of the screen would start with the old photos, description and point.
	 */
	public void clearSomeThing() {
		finish();
		if (thread != null) {
			// The post thread is kept in a field only so it can be interrupted and dropped here.
			thread.interrupt();
			thread = null;
		}
		// Dropped so that a late save() cannot append an old camera file to the next item's upload
		// list.
		filename = null;
		intro = null;
		PointId = null;
		picPathList.clear();
		UploadUtil.ClearAll();
		Bimp.tempSelectBitmap.clear();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.dh_xinzeng:
			// A mode must be chosen first, and only the on-site mode opens the point picker with
			// ConvertPoint set to 2; mail mode does nothing here.
			if (TextUtils.isEmpty(convertWay))
				showToast("请选择兑换方式");
			else if (TextUtils.equals(convertWay, "现场兑换")) {
				bundle.putInt("ConvertPoint", 2);
				openActivityIn(SpGlExchangePointActivity.class, bundle);
			}

			break;
		case R.id.dh_xinzeng_miaoshu:
			bundle.putInt("JianJie", 1);
			openActivityIn(SpGlDescriptionActivity.class, bundle);
			break;

		case R.id.dh_xinzeng_xianzhi:
			// Hides the keyboard from all three inputs so it does not cover the centred limit
			// popup.
			KeyBoardUtils.closeKeybord(dh_xinzeng_name_shuoming,
					SpGlNewExchangeActivity.this);
			KeyBoardUtils.closeKeybord(dh_xinzeng_shuliang,
					SpGlNewExchangeActivity.this);
			KeyBoardUtils.closeKeybord(dh_xinzeng_jiage_dengyu,
					SpGlNewExchangeActivity.this);
			pop_xianzhi.showAtLocation(fragkan_sv, Gravity.CENTER, 0, 0);

			break;

		case R.id.dh_xinzeng_fanghsi_xianchang:
			// These literal strings are compared again at submit and sent as convertWay, so the
			// on-site text must match exactly everywhere.
			convertWay = "现场兑换";

			break;

		case R.id.dh_xinzeng_fanghsi_youji:
			convertWay = "邮寄兑换";

			break;

		case R.id.dh_xinzeng_tijiao:
			// Unparsable input becomes 0 and is then rejected by the price check; for example
			// "12.5" gives 12.5 while "" or "abc" gives 0 and the price toast.
			try {
				price = Double.valueOf(dh_xinzeng_jiage_dengyu.getText()
						.toString());
			} catch (NumberFormatException e) {
				price = 0;
			}
			title = dh_xinzeng_name_shuoming.getText().toString();
			try {
				count = Integer.valueOf(dh_xinzeng_shuliang.getText()
						.toString());
			} catch (Exception e) {
				count = 0;
			}
			// Checks run in a fixed order and only the first failing one shows a toast, so one tap
			// reports one missing field.
			if (isTextReplaceAll(title))
				showToast("商品名称不能为空");
			else if (picPathList.size() == 0)
				showToast("商品图片不能为空");
			else if (intro == null || isTextReplaceAll(intro))
				showToast("商品描述不能为空");
			else if (price == 0)
				showToast("商品价格不能为空");
			else if (count == 0)
				showToast("商品数量不能为空");
			else if (allLimit == 0)
				showToast("请在兑换限制中设置总共兑换数量");
			else if (dayLimit == 0)
				showToast("请在兑换限制中设置每天兑换数量");
			else if (TextUtils.isEmpty(convertWay))
				showToast("请选择兑换方式");
			else if (TextUtils.equals(convertWay, "现场兑换")
					&& TextUtils.isEmpty(PointId))
				showToast("请选择兑换点");
			else {
				// The break leaves the switch, so nothing is uploaded without a network
				// connection.
				if (!NetUtil.checkNet(this)) {
					showToast("没有网络,请稍后再试");
					break;
				}
				// Only uploads start here; the goods request is sent later from UPLOAD_FILE_DONE
				// once every photo has a success result.
				if (picPathList.size() != 0)
					handlerlist.sendEmptyMessage(TO_UPLOAD_FILE);
			}

			break;

		case R.id.include_yqz_back:
			clearSomeThing();
			break;
		// Tapping the dimmed background of the photo popup closes it like the cancel button.
		case R.id.parent:
			pop.dismiss();
			ll_popup.clearAnimation();
			break;
		case R.id.item_popupwindows_camera:
			if (checkCameraDevice(this)) {
				saveFullImage();
				pop.dismiss();
				ll_popup.clearAnimation();
			} else
				showToast("你的手机无摄像头哦");
			break;
		case R.id.item_popupwindows_Photo:
			// Also caps the thumbnail grid, because GridAdapter.getCount compares the selection
			// size with PublicWay.num.
			PublicWay.num = 5;
			openActivity(AlbumActivity.class);
			pop.dismiss();
			ll_popup.clearAnimation();
			break;
		case R.id.item_popupwindows_cancel:
			pop.dismiss();
			ll_popup.clearAnimation();
			break;
		case R.id.dh_xinzeng_pop_image:
			pop_xianzhi.dismiss();
			KeyBoardUtils.closeKeybord(dh_xinzeng_pop_day_geshu,
					SpGlNewExchangeActivity.this);
			break;
		case R.id.dh_xinzeng_pop_close:
			pop_xianzhi.dismiss();
			KeyBoardUtils.closeKeybord(dh_xinzeng_pop_day_geshu,
					SpGlNewExchangeActivity.this);
			break;
		case R.id.dh_xinzeng_pop_day_jian:
			// Starting from the initial 0, one tap on minus yields 1, never 0 or below.
			if (dayLimit <= 1) {
				dayLimit = 1;
				dh_xinzeng_pop_day_geshu.setText(dayLimit + "");
			} else {
				dayLimit--;
				dh_xinzeng_pop_day_geshu.setText(dayLimit + "");
			}
			break;
		case R.id.dh_xinzeng_pop_day_jia:
			// Starting from 0, taps on plus give 1, 2 and so on up to 10; a further tap stays at
			// 10 and shows the maximum toast.
			if (dayLimit >= 10) {
				dayLimit = 10;
				dh_xinzeng_pop_day_geshu.setText(dayLimit + "");
				showToast("已达最大兑换数！");
			} else {
				dayLimit++;
				dh_xinzeng_pop_day_geshu.setText(dayLimit + "");
			}
			break;
		case R.id.dh_xinzeng_pop_all_jian:
			if (allLimit <= 1) {
				allLimit = 1;
				dh_xinzeng_pop_all_geshu.setText(allLimit + "");
			} else {
				allLimit--;
				dh_xinzeng_pop_all_geshu.setText(allLimit + "");
			}

			break;
		case R.id.dh_xinzeng_pop_all_jia:
			if (allLimit >= 99999999) {
				allLimit = 99999999;
				dh_xinzeng_pop_all_geshu.setText(allLimit + "");
				showToast("已达最大兑换数！");
			} else {
				allLimit++;
				dh_xinzeng_pop_all_geshu.setText(allLimit + "");
			}

			break;
		case R.id.dh_xinzeng_pop_cancle:
			// Acts as the confirm button: both boxes must hold integers, and if either parse
			// throws, the popup stays open and the label is not updated; dayLimit is assigned
			// before allLimit is parsed, so a bad total still keeps the new day value.
			try {
				dayLimit = Integer.valueOf(dh_xinzeng_pop_day_geshu.getText()
						.toString());
				allLimit = Integer.valueOf(dh_xinzeng_pop_all_geshu.getText()
						.toString());
				pop_xianzhi.dismiss();
				dh_xinzeng_xianzhi_shezhi.setText("已设置");
			} catch (Exception e) {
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
		// A fresh list is assigned each time the screen initialises, replacing whatever the static
		// field held.
		picPathList = new ArrayList<String>();

		progressDialog = new ProgressDialog(SpGlNewExchangeActivity.this);
		// Receives its maximum and current value from the upload callbacks through handlerlist.
		progressBar = new ProgressBar(SpGlNewExchangeActivity.this);

		dh_xinzeng_name_shuoming = (CleareditTextView) findViewById(R.id.dh_xinzeng_name_shuoming);

		dh_xinzeng_shuliang = (CleareditTextView) findViewById(R.id.dh_xinzeng_shuliang);

		dh_xinzeng_miaoshu = (RelativeLayout) findViewById(R.id.dh_xinzeng_miaoshu);

		dh_xinzeng_xianzhi = (RelativeLayout) findViewById(R.id.dh_xinzeng_xianzhi);

		dh_xinzeng = (RelativeLayout) findViewById(R.id.dh_xinzeng);

		dh_xinzeng_miaoshu_tian = (TextView) findViewById(R.id.dh_xinzeng_miaoshu_tian);

		dh_xinzeng_xianzhi_shezhi = (TextView) findViewById(R.id.dh_xinzeng_xianzhi_shezhi);

		dh_xinzeng_jiage_dengyu = (CleareditTextView) findViewById(R.id.dh_xinzeng_jiage_dengyu);

		dh_xinzeng_fanghsi_xianchang = (TextView) findViewById(R.id.dh_xinzeng_fanghsi_xianchang);

		dh_xinzeng_fanghsi_youji = (TextView) findViewById(R.id.dh_xinzeng_fanghsi_youji);

		dh_xinzeng_tv = (TextView) findViewById(R.id.dh_xinzeng_tv);

		dh_xinzeng_tijiao = (TextView) findViewById(R.id.dh_xinzeng_tijiao);

		noScrollgridview = (GridView) findViewById(R.id.noScrollgridview);

	}

	@Override
	protected void onResload() {
		// Both popups must be built before the shipin button is hidden below and before
		// setMyViewClick, which registers listeners on their child views.
		onPopwindown();
		onPopwindownxianzhi();

		// 隐藏视频按钮
		item_popupwindows_shipin.setVisibility(View.GONE);

		fragkan_sv.smoothScrollTo(0, 0);

		fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);

		include_yqz_text.setText("新增兑换商品");

		adapter = new GridAdapter(this);

		noScrollgridview.setAdapter(adapter);
		noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The cell whose index equals the number of selected bitmaps is the trailing add
				// cell; with two photos, positions 0 and 1 open GalleryActivity with that index
				// and position 2 opens the photo popup.
				if (arg2 == Bimp.tempSelectBitmap.size()) {
					ll_popup.startAnimation(AnimationUtils.loadAnimation(
							SpGlNewExchangeActivity.this,
							R.anim.activity_translate_in));
					pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
				} else {
					Intent intent = new Intent(SpGlNewExchangeActivity.this,
							GalleryActivity.class);
					intent.putExtra("ID", arg2);
					startActivity(intent);
				}
			}
		});
		// The key listener returns true for every key, including back, so the upload dialog can
		// only be left through the confirm dialog, whose positive button calls clearSomeThing.
		progressDialog.setCanceledOnTouchOutside(false); // 设置点击屏幕不关闭
		// 使按键处理弹出的对话框
		progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// 首先拦截物理按键
				if (event.getAction() == KeyEvent.ACTION_UP)
					TiShiDialog().show();
				return true;
			}
		});
	}

	/**
	 * Builds a new dialog on each call and stores it in dialog; the negative button has an empty
	 * handler, so choosing it only closes the dialog.
	 */
	protected Dialog TiShiDialog() {
		dialog = new AlertDialog.Builder(this).setTitle("是否取消上传")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						clearSomeThing();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {

					}
				}).create();
		return dialog; // 创建提醒框
	}

	@Override
	protected void setMyViewClick() {
		// Every view routes to the shared onClick switch; dh_xinzeng_pop_view has no case there,
		// so its taps fall through to default and do nothing.
		include_yqz_back.setOnClickListener(this);
		parent.setOnClickListener(this);
		item_popupwindows_camera.setOnClickListener(this);
		item_popupwindows_Photo.setOnClickListener(this);
		item_popupwindows_cancel.setOnClickListener(this);
		dh_xinzeng.setOnClickListener(this);
		dh_xinzeng_miaoshu.setOnClickListener(this);
		dh_xinzeng_xianzhi.setOnClickListener(this);
		dh_xinzeng_fanghsi_xianchang.setOnClickListener(this);
		dh_xinzeng_fanghsi_youji.setOnClickListener(this);
		dh_xinzeng_tijiao.setOnClickListener(this);
		dh_xinzeng_pop_day_jian.setOnClickListener(this);
		dh_xinzeng_pop_day_jia.setOnClickListener(this);
		dh_xinzeng_pop_all_jian.setOnClickListener(this);
		dh_xinzeng_pop_all_jia.setOnClickListener(this);
		dh_xinzeng_pop_cancle.setOnClickListener(this);
		dh_xinzeng_pop_close.setOnClickListener(this);
		dh_xinzeng_pop_image.setOnClickListener(this);
		dh_xinzeng_pop_view.setOnClickListener(this);

		// Keeps dayLimit in step with typing: an empty box counts as 1, and text that is not an
		// integer leaves the previous value; setText from the plus and minus buttons also passes
		// through here.
		dh_xinzeng_pop_day_geshu.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String str = dh_xinzeng_pop_day_geshu.getText().toString();
				if (TextUtils.isEmpty(str))
					dayLimit = 1;
				else
					try {
						dayLimit = Integer.valueOf(str);
					} catch (NumberFormatException e) {
					}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// Same as the day box: an empty box counts as 1 and digits are parsed into allLimit.
		dh_xinzeng_pop_all_geshu.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String str = dh_xinzeng_pop_all_geshu.getText().toString();
				if (TextUtils.isEmpty(str))
					allLimit = 1;
				else
					allLimit = Integer.valueOf(str);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	private void onPopwindown() {
		// A non-null background together with outside-touchable lets a touch outside the window
		// dismiss it.
		pop = new PopupWindow(this);

		View view = getLayoutInflater().inflate(R.layout.popupwindow_photos,
				null);

		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

		pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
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
	}

	private void onPopwindownxianzhi() {

		View view = LayoutInflater.from(this).inflate(
				R.layout.popwindow_duihuanxianzhi, null);

		dh_xinzeng_pop_day_jian = (ImageView) view
				.findViewById(R.id.dh_xinzeng_pop_day_jian);

		dh_xinzeng_pop_day_jia = (ImageView) view
				.findViewById(R.id.dh_xinzeng_pop_day_jia);

		dh_xinzeng_pop_day_geshu = (EditText) view
				.findViewById(R.id.dh_xinzeng_pop_day_geshu);

		dh_xinzeng_pop_all_jian = (ImageView) view
				.findViewById(R.id.dh_xinzeng_pop_all_jian);

		dh_xinzeng_pop_all_jia = (ImageView) view
				.findViewById(R.id.dh_xinzeng_pop_all_jia);

		dh_xinzeng_pop_all_geshu = (EditText) view
				.findViewById(R.id.dh_xinzeng_pop_all_geshu);

		dh_xinzeng_pop_cancle = (TextView) view
				.findViewById(R.id.dh_xinzeng_pop_cancle);

		dh_xinzeng_pop_close = (ImageView) view
				.findViewById(R.id.dh_xinzeng_pop_close);

		dh_xinzeng_pop_image = (RelativeLayout) view
				.findViewById(R.id.dh_xinzeng_pop_image);

		dh_xinzeng_pop_view = (LinearLayout) view
				.findViewById(R.id.dh_xinzeng_pop_view);

		// Full-screen and focusable so its two EditTexts can receive keyboard input, with the
		// window resizing when the keyboard opens.
		pop_xianzhi = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);

		pop_xianzhi.setFocusable(true);
		pop_xianzhi.setOutsideTouchable(true);
		pop_xianzhi.setBackgroundDrawable(new BitmapDrawable());
		pop_xianzhi
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	/**
	 * 开启线程发送商品信息异步处理
	 */
	public void sendpostGoodsActionAsyn() {
		// Runs postGoodsAction off the main thread because it performs a blocking network call.
		thread = new Thread() {
			@Override
			public void run() {
				postGoodsAction();
			}
		};
		thread.start();
	}

	/**
	 * Message codes handled by handlerlist are 0 success, 1 start upload, 2 one upload finished, 4
	 * and 5 progress, 6 server error, 10 no response, 5004 other error and 5011 login expired;
	 * they must stay distinct for the switch.
	 */
	private static final int POSTGOODSACTION = 0;

	/**
	 * Written on the post thread and read by the failure branches in handlerlist, which show it as
	 * the toast text.
	 */
	private String mString;
	private ProgressDialog progressDialog;
	private ProgressBar progressBar;

	/**
	 * Runs on the background thread, reading values captured when the user tapped submit; image
	 * references come from UploadUtil.imgAllJarray, which the preceding uploads filled.
	 */
	public void postGoodsAction() {
		// 请求对象
		PostGoodsRequest request = new PostGoodsRequest();
		request.setAuthenticationToken(App.getInstance().getAut());

		// 请求参数对象
		PostGoodsRequestParameter parameter = new PostGoodsRequestParameter();

		parameter.setDayLimit(dayLimit);
		parameter.setAllLimit(allLimit);
		parameter.setTitle(title);
		parameter.setHomeImage(homeImage);
		parameter.setDesc(desc);
		parameter.setPrice(price);
		parameter.setNorms(norms);
		parameter.setImages(UploadUtil.imgAllJarray.toString());
		parameter.setConvertWay(convertWay);
		parameter.setIntro(intro);
		parameter.setMerid(App.getInstance().getMerid());
		parameter.setKey(key);
		parameter.setCount(count);
		parameter.setConvert_point(PointId);
		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.1:8088/Main";

		JSONObject jsonObject = null;
		JSONRequestSender jrs = new JSONRequestSender(requestUrl);
		try {
			// A JSON or missing-field error is only printed, leaving jsonObject null, and that
			// case is reported as message 10.
			jsonObject = jrs.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		if (null != jsonObject) {
			try {

				// ret selects the reply: 0 is success, 5011 expired login, 500 server error, and
				// any other value such as 3 goes to 5004, which shows the server's msg.
				int ret = ((Integer) jsonObject.get("ret")).intValue();
				mString = jsonObject.getString("msg");
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) {

					// 响应对象
					PostGoodsResponse response = new PostGoodsResponse();
					try {
						// 将json字符串转换为响应对象
						response.fromJSONString(jsonObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
					}

					// 响应的载体对象
					PostGoodsResponsePayload payload = (PostGoodsResponsePayload) response
							.getPayload();
					handlerlist.sendEmptyMessage(POSTGOODSACTION);
				} else if (ret == 5011) {
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(SERVER500);
				} else {
					handlerlist.sendEmptyMessage(5004);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	private Handler handlerlist = new Handler() {

		// Runs on the main thread and is the single place where background results update dialogs,
		// state and toasts.
		public void handleMessage(android.os.Message msg) {

			switch (msg.what) {
			case POSTGOODSACTION:

				try {
					// Wrapped so that a failure while dismissing or closing cannot stop the
					// success path.
					progressDialog.dismiss();
					clearSomeThing();
					showToast("提交审核成功！");
				} catch (Exception e) {

				}
				break;


				
			case 5011:
				showToast("登录失效，请重新登录");
				// Clears the stored token before opening login so the expired one is not reused.
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			case 10:
				progressDialog.dismiss();
				isFirst = false;
				// Resets the upload state so the next submit uploads every photo again instead of
				// reusing results from this attempt.
				UploadUtil.ClearAll();
				showToast(getResources().getString(R.string.kong));
				break;
			case SERVER500:
			case 5004:
				progressDialog.dismiss();
				isFirst = false;
				UploadUtil.ClearAll();
				showToast(mString);
				break;


			case UPLOAD_INIT_PROCESS:
				progressBar.setMax(msg.arg1);
				break;

			case UPLOAD_IN_PROCESS:
				progressBar.setProgress(msg.arg1);
				break;

			case UPLOAD_FILE_DONE:
				// 如果提交完图片就往后台发请求
				if (msg.arg1 != UploadUtil.UPLOAD_SUCCESS_CODE) {	// 一张没传上就不提交，同服务器出错一样处理
					mString = (String) msg.obj;
					handlerlist.sendEmptyMessage(SERVER500);
					break;
				}
				// Posts once success results match the selected photos; with three photos, the
				// third success makes fidlist size 3 equal to 3, and isFirst stops any later
				// message from posting again.
				if ((UploadUtil.fidlist.size() == Bimp.tempSelectBitmap.size())
						&& !isFirst) {
					sendpostGoodsActionAsyn();
					isFirst = true;
				}

				break;

			case TO_UPLOAD_FILE:
				toUploadFile();
				break;
			}

			super.handleMessage(msg);
		}
	};

	public String getString(String str) {
		// Returns "" when str is null and null for any other input.
		String temp = null;
		if (str == null) {
			temp = "";
		} else {
			for (int i = str.length() - 1; i > 0; i--) {
				str.charAt(i);
			}
		}
		return temp;
	}

	@Override
	protected void onRestart() {
		// Refreshes the grid when coming back, since the album or gallery screens may have changed
		// Bimp.tempSelectBitmap.
		adapter.update();
		super.onRestart();
	}

	/**
	 * 上传进程
	 * 
	 * @param curUploadSize
	 */
	@Override
	public void onUploadProcess(int curUploadSize) {
		Message msg = Message.obtain();
		msg.what = UPLOAD_IN_PROCESS;
		msg.arg1 = curUploadSize;
		handlerlist.sendMessage(msg);
	}

	/**
	 * 提交图片到服务器 开始上传事件 fileSize--->图片张数
	 */
	@Override
	public void initUpload(int fileSize) {
		Message msg = Message.obtain();
		msg.what = UPLOAD_INIT_PROCESS;
		msg.arg1 = fileSize;
		handlerlist.sendMessage(msg);
	}

	/**
	 * 上传文件
	 */
	private void toUploadFile() {

		progressDialog.setMessage("正在上传文件...");
		// Skipped when the dialog is already up or the goods request has been started.
		if (!progressDialog.isShowing() && !isFirst) {
			progressDialog.show();
		}

		String fileKey = "pic";
		UploadUtil uploadUtil = UploadUtil.getInstance();
		// The listener must be set before the loop so each file's progress and done callbacks
		// reach this activity.
		uploadUtil.setOnUploadProcessListener(this); // 设置监听器监听上传状态

		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", "11111");
		// Each path is sent under the form key "pic" with the same fixed orderId parameter, and
		// each one later produces its own onUploadDone.
		for (int i = 0; i < picPathList.size(); i++)
			uploadUtil.uploadFile(picPathList.get(i), fileKey, requestURL,
					params);
	}

	/**
	 * 上传服务器响应回调
	 */
	@Override
	public void onUploadDone(int responseCode, String message) {
		Message msg = Message.obtain();
		msg.what = UPLOAD_FILE_DONE;
		msg.arg1 = responseCode;
		msg.obj = message;
		handlerlist.sendMessage(msg);

	}

	// 拍照保存的绝对路径
	private Uri mOutPutFileUri;
	// 照相机拍照得到的图片
	private String filename;

	// 保存压缩后的小图
	public void save() {
		// Needs filename from saveFullImage; a photo at image/123.jpg is written as small_123.jpg
		// in the album directory at JPEG quality 75, and that small path replaces filename and is
		// queued for upload.
		if (filename != null) {
			try {
				File f = new File(filename);
				Bitmap bm = PictureUtil.getSmallBitmap(filename);// 通过路径获取图片
				FileOutputStream fos = new FileOutputStream(new File(
						PictureUtil.getAlbumDir(), "small_" + f.getName()));
				bm.compress(Bitmap.CompressFormat.JPEG, 75, fos);// 存储图片并进行压缩
				fos.close();
				filename = PictureUtil.getAlbumDir() + File.separator + "small_" + f.getName();
				picPathList.add(filename);
			} catch (Exception e) {
				// Any failure reading or writing the image lands here, and the path is not added
				// to picPathList.
				showToast("请插入SD卡");
			}
		}
	}

	// 照相保存大图
	private void saveFullImage() {
		// The full-size photo goes under the external storage directory in zbapp/image, created on
		// demand and named from the current time in milliseconds.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		String mCurrentPhotoPath = android.os.Environment
				.getExternalStorageDirectory().toString() + "/zbapp/image";
		File path = new File(mCurrentPhotoPath);
		if (!path.exists()) {
			path.mkdirs();
		}
		// 照片命名
		String filename1 = System.currentTimeMillis() + ".jpg";
		// 创建大图文件
		File file = new File(path, filename1);
		// Remembered in a field because the camera writes to the EXTRA_OUTPUT location, and
		// onActivityResult reads the photo from this path.
		filename = mCurrentPhotoPath + "/" + filename1;
		mOutPutFileUri = Uri.fromFile(file);
		// 向intent加入存储路径信息
		intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutPutFileUri);
		try {
			startActivityForResult(intent, TAKE_PICTURE);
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
			// Accepted only when the camera returned RESULT_OK and fewer than 9 photos are
			// selected; the thumbnail drives the grid while save() queues the compressed copy for
			// upload.
			if (Bimp.tempSelectBitmap.size() < 9 && resultCode == RESULT_OK) {
				// 发送广播，通知图库更新
				PictureUtil.galleryAddPic(SpGlNewExchangeActivity.this, filename);
				ImageItem takePhoto = new ImageItem();
				takePhoto.setBitmap(PictureUtil.getSmallBitmap(filename));// 以小图的形式加载
				Bimp.tempSelectBitmap.add(takePhoto);
				save();
			}
			break;

		}
	}

	/**
	 * Shows one thumbnail per selected bitmap plus a trailing add cell; with PublicWay.num at 5,
	 * three photos give four cells, while five photos give exactly five and no add cell.
	 */
	public class GridAdapter extends BaseAdapter {
		private boolean shape;

		public boolean isShape() {
			return shape;
		}

		public void setShape(boolean shape) {
			this.shape = shape;
		}

		private int selectedPosition = -1;
		private LayoutInflater inflater;

		public GridAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public void update() {
			loading();
		}

		@Override
		public int getCount() {
			if (Bimp.tempSelectBitmap.size() == PublicWay.num) {
				return PublicWay.num;
			}
			return (Bimp.tempSelectBitmap.size() + 1);
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {

			return 0;
		}

		public void setSelectedPosition(int position) {
			selectedPosition = position;
		}

		public int getSelectedPosition() {
			return selectedPosition;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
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

			// The add cell uses the add-picture icon and is hidden if it would sit at index
			// PublicWay.num.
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

		/**
		 * Posts message 1 to the handler, which calls notifyDataSetChanged on the activity's
		 * adapter field.
		 */
		public void loading() {
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}

		public class ViewHolder {
			public ImageView image;
		}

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

	}
}
