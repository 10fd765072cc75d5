/*
 * Collects a tip's title, text and photos and posts it for the logged-in user. Photos are picked
 * through AlbumActivity into the shared Bimp list, and the grid shows them plus an add tile. On
 * send, with no photos the post thread starts at once; otherwise each photo's file is uploaded
 * through UploadUtil, each onUploadDone is passed to the handler, and when UploadUtil.fidlist
 * holds as many ids as Bimp holds photos the post thread runs. The thread reports its outcome to
 * the handler as a message code; success and an expired login both close the screen and clear Bimp
 * and the upload state.
 */
package com.king.photo.activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.king.photo.util.Bimp;
import com.king.photo.util.ImageItem;
import com.king.photo.util.PublicWay;
import com.king.photo.util.Res;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.picUploud.UploadUtil;
import com.mellatia.yaoyaole.picUploud.UploadUtil.OnUploadProcessListener;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.YYLActionConstant;
import com.qualezo.yyl.protocol.AddBaoliaoContent.AddBaoliaoContentRequest;
import com.qualezo.yyl.protocol.AddBaoliaoContent.AddBaoliaoContentRequestParameter;
import com.qualezo.yyl.protocol.AddBaoliaoContent.AddBaoliaoContentResponse;

/**
 * The tip-posting screen (the main window's 发表): the logged-in user writes a tip and adds photos
 * with the album (Bimp, at most MAX); the photos go up through UploadUtil first, then the tip is
 * sent as AddBaoliaoContentAction with their ids.
 */
public class MainActivity extends Activity implements OnClickListener, OnUploadProcessListener {
	/**
	 * Grid cap, also written to PublicWay.num before the album opens so the album enforces it.
	 */
	private static final int MAX = 9;
	/**
	 * Message codes for the handler; 5011 is used as a literal below and matches the server's
	 * expired-login ret.
	 */
	private static final int ADDBAOLIAOCONTENTACTION = 1;
	private static final int UPLOAD_FILE_DONE = 2;
	private static final int SERVER500 = 500;
	private static final int NONET = 10;
	private static final String requestUrl = "http://203.0.113.10:8088/Main";
	private static final String uploadUrl = "http://203.0.113.10:8088/FileUpload";

	private EditText titleEdit = null;
	private EditText contentEdit = null;
	private GridAdapter adapter = null;
	private ProgressDialog progressDialog = null;
	private Thread thread = null;
	/**
	 * Ensures the post starts once per send press, even if upload callbacks keep arriving after
	 * the id count has reached the photo count.
	 */
	private boolean isSent = false;
	private String titleStr = null;
	private String contentStr = null;
	/**
	 * Set by the post thread before it sends SERVER500, and read by the handler when that message
	 * arrives.
	 */
	private String mString = null;

