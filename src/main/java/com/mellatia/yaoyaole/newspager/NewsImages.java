/*
 * Shows the pictures of one news item. onResload attaches an empty pager, then a worker thread
 * sends GetNewsContent for the "newsID" extra and hands the result back through handlerlist. On
 * "ret" 0 the title and picture list are swapped in on the UI thread and the pager is refreshed at
 * picture 1. On 500 the server's "msg" is shown as a toast, and with no reply the R.string.kong
 * text is. imagesList, title and msgstring pass from the worker to the UI thread.
 */
package com.mellatia.yaoyaole.newspager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.newspager.animal.ZoomOutPageTransformer;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.YYLActionConstant;
import com.qualezo.yyl.protocol.GetNewsContent.GetNewsContentRequest;
import com.qualezo.yyl.protocol.GetNewsContent.GetNewsContentRequestParameter;
import com.qualezo.yyl.protocol.GetNewsContent.GetNewsContentResponse;
import com.qualezo.yyl.protocol.GetNewsContent.GetNewsContentResponsePayload;
import com.qualezo.yyl.protocol.GetNewsContent.GetNewsContentResponsePayloadImagesItem;

import java.util.ArrayList;

/**
 * 图集新闻: the pictures of a picture-only news item, by its id (extra "newsID"), loaded with
 * GetNewsContent; swipe through them with "i/n" and each picture's caption.
 */
public class NewsImages extends BaseActivity {

	/**
	 * The "what" code for a loaded reply; handlerlist also handles 500 (server message) and 10 (no
	 * reply).
	 */
	private static final int GETNEWSCONTENTACTION = 1;

	private ViewPager newsimages_viewpager = null;
	private TextView newsimages_title = null;// 新闻标题
	private TextView newsimages_num = null;// 当前图片序号/图集数量
	private TextView newsimages_neirong = null;// 图片内容
	private String newsId = null;
	private String msgstring = null;
	private String title = null;
	/**
	 * Starts empty, so the pager has no pages until the reply arrives. It is only ever replaced,
	 * never added to, and only on the UI thread.
	 */
	private ArrayList<GetNewsContentResponsePayloadImagesItem> imagesList = new ArrayList<GetNewsContentResponsePayloadImagesItem>();

	@SuppressLint("HandlerLeak")
	private Handler handlerlist = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GETNEWSCONTENTACTION:
				newsimages_title.setText(title);
				newsimages_viewpager.getAdapter().notifyDataSetChanged();
				// onPageSelected does not fire for the page the pager starts on, so picture 1's
				// counter and caption are set here.
				showPosition(0);
				break;
			case 500:
				showToast(msgstring);
				break;
			case 10:
				showToast(getResources().getString(R.string.kong));
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_images);
		Bundle extras = getIntent().getExtras();
		// With no extras, newsId stays null and the request is still sent with it.
		newsId = extras == null ? null : extras.getString("newsID");
		init();
	}

	@Override
	protected void onInitData() {
		initJyyTop();
		newsimages_viewpager = (ViewPager) findViewById(R.id.newsimages_viewpager);
		newsimages_title = (TextView) findViewById(R.id.newsimages_title);
		newsimages_num = (TextView) findViewById(R.id.newsimages_num);
		newsimages_neirong = (TextView) findViewById(R.id.newsimages_neirong);
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("新闻图集");
		newsimages_viewpager.setPageTransformer(true, new ZoomOutPageTransformer());
		newsimages_viewpager.setAdapter(new PagerAdapter() {
			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView imageView = new ImageView(getApplicationContext());
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imageLoader.displayImage(imagesList.get(position).getImageUrl(), imageView, options);
				container.addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public int getCount() {
				return imagesList.size();
			}
		});
		newsimages_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showPosition(position);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		newsimages_viewpager.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// Sent only after the adapter exists, because the reply handler calls
		// getAdapter().notifyDataSetChanged().
		sendGetNewsContentActionAsyn();
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.include_yqz_back) {
			finish();
		}
	}

	/** "i/n" and the caption of the picture at position. */
	private void showPosition(int position) {
		// A news item with no pictures shows "0/0" and a blank caption instead of indexing an
		// empty list.
		if (imagesList.isEmpty()) {
			newsimages_num.setText("0/0");
			newsimages_neirong.setText("");
			return;
		}
		// Position is zero-based: the first of 12 pictures reads "1/12".
		newsimages_num.setText((position + 1) + "/" + imagesList.size());
		newsimages_neirong.setText(imagesList.get(position).getImageDescription());
	}

	public void sendGetNewsContentActionAsyn() {
		// JSONRequestSender.send blocks on the network, so the request runs on its own thread.
		new Thread() {
			public void run() {
				GetNewsContentAction();
			}
		}.start();
	}

	public void GetNewsContentAction() {
		GetNewsContentRequest request = new GetNewsContentRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		GetNewsContentRequestParameter parameter = new GetNewsContentRequestParameter();
		parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
		parameter.setNewsID(newsId);
		request.setParameter(parameter);

		// JSONRequestSender passes this through ServerAddress.of, so the "yaoyaole.server" system
		// property can redirect it.
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		JSONObject responseObject = null;
		try {
			// send yields null on a failed connection, a non-200 status or a body that is not a
			// JSON object. A failure while building the request also leaves null, and both cases
			// show the empty-content toast.
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		if (responseObject == null) {
			handlerlist.sendEmptyMessage(10);
			return;
		}
		try {
			// 0 is success and 500 carries a "msg" for the user. Any other value sends 5004, which
			// matches no case in handlerlist.
			int ret = (Integer) responseObject.get("ret");
			if (ret == 0) {
				GetNewsContentResponse response = new GetNewsContentResponse();
				response.fromJSONString(responseObject.toString());
				final GetNewsContentResponsePayload payload = (GetNewsContentResponsePayload) response.getPayload();
				// the list is replaced on the UI thread, where the pager reads it
				handlerlist.post(new Runnable() {
					public void run() {
						title = payload.getNewsTitle();
						// A reply without images becomes an empty list, so getCount and
						// showPosition still work.
						imagesList = payload.getNewsImages() == null
								? new ArrayList<GetNewsContentResponsePayloadImagesItem>() : payload.getNewsImages();
					}
				});
				// Queued after the Runnable above on the same handler, so title and imagesList are
				// already replaced when this message refreshes the views.
				handlerlist.sendEmptyMessage(GETNEWSCONTENTACTION);
			} else if (ret == 500) {
				// Written before the message is sent, so the handler reads this reply's text.
				msgstring = responseObject.getString("msg");
				handlerlist.sendEmptyMessage(500);
			} else {
				handlerlist.sendEmptyMessage(5004);
			}
		} catch (JSONException e) {
			// Parse failures are only logged. No message is sent, so the screen keeps its empty
			// pager and shows no toast.
			e.printStackTrace();
		} catch (ProtocolInvalidMessageException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
	}
}
