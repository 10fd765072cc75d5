/*
 * Shows the detail page for one news item or one 爆料 post, chosen by the Classification extra (1 or
 * 2). The page has an ad image, up to two hot comments in a ListView and the body as generated
 * HTML in a WebView. Each network call runs on a new Thread, stores its result in a field and
 * posts a code to handlerlist, whose cases run on the main thread, update the views and start the
 * next call. Loading is a chain begun in onStart: ads first, then hot comments, then content, so
 * the body is loaded only after the two earlier steps report back. Posting a comment reuses the
 * tail of that chain, and image taps in the page come back through a JavaScript bridge that opens
 * a gallery at the tapped picture.
 */
package com.mellatia.yaoyaole.newspager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.baoliao.utility.BaoliaoResponseToHtmlGenerator;
import com.qualezo.yyl.news.utility.NewsResponseToHtmlGenerator;
import com.qualezo.yyl.protocol.AddBaoliaoComment.AddBaoliaoCommentsRequest;
import com.qualezo.yyl.protocol.AddBaoliaoComment.AddBaoliaoCommentsRequestParameter;
import com.qualezo.yyl.protocol.AddBaoliaoComment.AddBaoliaoCommentsResponse;
import com.qualezo.yyl.protocol.AddBaoliaoComment.AddBaoliaoCommentsResponsePayload;
import com.qualezo.yyl.protocol.AddNewsComments.AddNewsCommentsRequest;
import com.qualezo.yyl.protocol.AddNewsComments.AddNewsCommentsRequestParameter;
import com.qualezo.yyl.protocol.AddNewsComments.AddNewsCommentsResponse;
import com.qualezo.yyl.protocol.AddNewsComments.AddNewsCommentsResponsePayload;
import com.qualezo.yyl.protocol.GetBaoliaoBuildInAds.GetBaoliaoBuildInAdsRequest;
import com.qualezo.yyl.protocol.GetBaoliaoBuildInAds.GetBaoliaoBuildInAdsRequestParameter;
import com.qualezo.yyl.protocol.GetBaoliaoBuildInAds.GetBaoliaoBuildInAdsResponse;
import com.qualezo.yyl.protocol.GetBaoliaoBuildInAds.GetBaoliaoBuildInAdsResponseListItemImages;
import com.qualezo.yyl.protocol.GetBaoliaoBuildInAds.GetBaoliaoBuildInAdsResponseListItemImagesAttribute;
import com.qualezo.yyl.protocol.GetBaoliaoBuildInAds.GetBaoliaoBuildInAdsResponseListItemPlatForm;
import com.qualezo.yyl.protocol.GetBaoliaoBuildInAds.GetBaoliaoBuildInAdsResponseListItemPlatFormAttribute;
import com.qualezo.yyl.protocol.GetBaoliaoBuildInAds.GetBaoliaoBuildInAdsResponseListItemVideos;
import com.qualezo.yyl.protocol.GetBaoliaoBuildInAds.GetBaoliaoBuildInAdsResponseListItemVideosAttribute;
import com.qualezo.yyl.protocol.GetBaoliaoBuildInAds.GetBaoliaoBuildInAdsResponseListItemWebview;
import com.qualezo.yyl.protocol.GetBaoliaoBuildInAds.GetBaoliaoBuildInAdsResponseListItemWebviewAttribute;
import com.qualezo.yyl.protocol.GetBaoliaoBuildInAds.GetBaoliaoBuildInAdsResponsePayload;
import com.qualezo.yyl.protocol.GetBaoliaoContent.GetBaoliaoContentRequest;
import com.qualezo.yyl.protocol.GetBaoliaoContent.GetBaoliaoContentRequestParameter;
import com.qualezo.yyl.protocol.GetBaoliaoContent.GetBaoliaoContentResponse;
import com.qualezo.yyl.protocol.GetBaoliaoContent.GetBaoliaoContentResponsePayload;
import com.qualezo.yyl.protocol.GetBaoliaoContent.GetBaoliaoContentResponsePayloadImagesItem;
import com.qualezo.yyl.protocol.GetBaoliaoHotComments.GetBaoliaoHotCommentsRequest;
import com.qualezo.yyl.protocol.GetBaoliaoHotComments.GetBaoliaoHotCommentsRequestParameter;
import com.qualezo.yyl.protocol.GetBaoliaoHotComments.GetBaoliaoHotCommentsResponse;
import com.qualezo.yyl.protocol.GetBaoliaoHotComments.GetBaoliaoHotCommentsResponseListItem;
import com.qualezo.yyl.protocol.GetBaoliaoHotComments.GetBaoliaoHotCommentsResponseListItemAttribute;
import com.qualezo.yyl.protocol.GetBaoliaoHotComments.GetBaoliaoHotCommentsResponsePayload;
import com.qualezo.yyl.protocol.GetBaoliaoHotComments.GetBaoliaoHotCommentsResponsePayloadUser;
import com.qualezo.yyl.protocol.GetNewsBuildInAds.GetNewsBuildInAdsActionRequest;
import com.qualezo.yyl.protocol.GetNewsBuildInAds.GetNewsBuildInAdsActionRequestParameter;
import com.qualezo.yyl.protocol.GetNewsBuildInAds.GetNewsBuildInAdsActionResponse;
import com.qualezo.yyl.protocol.GetNewsBuildInAds.GetNewsBuildInAdsActionResponseListItemImages;
import com.qualezo.yyl.protocol.GetNewsBuildInAds.GetNewsBuildInAdsActionResponseListItemImagesAttribute;
import com.qualezo.yyl.protocol.GetNewsBuildInAds.GetNewsBuildInAdsActionResponseListItemPlatForm;
import com.qualezo.yyl.protocol.GetNewsBuildInAds.GetNewsBuildInAdsActionResponseListItemPlatFormAttribute;
import com.qualezo.yyl.protocol.GetNewsBuildInAds.GetNewsBuildInAdsActionResponseListItemVideos;
import com.qualezo.yyl.protocol.GetNewsBuildInAds.GetNewsBuildInAdsActionResponseListItemVideosAttribute;
import com.qualezo.yyl.protocol.GetNewsBuildInAds.GetNewsBuildInAdsActionResponseListItemWebview;
import com.qualezo.yyl.protocol.GetNewsBuildInAds.GetNewsBuildInAdsActionResponseListItemWebviewAttribute;
import com.qualezo.yyl.protocol.GetNewsBuildInAds.GetNewsBuildInAdsActionResponsePayload;
import com.qualezo.yyl.protocol.GetNewsContent.GetNewsContentRequest;
import com.qualezo.yyl.protocol.GetNewsContent.GetNewsContentRequestParameter;
import com.qualezo.yyl.protocol.GetNewsContent.GetNewsContentResponse;
import com.qualezo.yyl.protocol.GetNewsContent.GetNewsContentResponsePayload;
import com.qualezo.yyl.protocol.GetNewsContent.GetNewsContentResponsePayloadImagesItem;
import com.qualezo.yyl.protocol.GetNewsHotComments.GetNewsHotCommentsRequest;
import com.qualezo.yyl.protocol.GetNewsHotComments.GetNewsHotCommentsRequestParameter;
import com.qualezo.yyl.protocol.GetNewsHotComments.GetNewsHotCommentsResponse;
import com.qualezo.yyl.protocol.GetNewsHotComments.GetNewsHotCommentsResponseListItem;
import com.qualezo.yyl.protocol.GetNewsHotComments.GetNewsHotCommentsResponseListItemAttribute;
import com.qualezo.yyl.protocol.GetNewsHotComments.GetNewsHotCommentsResponsePayload;
import com.qualezo.yyl.protocol.YYLActionConstant;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.GetTimeUtil;
import com.mellatia.yaoyaole.util.KeyBoardUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻与爆料的详情页面
 */