	/**
	 * Built with no looper argument, so it binds to the thread creating the activity, the main
	 * thread; upload callbacks and the post thread reach the UI only through it.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPLOAD_FILE_DONE:
				if (msg.arg1 != UploadUtil.UPLOAD_SUCCESS_CODE) {	// 一张没传上就不发表
					UploadUtil.ClearAll();
					progressDialog.dismiss();
					Toast.makeText(MainActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
					break;
				}
				// 图片都传完了才发表
				if (UploadUtil.fidlist.size() == Bimp.tempSelectBitmap.size() && !isSent) {
					isSent = true;
					progressDialog.setMessage(getString(R.string.selectimg_sending));
					sendAddBaoliaoContentAsyn();
				}
				break;
			case ADDBAOLIAOCONTENTACTION:
				progressDialog.dismiss();
				Toast.makeText(MainActivity.this, R.string.selectimg_ok, Toast.LENGTH_SHORT).show();
				clearSomeThing();
				break;
			case SERVER500:
				progressDialog.dismiss();
				Toast.makeText(MainActivity.this, mString, Toast.LENGTH_SHORT).show();
				break;
			case NONET:
				progressDialog.dismiss();
				Toast.makeText(MainActivity.this, R.string.selectimg_nonet, Toast.LENGTH_SHORT).show();
				break;
			case 5011:
				progressDialog.dismiss();
				Toast.makeText(MainActivity.this, R.string.selectimg_relogin, Toast.LENGTH_SHORT).show();
				App.getInstance().setAut("");	// 回到主界面, 再点发表就去登录
				clearSomeThing();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Res.init(this);
		setContentView(R.layout.activity_selectimg);
		// Bimp is static and also filled by the ad and goods screens, so it is emptied here to
		// keep their picks out of this grid.
		Bimp.tempSelectBitmap.clear();
		titleEdit = (EditText) findViewById(R.id.selectimg_title);
		contentEdit = (EditText) findViewById(R.id.selectimg_content);
		findViewById(R.id.selectimg_back).setOnClickListener(this);
		findViewById(R.id.selectimg_send).setOnClickListener(this);
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		adapter = new GridAdapter();
		GridView grid = (GridView) findViewById(R.id.noScrollgridview);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The cell at index size is the add tile; PublicWay.num is reset to MAX because
				// the album reads its limit from there and other screens change it. Any other cell
				// opens the gallery at that photo.
				if (position == Bimp.tempSelectBitmap.size()) {
					PublicWay.num = MAX;
					startActivity(new Intent(MainActivity.this, AlbumActivity.class));
				} else {
					startActivity(new Intent(MainActivity.this, GalleryActivity.class).putExtra("ID", position));
				}
			}
		});
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Back from the album or gallery, Bimp may have gained or lost photos, so the grid is
		// redrawn.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		clearSomeThing();
	}

	/**
	 * Closes the screen, interrupts a running post thread and empties Bimp and the upload state,
	 * so the next visit starts without leftovers.
	 */
	private void clearSomeThing() {
		finish();
		if (thread != null) {
			thread.interrupt();
			thread = null;
		}
		Bimp.tempSelectBitmap.clear();
		UploadUtil.ClearAll();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.selectimg_back:
			clearSomeThing();
			break;
		case R.id.selectimg_send:
			titleStr = titleEdit.getText().toString().trim();
			contentStr = contentEdit.getText().toString().trim();
			if (TextUtils.isEmpty(contentStr)) {
				Toast.makeText(this, R.string.selectimg_empty, Toast.LENGTH_SHORT).show();
				return;
			}
			// Reset per press so a failed or earlier attempt doesn't count toward this one.
			isSent = false;
			UploadUtil.ClearAll();
			// No photos means no upload callback will come, so isSent is set here and the post
			// starts directly.
			if (Bimp.tempSelectBitmap.size() == 0) {
				isSent = true;
				progressDialog.setMessage(getString(R.string.selectimg_sending));
				progressDialog.show();
				sendAddBaoliaoContentAsyn();
			} else {
				progressDialog.setMessage(getString(R.string.selectimg_uploading));
				progressDialog.show();
				toUploadFile();
			}
			break;
		}
	}

	private void toUploadFile() {
		UploadUtil uploadUtil = UploadUtil.getInstance();
		uploadUtil.setOnUploadProcessListener(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderId", "11111");
		for (ImageItem item : Bimp.tempSelectBitmap) {
			// One upload per photo in Bimp's order; each ends in an onUploadDone call.
			uploadUtil.uploadFile(item.getImagePath(), "pic", uploadUrl, params);
		}
	}

	@Override
	public void onUploadDone(int responseCode, String message) {
		// Hands the result code and text to the handler, so the dialog and toasts are only touched
		// on the main thread.
		Message msg = Message.obtain();
		msg.what = UPLOAD_FILE_DONE;
		msg.arg1 = responseCode;
		msg.obj = message;
		handler.sendMessage(msg);
	}

	@Override
	public void onUploadProcess(int uploadSize) {
	}

	@Override
	public void initUpload(int fileSize) {
	}

	/**
	 * The network request runs off the main thread; the field keeps the thread so clearSomeThing
	 * can interrupt it.
	 */
	public void sendAddBaoliaoContentAsyn() {
		thread = new Thread() {
			@Override
			public void run() {
				AddBaoliaoContentAction();
			}
		};
		thread.start();
	}

	/**
	 * Builds the request from the stored token, the title only when not empty, the text and the
	 * uploaded ids, then maps the reply: ret 0 to success, 5011 to an expired login, any other ret
	 * to the server's msg, and no reply or an unreadable one to NONET.
	 */
	public void AddBaoliaoContentAction() {
		AddBaoliaoContentRequest request = new AddBaoliaoContentRequest();
		request.setAuthenticationToken(App.getInstance().getAut());

		AddBaoliaoContentRequestParameter parameter = new AddBaoliaoContentRequestParameter();
		parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
		if (!TextUtils.isEmpty(titleStr)) {
			parameter.setTitle(titleStr);
		}
		parameter.setContent(contentStr);
		// A copy, so clearing UploadUtil's list afterwards can't change what the request holds.
		parameter.setImages(new ArrayList<String>(UploadUtil.fidlist));
		request.setParameter(parameter);

		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		if (null != responseObject) {
			try {
				int ret = (Integer) responseObject.get("ret");
				if (ret == 0) {
					// The reply is parsed, but success is reported to the handler whether or not
					// parsing succeeds.
					AddBaoliaoContentResponse response = new AddBaoliaoContentResponse();
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
					}
					handler.sendEmptyMessage(ADDBAOLIAOCONTENTACTION);
				} else if (ret == 5011) {	// token过期
					handler.sendEmptyMessage(5011);
				} else {	// 500 等: 服务器给出原因
					mString = responseObject.getString("msg");
					handler.sendEmptyMessage(SERVER500);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(NONET);
			}
		} else {
			handler.sendEmptyMessage(NONET);
		}
	}

	private class GridAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// One cell per photo plus the add tile, which disappears at the cap: 3 photos give 4
			// cells, 9 give 9.
			return Bimp.tempSelectBitmap.size() == MAX ? MAX : Bimp.tempSelectBitmap.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_published_grida, parent, false);
			}
			ImageView image = (ImageView) convertView.findViewById(R.id.item_grida_image);
			// The last cell, at index size, shows the add-photo icon instead of a photo.
			if (position == Bimp.tempSelectBitmap.size()) {
				image.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_addpic_unfocused));
			} else {
				image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
			}
			return convertView;
		}
	}
}
