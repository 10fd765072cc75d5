/*
 * Collects a merchant application made of text fields, a region chosen on another screen, an intro
 * text, and four photos: logo, tax registration, business licence and organization code. Each
 * photo is picked through an album screen or taken with the camera. On submit, the fields are
 * validated in a fixed order and the four photo paths are queued for upload through UploadUtil via
 * handlerlist. Once picPathfid holds four entries after a successful upload, a worker thread sends
 * the application, using the uploaded-image data looked up by local path. A second worker fetches
 * the area list at setup; both workers report to handlerlist1, which enables the region row,
 * handles an expired login, or on success marks the user as applied and opens the main screen.
 * Photo paths, intro text, Bimp selection lists, UploadUtil results and the App region fields are
 * static and shared with other screens, so clearSomeThing resets them on back, cancel and success.
 */
package com.mellatia.yaoyaole.faguanggao.tobemerchant;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.util.Log;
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
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.Area.AreaRequest;
import com.qualezo.yyl.protocol.Area.AreaRequestParameter;
import com.qualezo.yyl.protocol.DoApplyMerchantAction.DoApplyMerchantRequest;
import com.qualezo.yyl.protocol.DoApplyMerchantAction.DoApplyMerchantRequestParameter;
import com.qualezo.yyl.protocol.DoApplyMerchantAction.DoApplyMerchantResponse;
import com.qualezo.yyl.protocol.DoApplyMerchantAction.DoApplyMerchantResponsePayload;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.MainActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.SpGlDescriptionActivity;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.area.AreaInfoActivity;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.picUploud.PictureUtil;
import com.mellatia.yaoyaole.picUploud.UploadUtil;
import com.mellatia.yaoyaole.util.NetUtil;
import com.mellatia.yaoyaole.util.SPUtils;
import com.mellatia.yaoyaole.view.CleareditTextView;
import com.king.photo.activity.AlbumLogoActivity;
import com.king.photo.activity.AlbumSuiwuActivity;
import com.king.photo.activity.AlbumZixzhiActivity;
import com.king.photo.activity.AlbumZuzhijigouActivity;
import com.king.photo.activity.GalleryLogoActivity;
import com.king.photo.activity.GallerySuiwuActivity;
import com.king.photo.activity.GalleryZizhiActivity;
import com.king.photo.activity.GalleryZuzhijigouActivity;
import com.king.photo.util.BimpLogo;
import com.king.photo.util.BimpSuiwudengji;
import com.king.photo.util.BimpZiZhi;
import com.king.photo.util.BimpZuzhijigou;
import com.king.photo.util.ImageItem;
import com.king.photo.util.PublicWay;
import com.king.photo.util.Res;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @说明 申请商家
 */
public class ApplyingMerchantActivity extends BaseActivity implements UploadUtil.OnUploadProcessListener {

	/**
	 * Four photo grids, one per document slot: logo, organization code certificate, tax
	 * registration and licence. Each is backed by its own static Bimp selection list.
	 */
	private GridView noScrollgridview,activity_applying_merchant_zuzhijigou_gv,
	activity_applying_merchant_suiwudengji_gv,activity_applying_merchant_zizhi_gv;
	private ScrollView fragkan_sv = null;
	/**
	 * Each adapter reads the matching static Bimp list directly, so it shows whatever the album or
	 * camera flows added there; update() must be called to repaint after those lists change.
	 */
	private GridAdapter  adapter;
	private GridAdapterZuzhijigou  adapterzuzhijigou;
	private GridAdapterZizhi  adapterzizhi;
	private GridAdapterSuiwudengji  adapterSuiwudengji;

	/**
	 * Industry label read from the launching intent's "hangye" extra in onStart and shown in the
	 * title row.
	 */
	private String hangyeStr = null;

	private TextView title_activity_applying_merchant_hangyedetial = null;
	//地区
	private RelativeLayout  activity_applying_merchant_hangye_diqu = null;
	private TextView  activity_applying_merchant_hangye_diqu_show = null;
	//简介
	private RelativeLayout  activity_applying_merchant_jianjie = null;
	private TextView  activity_applying_merchant_jianjie_show = null;

	//输入的各种东西
	private CleareditTextView activity_applying_merchant_hangye_yinyezhizhao  = null;
	private CleareditTextView title_activity_applying_merchant_name_tv = null;
	private CleareditTextView title_activity_applying_merchant_tese_tv = null;
	private CleareditTextView title_activity_applying_merchant_gonghao_tv = null;
	private CleareditTextView title_activity_applying_merchant_jiedao_tv = null;
	private CleareditTextView title_activity_applying_merchant_lianxiren_tv = null;
	private CleareditTextView title_activity_applying_merchant_phone_tv = null;
	
	private PopupWindow pop=null;
	private LinearLayout ll_popup;
	private View parentView;
	private RelativeLayout parent = null;
	private Button bt1=null;
	private Button bt2=null;
	private Button bt3=null;
	private Button bt4=null;
	
	//0:logo 1:组织机构 2:税务登记 3:资质
	private int isZiZhi = 0;
	
	/**
	 * Industry id from the intent's "tid" extra; it is sent as the only entry of the trades list
	 * in the apply request.
	 */
	private int tradesInt = 0;
	
	/**
	 * Upload queue, rebuilt on every valid submit in the order logo, tax, licence, organization
	 * code.
	 */
	private ArrayList<String>  picPathList = null;
	
	public static Bitmap bimap ;

	// request请求码
	private static final int TAKE_PICTURE = 0x01;
	/**
	 * Camera request codes, one per slot. saveFullImage uses the code to choose which static path
	 * to overwrite, and onActivityResult uses it to choose which Bimp list to fill.
	 */
	private static final int TAKE_PICTURE_ZIZHI= 0x02;
	private static final int TAKE_PICTURE_Zuzhijigou= 0x03;
	private static final int TAKE_PICTURE_Suiwudengji= 0x04;
	public static final int TO_SELECT_PHOTO = 3;
	// 拍照路径
	public static String filename;
	/**
	 * Full-size camera file path per slot. Submit requires all four to be non-empty, and the same
	 * strings are the keys into UploadUtil.hashimgJarrayAll when the request is built.
	 */
	public static String filenamezizhi;
	public static String filenamezuzhi;
	public static String filenamesuiwu;

	/**
	 * Snapshots of the text fields taken when submit is pressed; the apply worker thread reads
	 * these copies rather than the views.
	 */
	private String merchant_name_tv  = null;
	private String merchant_tese_tv = null;
	private String merchant_gonghao_tv = null;
	private String merchant_hangye_yinyezhizhao = null;
	private String merchant_jiedao_tv = null;
	private String merchant_lianxiren_tv = null;
	private String merchant_phone_tv = null;