public class NewsContent extends BaseActivity implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener,
		View.OnFocusChangeListener, GestureDetector.OnGestureListener, TextWatcher {
	/**
	 * Gets a MyListAdpter when fication is 1 and a HotMyListAdpter when it is 2; the adapter is
	 * replaced by a new one on every hot-comment refresh.
	 */
	private ListView mlistview = null;// 热门评论的listview
	private ImageView mimageview = null;// 广告的图片iamgeview
	/**
	 * Touching it closes the keyboard through onTouch; myWebViewClient makes it visible once the
	 * page body has loaded.
	 */
	private ScrollView fragkan_sv = null;// 主要滑动的scroll
	private Context mContext = null;
	/**
	 * Rebuilt by the handler around mHotlist each time the news hot comments arrive, instead of
	 * being updated in place.
	 */
	private MyListAdpter mListAdapter = null;// 热门评论的lissview适配器
	/**
	 * The 爆料 counterpart of mListAdapter, rebuilt around baoHotlist on each refresh.
	 */
	private HotMyListAdpter mhotListAdapter = null;// 热门评论的lissview适配器
	private WebView webView = null;// webview
	/**
	 * Receives the player view handed to onShowCustomView and is shown only while that view is
	 * attached.
	 */
	private FrameLayout video_fullView = null;// 存放视频播放器的实现view
	/**
	 * Set in onShowCustomView and set back to null in onHideCustomView, so it is non-null exactly
	 * while a video is full-screen; inCustomView tests it.
	 */
	private View xCustomView = null;// 视频的view
	/**
	 * Kept so that onHideCustomView can tell the page that the full-screen view is gone.
	 */
	private WebChromeClient.CustomViewCallback xCustomViewCallback = null;// 视频的callback
	/**
	 * Kept in a field so hideCustomView can call its onHideCustomView directly when the back key
	 * leaves full-screen video.
	 */
	private myWebChromeClient xwebchromeclient = null;// 视频的实现
	/**
	 * Written on a worker thread by GetNewsContentAction or GetBaoliaoContentAction before the
	 * matching message is posted, and read by the handler when it loads the WebView.
	 */
	private String html = null;// 加载的数据
	/**
	 * 1 selects the news requests, adapter and gallery, 2 the 爆料 ones; set in onStart from the
	 * Classification extra, and any other value starts no request at all.
	 */
	private int fication = 0;// 分类
	/**
	 * Read only when fication is 1; values 1 to 6 pick the title text in onStart, and other values
	 * leave the title as it was.
	 */
	private int NewsOrNews = 0;// 分类
	/**
	 * Sent as the item id in every request, the 爆料 ones included, and passed on to NewsGentie
	 * under the key newsID.
	 */
	private String newsId = null;// 新闻id
	private TextView gente_text = null;// 跟帖
	private TextView news_gentie = null;// 跟帖
	/**
	 * Total comment count shown as "N跟帖". Hot-comment loads overwrite it only when their list is
	 * non-empty, so an empty reply keeps the last total.
	 */
	private int newsNumber = 0;// 评论人数
	private LinearLayout edit_layout = null;
	/**
	 * The click handlers always show one of edit_layout and this editor and hide the other, so
	 * only one of them is visible after any click.
	 */
	private LinearLayout news_detail_writecontent = null;// 评论
	private EditText news_detail_writecontent_et = null;// 评论输入框
	private ImageView news_detail_writecontent_clean = null;// 清空按钮
	private ImageView select_news_detail_write_commit = null;// 提交按钮
	private List<GetNewsHotCommentsResponseListItem> mHotlist = null;// 热门列表
	/**
	 * Starts as the empty list made in onInitData. When the ad call fails the worker still posts
	 * the ad message without replacing it, so the handler's loop runs over zero items and the
	 * chain goes on.
	 */
	private List<QualezoBaseListItem> mGGlist = null;// 热门广告列表
	private List<GetBaoliaoHotCommentsResponseListItem> baoHotlist = null;// 热门列表
	private List<QualezoBaseListItem> baolist = null;// 热门广告列表
	/**
	 * Made visible 500 ms after the page finishes loading.
	 */
	private LinearLayout news_huifu_ll = null;
	/**
	 * Captured on the main thread when commit is pressed and read by the add-comment worker, so it
	 * is set before that thread starts.
	 */
	private String commentStr = null;// 评论内容
	/**
	 * Only image ads set it, and the ad click handler opens it only when it is non-empty.
	 */
	private String advertUrl = null;// 广告url地址
	/**
	 * Holds the news URL for news items and the returned blid for 爆料 items; passed to
	 * showShareNewsContent by the share button.
	 */
	private String shareUrl = null;// 链接url地址，可分享
	private GestureDetector detector;
	/**
	 * Loading view, hidden in onPageFinished once the body has been rendered.
	 */
	private LinearLayout pbview = null;
	/**
	 * Every send…Asyn method overwrites this with a new thread, so it refers only to the request
	 * started last; earlier threads keep running to the end.
	 */
	private Thread thread = null;// 所有的网络请求都放在线程中处理

	/**
	 * Message codes for handlerlist, one per request type. They must stay distinct from the other
	 * codes posted to the same handler: 10, 5004 and 5011.
	 */
	private final int ADDNEWSCOMMENTSACTION = 1;// 新闻评论
	private final int GETNEWSHOTCOMMENTSACTION = 2;// 新闻热门评论列表
	private final int GETNEWSCONTENTACTION = 3;// 新闻详情
	private final int GETNEWSBUILDINADSACTION = 4;// 新闻广告列表
	private final int ADDBIAOLIAOCOMMENTACTION = 5;// 爆料评论
	private final int GETBIAOLIAOHOTCOMMENTSACTION = 6;// 爆料热门评论列表
	private final int GETBAOLIAOCONTENTACTION = 7;// 爆料详情
	private final int GETBAOLIAOBUILDINADSACTION = 8;// 爆料广告列表


	// 新闻评论显示所有大图
	public static ArrayList<GetNewsContentResponsePayloadImagesItem> getNewsImagesItemList = null;

	/**
	 * Both image lists are static, so every instance of this activity shares them and each content
	 * load overwrites the matching one; openImage searches the one that fits fication to find the
	 * tapped picture's position.
	 */
	public static ArrayList<GetBaoliaoContentResponsePayloadImagesItem> getBaoLiaoImagesItemList = null;

	/**
	 * 进入新闻详情
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setContentView must come before any findViewById call, such as those in onInitData and
		// onResload.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_xiangxiye);
		init();
	}

	/**
	 * Created as a field initializer, so it binds to the looper of the thread that builds the
	 * activity, the main thread. Every worker posts here, which lets each case touch views. Result
	 * cases also start the next request, forming the chain ads, then hot comments, then content.
	 */
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Posted when no response arrived or the server returned 500; shows the
				// R.string.kong text as a toast.
				case 10:
					showToast(getResources().getString(R.string.kong));
					break;
				// The input is cleared only here, after ret 0, so a failed submit leaves the typed
				// text in place for another try; the refresh that follows also reloads the
				// content.
				case ADDNEWSCOMMENTSACTION:// //评论新闻成功
					showToast("评论新闻成功");
					news_detail_writecontent_et.setText("");// 评论已收下才清空
					sendGetNewsHotCommentsAsyn();// 再次获取热门列表
					break;
				// mHotlist was replaced by the worker just before this message, so a new adapter
				// is built around the new list; the content request then follows in the chain.
				case GETNEWSHOTCOMMENTSACTION:// 新闻热门评论列表
					mListAdapter = new MyListAdpter(mContext, mHotlist);
					mlistview.setAdapter(mListAdapter);
					gente_text.setText(newsNumber + "跟帖");
					sendGetNewsContentActionAsyn();
					break;
				// The asset CSS file is the base URL, so relative references in the generated HTML
				// resolve inside the app's assets. The catch covers a webView already set to null
				// by onDestroy while a worker was still running.
				case GETNEWSCONTENTACTION:// 新闻详情
					System.out.println("webView-------------------:" + webView);
					try {
						webView.loadDataWithBaseURL("file:///android_asset/news.css", html, "text/html", "charset=UTF-8", null);
					} catch (Exception e) {

					}
					break;
				// Scans every ad item and skips unknown types. Image, video and platform items all
				// display into the same ImageView, so a later item replaces an earlier image, and
				// only image items set advertUrl. The hot-comment request starts after the loop
				// whether or not any ad was found.
				case GETNEWSBUILDINADSACTION:// 获取新闻广告列表
					for (int i = 0; i < mGGlist.size(); i++) {
						if (YYLActionConstant.BUILD_INADS_UNKNOW != mGGlist.get(i).getItemType()) {
							if (YYLActionConstant.BUILD_INADS_IMAGES == mGGlist.get(i).getItemType()) {
								GetNewsBuildInAdsActionResponseListItemImages items = (GetNewsBuildInAdsActionResponseListItemImages) mGGlist.get(i);
								GetNewsBuildInAdsActionResponseListItemImagesAttribute itemAttribute = (GetNewsBuildInAdsActionResponseListItemImagesAttribute) mGGlist.get(
										i).getItemAttribute();
								advertUrl = itemAttribute.getUrl();
								ImageLoader.getInstance().displayImage(itemAttribute.getImage(), mimageview, options);// 显示图片
							} else if (YYLActionConstant.BUILD_INADS_VIDEOS == mGGlist.get(i).getItemType()) {
								GetNewsBuildInAdsActionResponseListItemVideos item = (GetNewsBuildInAdsActionResponseListItemVideos) mGGlist.get(i);
								GetNewsBuildInAdsActionResponseListItemVideosAttribute itemAttribute = (GetNewsBuildInAdsActionResponseListItemVideosAttribute) mGGlist.get(i)
										.getItemAttribute();
								ImageLoader.getInstance().displayImage(itemAttribute.getImage(), mimageview, options);// 显示图片
							} else if (YYLActionConstant.BUILD_INADS_WEBVIEW == mGGlist.get(i).getItemType()) {
								GetNewsBuildInAdsActionResponseListItemWebview item = (GetNewsBuildInAdsActionResponseListItemWebview) mGGlist.get(i);
								GetNewsBuildInAdsActionResponseListItemWebviewAttribute itemAttribute = (GetNewsBuildInAdsActionResponseListItemWebviewAttribute) mGGlist.get(i)
										.getItemAttribute();
							} else if (YYLActionConstant.BUILD_INADS_PLATFORM == mGGlist.get(i).getItemType()) {
								GetNewsBuildInAdsActionResponseListItemPlatForm item = (GetNewsBuildInAdsActionResponseListItemPlatForm) mGGlist.get(i);
								GetNewsBuildInAdsActionResponseListItemPlatFormAttribute itemAttribute = (GetNewsBuildInAdsActionResponseListItemPlatFormAttribute) mGGlist.get(
										i).getItemAttribute();
								ImageLoader.getInstance().displayImage(itemAttribute.getImage(), mimageview, options);// 显示图片
							}
						}
					}
					sendGetNewsHotCommentsAsyn();// 再次获取热门列表

					break;
				// Same steps as the news case: confirm, clear the input only now, and refresh the
				// 爆料 hot comments, which then reloads the content.
				case ADDBIAOLIAOCOMMENTACTION:// 评论爆料成功
					showToast("评论爆料成功");
					news_detail_writecontent_et.setText("");// 评论已收下才清空
					sendGetBaoliaoHotCommentsAsyn();// 再次获取热门列表

					break;
				// baoHotlist was replaced by the worker; a fresh HotMyListAdpter is built around
				// it before the 爆料 content request starts.
				case GETBIAOLIAOHOTCOMMENTSACTION:// 爆料热门评论列表
					mhotListAdapter = new HotMyListAdpter(mContext, baoHotlist);
					mlistview.setAdapter(mhotListAdapter);
					gente_text.setText(newsNumber + "跟帖");
					sendGetBaoliaoContentAsyn();
					break;
				// Checks for null instead of catching, since onDestroy sets webView to null while
				// a worker may still post this message.
				case GETBAOLIAOCONTENTACTION:// 爆料详情
					if (webView != null) {
						webView.loadDataWithBaseURL("file:///android_asset/news.css", html, "text/html", "charset=UTF-8", null);
					}
					break;
				// Same scan as the news ad case over baolist; the 爆料 hot-comment request starts
				// after the loop in every case.
				case GETBAOLIAOBUILDINADSACTION:// 获取爆料广告列表
					for (int i = 0; i < baolist.size(); i++) {
						if (YYLActionConstant.BUILD_INADS_UNKNOW != baolist.get(i).getItemType()) {
							if (YYLActionConstant.BUILD_INADS_IMAGES == baolist.get(i).getItemType()) {
								GetBaoliaoBuildInAdsResponseListItemImages items = (GetBaoliaoBuildInAdsResponseListItemImages) baolist.get(i);
								GetBaoliaoBuildInAdsResponseListItemImagesAttribute itemAttribute = (GetBaoliaoBuildInAdsResponseListItemImagesAttribute) baolist.get(i)
										.getItemAttribute();
								advertUrl = itemAttribute.getUrl();
								ImageLoader.getInstance().displayImage(itemAttribute.getImage(), mimageview, options);// 显示图片
							} else if (YYLActionConstant.BUILD_INADS_VIDEOS == baolist.get(i).getItemType()) {
								GetBaoliaoBuildInAdsResponseListItemVideos item = (GetBaoliaoBuildInAdsResponseListItemVideos) baolist.get(i);
								GetBaoliaoBuildInAdsResponseListItemVideosAttribute itemAttribute = (GetBaoliaoBuildInAdsResponseListItemVideosAttribute) baolist.get(i)
										.getItemAttribute();
								ImageLoader.getInstance().displayImage(itemAttribute.getImage(), mimageview, options);// 显示图片
							} else if (YYLActionConstant.BUILD_INADS_WEBVIEW == baolist.get(i).getItemType()) {
								GetBaoliaoBuildInAdsResponseListItemWebview item = (GetBaoliaoBuildInAdsResponseListItemWebview) baolist.get(i);
								GetBaoliaoBuildInAdsResponseListItemWebviewAttribute itemAttribute = (GetBaoliaoBuildInAdsResponseListItemWebviewAttribute) baolist.get(i)
										.getItemAttribute();
							} else if (YYLActionConstant.BUILD_INADS_PLATFORM == baolist.get(i).getItemType()) {
								GetBaoliaoBuildInAdsResponseListItemPlatForm item = (GetBaoliaoBuildInAdsResponseListItemPlatForm) baolist.get(i);
								GetBaoliaoBuildInAdsResponseListItemPlatFormAttribute itemAttribute = (GetBaoliaoBuildInAdsResponseListItemPlatFormAttribute) baolist.get(i)
										.getItemAttribute();
								ImageLoader.getInstance().displayImage(itemAttribute.getImage(), mimageview, options);// 显示图片
							}
						}
					}
					sendGetBaoliaoHotCommentsAsyn();// 再次获取热门列表
					break;
				// Posted only by the two add-comment workers when ret is 5011. The stored token is
				// replaced with an empty one, so the commit button's isEmpty check also sends the
				// user to login until a new token is stored.
				case 5011:// 登录失效
					showToast("登录失效，请重新登录");
					App.getInstance().setAut("");
					openActivity(LoginActivity.class);
					break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 返回按钮
			case R.id.include_yqz_back_news:
				// finish() only schedules the close, so the keyboard can still be closed on the
				// attached input field right after it.
				this.finish();
				KeyBoardUtils.closeKeybord(news_detail_writecontent_et, this);

				break;
			// 分享
			case R.id.include_yqz_icon:
				showShareNewsContent(shareUrl);
				break;
			// 点击textview，出现编辑框
			case R.id.edit_layout:
				// Swaps the collapsed bar for the editor; requestFocus then fires onFocusChange,
				// which opens the keyboard.
				news_detail_writecontent.setVisibility(View.VISIBLE);
				edit_layout.setVisibility(View.GONE);
				news_detail_writecontent_et.setFocusable(true);
				news_detail_writecontent_et.setFocusableInTouchMode(true);
				news_detail_writecontent_et.requestFocus();
				break;
			// 点击编辑框，弹出键盘
			case R.id.news_detail_writecontent:
				// A tap on the editor area opens the keyboard even when the input field already
				// has focus, when no focus change would fire.
				KeyBoardUtils.openKeybord(news_detail_writecontent_et, this);
				break;
			// 清空按钮
			case R.id.news_detail_writecontent_clean:
				// Only collapses the editor; the typed text is kept and shows again the next time
				// the editor opens.
				news_detail_writecontent.setVisibility(View.GONE);
				edit_layout.setVisibility(View.VISIBLE);
				break;
			// 提交按钮
			case R.id.select_news_detail_write_commit:
				// 未登录时跳转登录界面
				if (!TextUtils.isEmpty(App.getInstance().getAut())) {
					commentStr = news_detail_writecontent_et.getText().toString();
					if (isTextReplaceAll(commentStr)) {
						showToast("回复的内容不能为空");
						return;
					} else {
						if (fication == 1) {
							sendAddNewsCommentsAsyn(); // 提交评论-新闻
						} else if (fication == 2) {
							sendAddBaoliaoContentAsyn(); // 提交评论-爆料详情
						}
						news_detail_writecontent.setVisibility(View.GONE);
						edit_layout.setVisibility(View.VISIBLE);
					}
				} else {
					openActivity(LoginActivity.class);
				}
				break;
			// 跟帖
			case R.id.gente_text:
				// Opens the full comment list with the same newsID and Classification keys that
				// onStart reads.
				Bundle bundle = new Bundle();
				bundle.putString("newsID", newsId);
				bundle.putInt("Classification", fication);
				openActivityIn(NewsGentie.class, bundle);
				break;
			case R.id.news_guanggao:
				// 调用系统浏览器
				try {
					// advertUrl is set only by image ads. Any exception from parsing the URI or
					// from no app handling the view intent is swallowed, so the tap then does
					// nothing.
					if (!TextUtils.isEmpty(advertUrl)) {
						Uri uri = Uri.parse(advertUrl);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					}
				} catch (Exception e) {
				}

				break;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Focus on the input field opens the keyboard and losing it closes it, which keeps the
		// keyboard in step with the editor swaps in onClick.
		if (hasFocus) {
			KeyBoardUtils.openKeybord(news_detail_writecontent_et, this);
		} else {
			KeyBoardUtils.closeKeybord(news_detail_writecontent_et, this);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Registered on the scroll view. It closes the keyboard on any touch and returns false, so
		// the scroll view still gets the event and scrolls.
		KeyBoardUtils.closeKeybord(news_detail_writecontent_et, this);
		return false;
	}

	// listview的item点击监听
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every row opens the same full comment list; position and id are not used.
		Bundle bundle = new Bundle();
		bundle.putString("newsID", newsId);
		bundle.putInt("Classification", fication);
		openActivityIn(NewsGentie.class, bundle);
		KeyBoardUtils.closeKeybord(news_detail_writecontent_et, this);
	}

	/*************************************************
	 * 文本监听
	 ********************************/
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Empty text swaps in the disabled-style image and disables commit; any character enables
		// it again. Content checks beyond length happen in onClick.
		if (s.length() == 0) {
			select_news_detail_write_commit.setImageResource(R.drawable.news_detail_write_commit_p);
			select_news_detail_write_commit.setEnabled(false);
		} else {
			select_news_detail_write_commit.setImageResource(R.drawable.select_news_detail_write_commit);
			select_news_detail_write_commit.setEnabled(true);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/*************************************************
	 * 结束
	 ********************************/
	@Override
	protected void onStart() {
		// 接受传递过来的分类与id
		super.onStart();
		// getExtras must not be null: the launching Intent has to carry Classification and newsID.
		// onStart runs each time the activity becomes visible again, so the whole chain restarts
		// and the page reloads after returning from another screen.
		Bundle bundle = getIntent().getExtras();
		fication = bundle.getInt("Classification");
		newsId = bundle.getString("newsID");

		// Only the ad request starts here; the hot comments and the content follow from the
		// handler as each step reports back.
		if (fication == 1) {
			sendGetNewsBuildInAdsAsyn();
			NewsOrNews = bundle.getInt("NewsOrNews");
			switch (NewsOrNews) {
				case 1:
					include_yqz_text.setText("新闻");
					break;
				case 2:
					include_yqz_text.setText("财经");
					break;
				case 3:
					include_yqz_text.setText("娱乐");
					break;
				case 4:
					include_yqz_text.setText("本地");
					break;
				case 5:
					include_yqz_text.setText("俱乐部");
					break;

				case 6:
					include_yqz_text.setText("专题");
					break;
				default:
					break;
			}
		} else if (fication == 2) {
			sendGetBaoliaoBuildInAdsAsyn();
			include_yqz_text.setText("小茶馆");
		}
	}

	@Override
	protected void onInitData() {
		// Lists start empty rather than null, so the handler's ad loops and adapters have a list
		// to work with when a request fails before replacing it.
		initJyyTop();
		mContext = this;
		mHotlist = new ArrayList<GetNewsHotCommentsResponseListItem>();
		mGGlist = new ArrayList<QualezoBaseListItem>();
		baoHotlist = new ArrayList<GetBaoliaoHotCommentsResponseListItem>();
		baolist = new ArrayList<QualezoBaseListItem>();

		// 获得手势对象
		detector = new GestureDetector(this);
		// The editor views are looked up here, before setMyViewClick attaches listeners to them.
		edit_layout = (LinearLayout) findViewById(R.id.edit_layout);
		news_detail_writecontent = (LinearLayout) findViewById(R.id.news_detail_writecontent);
		news_detail_writecontent_et = (EditText) findViewById(R.id.news_detail_writecontent_et);
		news_detail_writecontent_clean = (ImageView) findViewById(R.id.news_detail_writecontent_clean);
		select_news_detail_write_commit = (ImageView) findViewById(R.id.select_news_detail_write_commit);

		mlistview = (ListView) findViewById(R.id.news_listview);
		gente_text = (TextView) findViewById(R.id.gente_text);
		news_gentie = (TextView) findViewById(R.id.news_gentie);
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
		mimageview = (ImageView) findViewById(R.id.news_guanggao);
		news_huifu_ll = (LinearLayout) findViewById(R.id.news_huifu_ll);
	}

	@Override
	protected void onResload() {
		// Sets up the title bar and the WebView. Network images are blocked at first and unblocked
		// in onPageFinished, so the text is laid out before pictures download.
		include_yqz_layout.setBackgroundColor(getResources().getColor(R.color.appback));
		include_yqz_text.setTextColor(getResources().getColor(R.color.title));
		include_yqz_back.setVisibility(View.GONE);
		include_yqz_back_news.setVisibility(View.VISIBLE);
		include_yqz_icon.setVisibility(View.VISIBLE);
		include_yqz_icon.setBackgroundResource(R.drawable.select_share_news);

		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// Commit starts disabled; onTextChanged enables it as soon as the input has any character.
		select_news_detail_write_commit.setEnabled(false);
		// 新闻的详情页
		webView = (WebView) findViewById(R.id.webView);
		video_fullView = (FrameLayout) findViewById(R.id.video_fullView);
		pbview = (LinearLayout) findViewById(R.id.pbview);

		WebSettings ws = webView.getSettings();
		ws.setBuiltInZoomControls(false);
		ws.setUseWideViewPort(false);
		ws.setLoadWithOverviewMode(true);
		ws.setSavePassword(true);
		ws.setSaveFormData(true);
		// JavaScript must be on for the image-click script injected by addImageClickListner and
		// for the bridge added below.
		ws.setJavaScriptEnabled(true);
		ws.setGeolocationEnabled(true);
		ws.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
		ws.setDomStorageEnabled(true);
		ws.setSupportMultipleWindows(true);
		ws.setDefaultTextEncodingName("utf-8");
		// Cleared again in myWebViewClient.onPageFinished, which lets images load once the page
		// text is in place.
		ws.setBlockNetworkImage(true);
		xwebchromeclient = new myWebChromeClient();
		webView.setWebChromeClient(xwebchromeclient);
		// myWebViewClient injects the click script after each page finishes; the bridge added next
		// is named imagelistner, which that script calls as window.imagelistner, so the two names
		// must match.
		webView.setWebViewClient(new myWebViewClient());
		// 注入js函数监听
		webView.addJavascriptInterface(new JavascriptInter(this), "imagelistner");
		webView.getSettings().setDomStorageEnabled(true);
	}

	@Override
	protected void setMyViewClick() {
		// Wires this activity as listener for each control; the text watcher drives the commit
		// button's enabled state and the focus listener drives the keyboard.
		gente_text.setOnClickListener(this);
		mimageview.setOnClickListener(this);
		fragkan_sv.setOnTouchListener(this);
		mlistview.setOnItemClickListener(this);
		news_detail_writecontent.setOnClickListener(this);
		news_detail_writecontent_clean.setOnClickListener(this);
		select_news_detail_write_commit.setOnClickListener(this);
		include_yqz_icon.setOnClickListener(this);
		include_yqz_back_news.setOnClickListener(this);
		edit_layout.setOnClickListener(this);
		news_detail_writecontent_et.setOnFocusChangeListener(this);
		news_detail_writecontent_et.addTextChangedListener(this);
	}

	// 评论新闻线程
	public void sendAddNewsCommentsAsyn() {
		// Each send…Asyn method starts a fresh Thread for its …Action method. Nothing joins or
		// cancels it, and results come back only through handlerlist.
		thread = new Thread() {
			public void run() {
				AddNewsCommentsAction();
			}
		};
		thread.start();
	}

	// 评论新闻方法
	public void AddNewsCommentsAction() {
		// Runs on a worker thread. Sends the stored token, news id and commentStr, then maps ret
		// to a handler message: 0 to ADDNEWSCOMMENTSACTION, 5011 to re-login, 500 or no response
		// to code 10, and anything else to 5004.
		AddNewsCommentsRequest add_request = new AddNewsCommentsRequest();
		add_request.setAuthenticationToken(App.getInstance().getAut());
		AddNewsCommentsRequestParameter add_parameter = new AddNewsCommentsRequestParameter();
		add_parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
		add_parameter.setNewsID(newsId);
		add_parameter.setCommentContent(commentStr);
		add_request.setParameter(add_parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		// Each call builds its own sender for the same endpoint; no connection object is shared
		// between threads.
		JSONRequestSender requester = new JSONRequestSender(requestUrl);// 创建JSON请求对象
		JSONObject responseObject = null;

		try {
			// The request is serialized with toJSONString and parsed back into a JSONObject. On
			// either exception responseObject stays null and the else branch below posts code 10.
			responseObject = requester.send(new com.qualezo.protocol.json.JSONObject(add_request.toJSONString()));// 发送请求并获取应答
		} catch (com.qualezo.protocol.json.JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		if (responseObject != null) {
			try {
				// 先获取应答返回值，根据其内容创建相应的对象
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);

				// 根据返回值做不同处理
				if (ret == 0) {
					AddNewsCommentsResponse response = new AddNewsCommentsResponse();

					try {
						response.fromJSONString(responseObject.toString());// 从JSON数据获取应答的详细数据

					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
					}
					AddNewsCommentsResponsePayload payload = (AddNewsCommentsResponsePayload) response.getPayload();

					handlerlist.sendEmptyMessage(ADDNEWSCOMMENTSACTION);

				} else if (ret == 5011) {// 登录失效
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) {// 没有数据
					handlerlist.sendEmptyMessage(10);
				} else {
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	// 新闻详情线程
	public void sendGetNewsContentActionAsyn() {
		thread = new Thread() {
			public void run() {
				GetNewsContentAction();
			}
		};
		thread.start();
	}

	// 新闻详情方法
	public void GetNewsContentAction() {
		// Runs on a worker thread. Unlike the other workers, a parse failure here returns without
		// posting any message, so the WebView is not loaded for that attempt.
		GetNewsContentRequest get_request = new GetNewsContentRequest();
		get_request.setAuthenticationToken(App.getInstance().getAut());
		GetNewsContentRequestParameter get_parameter = new GetNewsContentRequestParameter();
		get_parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
		get_parameter.setNewsID(newsId);
		get_request.setParameter(get_parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender requester = new JSONRequestSender(requestUrl);// 创建JSON请求对象
		JSONObject responseObject = null;

		try {
			responseObject = requester.send(new com.qualezo.protocol.json.JSONObject(get_request.toJSONString()));// 发送请求并获取应答
		} catch (com.qualezo.protocol.json.JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		if (responseObject != null) {
			try {
				// 先获取应答返回值，根据其内容创建相应的对象
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);

				// 根据返回值做不同处理
				if (ret == 0) {
					GetNewsContentResponse response = new GetNewsContentResponse();

					try {
						response.fromJSONString(responseObject.toString());// 从JSON数据获取应答的详细数据

					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						return;
					}
					GetNewsContentResponsePayload payload = (GetNewsContentResponsePayload) response.getPayload();

					// Stored in the static list before the HTML is built, so openImage can match
					// tapped image URLs against it once the page is shown.
					getNewsImagesItemList = payload.getNewsImages();
					System.out.println("getNewsImagesItemList:------" + getNewsImagesItemList + "\n" + getNewsImagesItemList.size());
					NewsResponseToHtmlGenerator newsToHtml = new NewsResponseToHtmlGenerator(payload);
					// The generator gets the whole payload plus selected fields and two null
					// arguments; the resulting markup goes into html for the handler to load.
					html = newsToHtml.generate(null, null, payload.getNewsTitle(), payload.getNewsTimestamp(), payload.getNewsSource(), payload.getCommentCount().toString(),
							payload.getNewsSummary());
					System.out.println(html);
					shareUrl = payload.getNewsUrl();
					// Posted last, after html, the image list and shareUrl are all set, so the
					// handler sees a complete result.
					handlerlist.sendEmptyMessage(GETNEWSCONTENTACTION);

				} else if (ret == 500) {// 没有数据
					handlerlist.sendEmptyMessage(10);
				} else {
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	// 新闻热门评论列表线程
	public void sendGetNewsHotCommentsAsyn() {
		thread = new Thread() {
			public void run() {
				GetNewsHotCommentsAction();
			}
		};
		thread.start();
	}

	// 新闻热门评论列表方法
	public void GetNewsHotCommentsAction() {
		// Asks for two hot comments for newsId. A parse failure still posts
		// GETNEWSHOTCOMMENTSACTION with the previous mHotlist, so the content request that the
		// handler starts next is still made.
		GetNewsHotCommentsRequest hotrequest = new GetNewsHotCommentsRequest();
		hotrequest.setAuthenticationToken(App.getInstance().getAut());
		GetNewsHotCommentsRequestParameter parameter = new GetNewsHotCommentsRequestParameter();
		// Uses the unknown client type, unlike the add, content and ad requests, which send the
		// Android type.
		parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_UNKNOWN);
		parameter.setCount(2);
		parameter.setNewsID(newsId);
		hotrequest.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender requester = new JSONRequestSender(requestUrl);// 创建JSON请求对象
		JSONObject responseObject = null;

		try {
			responseObject = requester.send(new com.qualezo.protocol.json.JSONObject(hotrequest.toJSONString()));// 发送请求并获取应答
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (responseObject != null) {
			try {
				// 先获取应答返回值，根据其内容创建相应的对象
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);

				// 根据返回值做不同处理
				if (ret == 0) {
					GetNewsHotCommentsResponse response = new GetNewsHotCommentsResponse();

					try {
						response.fromJSONString(responseObject.toString());// 从JSON数据获取应答的详细数据

					} catch (Exception e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(GETNEWSHOTCOMMENTSACTION);
						return;
					}
					GetNewsHotCommentsResponsePayload payload = (GetNewsHotCommentsResponsePayload) response.getPayload();

					mHotlist = payload.getResultList();
					// Example: two items with total 15 give "15跟帖"; zero items leave newsNumber at
					// its previous value.
					if (mHotlist.size() != 0) {
						newsNumber = payload.getTotal();
					}
					handlerlist.sendEmptyMessage(GETNEWSHOTCOMMENTSACTION);
				} else if (ret == 500) {// 没有数据
					handlerlist.sendEmptyMessage(10);
				} else {
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	// 新闻广告列表线程

	public void sendGetNewsBuildInAdsAsyn() {
		thread = new Thread() {
			public void run() {
				GetNewsBuildInAdsAction();
			}
		};
		thread.start();
	}

	// 新闻广告列表方法
	public void GetNewsBuildInAdsAction() {
		// Requests one ad. Every outcome except a failure to read ret posts
		// GETNEWSBUILDINADSACTION, so the hot comments and content still load without an ad; on
		// 500 or no response the list is left as it was, at first the empty one from onInitData.
		GetNewsBuildInAdsActionRequest get_request = new GetNewsBuildInAdsActionRequest();
		get_request.setAuthenticationToken(App.getInstance().getAut());
		GetNewsBuildInAdsActionRequestParameter get_parameter = new GetNewsBuildInAdsActionRequestParameter();
		get_parameter.setCtype(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
		get_parameter.setCount(1);
		get_parameter.setNid(newsId);
		get_request.setParameter(get_parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender requester = new JSONRequestSender(requestUrl);// 创建JSON请求对象
		JSONObject responseObject = null;

		try {
			responseObject = requester.send(new com.qualezo.protocol.json.JSONObject(get_request.toJSONString()));// 发送请求并获取应答
		} catch (com.qualezo.protocol.json.JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		if (responseObject != null) {
			try {
				// 先获取应答返回值，根据其内容创建相应的对象
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);

				// 根据返回值做不同处理
				if (ret == 0) {
					GetNewsBuildInAdsActionResponse response = new GetNewsBuildInAdsActionResponse();

					try {
						response.fromJSONString(responseObject.toString());// 从JSON数据获取应答的详细数据

					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
					}
					GetNewsBuildInAdsActionResponsePayload payload = (GetNewsBuildInAdsActionResponsePayload) response.getPayload();

					// Read by the handler on the main thread after the message posted below.
					mGGlist = payload.getListItem();
					mGGlist.size();
					handlerlist.sendEmptyMessage(GETNEWSBUILDINADSACTION);
				} else if (ret == 500) {// 没有数据
					handlerlist.sendEmptyMessage(10);
					handlerlist.sendEmptyMessage(GETNEWSBUILDINADSACTION);// no ad: the page still loads
				} else {
					handlerlist.sendEmptyMessage(5004);
					handlerlist.sendEmptyMessage(GETNEWSBUILDINADSACTION);// no ad: the page still loads
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
			handlerlist.sendEmptyMessage(GETNEWSBUILDINADSACTION);// no ad: the page still loads
		}
	}

	// 爆料详情评论线程
	public void sendAddBaoliaoContentAsyn() {
		thread = new Thread() {
			public void run() {
				AddBaoliaoContentAction();
			}
		};
		thread.start();
	}

	// 爆料详情评论方法
	public void AddBaoliaoContentAction() {
		// Same flow as AddNewsCommentsAction, with newsId sent as the 爆料 id and the 爆料 message
		// codes on success.
		AddBaoliaoCommentsRequest add_request = new AddBaoliaoCommentsRequest();
		add_request.setAuthenticationToken(App.getInstance().getAut());
		AddBaoliaoCommentsRequestParameter add_parameter = new AddBaoliaoCommentsRequestParameter();
		add_parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
		add_parameter.setBlid(newsId);
		add_parameter.setCommentContent(commentStr);
		add_request.setParameter(add_parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender requester = new JSONRequestSender(requestUrl);// 创建JSON请求对象
		JSONObject responseObject = null;

		try {
			responseObject = requester.send(new com.qualezo.protocol.json.JSONObject(add_request.toJSONString()));// 发送请求并获取应答
		} catch (com.qualezo.protocol.json.JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		if (responseObject != null) {
			try {
				// 先获取应答返回值，根据其内容创建相应的对象
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);

				// 根据返回值做不同处理
				if (ret == 0) {
					AddBaoliaoCommentsResponse response = new AddBaoliaoCommentsResponse();

					try {
						response.fromJSONString(responseObject.toString());// 从JSON数据获取应答的详细数据

					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
					}
					AddBaoliaoCommentsResponsePayload payload = (AddBaoliaoCommentsResponsePayload) response.getPayload();

					handlerlist.sendEmptyMessage(ADDBIAOLIAOCOMMENTACTION);

				} else if (ret == 5011) {// 登录失效
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) {// 没有数据
					handlerlist.sendEmptyMessage(10);
				} else {
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	// 爆料详情线程
	public void sendGetBaoliaoContentAsyn() {
		thread = new Thread() {
			public void run() {
				GetBaoliaoContentAction();
			}
		};
		thread.start();
	}

	// 爆料详情方法
	public void GetBaoliaoContentAction() {
		// Runs on a worker thread. Builds the page through the 爆料 HTML generator, stores the image
		// list for openImage and keeps the returned blid as shareUrl.
		GetBaoliaoContentRequest get_request = new GetBaoliaoContentRequest();
		get_request.setAuthenticationToken(App.getInstance().getAut());
		GetBaoliaoContentRequestParameter get_parameter = new GetBaoliaoContentRequestParameter();
		get_parameter.setCtype(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
		get_parameter.setBlid(newsId);
		get_request.setParameter(get_parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender requester = new JSONRequestSender(requestUrl);// 创建JSON请求对象
		JSONObject responseObject = null;

		try {
			responseObject = requester.send(new com.qualezo.protocol.json.JSONObject(get_request.toJSONString()));// 发送请求并获取应答
		} catch (com.qualezo.protocol.json.JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		if (responseObject != null) {
			try {
				// 先获取应答返回值，根据其内容创建相应的对象
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);

				// 根据返回值做不同处理
				if (ret == 0) {
					GetBaoliaoContentResponse response = new GetBaoliaoContentResponse();

					try {
						response.fromJSONString(responseObject.toString());// 从JSON数据获取应答的详细数据

					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
					}
					GetBaoliaoContentResponsePayload payload = (GetBaoliaoContentResponsePayload) response.getPayload();

					// Set before the HTML is generated, so the gallery lookup in openImage has the
					// list once the page is shown.
					getBaoLiaoImagesItemList = payload.getBaoliaoImages();
					BaoliaoResponseToHtmlGenerator newsToHtml = new BaoliaoResponseToHtmlGenerator(payload);
					html = newsToHtml.generate();
					shareUrl = payload.getBlid();
					handlerlist.sendEmptyMessage(GETBAOLIAOCONTENTACTION);

				} else if (ret == 500) {// 没有数据
					handlerlist.sendEmptyMessage(10);

				} else {
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	// 爆料热门评论列表线程
	public void sendGetBaoliaoHotCommentsAsyn() {
		thread = new Thread() {
			public void run() {
				GetBaoliaoHotCommentsAction();
			}
		};
		thread.start();
	}

	// 爆料热门评论列表方法
	public void GetBaoliaoHotCommentsAction() {
		// Asks for two 爆料 hot comments, passing newsId through setNewsID; newsNumber changes only
		// when the returned list is non-empty.
		GetBaoliaoHotCommentsRequest hotrequest = new GetBaoliaoHotCommentsRequest();
		hotrequest.setAuthenticationToken(App.getInstance().getAut());
		GetBaoliaoHotCommentsRequestParameter parameter = new GetBaoliaoHotCommentsRequestParameter();
		parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_UNKNOWN);
		parameter.setCount(2);
		parameter.setNewsID(newsId);
		hotrequest.setParameter(parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender requester = new JSONRequestSender(requestUrl);// 创建JSON请求对象
		JSONObject responseObject = null;

		try {
			responseObject = requester.send(new com.qualezo.protocol.json.JSONObject(hotrequest.toJSONString()));// 发送请求并获取应答
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (responseObject != null) {
			try {
				// 先获取应答返回值，根据其内容创建相应的对象
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);

				// 根据返回值做不同处理
				if (ret == 0) {
					GetBaoliaoHotCommentsResponse response = new GetBaoliaoHotCommentsResponse();

					try {
						response.fromJSONString(responseObject.toString());// 从JSON数据获取应答的详细数据

					} catch (Exception e) {
						e.printStackTrace();
					}
					GetBaoliaoHotCommentsResponsePayload payload = (GetBaoliaoHotCommentsResponsePayload) response.getPayload();

					baoHotlist = payload.getResultList();
					if (baoHotlist.size() != 0) {
						newsNumber = payload.getTotal();
					}
					// Starts the handler step that rebuilds the 爆料 adapter and then requests the
					// 爆料 content.
					handlerlist.sendEmptyMessage(GETBIAOLIAOHOTCOMMENTSACTION);
				} else if (ret == 500) {// 没有数据
					handlerlist.sendEmptyMessage(10);
				} else {
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	// 爆料广告列表线程
	public void sendGetBaoliaoBuildInAdsAsyn() {
		thread = new Thread() {
			public void run() {
				GetBaoliaoBuildInAdsAction();
			}
		};
		thread.start();
	}

	// 爆料广告列表方法
	public void GetBaoliaoBuildInAdsAction() {
		// Same flow as GetNewsBuildInAdsAction for 爆料 ads: one ad is requested, and every outcome
		// except a failure to read ret posts GETBAOLIAOBUILDINADSACTION so the chain continues.
		GetBaoliaoBuildInAdsRequest get_request = new GetBaoliaoBuildInAdsRequest();
		get_request.setAuthenticationToken(App.getInstance().getAut());
		GetBaoliaoBuildInAdsRequestParameter get_parameter = new GetBaoliaoBuildInAdsRequestParameter();
		get_parameter.setCtype(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
		get_parameter.setCount(1);
		get_parameter.setNid(newsId);
		get_request.setParameter(get_parameter);

		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender requester = new JSONRequestSender(requestUrl);// 创建JSON请求对象
		JSONObject responseObject = null;

		try {
			responseObject = requester.send(new com.qualezo.protocol.json.JSONObject(get_request.toJSONString()));// 发送请求并获取应答
		} catch (com.qualezo.protocol.json.JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}

		if (responseObject != null) {
			try {
				// 先获取应答返回值，根据其内容创建相应的对象
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);

				// 根据返回值做不同处理
				if (ret == 0) {
					GetBaoliaoBuildInAdsResponse response = new GetBaoliaoBuildInAdsResponse();

					try {
						response.fromJSONString(responseObject.toString());// 从JSON数据获取应答的详细数据

					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
					}
					GetBaoliaoBuildInAdsResponsePayload payload = (GetBaoliaoBuildInAdsResponsePayload) response.getPayload();

					baolist = payload.getListItem();
					baolist.size();
					handlerlist.sendEmptyMessage(GETBAOLIAOBUILDINADSACTION);
				} else if (ret == 500) {// 没有数据
					handlerlist.sendEmptyMessage(10);
					handlerlist.sendEmptyMessage(GETBAOLIAOBUILDINADSACTION);// no ad: the page still loads
				} else {
					handlerlist.sendEmptyMessage(5004);
					handlerlist.sendEmptyMessage(GETBAOLIAOBUILDINADSACTION);// no ad: the page still loads
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
			handlerlist.sendEmptyMessage(GETBAOLIAOBUILDINADSACTION);// no ad: the page still loads
		}
	}

	/**
	 * 适配器<br>
	 * 热门评论列表
	 */
	public class MyListAdpter extends BaseAdapter {
		/**
		 * Keeps the list it was built with; the handler builds a new adapter after each refresh
		 * instead of calling notifyDataSetChanged.
		 */
		private Context context;
		private List<GetNewsHotCommentsResponseListItem> list;

		/**
		 * 得到数据和上下文对象
		 * 
		 * @param context
		 * @param list
		 *            返回值数据
		 */
		public MyListAdpter(Context context, List<GetNewsHotCommentsResponseListItem> list) {
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			// Side effect: news_gentie is shown only when the list has rows. ListView calls
			// getCount whenever it lays out, so the header follows the current list.
			if (list.size() == 0) {
				news_gentie.setVisibility(View.GONE);
			} else {
				news_gentie.setVisibility(View.VISIBLE);
			}
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			// Inflates a row only when no recycled view is offered; recycled rows reuse the holder
			// stored in their tag, so findViewById runs once per row view.
			if (convertView == null) {
				// 填充布局
				convertView = LayoutInflater.from(context).inflate(R.layout.item_news_gentie_weview, null);
				// 实例化辅助类
				holder = new ViewHolder();
				convertView.setTag(holder);
				// 初始化辅助类中控件
				holder.imageView = (ImageView) convertView.findViewById(R.id.news_touxiang);
				holder.titleView = (TextView) convertView.findViewById(R.id.news_content);
				holder.timeView = (TextView) convertView.findViewById(R.id.news_time);
				holder.nameView = (TextView) convertView.findViewById(R.id.news_name);
				holder.numberView = (TextView) convertView.findViewById(R.id.news_number);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Each row's fields come from the item's attribute object, cast to the news
			// hot-comment attribute type.
			GetNewsHotCommentsResponseListItem item = list.get(position);

			GetNewsHotCommentsResponseListItemAttribute attribute = (GetNewsHotCommentsResponseListItemAttribute) item.getItemAttribute();

			holder.titleView.setText(attribute.getContent());// 跟帖标题

			holder.timeView.setText(GetTimeUtil.getTime(attribute.getTime()));// 跟帖时间

			holder.nameView.setText(attribute.getName());// 人

			// Example: an agree count of 12 shows as "12顶".
			holder.numberView.setText(attribute.getAgree() + "顶");// 顶人数

			ImageLoader.getInstance().displayImage(attribute.getHead(), holder.imageView, options);// 显示图片

			return convertView;
		}

		// 辅助类,用于缓存,把list列表中所有控件放在这个非静态类中
		private class ViewHolder {
			private ImageView imageView;
			private TextView titleView;
			private TextView timeView;
			private TextView nameView;
			private TextView numberView;
		}

	}

	/**
	 * 适配器<br>
	 * 热门评论列表
	 */
	public class HotMyListAdpter extends BaseAdapter {
		/**
		 * Same role as MyListAdpter for 爆料 comments, with the same row layout and the same
		 * news_gentie side effect in getCount.
		 */
		private Context context;
		private List<GetBaoliaoHotCommentsResponseListItem> list;

		/**
		 * 得到数据和上下文对象
		 * 
		 * @param context
		 * @param list
		 *            返回值数据
		 */
		public HotMyListAdpter(Context context, List<GetBaoliaoHotCommentsResponseListItem> list) {
			this.context = context;
			this.list = list;
		}

		@Override
		public int getCount() {
			if (list.size() == 0) {
				news_gentie.setVisibility(View.GONE);
			} else {
				news_gentie.setVisibility(View.VISIBLE);
			}
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			HotViewHolder holder;

			if (convertView == null) {
				// 填充布局
				convertView = LayoutInflater.from(context).inflate(R.layout.item_news_gentie_weview, null);
				// 实例化辅助类
				holder = new HotViewHolder();
				convertView.setTag(holder);
				// 初始化辅助类中控件
				holder.imageView = (ImageView) convertView.findViewById(R.id.news_touxiang);
				holder.titleView = (TextView) convertView.findViewById(R.id.news_content);
				holder.timeView = (TextView) convertView.findViewById(R.id.news_time);
				holder.nameView = (TextView) convertView.findViewById(R.id.news_name);
				holder.numberView = (TextView) convertView.findViewById(R.id.news_number);
			} else {
				holder = (HotViewHolder) convertView.getTag();
			}
			GetBaoliaoHotCommentsResponseListItem item = list.get(position);

			GetBaoliaoHotCommentsResponseListItemAttribute attribute = (GetBaoliaoHotCommentsResponseListItemAttribute) item.getItemAttribute();
			// Unlike the news adapter, the name and avatar come from the nested user object
			// instead of the attribute itself.
			GetBaoliaoHotCommentsResponsePayloadUser attributeuser = attribute.getUser();

			holder.titleView.setText(attribute.getContent());// 跟帖标题

			holder.timeView.setText(GetTimeUtil.getTime(attribute.getTime()));// 跟帖时间

			holder.nameView.setText(attributeuser.getName());// 人

			holder.numberView.setText(attribute.getAgree() + "顶");// 顶人数

			ImageLoader.getInstance().displayImage(attributeuser.getHead(), holder.imageView, options);// 显示图片

			return convertView;
		}

		// 辅助类,用于缓存,把list列表中所有控件放在这个非静态类中
		private class HotViewHolder {
			private ImageView imageView;
			private TextView titleView;
			private TextView timeView;
			private TextView nameView;
			private TextView numberView;
		}

	}

	/* 自定义播放视频功能 */

	public boolean inCustomView() {
		// True while the full-screen video view passed to onShowCustomView is attached; onKeyDown
		// uses it to decide what the back key does.
		return (xCustomView != null);
	}

	public void hideCustomView() {
		// Goes through the chrome client so its early return covers the case where no video is
		// full-screen.
		xwebchromeclient.onHideCustomView();
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	protected void onResume() {
		// Resumes the WebView and the timers paused in onPause. Orientation returns to portrait
		// unless landscape is requested, which onShowCustomView does for full-screen video.
		super.onResume();
		webView.onResume();
		webView.resumeTimers();
		if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// pauseTimers pauses timers for every WebView in the process, which is why onResume calls
		// resumeTimers.
		webView.onPause();
		webView.pauseTimers();

	}

	@Override
	protected void onDestroy() {
		// Clears the video container, blanks and stops the page, detaches both clients so no more
		// callbacks reach this activity, then destroys the WebView and sets it to null; handler
		// cases that run later must cope with that null.
		super.onDestroy();
		video_fullView.removeAllViews();
		webView.loadUrl("about:blank");
		webView.stopLoading();
		webView.setWebChromeClient(null);
		webView.setWebViewClient(null);
		webView.destroy();
		webView = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first leaves full-screen video and consumes the key. Otherwise the page is blanked
		// and the activity finished; the method returns false in that case and for other keys.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (inCustomView()) {
				hideCustomView();
				return true;
			}
			webView.loadUrl("about:blank");
			this.finish();
		}
		return false;
	}

	/**
	 * Runs a script in the loaded page that sets an onclick on every img element, calling
	 * window.imagelistner.openImage with that image's src. It must run after the page has loaded
	 * so the img nodes exist, which is why onPageFinished calls it.
	 */
	private void addImageClickListner() {

		// 这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，在点击的时候调用本地接口传递url过去

		webView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName(\"img\"); " + "for(var i=0;i<objs.length;i++)  " + "{"
				+ "    objs[i].onclick=function()  " + "    {  " + "        window.imagelistner.openImage(this.src);  " + "    }  " + "}" + "})()");
	}

	/**
	 * true sets FLAG_FULLSCREEN in the window attributes and adds FLAG_LAYOUT_NO_LIMITS; false
	 * clears the same two flags.
	 */
	private void full(boolean enable) {
		if (enable) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(lp);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} else {
			WindowManager.LayoutParams attr = getWindow().getAttributes();
			attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attr);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// Views get the event first through super, but that result is dropped and the gesture
		// detector's result is returned. Because onDown returns true, the detector reports each
		// touch-down as handled.
		super.dispatchTouchEvent(ev);
		return detector.onTouchEvent(ev);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// 返回快慢
		if (((e1.getX() - e2.getX()) > 200) && (Math.abs(velocityX) > 50) || ((e2.getX() - e1.getX()) > 200) && (Math.abs(velocityX) > 50)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		return false;
	}

	/**
	 * Leaves URL loading to the default behavior; when a page finishes it unblocks images, hooks
	 * image clicks and reveals the content.
	 */
	public class myWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Network images were blocked in onResload; lifting the block here lets pictures
			// download after the text is in place.
			view.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setBlockNetworkImage(false);
			super.onPageFinished(view, url);
			addImageClickListner();
			// WebViewClient callbacks arrive on the main thread, so this Handler posts there; the
			// comment area appears 500 ms after the loading view is hidden and the scroll view
			// shown below.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					news_huifu_ll.setVisibility(View.VISIBLE);
				}
			}, 500);
			pbview.setVisibility(View.GONE);

			fragkan_sv.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);

		}

	}

	/**
	 * Handles full-screen video by moving the player view into video_fullView and switching
	 * between landscape and portrait.
	 */
	public class myWebChromeClient extends WebChromeClient {
		private View xprogressvideo;

		@Override
		// 播放网络视频时全屏会被调用的方法
		public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
			// 如果一个视图已经存在，那么立刻终止
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 设置横屏显示
			// The WebView is hidden before the duplicate check. When a custom view is already
			// showing, the new one is refused at once through its own callback.
			webView.setVisibility(View.INVISIBLE);
			if (xCustomView != null) {
				callback.onCustomViewHidden();
				return;
			}
			video_fullView.addView(view);
			// The view and its callback are stored so inCustomView and onHideCustomView can find
			// them later.
			xCustomView = view;
			xCustomViewCallback = callback;
			video_fullView.setVisibility(View.VISIBLE);
		}

		@Override
		// 视频播放退出全屏会被调用的
		public void onHideCustomView() {

			// Returns early when no video is full-screen. Otherwise it restores portrait, removes
			// the view, clears xCustomView before telling the page, and shows the WebView and
			// scroll view again.
			if (xCustomView == null)// 不是全屏播放状态
				return;

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 设置竖屏显示
			xCustomView.setVisibility(View.GONE);
			video_fullView.removeView(xCustomView);
			xCustomView = null;
			video_fullView.setVisibility(View.GONE);
			xCustomViewCallback.onCustomViewHidden();
			webView.setVisibility(View.VISIBLE);
			fragkan_sv.setVisibility(View.VISIBLE);
		}

		@Override
		// 视频加载时进程loading
		public View getVideoLoadingProgressView() {
			// Inflated on first use and reused for every later video load.
			if (xprogressvideo == null) {
				LayoutInflater inflater = LayoutInflater.from(NewsContent.this);
				xprogressvideo = inflater.inflate(R.layout.video_loading_progress, null);
			}
			return xprogressvideo;
		}
	}

	public class JavascriptInter {
		private Context context;

		public JavascriptInter(Context ctx) {
			context = ctx;
		}

		/**
		 * 功 能：接收JS传递过来的数据
		 * 
		 * @param imgurl
		 */
		@JavascriptInterface
		public void openImage(String imgurl) {
			// Called from page script on a WebView background thread, not the main thread. Looks
			// up the tapped URL in the image list for fication and passes its position as index;
			// with no match the bundle has no index entry. Any exception, such as a null list,
			// ends in the toast.
			System.out.println(imgurl);
			try {
				// The gallery opens at the picture tapped.
				Bundle bundle = new Bundle();
				// Picks the static list that matches fication; each element is cast by its runtime
				// type, so either list works. Example: tapping the image whose URL equals element
				// 2 puts index 2 and stops the scan.
				List<?> images = fication == 1 ? getNewsImagesItemList : getBaoLiaoImagesItemList;
				for (int i = 0; i < images.size(); i++) {
					String url = images.get(i) instanceof GetNewsContentResponsePayloadImagesItem ? ((GetNewsContentResponsePayloadImagesItem) images.get(i)).getImageUrl()
							: ((GetBaoliaoContentResponsePayloadImagesItem) images.get(i)).getImageUrl();
					if (url != null && url.equals(imgurl)) {
						bundle.putInt("index", i);
						break;
					}
				}
				// Classification 1 opens the news gallery and 2 the 爆料 gallery; any other value
				// opens nothing.
				if (fication == 1) {
					openActivityIn(NewsPicViewPagerActivity.class, bundle);
				} else if (fication == 2) {
					openActivityIn(BaoLiaoViewPagerActivity.class, bundle);
				}
			} catch (Exception e) {
				showToast("图片地址不正确");
			}
		}
	}

}
