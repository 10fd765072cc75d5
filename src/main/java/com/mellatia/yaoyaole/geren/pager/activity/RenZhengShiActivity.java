/*
 * Runs identity verification: the user types a real name and ID number and photographs the front
 * and back of the card with the camera app. Each capture is written to a timestamped file,
 * previewed, and shrunk into a small_ copy whose path becomes picPathurl_z or picPathurl_f.
 * Confirm validates the inputs, puts both paths in picPathList and asks handlerlistupload to
 * upload each one through UploadUtil, whose callbacks come back as messages to that handler. Once
 * an upload succeeds and UploadUtil.shiArrayList holds as many entries as picPathList, a worker
 * thread sends the verification request, and handlerlist turns the reply into a toast, a move to
 * another screen or a return to login. isFirst limits this to one request per attempt.
 */
package com.mellatia.yaoyaole.geren.pager.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.DoYYLUserPhoneAndNameAut.DoYYLUserPhoneAndNameAutRequest;
import com.qualezo.yyl.protocol.DoYYLUserPhoneAndNameAut.DoYYLUserPhoneAndNameAutRequestParameter;
import com.qualezo.yyl.protocol.DoYYLUserPhoneAndNameAut.DoYYLUserPhoneAndNameAutResponse;
import com.qualezo.yyl.protocol.DoYYLUserPhoneAndNameAut.DoYYLUserPhoneAndNameAutResponsePayload;
import com.qualezo.yyl.protocol.DoYYLUserPhoneAndNameAut.DoYYLUserPhoneAndNameAutResponsePayloadNameAut;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.geren.pager.GeRenRenZhengActivity;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.picUploud.PictureUtil;
import com.mellatia.yaoyaole.picUploud.UploadUtil;
import com.mellatia.yaoyaole.util.NetUtil;
import com.mellatia.yaoyaole.view.CleareditTextView;
import com.king.photo.activity.GallerySuiwuActivity;
import com.king.photo.activity.GalleryZizhiActivity;
import com.king.photo.util.BimpSuiwudengji;
import com.king.photo.util.BimpZiZhi;
import com.king.photo.util.ImageItem;
import com.king.photo.util.PublicWay;
import com.king.photo.util.Res;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RenZhengShiActivity extends BaseActivity implements
		UploadUtil.OnUploadProcessListener {
	private static final String TAG = "uploadImage";
	/**
	 * Camera request codes for the front and back photo. onActivityResult matches the back one
	 * with a literal 2, so changing TAKE_PICTUREF alone would stop back photos from being handled.
	 */
	private static final int TAKE_PICTURE = 1;

	private static final int TAKE_PICTUREF = 2;
	public static final int TO_SELECT_PHOTO = 3;
	// 图片拍照后存放的路径
	private Uri mOutPutFileUri;
	// 点击拍照时存放的路径地址url
	private String filename;
	// 点击添加图片时存放的bitmap对象
	public static Bitmap bimap = null;
	private TextView uploadImageResult;

	/**
	 * Endpoint that toUploadFile passes for every picture; File.separator is "/" on Android.
	 */
	private static String requestURL = "http://203.0.113.10:8088" + File.separator + "FileUpload";

	/**
	 * Receives the max and progress values that initUpload and onUploadProcess post through
	 * handlerlistupload.
	 */
	private ProgressBar progressBar;
	private ProgressDialog progressDialog;
	/** 上传文件 */
	protected static final int TO_UPLOAD_FILE = 1;
	/** 上传文件响应 */
	protected static final int UPLOAD_FILE_DONE = 2; // 上传文件响应
	/** 上传初始化 */
	private static final int UPLOAD_INIT_PROCESS = 4;
	/** 上传中 */
	private static final int UPLOAD_IN_PROCESS = 5;

	private ScrollView fragkan_sv = null;// sv管理工具

	private CleareditTextView frag_geren_rz_shiming_name = null;
	private CleareditTextView frag_geren_rz_shiming_num = null;
	private LinearLayout frag_geren_rz_shiming_image_z_view = null;
	private ImageView frag_geren_rz_shiming_image_z = null;
	private LinearLayout frag_geren_rz_shiming_image_f_view = null;
	private ImageView frag_geren_rz_shiming_image_f = null;
	private TextView frag_geren_rz_shiming_ok = null;

	/**
	 * Written by the worker thread before it posts to handlerlist, which shows it as a toast for
	 * states 0 to 5; codes 10 and 5011 show their own text instead.
	 */
	private String resultStr = null;
	/**
	 * Rebuilt with two entries on each confirm; its size is compared with UploadUtil.shiArrayList
	 * to tell when every upload is done.
	 */
	private ArrayList<String> picPathList = null;

	/**
	 * Paths of the shrunk copies that save writes; they stay null until a capture is saved, and
	 * the confirm checks stop there.
	 */
	private String picPathurl_z = null;
	private String picPathurl_f = null;

	/**
	 * Read from the input fields on confirm and read again later by the worker thread in
	 * doYYLUserPhoneAndNameAction.
	 */
	private String name = null;
	private String namecard = null;

	protected Dialog dialog = null;// 定义一个dialog对象实例
	private Thread thread = null;// 定义一个线程对象实例
	/**
	 * what codes for handlerlist; the other codes it handles (10, 5011 and 5004) are written as
	 * literals.
	 */
	private final int DOYYLUSERPHONEAUTACTION = 0;
	private final int DOYYLUSERPHONEAUTACTIONFAILE = 1;// 返回错误码提示

	/*
	 * 用于控件加载的东西
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Res.init(this);
		bimap = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_addpic_unfocused);
		PublicWay.activityList.add(this);
		setContentView(R.layout.activity_geren_renzheng_shiming);

		init();
	}

	@Override
	public void onBackPressed() {
		// After super finishes the activity, UploadUtil's shared state and the pending capture
		// path are reset; the back view and the cancel dialog do the same pair of resets.
		super.onBackPressed();
		UploadUtil.ClearAll();
		filename = null;
	}

	@Override
	public void onClick(View v) {
		// A new Bundle is built per click, but only the two gallery cases use it.
		Bundle bundle = new Bundle();
		switch (v.getId()) {

		// Tapping the surrounding view starts the camera for the front, while tapping the image
		// itself (next case) opens the gallery with ID 0 instead; the back side follows the same
		// pattern.
		case R.id.frag_geren_rz_shiming_image_z_view:
			saveFullImage(1);
			break;

		case R.id.frag_geren_rz_shiming_image_z:
			bundle.putInt("ID", 0);
			openActivityIn(GallerySuiwuActivity.class, bundle);

			break;

		case R.id.frag_geren_rz_shiming_image_f_view:
			saveFullImage(2);
			break;

		case R.id.frag_geren_rz_shiming_image_f:
			bundle.putInt("ID", 0);
			openActivityIn(GalleryZizhiActivity.class, bundle);

			break;
		case R.id.frag_geren_rz_shiming_ok:

			name = frag_geren_rz_shiming_name.getText().toString();
			namecard = frag_geren_rz_shiming_num.getText().toString();
			// 每次提交只保留正反两张图片
			picPathList.clear();
			// The list is filled before the checks, so an early return can leave null entries in
			// it; the next confirm clears and rebuilds it.
			picPathList.add(picPathurl_z);
			picPathList.add(picPathurl_f);

			// Checks run in order: name, ID number, front photo, back photo; the first one that
			// fails shows its toast and nothing is uploaded.
			if (TextUtils.isEmpty(name)) {
				showToast("请输入真实姓名");
				return;
			}
			if (TextUtils.isEmpty(namecard)) {
				showToast("请输入你的身份证号码");
				return;
			}
			if (TextUtils.isEmpty(picPathurl_z)) {
				showToast("请用相机拍下你的身份证正面");
				return;
			}
			if (TextUtils.isEmpty(picPathurl_f)) {
				showToast("请用相机拍下你的身份证反面");
				return;
			}

			if (NetUtil.checkNet(this)) {
				if (picPathList.size() != 0) {
					// Only starts the upload; the verification request goes out later, from
					// UPLOAD_FILE_DONE, after every upload has reported back.
					handlerlistupload.sendEmptyMessage(TO_UPLOAD_FILE);
				}

			} else {
				showToast("没有网络,请稍后再试");
			}

			break;
		case R.id.include_yqz_back:
			finish();
			UploadUtil.ClearAll();
			filename = null;
			break;


		default:
			break;
		}
	}

	@Override
	protected void onInitData() {

		initJyyTop();// 把公共的TOP布局放到这里来加载

		// Must exist before the first confirm click, which clears and fills it.
		picPathList = new ArrayList<String>();

		progressDialog = new ProgressDialog(this);
		progressBar = new ProgressBar(this);

		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
		frag_geren_rz_shiming_ok = (TextView) findViewById(R.id.frag_geren_rz_shiming_ok);// 确认
		frag_geren_rz_shiming_name = (CleareditTextView) findViewById(R.id.frag_geren_rz_shiming_name);// 名称
		frag_geren_rz_shiming_num = (CleareditTextView) findViewById(R.id.frag_geren_rz_shiming_num);// 身份证号
		frag_geren_rz_shiming_image_z = (ImageView) findViewById(R.id.frag_geren_rz_shiming_image_z);// 正面
		frag_geren_rz_shiming_image_f = (ImageView) findViewById(R.id.frag_geren_rz_shiming_image_f);// 反面
		frag_geren_rz_shiming_image_z_view = (LinearLayout) findViewById(R.id.frag_geren_rz_shiming_image_z_view);// 正面拍照
		frag_geren_rz_shiming_image_f_view = (LinearLayout) findViewById(R.id.frag_geren_rz_shiming_image_f_view);// 反面拍照

	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("实名认证");

		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);// 去掉滑动控件拉到底部或顶端时的阴影

		// Touching outside does not close the upload dialog; only the back key handling below
		// reacts.
		progressDialog.setCanceledOnTouchOutside(false);
		// 监听返回键
		progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {

				// Returning true for both the down and the up back-key events consumes them, so
				// the dialog is not cancelled; showing the prompt only on ACTION_UP gives one
				// prompt per press.
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& event.getAction() == KeyEvent.ACTION_UP) {
					TiShiDialog().show();
				}
				return keyCode == KeyEvent.KEYCODE_BACK;
			}
		});
	}

	// 返回键被点了之后的提示框
	protected Dialog TiShiDialog() {
		// Builds a new dialog on every call and keeps it in dialog. Confirming finishes the
		// activity and resets UploadUtil and filename; the negative button's listener does
		// nothing, so the dialog just closes.
		dialog = new AlertDialog.Builder(this)
				.setTitle("是否取消认证")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
								UploadUtil.ClearAll();
								filename = null;
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).create();
		return dialog;
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		frag_geren_rz_shiming_ok.setOnClickListener(this);
		frag_geren_rz_shiming_image_z.setOnClickListener(this);
		frag_geren_rz_shiming_image_f.setOnClickListener(this);

		frag_geren_rz_shiming_image_z_view.setOnClickListener(this);
		frag_geren_rz_shiming_image_f_view.setOnClickListener(this);

	}

	// 异步获取网络json
	public void sendDoYYLUserPhoneAndNameAsyn() {
		// The request runs on a new thread because Android refuses network calls on the main
		// thread; results come back only through handlerlist.
		thread = new Thread() {
			@Override
			public void run() {
				doYYLUserPhoneAndNameAction();
			}
		};
		thread.start();
	}

	// 提交实名认证信息并解析返回结果
	public void doYYLUserPhoneAndNameAction() {
		DoYYLUserPhoneAndNameAutRequest request = new DoYYLUserPhoneAndNameAutRequest();
		// The authentication token comes from the App singleton; handlerlist empties it when the
		// server answers 5011.
		request.setAuthenticationToken(App.getInstance().getAut());
		DoYYLUserPhoneAndNameAutRequestParameter parameter = new DoYYLUserPhoneAndNameAutRequestParameter();
		parameter.setAutType(1);

		DoYYLUserPhoneAndNameAutResponsePayloadNameAut NameAut = new DoYYLUserPhoneAndNameAutResponsePayloadNameAut();
		NameAut.setRealName(name);
		NameAut.setIdCardNum(namecard);

		// Entry 0 is taken as the front URL and entry 1 as the back URL. The method is only
		// started once shiArrayList is as large as picPathList, which holds two paths.
		NameAut.setIdCardPositiveUrl(UploadUtil.shiArrayList.get(0));
		NameAut.setIdCardNegativeUrl(UploadUtil.shiArrayList.get(1));
		parameter.setNameAut(NameAut);

		request.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);// 创建发送的实例
		JSONObject responseObject = null;

		// If building or sending the JSON throws, responseObject stays null and the else branch
		// below posts code 10.
		try {
			responseObject = sender.send(new JSONObject(
					request.toJSONString()));

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		if (null != responseObject) {
			try {

				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);

				// ret 0 parses the payload; 500, or a payload that fails to parse, posts 10; 5011
				// posts 5011; any other value posts 5004, which gets only handlerlist's common
				// reset.
				if (ret == 0) {

					// 进行数据解析
					DoYYLUserPhoneAndNameAutResponse response = new DoYYLUserPhoneAndNameAutResponse();
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					}

					DoYYLUserPhoneAndNameAutResponsePayload payload = (DoYYLUserPhoneAndNameAutResponsePayload) response
							.getPayload();
					resultStr = payload.getResult();

					// State 0 is success; states 1 to 5 all post the failure code with the
					// server's result text; any other state posts nothing.
					if (payload.getRegistState().intValue() == 0) {

						handlerlist.sendEmptyMessage(DOYYLUSERPHONEAUTACTION);// 获取Ok

						System.out.println("服务器返的回获取验证码的结果:"
								+ payload.getResult());
					} else if (payload.getRegistState().intValue() == 1) {

						handlerlist.sendEmptyMessage(DOYYLUSERPHONEAUTACTIONFAILE);
					} else if (payload.getRegistState().intValue() == 2) {
						handlerlist.sendEmptyMessage(DOYYLUSERPHONEAUTACTIONFAILE);
					} else if (payload.getRegistState().intValue() == 3) {

						handlerlist.sendEmptyMessage(DOYYLUSERPHONEAUTACTIONFAILE);
					} else if (payload.getRegistState().intValue() == 4) {

						handlerlist.sendEmptyMessage(DOYYLUSERPHONEAUTACTIONFAILE);
					} else if (payload.getRegistState().intValue() == 5) {

						handlerlist.sendEmptyMessage(DOYYLUSERPHONEAUTACTIONFAILE);
					}

				} else if (ret == 500) {


					handlerlist.sendEmptyMessage(10);

				} else if (ret == 5011) {

					// 登录失效，请重新登录
					handlerlist.sendEmptyMessage(5011);

				} else {
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			isFirst = false;
			UploadUtil.ClearAll();

			switch (msg.what) {

			case DOYYLUSERPHONEAUTACTION:

				showToast(resultStr);

				UploadUtil.ClearAll();
				filename = null;
				// Empties both photo buffers after success, so a new verification starts without
				// the old previews.
				BimpSuiwudengji.tempSelectBitmap.clear();
				BimpZiZhi.tempSelectBitmap.clear();

				openActivity(GeRenRenZhengActivity.class);
				finish();

				break;

			case DOYYLUSERPHONEAUTACTIONFAILE:
				showToast(resultStr);

				break;

			case 5011:
				// 登录失效，请重新登录
				showToast("登录失效，请重新登录");
				// Empties the stored token before opening login; this activity itself is not
				// finished here.
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);

				break;

			case 10:
				showToast(getResources().getString(R.string.kong));
				break;

			default:

				break;
			}

		}
	};

	/**
	 * Set when the request is sent and cleared by handlerlist. It keeps a later UPLOAD_FILE_DONE
	 * from sending a second request, and toUploadFile skips showing the dialog while it is set.
	 */
	private boolean isFirst = false;

	@SuppressLint("HandlerLeak")
	private Handler handlerlistupload = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The UploadUtil callbacks below only post messages, so progress and completion are
			// handled here, on the main thread.
			switch (msg.what) {
			case TO_UPLOAD_FILE:
				toUploadFile();
				break;
			case UPLOAD_INIT_PROCESS:
				progressBar.setMax(msg.arg1);
				break;
			case UPLOAD_IN_PROCESS:
				progressBar.setProgress(msg.arg1);
				break;
			case UPLOAD_FILE_DONE:// 图片全部上传完成后提交认证信息
				if (msg.arg1 != UploadUtil.UPLOAD_SUCCESS_CODE) {	// 一张没传上就不提交
					UploadUtil.ClearAll();
					progressDialog.dismiss();
					showToast((String) msg.obj);
					break;
				}

				String context = "响应码：" + msg.arg1 + "\n响应信息：" + msg.obj
						+ "\n耗时：" + UploadUtil.getRequestTime() + "秒";

				// Example with two photos: the first successful upload sees 1 of 2 and waits; the
				// second sees 2 of 2 and sends the request once.
				if (UploadUtil.shiArrayList.size() == picPathList.size()) {
					if (!isFirst) {
						sendDoYYLUserPhoneAndNameAsyn();
						isFirst = true;
					}
				}

				break;
			default:
				break;
			}

			super.handleMessage(msg);
		}
	};

	@Override
	public void onUploadProcess(int uploadSize) {
		Message msg = Message.obtain();
		msg.what = UPLOAD_IN_PROCESS;
		msg.arg1 = uploadSize;
		handlerlistupload.sendMessage(msg);
	}

	@Override
	public void initUpload(int fileSize) {
		Message msg = Message.obtain();
		msg.what = UPLOAD_INIT_PROCESS;
		msg.arg1 = fileSize;
		handlerlistupload.sendMessage(msg);
	}

	private void toUploadFile() {
		progressDialog.setMessage("正在上传文件...");
		// The dialog is shown only when it is not already up and no request is pending.
		if (!progressDialog.isShowing() && !isFirst) {
			progressDialog.show();

		}
		String fileKey = "pic";
		UploadUtil uploadUtil = UploadUtil.getInstance();
		// The listener is set before any upload starts, so every progress and done callback
		// reaches this activity.
		uploadUtil.setOnUploadProcessListener(this); // 设置监听器监听上传状态

		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", "11111");

		// One uploadFile call per path, in list order (front, then back), each with the same key,
		// endpoint and params map.
		for (int i = 0; i < picPathList.size(); i++) {
			uploadUtil.uploadFile(picPathList.get(i), fileKey, requestURL,
					params);
		}
	}

	// 上传文件响应
	@Override
	public void onUploadDone(int responseCode, String message) {
		Message msg = Message.obtain();
		msg.what = UPLOAD_FILE_DONE;
		msg.arg1 = responseCode;
		msg.obj = message;
		handlerlistupload.sendMessage(msg);

	}

	/**
	 * 拍照功能
	 */

	private void saveFullImage(int saveFull) {
		// The camera app writes the full-size image to the file passed as EXTRA_OUTPUT. saveFull 1
		// or 2 selects the request code; any other value starts nothing.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		String path = Environment.getExternalStorageDirectory() + "/zbapp/image";
		File path1 = new File(path);
		if (!path1.exists()) {
			path1.mkdirs();
		}
		// The name comes from the current time in milliseconds, so each capture gets a new file.
		String filename1 = System.currentTimeMillis() + ".jpg";
		File file = new File(path1, filename1);
		// The only link to the captured file; onActivityResult and save both read it, so it has to
		// survive until the camera returns.
		filename = path + "/" + filename1;

		mOutPutFileUri = Uri.fromFile(file);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutPutFileUri);
		try {
			if (saveFull == 1) {
				startActivityForResult(intent, TAKE_PICTURE);
			} else if (saveFull == 2) {
				startActivityForResult(intent, TAKE_PICTUREF);
			}

		} catch (Exception e) {
			showToast("你的手机无法拍照哦");
		}

	}

	/**
	 * Writes a reduced JPEG copy, quality 75, named small_ plus the original name into the album
	 * directory, then points filename and the front (1) or back (2) path at that copy. A null
	 * filename does nothing, and any exception is only logged, leaving the stored paths as they
	 * were.
	 */
	public void save(int saveFull) {
		if (filename != null) {
			try {
				File f = new File(filename);
				Bitmap bm = PictureUtil.getSmallBitmap(filename);
				FileOutputStream fos = new FileOutputStream(new File(
						PictureUtil.getAlbumDir(), "small_" + f.getName()));
				try {
					bm.compress(Bitmap.CompressFormat.JPEG, 75, fos);
				} finally {
					// Closing in finally releases the stream even when compress throws.
					fos.close();
				}
				filename = PictureUtil.getAlbumDir() + File.separator
						+ "small_" + f.getName();
				if (saveFull == 1) {
					picPathurl_z = filename;
				} else if (saveFull == 2) {
					picPathurl_f = filename;
				}
			} catch (Exception e) {
				Log.e(TAG, "error", e);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled, so a cancelled capture keeps the earlier preview and path.
		// Each buffer is cleared first, so the new photo sits at index 0 (ss), and save runs after
		// the preview is set.
		switch (requestCode) {
		case TAKE_PICTURE:
			if (resultCode == RESULT_OK) {
				BimpSuiwudengji.tempSelectBitmap.clear();
				PictureUtil.galleryAddPic(this, filename);
				int ss = 0;

				ImageItem takePhoto = new ImageItem();
				takePhoto.setBitmap(PictureUtil.getSmallBitmap(filename));
				BimpSuiwudengji.tempSelectBitmap.add(takePhoto);
				frag_geren_rz_shiming_image_z.setImageBitmap(BimpSuiwudengji.tempSelectBitmap
						.get(ss).getBitmap());
				save(1);
			}
			break;
		// The literal 2 is the back-photo request code, TAKE_PICTUREF.
		case 2:
			if (resultCode == RESULT_OK) {
				BimpZiZhi.tempSelectBitmap.clear();
				PictureUtil.galleryAddPic(this, filename);
				int ss = 0;

				ImageItem takePhoto = new ImageItem();
				takePhoto.setBitmap(PictureUtil.getSmallBitmap(filename));
				BimpZiZhi.tempSelectBitmap.add(takePhoto);
				frag_geren_rz_shiming_image_f.setImageBitmap(BimpZiZhi.tempSelectBitmap
						.get(ss).getBitmap());
				save(2);
			}
			break;
		}

	}
}