	/**
	 * Submit proceeds only when this list holds exactly four entries after an upload reports
	 * success. Nothing in this class adds to it, and onInitData replaces it with a new empty list.
	 */
	public static ArrayList<String> picPathfid = null;

	/**
	 * Message codes for handlerlist: 1 starts uploading, 2 is an upload result, 4 sets the
	 * progress maximum and 5 the progress value.
	 */
	protected static final int TO_UPLOAD_FILE = 1;
	protected static final int UPLOAD_FILE_DONE = 2;
	/**
	 * Message codes for handlerlist1. The area result is posted as literal 1, and a successful
	 * application as DOAPPLYMERCHANTACTION.
	 */
	private final int GETAREAINFOACTION = 1;
	private final int DOAPPLYMERCHANTACTION = 2;
	private static final int UPLOAD_INIT_PROCESS = 4;
	private static final int UPLOAD_IN_PROCESS = 5;
	/**
	 * Upload endpoint handed to UploadUtil for every photo in the queue.
	 */
	private static String requestURL = "http://203.0.113.1:8088"+File.separator+"FileUpload";

	protected Dialog dialog = null;
	private ProgressBar progressBar;
	private ProgressDialog progressDialog;
	private TextView uploadImageResult;
	/**
	 * Holds only the most recent worker thread. Starting the apply worker replaces the reference
	 * to the area worker, and clearSomeThing interrupts whichever one is stored.
	 */
	private Thread thread = null;
	private static final String TAG = "uploadImage";
	private String picPath = null;
	/**
	 * Keeps the progress dialog from being shown twice during one submit. It is reset on the
	 * failure paths so that a retry shows the dialog again.
	 */
	private boolean isFirst = false;

	/**
	 * Public flag, true between onStart and onDestroy, so other screens can tell that this form is
	 * active.
	 */
	public static boolean isApplyMerchant = false;
	/**
	 * Intro text held statically. This class never assigns it a non-null value; it only reads it
	 * in onStart and on submit, and clears it in clearSomeThing.
	 */
	public static String merchant_jianjie_tv = null;
	/**
	 * Area list from the last successful area request, kept statically.
	 */
	public static JSONArray nameList = null;
	
	/**
	 * Created on the main thread, so the network workers post here before touching views. Message
	 * 1 enables the region row, 2 finishes a successful application, 5011 means the login token
	 * expired, and 10 covers every other failure.
	 */
	@SuppressLint("HandlerLeak")
	Handler handlerlist1 = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// 城市位置信息
			case 1:
				// setMyViewClick disables this row, so the region picker cannot open before an
				// area list has been stored.
				activity_applying_merchant_hangye_diqu.setClickable(true);
				break;
			// 申请商家成功
			case 2:
				try {
					// The applied flag is stored before clearSomeThing finishes this screen. Any
					// exception is swallowed, so a failure here skips the navigation without a
					// message.
					SPUtils.put(ApplyingMerchantActivity.this, "applyed", true);
					clearSomeThing();
					openActivity(MainActivity.class);
				} catch (Exception e) {

				}
				break;
			case 5011:
				progressDialog.dismiss();
				isFirst = false;
				showToast("登录失效，请重新登录");
				// The stored token is cleared before the login screen opens, so later requests do
				// not reuse the expired value.
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			case 10:
				progressDialog.dismiss();
				isFirst = false;
				showToast(getResources().getString(R.string.kong));
				break;
			}
		};
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Res.init(this);
		PublicWay.activityList.add(this);
		// parentView is kept as a field because the shared photo popup is anchored to it at the
		// bottom of the screen.
		parentView = getLayoutInflater().inflate(
				R.layout.activity_applying_merchant, null);
		setContentView(parentView);
		initJyyTop();
		init();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the active flag is reset here; the static form state is cleared by clearSomeThing,
		// not by destruction.
		isApplyMerchant = false;
	}

	@Override
	protected void onStart() {
		super.onStart();
		isApplyMerchant = true;
		// onStart runs again on every return from the region, intro, album or camera screens, so
		// the display is refreshed from shared state each time. The intent must carry extras with
		// "hangye" and "tid".
		Bundle mBundle = getIntent().getExtras();
		hangyeStr = mBundle.getString("hangye");
		tradesInt = mBundle.getInt("tid");

		title_activity_applying_merchant_hangyedetial.setText(hangyeStr);
		
		// The three checks run in order and each later one overwrites the text, so the longest
		// available form wins. Province alone shows "A"; with city "A-B"; with district "A-B-C".
		if (!TextUtils.isEmpty(App.getInstance().sheng)) {
			activity_applying_merchant_hangye_diqu_show.setText(App.getInstance().sheng);
		} 

		if (!TextUtils.isEmpty(App.getInstance().sheng)&&
				!TextUtils.isEmpty(App.getInstance().shi)) {
			activity_applying_merchant_hangye_diqu_show.setText(App.getInstance().sheng+"-"+App.getInstance().shi);
		} 

		if (!TextUtils.isEmpty(App.getInstance().sheng)&&
				!TextUtils.isEmpty(App.getInstance().shi)&&!TextUtils.isEmpty(App.getInstance().qu)) {
			activity_applying_merchant_hangye_diqu_show.setText(App.getInstance().sheng+"-"
					+App.getInstance().shi+"-"+App.getInstance().qu);
		} 
		
		// Shows set or unset depending on whether the static intro text has been filled.
		if (!TextUtils.isEmpty(merchant_jianjie_tv)) {
			activity_applying_merchant_jianjie_show.setText("已设置");
		} else {
			activity_applying_merchant_jianjie_show.setText("未设置");
		}
	}

	/**
	 * 监听到物理返回键
	 */
	@Override
	public void onBackPressed() {
		// Static form state is reset after the default back handling, so the next opening of the
		// form starts empty.
		super.onBackPressed();
		clearSomeThing();
	};
	
	/**
	 * 清除一些东西 
	 */
	public void clearSomeThing () {
		// finish only ends the screen; the statics cleared below outlive the activity. Without
		// this reset a new form would show old photos, paths, region and uploaded-image results.
		finish();
		if (thread != null) {
			// The interrupt targets the worker held in thread, either the area or the apply
			// request; the send inside it does not check for interruption in this class.
			thread.interrupt();
			thread = null;
		}
		merchant_jianjie_tv = null;
		filename = null;
		filenamesuiwu = null;
		filenamezizhi = null;
		filenamezuzhi = null;
		App.getInstance().cleardiqu();
		BimpLogo.tempSelectBitmap.clear();
		BimpSuiwudengji.tempSelectBitmap.clear();
		BimpZiZhi.tempSelectBitmap.clear();
		BimpZuzhijigou.tempSelectBitmap.clear();
		UploadUtil.ClearAll();
	}
	
	@Override
	public void onClick(View v) {
		// A fresh bundle per click carries a mode value to the next screen: JianJie 3 for the
		// intro editor, areaInfoId 1 for the region picker.
		Bundle mBundle = new Bundle();
		switch (v.getId()) {
		case R.id.activity_applying_merchant_jianjie:
			mBundle.putInt("JianJie", 3);
			openActivityIn(SpGlDescriptionActivity.class, mBundle);
			break;
		case R.id.activity_applying_merchant_hangye_diqu:
			mBundle.putInt("areaInfoId", 1);
			openActivityIn(AreaInfoActivity.class, mBundle);
			break;
		case R.id.include_yqz_back:
			clearSomeThing();
			break;
		case R.id.include_yqz_sjxq:
			// Text is copied into fields first because the apply request is built later, on a
			// worker thread, from these copies.
			merchant_name_tv  = title_activity_applying_merchant_name_tv.getText().toString();
			merchant_tese_tv  = title_activity_applying_merchant_tese_tv.getText().toString();
			merchant_gonghao_tv  = title_activity_applying_merchant_gonghao_tv.getText().toString();
			merchant_hangye_yinyezhizhao = activity_applying_merchant_hangye_yinyezhizhao.getText().toString();
			merchant_jiedao_tv   = title_activity_applying_merchant_jiedao_tv.getText().toString();
			merchant_lianxiren_tv   = title_activity_applying_merchant_lianxiren_tv.getText().toString();
			merchant_phone_tv   = title_activity_applying_merchant_phone_tv.getText().toString();
			
			// Checks run in a fixed order and stop at the first failure, so only one toast shows.
			// Text fields go through isTextReplaceAll, while region parts and photo paths only
			// need to be non-empty.
			if (isTextReplaceAll(merchant_name_tv)) {
				showToast("商家名称不能为空");
				return;
			} 
			
			// The intro needs an explicit null test because it is a static that stays null until
			// another screen fills it.
			if (merchant_jianjie_tv == null || isTextReplaceAll(merchant_jianjie_tv)) {
				showToast("商家简介不能为空");
				return;
			} 
			
			if (isTextReplaceAll(merchant_tese_tv)) {
				showToast("商家特色优势不能为空");
				return;
			} 
			
			if (isTextReplaceAll(merchant_gonghao_tv)) {
				showToast("商家服务工号不能为空");
				return;
			} 
			
			if (isTextReplaceAll(merchant_lianxiren_tv)) {
				showToast("商家联系人不能为空");
				return;
			} 
			
			if (isTextReplaceAll(merchant_phone_tv)) {
				showToast("商家联系电话号码不能为空");
				return;
			} 
			
			if (isTextReplaceAll(merchant_hangye_yinyezhizhao)) {
				showToast("商家营业执照号不能为空");
				return;
			} 
			
			// All three region parts must be set here, even though the display in onStart may show
			// fewer.
			if (TextUtils.isEmpty(App.getInstance().sheng)||
					TextUtils.isEmpty(App.getInstance().shi)||TextUtils.isEmpty(App.getInstance().qu)) {
				showToast("商家所在区域填写不完整");
				return;
			}	 
			
			if (isTextReplaceAll(merchant_jiedao_tv)) {
				showToast("商家详细地址不能为空");
				return;
			} 
			
			// Each photo slot needs a camera path; the checks run in the order logo, tax, licence,
			// organization code.
			if (TextUtils.isEmpty(filename)) {
				showToast("商家头像不能为空");
				return;
			}
			if (TextUtils.isEmpty(filenamesuiwu)) {
				showToast("商家的税务登记证不能为空");
				return;
			}
			if (TextUtils.isEmpty(filenamezizhi)) {
				showToast("商家营业执照照片不能为空");
				return;
			}
			if (TextUtils.isEmpty(filenamezuzhi)) {
				showToast("商家的组织机构代码证不能为空");
				return;
			}
			// The queue and any earlier upload results are cleared first, so a resubmit neither
			// sends nor matches stale images.
			picPathList.clear();
			UploadUtil.ClearAll();
			picPathList.add(filename);
			picPathList.add(filenamesuiwu);
			picPathList.add(filenamezizhi);
			picPathList.add(filenamezuzhi);
			// Uploading starts through handlerlist on the main thread. The application itself is
			// sent only after the upload callbacks report success.
			if (NetUtil.checkNet(ApplyingMerchantActivity.this)) {
				handlerlist.sendEmptyMessage(1);
			} else {
				showToast("没有网络,请稍后再试");
			}
			break;
		// A tap on the popup's outer area closes it, the same as cancel.
		case R.id.parent: 
			pop.dismiss();
			ll_popup.clearAnimation();
			break;
		case R.id.item_popupwindows_camera:
			// isZiZhi maps to camera codes: 0 logo to TAKE_PICTURE, 1 organization code to
			// TAKE_PICTURE_Zuzhijigou, 2 tax to TAKE_PICTURE_Suiwudengji, 3 licence to
			// TAKE_PICTURE_ZIZHI.
			switch (isZiZhi) {
			case 0:
				photo(TAKE_PICTURE);
				break;
			case 1:
				photo(TAKE_PICTURE_Zuzhijigou);
				break;
			case 2:
				photo(TAKE_PICTURE_Suiwudengji);
				break;
			case 3:
				photo(TAKE_PICTURE_ZIZHI);
				break;
			}
			// photo also dismisses the popup when a camera exists; dismissing here as well covers
			// the no-camera case.
			pop.dismiss();
			ll_popup.clearAnimation();
			break;
		case R.id.item_popupwindows_Photo:
			// The same slot index chooses the album screen, which works on that slot's Bimp list.
			switch (isZiZhi) {
			case 0:
				openActivity(AlbumLogoActivity.class);
				break;
			case 1:
				openActivity(AlbumZuzhijigouActivity.class);
				break;
			case 2:
				openActivity(AlbumSuiwuActivity.class);
				break;
			case 3:
				openActivity(AlbumZixzhiActivity.class);
				break;
			}
			pop.dismiss();
			ll_popup.clearAnimation();
			break;
		case R.id.item_popupwindows_cancel:
			pop.dismiss();
			ll_popup.clearAnimation();
			break;
		}		
	}
	
	@Override
	protected void onInitData() {
		// progressBar is created in code and only receives max and progress values from the upload
		// callbacks.
		progressDialog = new ProgressDialog(this); 
		progressBar = new ProgressBar(ApplyingMerchantActivity.this);
		picPathList = new ArrayList<String>();
		// picPathfid is static, so assigning a new list here also drops any entries left from an
		// earlier form.
		picPathfid = new ArrayList<String>();
		
		fragkan_sv = (ScrollView)findViewById(R.id.fragkan_sv);

		//地区
		activity_applying_merchant_hangye_diqu = (RelativeLayout)
				findViewById(R.id.activity_applying_merchant_hangye_diqu);
		activity_applying_merchant_hangye_diqu_show = (TextView)
				findViewById(R.id.activity_applying_merchant_hangye_diqu_show);
				
		//简介
		activity_applying_merchant_jianjie = (RelativeLayout)
				findViewById(R.id.activity_applying_merchant_jianjie);
		activity_applying_merchant_jianjie_show = (TextView)
				findViewById(R.id.activity_applying_merchant_jianjie_show);
		
		title_activity_applying_merchant_hangyedetial = (TextView)
				findViewById(R.id.title_activity_applying_merchant_hangyedetial);

		//输入的各种东西
		activity_applying_merchant_hangye_yinyezhizhao = (CleareditTextView) 
				findViewById(R.id.activity_applying_merchant_hangye_yinyezhizhao);
		//商家名称
		title_activity_applying_merchant_name_tv = (CleareditTextView)
				findViewById(R.id.title_activity_applying_merchant_name_tv);
		//商家特色
		title_activity_applying_merchant_tese_tv = (CleareditTextView)
				findViewById(R.id.title_activity_applying_merchant_tese_tv);
		//客服工号
		title_activity_applying_merchant_gonghao_tv = (CleareditTextView)
				findViewById(R.id.title_activity_applying_merchant_gonghao_tv);
		//地址
		title_activity_applying_merchant_jiedao_tv = (CleareditTextView)
				findViewById(R.id.title_activity_applying_merchant_jiedao_tv);
		//联系人名称
		title_activity_applying_merchant_lianxiren_tv = (CleareditTextView)
				findViewById(R.id.title_activity_applying_merchant_lianxiren_tv);
		//电话号码
		title_activity_applying_merchant_phone_tv = (CleareditTextView)
				findViewById(R.id.title_activity_applying_merchant_phone_tv);
		
		// Builds the photo popup shared by all four grids. A background drawable together with
		// outside-touchable lets a tap outside close it, and focusable lets it take key input.
		pop = new PopupWindow(this);    
		
		View view = getLayoutInflater().inflate(R.layout.popupwindow_photos, null);
		
		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

		pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		pop.setContentView(view);
		pop.setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		parent = (RelativeLayout) view.findViewById(R.id.parent);
		bt1 = (Button) view
				.findViewById(R.id.item_popupwindows_camera);
		bt2 = (Button) view
				.findViewById(R.id.item_popupwindows_Photo);
		bt3 = (Button) view
				.findViewById(R.id.item_popupwindows_cancel);
		bt4 = (Button) view
				.findViewById(R.id.item_popupwindows_shipin);
		// The video button in the shared popup layout is hidden, and only the camera, album and
		// cancel buttons get click listeners.
		bt4.setVisibility(View.GONE);
		noScrollgridview = (GridView) findViewById(R.id.activity_applying_merchant_logo_gv);

		//组织机构
		activity_applying_merchant_zuzhijigou_gv = (GridView) findViewById(R.id.activity_applying_merchant_zuzhijigou_gv);
		//税务登记
		activity_applying_merchant_suiwudengji_gv = (GridView) findViewById(R.id.activity_applying_merchant_suiwudengji_gv);
		//相关资质
		activity_applying_merchant_zizhi_gv = (GridView) findViewById(R.id.activity_applying_merchant_zizhi_gv);
		
		noScrollgridview.setSelector(new ColorDrawable(0));                //去除系统黄色框
		activity_applying_merchant_zuzhijigou_gv.setSelector(new ColorDrawable(0));                //去除系统黄色框
		activity_applying_merchant_suiwudengji_gv.setSelector(new ColorDrawable(0));                //去除系统黄色框
		activity_applying_merchant_zizhi_gv.setSelector(new ColorDrawable(0));                //去除系统黄色框
		
		// Adapters are created here and attached in onResload. The area list fetch then starts on
		// a worker thread, and the region row stays disabled until it succeeds.
		adapter = new GridAdapter(this);
		
		adapterzuzhijigou = new GridAdapterZuzhijigou(this);
		adapterSuiwudengji = new GridAdapterSuiwudengji(this);
		adapterzizhi = new GridAdapterZizhi(this);
		
		//发送地区选择请求
		sendGetAreaInfoActionAsyn();
	}

	@Override
	protected void onResload() {
		// Starts scrolled to the top with over-scroll turned off. The title bar's action button
		// becomes the submit button.
		fragkan_sv.smoothScrollTo(0, 0);  
		fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
		include_yqz_sjxq.setVisibility(View.VISIBLE);
		include_yqz_sjxq.setText("提交");
		include_yqz_text.setText("申请商家");
		// The phone field is prefilled from the logged-in account.
		title_activity_applying_merchant_phone_tv.
		setText(App.getInstance().getPhonenum());
		
		noScrollgridview.setAdapter(adapter);
		activity_applying_merchant_zuzhijigou_gv.setAdapter(adapterzuzhijigou);
		activity_applying_merchant_zizhi_gv.setAdapter(adapterzizhi);
		activity_applying_merchant_suiwudengji_gv.setAdapter(adapterSuiwudengji);

		progressDialog.setCanceledOnTouchOutside(false);
		// The progress dialog cannot be closed by touching outside it. On key-up it asks whether
		// to abandon the application, and confirming runs clearSomeThing, which also interrupts
		// the worker thread.
		progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_UP) {
					TiShiDialog().show();
				}
				// Returning true consumes every key, so back never dismisses the progress dialog
				// by default.
				return true;
			}
		});
		// A position equal to the list size is the add cell, which opens the popup for this slot;
		// any other position opens the preview screen at that picture index. With one logo picked,
		// position 0 previews it and position 1 opens the popup.
		noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				if (arg2 == BimpLogo.tempSelectBitmap.size()) {
					isZiZhi  = 0;
					ll_popup.
					startAnimation(AnimationUtils.loadAnimation(ApplyingMerchantActivity.this,
							R.anim.activity_translate_in));
					pop.showAtLocation(parentView,
							Gravity.BOTTOM, 0, 0); 
				} else {
					Bundle mBundle = new Bundle();
					mBundle.putInt("ID", arg2);
					openActivityIn(GalleryLogoActivity.class, mBundle);
				}
			}
		});
		
		// Same pattern for the organization-code slot (isZiZhi 1), except that the preview starts
		// through a plain intent instead of openActivityIn.
		activity_applying_merchant_zuzhijigou_gv
		.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				if (arg2 == BimpZuzhijigou.tempSelectBitmap.size()) {
					Log.i("ddddddd", "----------");
					isZiZhi  = 1;
					ll_popup
					.startAnimation(AnimationUtils.loadAnimation(ApplyingMerchantActivity.this,
							R.anim.activity_translate_in));
					pop.showAtLocation(parentView,
							Gravity.BOTTOM, 0, 0); 
				} else {
					Intent intent = new Intent(ApplyingMerchantActivity.this,
							GalleryZuzhijigouActivity.class);
					intent.putExtra("ID", arg2);
					startActivity(intent);
				}
				
			}
		});
		
		// Same pattern for the tax-registration slot, which sets isZiZhi to 2.
		activity_applying_merchant_suiwudengji_gv
		.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				if (arg2 == BimpSuiwudengji.tempSelectBitmap.size()) {
					Log.i("ddddddd", "----------");
					isZiZhi  = 2;
					ll_popup
					.startAnimation(AnimationUtils.loadAnimation(ApplyingMerchantActivity.this,
							R.anim.activity_translate_in));
					pop.showAtLocation(parentView,
							Gravity.BOTTOM, 0, 0); 
				} else {
					Bundle mBundle = new Bundle();
					mBundle.putInt("ID", arg2);
					openActivityIn(GallerySuiwuActivity.class, mBundle);
				}
			}
		});
		
		// Same pattern for the licence slot, which sets isZiZhi to 3.
		activity_applying_merchant_zizhi_gv
		.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				if (arg2 == BimpZiZhi.tempSelectBitmap.size()) {
					Log.i("ddddddd", "----------");
					isZiZhi  = 3;
					ll_popup
					.startAnimation(AnimationUtils.loadAnimation(ApplyingMerchantActivity.this,
							R.anim.activity_translate_in));
					pop.showAtLocation(parentView,
							Gravity.BOTTOM, 0, 0); 
				} else {
					Bundle mBundle = new Bundle();
					mBundle.putInt("ID", arg2);
					openActivityIn(GalleryZizhiActivity.class, mBundle);
				}
			}
		});
		
	}
	
	/**
	 * A new dialog is built on each call and stored in the dialog field. Confirm runs
	 * clearSomeThing, and the cancel button only closes the dialog.
	 */
	protected Dialog TiShiDialog() {
		dialog = new AlertDialog.Builder(this)  
        .setTitle("是否取消申请")
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {  
              public void onClick(DialogInterface dialog, int whichButton) {  
            	  clearSomeThing();
              }  
         })  
         .setNegativeButton("取消", new DialogInterface.OnClickListener() {  
              public void onClick(DialogInterface dialog, int whichButton) {  
              }  
         })  
         .create();
		return dialog;
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		activity_applying_merchant_hangye_diqu.setOnClickListener(this);
		activity_applying_merchant_jianjie.setOnClickListener(this);
		// The region row is disabled here and enabled again by handlerlist1 message 1 once the
		// area list arrives.
		activity_applying_merchant_hangye_diqu.setClickable(false);
		include_yqz_sjxq.setOnClickListener(this);
		parent.setOnClickListener(this);
		bt1.setOnClickListener(this);
		bt2.setOnClickListener(this);
		bt3.setOnClickListener(this);
	}

	
	/**
	 * Returns an empty string for null input. For any other input path is never assigned, so the
	 * result is null.
	 */
	public String getString(String s) {
		String path = null;
		if (s == null)
			return "";
		for (int i = s.length() - 1; i > 0; i--) {
			s.charAt(i);
		}
		return path;
	}
	
	/**
	 * Logo grid adapter: one cell per bitmap in BimpLogo.tempSelectBitmap, plus a trailing add
	 * cell until PublicWay.numApplyMerchant pictures are picked.
	 */
	@SuppressLint("HandlerLeak") 
	public class GridAdapter extends BaseAdapter {
		private LayoutInflater inflater; 
		/**
		 * selectedPosition and shape are only stored and returned through their accessors; getView
		 * does not read them.
		 */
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
		 * With 0 logos the grid shows 1 add cell; with k below the limit it shows k+1; at the
		 * limit the add cell is dropped and the count equals the limit.
		 */
		public int getCount() {
			if(BimpLogo.tempSelectBitmap.size() == PublicWay.numApplyMerchant){
				return PublicWay.numApplyMerchant;
			}
			return (BimpLogo.tempSelectBitmap.size() + 1);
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
			// Cell recycling: a new cell gets a holder caching its ImageView, and a reused cell
			// reads that holder back from its tag.
			if (convertView == null) {
				
				convertView = inflater.inflate(R.layout.item_published_grida,
						parent, false);
				holder = new ViewHolder();
				holder.image = (ImageView)convertView
						.findViewById(R.id.item_grida_image);
				convertView.setTag(holder);
			} else {

				holder = (ViewHolder) convertView.getTag();
			}
 
			// The cell at index size shows the add icon; every other index shows the stored
			// thumbnail bitmap.
			if (position == BimpLogo.tempSelectBitmap.size()) {
				holder.image.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.zengjiapic_n));
				if (position == PublicWay.numApplyMerchant) {
					holder.image.setVisibility(View.GONE);
				}
			} else {
				holder.image.setImageBitmap(BimpLogo.tempSelectBitmap.get(position).getBitmap());
			}
			return convertView;
		}

		public class ViewHolder {
			public ImageView image;
		}

		/**
		 * This handler is built with the adapter in onInitData on the main thread, so update()
		 * from any thread ends in notifyDataSetChanged on the main thread.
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
		 * 准备数据
		 */
		public void loading() {
			// A new Message is sent per call; what 1 is the only code the handler acts on.
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	}
	
	/**
	 * Same counting and cells as GridAdapter, over BimpZuzhijigou; its handler refreshes
	 * adapterzuzhijigou.
	 */
	@SuppressLint("HandlerLeak") 
	public class GridAdapterZuzhijigou extends BaseAdapter {
		private LayoutInflater inflater; 
		private int selectedPosition = -1;
		private boolean shape;

		public boolean isShape() {
			return shape;
		}

		public void setShape(boolean shape) {
			this.shape = shape;
		}

		public GridAdapterZuzhijigou(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public void update() {
			loading();
		}
		
		public int getCount() {
			if(BimpZuzhijigou.tempSelectBitmap.size() == PublicWay.numApplyMerchant){
				return PublicWay.numApplyMerchant;
			}
			return (BimpZuzhijigou.tempSelectBitmap.size() + 1);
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
			if (convertView == null) {
				
				convertView = inflater.inflate(R.layout.item_published_grida,
						parent, false);
				holder = new ViewHolder();
				holder.image = (ImageView)convertView
						.findViewById(R.id.item_grida_image);
				convertView.setTag(holder);
			} else {

				holder = (ViewHolder) convertView.getTag();
			}
 
			if (position == BimpZuzhijigou.tempSelectBitmap.size()) {
				holder.image.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.zengjiapic_n));
				if (position == PublicWay.numApplyMerchant) {
					holder.image.setVisibility(View.GONE);
				}
			} else {
				holder.image.setImageBitmap(BimpZuzhijigou.tempSelectBitmap.get(position).getBitmap());
			}
			return convertView;
		}

		public class ViewHolder {
			public ImageView image;
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					adapterzuzhijigou.notifyDataSetChanged();
					break;
				}
				super.handleMessage(msg);
			}
		};

		/**
		 * 准备数据
		 */
		public void loading() {
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	}
	
	/**
	 * Same counting and cells as GridAdapter, over BimpSuiwudengji; its handler refreshes
	 * adapterSuiwudengji.
	 */
	@SuppressLint("HandlerLeak") 
	public class GridAdapterSuiwudengji extends BaseAdapter {
		private LayoutInflater inflater; 
		private int selectedPosition = -1;
		private boolean shape;

		public boolean isShape() {
			return shape;
		}

		public void setShape(boolean shape) {
			this.shape = shape;
		}

		public GridAdapterSuiwudengji(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public void update() {
			loading();
		}
		
		public int getCount() {
			if(BimpSuiwudengji.tempSelectBitmap.size() == PublicWay.numApplyMerchant){
				return PublicWay.numApplyMerchant;
			}
			return (BimpSuiwudengji.tempSelectBitmap.size() + 1);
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
			if (convertView == null) {
				
				convertView = inflater.inflate(R.layout.item_published_grida,
						parent, false);
				holder = new ViewHolder();
				holder.image = (ImageView)convertView
						.findViewById(R.id.item_grida_image);
				convertView.setTag(holder);
			} else {

				holder = (ViewHolder) convertView.getTag();
			}
 
			if (position == BimpSuiwudengji.tempSelectBitmap.size()) {
				holder.image.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.zengjiapic_n));
				if (position == PublicWay.numApplyMerchant) {
					holder.image.setVisibility(View.GONE);
				}
			} else {
				holder.image.setImageBitmap(BimpSuiwudengji.tempSelectBitmap.get(position).getBitmap());
			}
			return convertView;
		}

		public class ViewHolder {
			public ImageView image;
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					adapterSuiwudengji.notifyDataSetChanged();
					break;
				}
				super.handleMessage(msg);
			}
		};

		/**
		 * 准备数据
		 */
		public void loading() {
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	}
	
	/**
	 * Same counting and cells as GridAdapter, over BimpZiZhi; its handler refreshes adapterzizhi.
	 */
	@SuppressLint("HandlerLeak") 
	public class GridAdapterZizhi extends BaseAdapter {
		private LayoutInflater inflater; 
		private int selectedPosition = -1;
		private boolean shape;

		public boolean isShape() {
			return shape;
		}

		public void setShape(boolean shape) {
			this.shape = shape;
		}
 
		public GridAdapterZizhi(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public void update() {
			loading();
		}
		
		/**
		 * Example: 2 licence pictures below the limit give 3 cells, with the add cell at position
		 * 2.
		 */
		public int getCount() {
			if(BimpZiZhi.tempSelectBitmap.size() == PublicWay.numApplyMerchant){
				return PublicWay.numApplyMerchant;
			}
			return (BimpZiZhi.tempSelectBitmap.size() + 1);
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
			if (convertView == null) {
				
				convertView = inflater.inflate(R.layout.item_published_grida,
						parent, false);
				holder = new ViewHolder();
				holder.image = (ImageView)convertView
						.findViewById(R.id.item_grida_image);
				convertView.setTag(holder);
			} else {

				holder = (ViewHolder) convertView.getTag();
			}
 
			if (position == BimpZiZhi.tempSelectBitmap.size()) {
				holder.image.setImageBitmap(BitmapFactory.decodeResource(
						getResources(), R.drawable.zengjiapic_n));
				if (position == PublicWay.numApplyMerchant) {
					holder.image.setVisibility(View.GONE);
				}
			} else {
				holder.image.setImageBitmap(BimpZiZhi.tempSelectBitmap.get(position).getBitmap());
			}
			return convertView;
		}

		public class ViewHolder {
			public ImageView image;
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					adapterzizhi.notifyDataSetChanged();
					break;
				}
				super.handleMessage(msg);
			}
		};

		/**
		 * 准备数据
		 */
		public void loading() {
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	}
	
	@Override
	protected void onRestart() {
		// Returning from the album, gallery or camera screens refreshes all four grids, because
		// those flows change the static Bimp lists directly.
		adapter.update();
		adapterzizhi.update();
		adapterzuzhijigou.update();
		adapterSuiwudengji.update();
		super.onRestart();
	}

	public void photo(int tAKE_PICTURE) {
		// When a camera is present, saveFullImage sets the slot's path and launches the camera;
		// otherwise only the toast is shown.
		if (checkCameraDevice(ApplyingMerchantActivity.this)) {
			saveFullImage(tAKE_PICTURE);
			pop.dismiss();
			ll_popup.clearAnimation();
		} else {
			showToast("你的手机无摄像头哦");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case TAKE_PICTURE:
			// saveFullImage overwrote the slot path before the camera ran, so on cancel or failure
			// the previous path is restored from lastFilename.
			if (resultCode != RESULT_OK) {
				filename = lastFilename;
			}
			// A photo is added only when the capture succeeded and the list holds fewer than 9
			// items. The full file is registered in the media gallery, a scaled bitmap goes into
			// the slot list and a small JPEG copy is written.
			if (BimpLogo.tempSelectBitmap.size() < 9 && resultCode == RESULT_OK) {
				PictureUtil.galleryAddPic(this, filename);
				System.out.println("filename:" + filename);
				ImageItem takePhoto = new ImageItem();

				takePhoto.setBitmap(PictureUtil.getSmallBitmap(filename));
				BimpLogo.tempSelectBitmap.add(takePhoto);
				save(filename);
			}
			break;
		// Same steps for the licence slot, using filenamezizhi and BimpZiZhi.
		case TAKE_PICTURE_ZIZHI:
			if (resultCode != RESULT_OK) {
				filenamezizhi = lastFilename;
			}
			if (BimpZiZhi.tempSelectBitmap.size() < 9 && resultCode == RESULT_OK) {
				PictureUtil.galleryAddPic(this, filenamezizhi);
				System.out.println("filenamezizhi:" + filenamezizhi);
				ImageItem takePhoto = new ImageItem();

				takePhoto.setBitmap(PictureUtil.getSmallBitmap(filenamezizhi));
				BimpZiZhi.tempSelectBitmap.add(takePhoto);
				save(filenamezizhi);
			}
			break;
		// Same steps for the organization-code slot, using filenamezuzhi and BimpZuzhijigou.
		case TAKE_PICTURE_Zuzhijigou:
			if (resultCode != RESULT_OK) {
				filenamezuzhi = lastFilename;
			}
			if (BimpZuzhijigou.tempSelectBitmap.size() < 9 && resultCode == RESULT_OK) {
				PictureUtil.galleryAddPic(this, filenamezuzhi);
				System.out.println("filenamezuzhi:" + filenamezuzhi);
				ImageItem takePhoto = new ImageItem();

				takePhoto.setBitmap(PictureUtil.getSmallBitmap(filenamezuzhi));
				BimpZuzhijigou.tempSelectBitmap.add(takePhoto);
				save(filenamezuzhi);
			}
			break;
		// Same steps for the tax slot, using filenamesuiwu and BimpSuiwudengji.
		case TAKE_PICTURE_Suiwudengji:
			if (resultCode != RESULT_OK) {
				filenamesuiwu = lastFilename;
			}
			if (BimpSuiwudengji.tempSelectBitmap.size() < 9 && resultCode == RESULT_OK) {
				PictureUtil.galleryAddPic(this, filenamesuiwu);
				System.out.println("filenamesuiwu:" + filenamesuiwu);
				ImageItem takePhoto = new ImageItem();

				takePhoto.setBitmap(PictureUtil.getSmallBitmap(filenamesuiwu));
				BimpSuiwudengji.tempSelectBitmap.add(takePhoto);
				save(filenamesuiwu);
			}
			break;
		}
	}

	public void sendGetAreaInfoActionAsyn() {
		// The thread field keeps this worker so clearSomeThing can interrupt it.
		thread = new Thread(){
			@Override
			public void run() {
				getAreaInfoAction();
			}
		};
		thread.start();
	}

	public void getAreaInfoAction() {
		// Runs on the worker from sendGetAreaInfoActionAsyn and reaches the UI only through
		// handlerlist1. The request carries the auth token and an empty parameter.
		AreaRequest request = new AreaRequest ();
		request.setAuthenticationToken(
				App.getInstance().getAut());
		AreaRequestParameter parameter = new AreaRequestParameter();
		request.setParameter(parameter);
		String requestUrl = "http://203.0.113.1:8088/Main";

		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		// A JSON or missing-field error leaves responseObject null, which is then reported as
		// message 10.
		try {
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (ProtocolMissingFieldException e2) {
			e2.printStackTrace();
		}
		if (responseObject != null) {
			try {
				// ret 0 stores pld.area and enables the region row; 5011 takes the login-expired
				// path; 500 and every other code post message 10. A parse error in pld only skips
				// storing the list, and a JSONException while reading ret posts no message.
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret );
				if (ret == 0) {
					try {
						nameList = responseObject.getJSONObject("pld").getJSONArray("area");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					handlerlist1.sendEmptyMessage(1);
				} else if (ret == 500) {
					handlerlist1.sendEmptyMessage(10);
				} else if (ret == 5011) {
					handlerlist1.sendEmptyMessage(5011);
				} else {
					handlerlist1.sendEmptyMessage(10);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			handlerlist1.sendEmptyMessage(10);
		}
	}

	public void sendDoApplyMerchantAsyn () {
		// Replaces the thread field with the apply worker, so clearSomeThing interrupts this one
		// from now on.
		thread = new Thread(){
			@Override
			public void run() {
				doApplyMerchantAction();
			}
		};
		thread.start();
	}

	public void doApplyMerchantAction() {
		System.out.println(UploadUtil.hashimgJarrayAll.size());
		
		System.out.println(filename+"\n"
				+filenamesuiwu+"\n"+
				filenamezizhi+"\n"+
				filenamezuzhi);
		
		// Only prints the keys of the uploaded-image map; the entries themselves are read below by
		// local path.
		Iterator<Map.Entry<String, org.json.JSONArray>> iter = 
				UploadUtil.hashimgJarrayAll.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, org.json.JSONArray> entry = iter.next();
			entry.getKey();
			entry.getValue();
			System.out.println(entry.getKey()+"\n");
		}
		
		DoApplyMerchantRequest request = new DoApplyMerchantRequest ();
		request.setAuthenticationToken(App.getInstance().getAut());
		DoApplyMerchantRequestParameter parameter = new DoApplyMerchantRequestParameter();
		//商家登记注册
		parameter.setLogo(UploadUtil.hashimgJarrayAll.get(filename).toString());
		parameter.setTaxpic(UploadUtil.hashimgJarrayAll.get(filenamesuiwu).toString());
		parameter.setLicpic(UploadUtil.hashimgJarrayAll.get(filenamezizhi).toString());
		parameter.setOrgpic(UploadUtil.hashimgJarrayAll.get(filenamezuzhi).toString());
		parameter.setDesc(merchant_jianjie_tv);
		parameter.setStreet(merchant_jiedao_tv);
		parameter.setContact(merchant_lianxiren_tv);
		parameter.setPhone(merchant_phone_tv);
		// Region ids come from the App fields filled by the region picker. Coordinates come from
		// the App's stored location and are sent as strings.
		parameter.setCity(App.getInstance().shiid);
		parameter.setLicode(merchant_hangye_yinyezhizhao);
		parameter.setLag(String.valueOf(App.getInstance().getLatitude()));
		parameter.setLng(String.valueOf(App.getInstance().getLontitude()));
		parameter.setCounty(App.getInstance().quid);
		parameter.setName(merchant_name_tv);
		parameter.setProvince(App.getInstance().shengid);
		parameter.setService(merchant_gonghao_tv);
		// The industry id from the launching intent is sent as a one-element trades list.
		List<Integer> trades = new ArrayList<Integer>();
		trades.add(tradesInt);
		parameter.setTrades(trades);
		parameter.setFeature(merchant_tese_tv);
		// The merchant name is sent both as the name and as the key field.
		parameter.setKey(merchant_name_tv);
		request.setParameter(parameter);
		String requestUrl = "http://203.0.113.1:8088/Main";

		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (ProtocolMissingFieldException e2) {
			e2.printStackTrace();
		}

		if (responseObject != null) {
			try {
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret );
				// The parsed payload is not used. Success only posts DOAPPLYMERCHANTACTION, which
				// marks the user as applied and returns to the main screen.
				if (ret == 0) {

					DoApplyMerchantResponse clientResponse = new DoApplyMerchantResponse();
					try {
						clientResponse.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
					}
					@SuppressWarnings("unused")
					DoApplyMerchantResponsePayload payload = ((DoApplyMerchantResponsePayload)
							clientResponse.getPayload());

					handlerlist1.sendEmptyMessage(DOAPPLYMERCHANTACTION);
				} else if(ret == 5011) {
					handlerlist1.sendEmptyMessage(5011);
				} else if (ret == 500) {
					handlerlist1.sendEmptyMessage(10);
				} else {
					handlerlist1.sendEmptyMessage(10);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			handlerlist1.sendEmptyMessage(10);
		}
	}

	/**
	 * 上传进度回调
	 */
	@Override
	public void onUploadProcess(int uploadSize) {
		// Progress callbacks are forwarded through handlerlist, so the progress bar is only
		// touched on the main thread.
		Message msg = Message.obtain();
		msg.what = UPLOAD_IN_PROCESS;
		msg.arg1 = uploadSize;
		handlerlist.sendMessage(msg);
	}

	/**
	 * 初始化需要上传的文件大小
	 */
	@Override
	public void initUpload(int size) {
		Message msg = Message.obtain();
		msg.what = UPLOAD_INIT_PROCESS;
		msg.arg1 = size;
		handlerlist.sendMessage(msg);
	}

	/**
	 * Main-thread handler for the upload flow. It receives the start message from submit and the
	 * size, progress and result callbacks from UploadUtil.
	 */
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case TO_UPLOAD_FILE:
				toUploadFile();
				break;
			case UPLOAD_IN_PROCESS:
				progressBar.setProgress(msg.arg1);
				break;
			case UPLOAD_INIT_PROCESS:
				progressBar.setMax(msg.arg1);
				break;
			case UPLOAD_FILE_DONE:
				// A failing response clears all stored upload results and hides the dialog, so the
				// user has to submit again; isFirst is reset so the retry shows the dialog.
				if (msg.arg1 != UploadUtil.UPLOAD_SUCCESS_CODE) {	// 一张没传上就不提交
					UploadUtil.ClearAll();
					progressDialog.dismiss();
					isFirst = false;
					showToast((String) msg.obj);
					break;
				}
				String result = "响应码：" + msg.arg1 + "\n" + "响应信息："
						+ msg.obj + "\n耗时：" + UploadUtil.getRequestTime()
						+ "秒";
				System.out.println("picPathfid.size():"+picPathfid.size());
				// 四张图片都上传完成后提交申请
				if (picPathfid.size() == 4) {
					// This check runs on every successful upload result, so the apply request
					// starts on the result where picPathfid holds exactly four entries.
					sendDoApplyMerchantAsyn();
				}
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	/**
	 * 上传服务器响应回调
	 */
	@Override
	public void onUploadDone(int responseCode, String message) {
		// Forwards the server response to handlerlist. arg1 carries the code compared with
		// UploadUtil.UPLOAD_SUCCESS_CODE, and obj carries the message shown on failure.
		System.out.println("responseCode:"+responseCode+
				"\nmessage:"+message);
		Message msg = Message.obtain();
		msg.what = UPLOAD_FILE_DONE;
		msg.arg1 = responseCode;
		msg.obj = message;
		handlerlist.sendMessage(msg);
	}
	
	private void toUploadFile() {
		progressDialog.setMessage("正在上传文件...");
		// The dialog is shown only if it is not already visible and has not been shown during this
		// submit.
		if(!progressDialog.isShowing()&&!isFirst){
			isFirst = true;
			progressDialog.show();
		}
		// Every queued photo goes to the same endpoint under form field "pic" with a fixed orderId
		// parameter. Uploads start in queue order: logo, tax, licence, organization code.
		String fileKey = "pic";
		UploadUtil uploadUtil = UploadUtil.getInstance();;
		uploadUtil.setOnUploadProcessListener(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", "11111");
		for (int i = 0; i < picPathList.size(); i++) {
			uploadUtil.uploadFile(picPathList.get(i),
					fileKey, requestURL,
					params);
		}
	}

	// 保存小图
	public void save(String path) {
		// Writes a JPEG copy at quality 75 of the scaled bitmap into the album directory, named
		// small_ plus the original file name; .../12345.jpg becomes small_12345.jpg. Errors are
		// logged and otherwise ignored.
		if (path != null) {
			try {
				File f = new File(path);
				Bitmap bm = PictureUtil.getSmallBitmap(path);
				FileOutputStream fos = new FileOutputStream(new File(
						PictureUtil.getAlbumDir(),
						"small_" + f.getName()));
				bm.compress(Bitmap.CompressFormat.JPEG, 75, fos);
				fos.flush();
				fos.close();

				String picPath = PictureUtil.getAlbumDir() + File.separator
						+ "small_" + f.getName();
			} catch (Exception e) {
				Log.e(TAG, "error", e);
			}
		}
	}

	/**
	 * File URI handed to the camera as its output location.
	 */
	private Uri mOutPutFileUri;
	/**
	 * Slot path from before the latest camera launch; onActivityResult restores it when the
	 * capture does not succeed.
	 */
	private String lastFilename;

	// 保存原图
	private void saveFullImage(int tAKE_PICTURE) {
		Intent intent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);

		// Photos go under zbapp/image on external storage, which is created if missing, and are
		// named by the current time in milliseconds, for example 12345.jpg.
		String imgpath = Environment.getExternalStorageDirectory()
				.toString() + "/zbapp/image";

		File fileDir = new File(imgpath);
		// 判断文件夹是否存在
		if (!fileDir.exists()) {
			fileDir.mkdirs(); // 生成此文件夹
		}

		String name = System.currentTimeMillis() + ".jpg";
		File f = new File(fileDir, name);
		
		// Before the camera runs, the slot's old path is kept in lastFilename and the new one is
		// written, so submit and onActivityResult see the new file.
		switch (tAKE_PICTURE) {
		case TAKE_PICTURE:
			lastFilename = filename;
			filename = imgpath + "/" + name;
			break;
		case TAKE_PICTURE_ZIZHI:
			lastFilename = filenamezizhi;
			filenamezizhi = imgpath + "/" + name;
			break;
		case TAKE_PICTURE_Suiwudengji:
			lastFilename = filenamesuiwu;
			filenamesuiwu = imgpath + "/" + name;
			break;
		case TAKE_PICTURE_Zuzhijigou:
			lastFilename = filenamezuzhi;
			filenamezuzhi = imgpath + "/" + name;
			break;
		}

		mOutPutFileUri = Uri.fromFile(f);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutPutFileUri);

		// If starting the camera throws, the cancel path runs directly, so the slot path is
		// restored before the toast.
		try {
			startActivityForResult(intent, tAKE_PICTURE);
		} catch (Exception e) {
			onActivityResult(tAKE_PICTURE, RESULT_CANCELED, null);// 相机没打开：照片复原
			showToast("你的手机无法拍照哦");
		}
	}

}
