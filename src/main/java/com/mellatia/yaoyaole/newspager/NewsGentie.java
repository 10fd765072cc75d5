/*
 * Shows the comment list for one news item or one baoliao post, picked by the Classification extra
 * (1 or 2), and lets the user post, reply to, like, copy and report comments. Each server call
 * runs on a new worker thread that sends a JSON request and answers through handlerlist with a
 * message code. Fetched pages reach the main thread by a posted runnable, which records each row's
 * comment ID and reply flag under a running key before handlerlist replaces the adapter (refresh)
 * or appends to it (load more). Each getView call rebinds the shared popup menu to its row, and
 * onItemClick relies on that before showing it.
 */
package com.mellatia.yaoyaole.newspager;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.AddBaoliaoComment.AddBaoliaoCommentsRequest;
import com.qualezo.yyl.protocol.AddBaoliaoComment.AddBaoliaoCommentsRequestParameter;
import com.qualezo.yyl.protocol.AddBaoliaoComment.AddBaoliaoCommentsResponse;
import com.qualezo.yyl.protocol.AddBaoliaoComment.AddBaoliaoCommentsResponsePayload;
import com.qualezo.yyl.protocol.AddNewsComments.AddNewsCommentsRequest;
import com.qualezo.yyl.protocol.AddNewsComments.AddNewsCommentsRequestParameter;
import com.qualezo.yyl.protocol.AddNewsComments.AddNewsCommentsResponse;
import com.qualezo.yyl.protocol.AddNewsComments.AddNewsCommentsResponsePayload;
import com.qualezo.yyl.protocol.AgreeBaoliaoComment.AgreeBaoliaoCommentRequest;
import com.qualezo.yyl.protocol.AgreeBaoliaoComment.AgreeBaoliaoCommentRequestParameter;
import com.qualezo.yyl.protocol.AgreeBaoliaoComment.AgreeBaoliaoCommentResponse;
import com.qualezo.yyl.protocol.AgreeBaoliaoComment.AgreeBaoliaoCommentResponsePayload;
import com.qualezo.yyl.protocol.AgreeNewsComment.AgreeNewsCommentRequest;
import com.qualezo.yyl.protocol.AgreeNewsComment.AgreeNewsCommentRequestParameter;
import com.qualezo.yyl.protocol.AgreeNewsComment.AgreeNewsCommentResponse;
import com.qualezo.yyl.protocol.AgreeNewsComment.AgreeNewsCommentResponsePayload;
import com.qualezo.yyl.protocol.GetBaoliaoAllComments.GetBaoliaoAllCommentsActionRequest;
import com.qualezo.yyl.protocol.GetBaoliaoAllComments.GetBaoliaoAllCommentsActionRequestParameter;
import com.qualezo.yyl.protocol.GetBaoliaoAllComments.GetBaoliaoAllCommentsActionResponse;
import com.qualezo.yyl.protocol.GetBaoliaoAllComments.GetBaoliaoAllCommentsActionResponsePayload;
import com.qualezo.yyl.protocol.GetBaoliaoAllComments.GetBaoliaoAllCommentsActionResponsePayloadListItem;
import com.qualezo.yyl.protocol.GetBaoliaoAllComments.GetBaoliaoAllCommentsActionResponsePayloadListItemReplys;
import com.qualezo.yyl.protocol.GetBaoliaoAllComments.GetBaoliaoAllCommentsActionResponsePayloadListItemReplysAttribute;
import com.qualezo.yyl.protocol.GetBaoliaoAllComments.GetBaoliaoAllCommentsResponsePayloadUser;
import com.qualezo.yyl.protocol.GetNewsAllComments.GetNewsAllCommentsActionRequest;
import com.qualezo.yyl.protocol.GetNewsAllComments.GetNewsAllCommentsActionRequestParameter;
import com.qualezo.yyl.protocol.GetNewsAllComments.GetNewsAllCommentsActionResponse;
import com.qualezo.yyl.protocol.GetNewsAllComments.GetNewsAllCommentsActionResponsePayload;
import com.qualezo.yyl.protocol.GetNewsAllComments.GetNewsAllCommentsActionResponsePayloadListItem;
import com.qualezo.yyl.protocol.GetNewsAllComments.GetNewsAllCommentsActionResponsePayloadListItemReplys;
import com.qualezo.yyl.protocol.GetNewsAllComments.GetNewsAllCommentsActionResponsePayloadListItemReplysAttribute;
import com.qualezo.yyl.protocol.ReportBaoliaoComment.ReportBaoliaoCommentActionRequest;
import com.qualezo.yyl.protocol.ReportBaoliaoComment.ReportBaoliaoCommentActionRequestParameter;
import com.qualezo.yyl.protocol.ReportBaoliaoComment.ReportBaoliaoCommentActionResponse;
import com.qualezo.yyl.protocol.ReportNewsComment.ReportNewsCommentActionRequest;
import com.qualezo.yyl.protocol.ReportNewsComment.ReportNewsCommentActionRequestParameter;
import com.qualezo.yyl.protocol.ReportNewsComment.ReportNewsCommentActionResponse;
import com.qualezo.yyl.protocol.YYLActionConstant;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.GetTimeUtil;
import com.mellatia.yaoyaole.util.KeyBoardUtils;
import com.mellatia.yaoyaole.view.xlistview.XListView;
import com.mellatia.yaoyaole.view.xlistview.XListView.IXListViewListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *  评论列表页面
 */
@SuppressLint({ "ClickableViewAccessibility", "InflateParams" })
public class NewsGentie extends BaseActivity implements OnClickListener,OnTouchListener, OnFocusChangeListener, TextWatcher,IXListViewListener, OnItemClickListener{
	private Context context = null;								// 上下文引用
	private XListView mlistview = null;							// 列表
	// Created in onResload on the main thread. onRefresh and onLoadMore post their delayed work
	// through it, so that work runs on the main thread, in turn with the messages and runnables
	// sent to handlerlist.
	private Handler listHandler = null;											// 列表更新
	private CommentAdapter mListAdapter = null;									// 列表适配器
	private BaoCommentAdapter mbaoListAdapter = null;									// 列表适配器
	// Read from the Classification extra in onStart. 1 sends fetches, posts and reports to the
	// news requests and 2 to the baoliao ones; other values make those branches send nothing.
	private int fication = 0;				// 标志
	private String newsId = null;												// 新闻ID
	// Target of like and report requests. It is set from CommentsID when a row is clicked, or from
	// the row's own coid when its like icon is tapped.
	private String CommentID = null;											// 评论ID
	// When non-empty, the next post goes out as a reply to this comment ID. The popup's reply
	// action sets it, and opening the editor with an empty box clears it.
	private String replyID = null;												// 回复的评论ID
	// Total from the latest page response. It is written on the worker thread before the page is
	// posted, and shown in gente_text when the GET message is handled.
	private int newsNumber = 0;															// 跟帖数
	private PopupWindow pop = null;						// 弹窗
	// Y of the last ACTION_UP on the list; onItemClick places the popup from it.
	private int itemHeight = 0;											// 点击高度
	// Popup menu layout, inflated once. Every PopupWindow made in mPopupWindow shows this same
	// view, and pop1 to pop4 live inside it, so only one binding of their listeners exists at a
	// time.
	private View view = null;						// 视图布局
	private LinearLayout pop1 = null;								// 布局
	private LinearLayout pop2 = null;			// 布局
	private LinearLayout pop3 = null;					// 布局
	private LinearLayout pop4 = null;						// 布局
	// Subtracted from itemHeight to get the popup's top offset: a tap released at y 400 shows the
	// popup at 340.
	private int item = 60;													// 标题的高度
	private TextView gente_text = null;			// 更多跟帖
	private LinearLayout edit_layout = null;											// 编辑评论
	private LinearLayout news_detail_writecontent = null;				// 编辑评论
	private EditText news_detail_writecontent_et = null;				// 编辑评论et
	private ImageView news_detail_writecontent_clean = null;				// 清除
	private ImageView select_news_detail_write_commit = null;				// 发送
	// Latest fetched news page, replaced (not merged) by each posted result before handlerlist
	// copies it into templist.
	private ArrayList<GetNewsAllCommentsActionResponsePayloadListItem> list = null;		// 评论集合
	// Rows the news adapter shows: cleared and refilled on refresh, appended to on load more.
	// mFoodsNum is sized to it.
	private ArrayList<GetNewsAllCommentsActionResponsePayloadListItem> templist = null;	// 临时评论集合
	// Baoliao counterparts of list and templist. baolist is first set by a baoliao fetch result,
	// and baotemplist feeds BaoCommentAdapter.
	private ArrayList<GetBaoliaoAllCommentsActionResponsePayloadListItem> baolist = null;		// 爆料集合
	private ArrayList<GetBaoliaoAllCommentsActionResponsePayloadListItem> baotemplist = null;	// 临时爆料集合
	// Reply names (strs) and contents (strs1) of the row being built. Each getView for a row with
	// replies clears and refills both before calling add, so they only hold meaningful data during
	// that call.
	private ArrayList<String> strs = null;							// 回复的名字
	private ArrayList<String> strs1 = null;							// 回复的内容
	// One flag per shown row, reset to 1 for all rows whenever a page arrives. getView builds a
	// row's reply nest only while its flag is 1 and bumps it to 2, so the nest is added once to
	// that row's cached view.
	private int[] mFoodsNum = null;													// 评论里面的回复是否已填充的标记
	// Row position (as a string) to the outermost reply nest built for it, or null for rows
	// without replies. Cleared on refresh and used on load more to re-attach the nests of earlier
	// pages.
	private HashMap<String, LinearLayout> mLayout;						// 填充评论里面的回复
	// Running key (the row index counted from 0 since the last refresh, as a string) to comment
	// ID, filled page by page in the fetch runnable; onItemClick looks the tapped row up here.
	private HashMap<String, String> CommentsID;						// 评论ID对应一个差值标记，找到整个联网后评论当中的某个实体
	private String commentStr = null;														// 评论内容
	// Same keys as CommentsID, holding "1" when the comment has replies and "0" when not. Its size
	// serves as the number of rows received since the last refresh.
	private HashMap<String, String> strsfor = null;						// 有无回复标记
	// Set by onRefresh (false) and onLoadMore (true) right after the fetch starts. The result is
	// handled on the main thread only after that runnable ends, so handlerlist and getView see the
	// matching value.
	private boolean isLoadMore = false;													// 是否加载更多
	// Holds only the worker last started; nothing here joins or stops it.
	private Thread thread = null;									// 线程
	// Page index sent with the next fetch: 0 on refresh, nowindex + 1 on load more.
	private int index = 0;			// 页码
	// Page size sent as Count, and the divisor that tells a full page from a short last page.
	private int count = 20;															// 每页条数
	// Sent unchanged as the Arrow parameter of both fetch requests.
	private int arrow = 0;
	// Index of the last page that came back with at least one row. It is set only in the posted
	// runnable, so an empty or failed page leaves it as is and the next load more asks for the
	// same index again.
	private int nowindex = 0;			// 当前页码
	// Message codes for handlerlist. Workers also send 10 (the R.string.kong toast), 5011 (login
	// reset) and 5004, which handlerlist ignores.
	private final int ADDNEWSCOMMENTSACTION = 1;//增加新闻评论
	private final int AGREENEWSCOMMENTACTION = 2;//点赞
	private final int GETNEWSALLCOMMENTSACTION = 3;//获取评论列表
	private final int REPORTNEWSCOMMENTACTION = 4;//举报
	private final int ADDBAOLIAOCOMMENTACTION = 5;//增加爆料评论
	private final int AGREEBAOLIAOCOMMENTACTION = 6;//点赞
	private final int GETBAOLIAOALLCOMMENTSACTION = 7;//获取评论列表
	private final int REPORTBAOLIAOCOMMENTACTION = 8;//举报
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_gentie);
		init();
	}
	
	@Override
	/** 单击事件监听器*/
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.include_yqz_back_news:		// 返回
			finish();
			KeyBoardUtils.closeKeybord(news_detail_writecontent_et, context);
			break;
		case R.id.edit_layout:					// 编辑评论
			// An empty box means no reply is pending, so replyID is dropped and the next post is a
			// top-level comment; leftover text keeps the reply target the popup set.
			if (news_detail_writecontent_et.length() == 0) {// 没发出去的回复接着写
				replyID = null;
			}
			news_detail_writecontent.setVisibility(View.VISIBLE);
			edit_layout.setVisibility(View.GONE);
			news_detail_writecontent_et.setFocusable(true);
			news_detail_writecontent_et.setFocusableInTouchMode(true);
			// Taking focus fires onFocusChange, which opens the keyboard.
			news_detail_writecontent_et.requestFocus();
			break;
		case R.id.news_detail_writecontent:
			KeyBoardUtils.openKeybord(news_detail_writecontent_et, context);
			break;
		case R.id.news_detail_writecontent_clean:
			news_detail_writecontent.setVisibility(View.GONE);
			edit_layout.setVisibility(View.VISIBLE);
			break;
		case R.id.select_news_detail_write_commit:
			// Posting needs a non-empty auth token from App. Without one the login page opens and
			// the typed text stays in the box.
			if(!TextUtils.isEmpty(App.getInstance().getAut())){
				news_detail_writecontent.setVisibility(View.GONE);
				edit_layout.setVisibility(View.VISIBLE);
				// commentStr is what the worker thread sends. The box itself is cleared only by
				// handlerlist after the server accepts the post, so a failed send keeps the text.
				commentStr = news_detail_writecontent_et.getText().toString();
				if (isTextReplaceAll(commentStr)) {
					showToast("回复的内容不能为空");
				}else {
					if(fication == 1){
						sendAddNewsCommentsAsyn();
					}else if(fication == 2) {
						sendAddBaoliaoCommentAsyn();
					}
				}
			}else {
				openActivity(LoginActivity.class);
			}
			break;
		default:
			break;
		}
	}

	/** 焦点改变监听器 */
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			KeyBoardUtils.openKeybord(news_detail_writecontent_et, context);
		} else {
			KeyBoardUtils.closeKeybord(news_detail_writecontent_et, context);
		}
	}

	/**
	 * 监听touch
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Only the release point updates itemHeight; onItemClick reads it to place the popup.
		if(event.getAction() == MotionEvent.ACTION_UP){
			itemHeight = (int) event.getY();
		}
		KeyBoardUtils.closeKeybord(news_detail_writecontent_et, context);
		// Returning false leaves the touch to the list, so scrolling and item clicks still work;
		// any touch on the list also closes the keyboard.
		return false;
	}

	/**
	 * 评论内容改变
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps send disabled while the box is empty, in line with the disabled state set in
        // onResload and setMyViewClick.
        if (s.length() == 0) {
        	select_news_detail_write_commit.setImageResource(R.drawable.news_detail_write_commit_p);
        	select_news_detail_write_commit.setEnabled(false);
        } else{
        	select_news_detail_write_commit.setImageResource(R.drawable.select_news_detail_write_commit);
        	select_news_detail_write_commit.setEnabled(true);
        }
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
	
	/**
	 * item条目点击监听器
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position,long id) {
		// The code treats list positions 0 and 1 as header rows, so position 2 is adapter row 0
		// and CommentsID key "0"; taps on the headers do nothing.
		if(position>1){
			// Example: a tap on list position 23 looks up key "21", the 22nd row received since
			// the last refresh.
			CommentID = CommentsID.get(""+(position-2));
			(fication == 1 ? mListAdapter : mbaoListAdapter).getView(position - 2, null, mlistview);// the popup's actions act on this row
			// The popup's top sits item (60) pixels above where the tap was released.
			mPopupWindow(mlistview,(int)(itemHeight-item));
			KeyBoardUtils.closeKeybord(news_detail_writecontent_et, this);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The extras are read on every onStart, so coming back to the page keeps the same item ID
		// and kind.
		Bundle bundle = getIntent().getExtras();
		newsId = bundle.getString("newsID");
		fication = bundle.getInt("Classification");
	}
	
	@Override
	protected void onInitData() {
		initJyyTop();	
		context = this;
		strs = new ArrayList<String>();
		strs1 = new ArrayList<String>();
		strsfor = new HashMap<String, String>();
		CommentsID = new HashMap<String, String>();
		mLayout = new HashMap<String, LinearLayout>();
		// baolist is not created here; it is first set by a baoliao fetch result.
		list = new ArrayList<GetNewsAllCommentsActionResponsePayloadListItem>();
		templist = new ArrayList<GetNewsAllCommentsActionResponsePayloadListItem>();
		baotemplist = new ArrayList<GetBaoliaoAllCommentsActionResponsePayloadListItem>();
		mlistview = (XListView) findViewById(R.id.gentie_listview);
		gente_text = (TextView) findViewById(R.id.gente_text);
		// The popup layout is inflated once and its four actions are looked up now; their click
		// listeners are set later by the adapters' getView.
		view = LayoutInflater.from(context).inflate(R.layout.pop_pinlun, null);
		pop1 = (LinearLayout) view.findViewById(R.id.pop1);
		pop2 = (LinearLayout) view.findViewById(R.id.pop2);
		pop3 = (LinearLayout) view.findViewById(R.id.pop3);
		pop4 = (LinearLayout) view.findViewById(R.id.pop4);
		edit_layout = (LinearLayout) findViewById(R.id.edit_layout);
		news_detail_writecontent = (LinearLayout) findViewById(R.id.news_detail_writecontent);
		news_detail_writecontent_et = (EditText) findViewById(R.id.news_detail_writecontent_et);
		news_detail_writecontent_clean = (ImageView) findViewById(R.id.news_detail_writecontent_clean);
		select_news_detail_write_commit = (ImageView) findViewById(R.id.select_news_detail_write_commit);
	}
	
	@Override
	protected void onResload() {
		include_yqz_text.setText("更多跟帖");
		include_yqz_text.setTextColor(getResources().getColor(R.color.title));
		include_yqz_layout.setBackgroundColor(getResources().getColor(R.color.appback));
		include_yqz_back.setVisibility(View.GONE);
		include_yqz_back_news.setVisibility(View.VISIBLE);
		// Send stays disabled until onTextChanged sees text.
		select_news_detail_write_commit.setEnabled(false);
		listHandler = new Handler();
		mlistview.setPullLoadEnable(true);
		mlistview.setXListViewListener(this);
		// The header is added before any adapter is set; handlerlist calls setAdapter only when
		// the first page arrives.
		mlistview.addHeaderView(LayoutInflater.from(context).inflate(R.layout.header_gentie,null, true));
		mlistview.startRefresh();
		mlistview.setOverScrollMode(View.OVER_SCROLL_NEVER);   
	}

	@Override
	protected void setMyViewClick() {
		// The touch listener records the release Y that onItemClick uses, and closes the keyboard
		// on any touch of the list.
		mlistview.setOnTouchListener(this);
		mlistview.setOnItemClickListener(this);
		include_yqz_back_news.setOnClickListener(this);
		edit_layout.setOnClickListener(this);
		news_detail_writecontent_clean.setOnClickListener(this);
		select_news_detail_write_commit.setOnClickListener(this);
		select_news_detail_write_commit.setEnabled(false);
		news_detail_writecontent.setOnClickListener(this);
		news_detail_writecontent_et.setOnFocusChangeListener(this);
		news_detail_writecontent_et.addTextChangedListener(this);
	}
	
	/**
	 * 初始化评论里面的回复的数据
	 */
	private void initFoodNum(){
		// Every flag goes back to 1 (nest not built yet), sized to the whole templist. It is
		// called after each appended page and by the adapter constructor, so on load more the rows
		// of earlier pages get 1 again and rely on the mLayout branch in getView instead.
		mFoodsNum = new int[templist.size()];
		for (int i = 0; i < templist.size(); i++) {
			mFoodsNum[i] = 1;
		}
	}
	
	private void initBaoFoodNum(){
		// Same as initFoodNum for baotemplist; both write the one mFoodsNum array.
		mFoodsNum = new int[baotemplist.size()];
		for (int i = 0; i < baotemplist.size(); i++) {
			mFoodsNum[i] = 1;
		}
	}
	
	@SuppressLint("HandlerLeak")
	Handler handlerlist = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ADDNEWSCOMMENTSACTION:	// 发表评论成功
				showToast("评论新闻成功");
				news_detail_writecontent_et.setText("");// 评论已收下才清空
				mlistview.startRefresh();		// 刷新
				break;
			// A successful like reloads the list from page 0, so the row's count and like state
			// come from a fresh page.
			case AGREENEWSCOMMENTACTION:	// 点赞成功
				mlistview.startRefresh();
				break;
			case GETNEWSALLCOMMENTSACTION:	// 获得跟帖评论
				// Updated on every received page from newsNumber. Pages with no rows never send
				// this message, so the count stays as it was.
				gente_text.setText(newsNumber + "跟帖");
				// Load more appends the page and keeps the adapter, whose cached row views and
				// reply nests stay in place; initFoodNum first resets the flags for the new
				// length.
				if (isLoadMore) {	// 加载更多
					templist.addAll(list);
					initFoodNum();
					mListAdapter.notifyDataSetChanged(); // 适配器更新
				} else {
					// Refresh replaces the rows and makes a new adapter, which drops the old
					// per-position view cache and resets mFoodsNum in its constructor.
					templist.clear();
					templist.addAll(list);
					mListAdapter = new CommentAdapter(context, templist);
					mlistview.setAdapter(mListAdapter);
				}
				break;
			case REPORTNEWSCOMMENTACTION:	// 举报新闻
				showToast("举报新闻评论成功！");
				break;	
			case ADDBAOLIAOCOMMENTACTION:	// 发表评论成功
				showToast("评论爆料成功");
				news_detail_writecontent_et.setText("");// 评论已收下才清空
				mlistview.startRefresh();		// 刷新
				break;
			case AGREEBAOLIAOCOMMENTACTION:	// 点赞成功
				mlistview.startRefresh();
				break;
			// Same handling for baoliao pages, with baotemplist, initBaoFoodNum and
			// BaoCommentAdapter.
			case GETBAOLIAOALLCOMMENTSACTION:	// 获得跟帖评论
				gente_text.setText(newsNumber + "跟帖");
				if (isLoadMore) {	// 加载更多
					baotemplist.addAll(baolist);
					initBaoFoodNum();
					mbaoListAdapter.notifyDataSetChanged(); // 适配器更新
				} else {
					baotemplist.clear();
					baotemplist.addAll(baolist);
					mbaoListAdapter = new BaoCommentAdapter(context, baotemplist);
					mlistview.setAdapter(mbaoListAdapter);
				}
				break;
			case REPORTBAOLIAOCOMMENTACTION:	// 举报爆料评论
				showToast("举报爆料评论成功！");
				break;	
			// Code 10 is sent for no response, a send error, ret 500, and, in the fetches, a
			// payload that fails to parse.
			case 10:
				showToast(getResources().getString(R.string.kong));
				break;
			// 5011 clears the stored token, so later actions also lead to login, then opens the
			// login page.
			case 5011:
				showToast("登录失效，请重新登录");
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			// 5004 and any other unlisted code land here and show nothing.
			default:
				break;
			}
		};
	};
	
	
	// Each send...Asyn method starts a new thread that runs the matching action method; every
	// server call in this class leaves the main thread this way.
	public void sendAddNewsCommentsAsyn() {
		thread = new Thread() {
			@Override
			public void run() {
				AddNewsCommentsAction();
			}
		}; 
		thread.start();
	}
	
	// Posts commentStr on newsId, as a reply when replyID is set. The result goes to handlerlist:
	// ADDNEWSCOMMENTSACTION on ret 0, 5011 for 5011, 10 for ret 500 or no response, and 5004
	// otherwise.
	public void AddNewsCommentsAction() {
		AddNewsCommentsRequest request = new AddNewsCommentsRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		
		AddNewsCommentsRequestParameter parameter = new AddNewsCommentsRequestParameter();
		parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
		parameter.setNewsID(newsId);
		if (!TextUtils.isEmpty(replyID)) {
			parameter.setCommentID(replyID);
		} 
		parameter.setCommentContent(commentStr);
		request.setParameter(parameter);
				
		// All eight actions send to this same URL.
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);
		
		JSONObject responseObject = null;
		try {
			// JSON or missing-field errors while building or sending are printed and leave
			// responseObject null, which is reported as code 10 below.
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		if (null != responseObject) {
			try {
				// ret must be a JSON integer. A JSONException from get is printed and no message
				// is sent, so the user sees nothing.
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：" + "ret=" + ret);
				if (ret == 0) {
					AddNewsCommentsResponse response = new AddNewsCommentsResponse();
					try {
						// Parse errors here are only printed; the success message is still sent.
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
					}
					AddNewsCommentsResponsePayload payload = (AddNewsCommentsResponsePayload) response.getPayload();
					handlerlist.sendEmptyMessage(ADDNEWSCOMMENTSACTION);
				} else if (ret == 5011) {	// token过期
					handlerlist.sendEmptyMessage(5011);
				}else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				}else {	// 服务器异常
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	// Likes (or unlikes, per isZan) the comment in CommentID as read when the worker runs; every
	// caller here passes true.
	public void sendAgreeNewsCommentAsyn(final boolean isZan) {

		thread = new Thread() {
			@Override
			public void run() {
				AgreeNewsCommentAction(isZan);
			}
		};

		thread.start();
	}

	public void AgreeNewsCommentAction(final boolean isZan) {
		AgreeNewsCommentRequest request = new AgreeNewsCommentRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		AgreeNewsCommentRequestParameter parameter = new AgreeNewsCommentRequestParameter();
		
		// CommentID must be set before this runs: the like icon sets it from its row, while the
		// popup path relies on onItemClick.
		parameter.setCommentID(CommentID);
		parameter.setIsAgree(isZan);
		request.setParameter(parameter);
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);

		JSONObject responseObject = null;
		try {
			responseObject = sender.send(new JSONObject(request
					.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		AgreeNewsCommentResponse response = new AgreeNewsCommentResponse();

		if (null != responseObject) {
			try {
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：" + "ret=" + ret);
				if (ret == 0) {
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
					}
					AgreeNewsCommentResponsePayload payload = (AgreeNewsCommentResponsePayload) response.getPayload();
					// Logs the server's new total with the comment ID; the list shows the new
					// count only after the refresh that AGREENEWSCOMMENTACTION starts.
					System.out.println("List total count: "+ payload.getTotalAgreeCount() + payload.getCommentID());
					handlerlist.sendEmptyMessage(AGREENEWSCOMMENTACTION);
				} else if (ret == 5011) {	// token过期
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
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

	public void sendGetNewsAllCommentsAsyn() {

		thread = new Thread() {
			@Override
			public void run() {

				GetNewsAllCommentsAction();
			}
		};

		thread.start();
	}

	// Fetches page index, of count rows, for newsId, then hands a non-empty result to the main
	// thread.
	public void GetNewsAllCommentsAction() {
		GetNewsAllCommentsActionRequest request = new GetNewsAllCommentsActionRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		
		GetNewsAllCommentsActionRequestParameter parameter = new GetNewsAllCommentsActionRequestParameter();
		parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
		parameter.setCount(count);
		parameter.setArrow(arrow);
		// The index is captured once so the posted runnable records the page that was actually
		// requested, even if index changes meanwhile.
		final int reqIndex = index;
		parameter.setIndex(reqIndex);
		parameter.setNid(newsId);
		
		request.setParameter(parameter);
		String requestUrl = "http://203.0.113.10:8088/Main";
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
				System.out.println("返回值：" + "ret=" + ret);
				if (ret == 0) {
					GetNewsAllCommentsActionResponse response = new GetNewsAllCommentsActionResponse();
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						// Here, unlike the add, like and report actions, a payload that fails to
						// parse stops the action with code 10.
						handlerlist.sendEmptyMessage(10);
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					}
					GetNewsAllCommentsActionResponsePayload payload = (GetNewsAllCommentsActionResponsePayload) response.getPayload();
					// This local hides the list field; the runnable assigns the field once the
					// keys are recorded.
					final ArrayList<GetNewsAllCommentsActionResponsePayloadListItem> list = payload.getResultList();
					// newsNumber is set even when the page is empty, but only a non-empty page
					// sends the message that displays it.
					newsNumber = payload.getTotal();
					// An empty page sends no message: templist, nowindex and the keys stay
					// unchanged, so pulling up past the end changes nothing.
					if (list.size() != 0) {
						handlerlist.post(new Runnable() {
							@Override
							public void run() {
								// Marks this page as loaded, so the next load more asks for
								// reqIndex + 1.
								nowindex = reqIndex;
								for (int i = 0; i < list.size(); i++) {
									int j;
									// Key for row i: a full page uses its absolute position, so
									// page size 20 and page 2 give keys 40..59. A short page takes
									// the next free key, strsfor.size(), which grows by one per
									// put, so after 40 rows a page of 7 gets keys 40..46.
									if (list.size() < count) {
										j = strsfor.size();
									}else {
										j = list.size()*reqIndex + i;
									}
									// Both maps take the same key, which onItemClick derives from
									// the tapped row position.
									CommentsID.put(""+j, list.get(i).getCoid());
									if (list.get(i).getReplysList().size() != 0) {
										strsfor.put(""+j, "1");
									} else {
										strsfor.put(""+j, "0");
									}
								}
								// The field is set before the message, which is handled after this
								// runnable ends on the same thread.
								NewsGentie.this.list = list;
								handlerlist.sendEmptyMessage(GETNEWSALLCOMMENTSACTION);
							}
						});
					}
				} else if (ret == 5011) {	// token过期
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				} else {	// 服务器异常
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	public void sendReportNewsCommentAsyn() {

		thread = new Thread() {
			@Override
			public void run() {

				ReportNewsCommentAction();
			}
		};

		thread.start();
	}

	// Reports CommentID, set by onItemClick for the tapped row. Success only shows a toast and
	// does not reload.
	public void ReportNewsCommentAction() {
		ReportNewsCommentActionRequest request = new ReportNewsCommentActionRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		
		ReportNewsCommentActionRequestParameter parameter = new ReportNewsCommentActionRequestParameter();
		parameter.setCoid(CommentID);
		
		request.setParameter(parameter);
		String requestUrl = "http://203.0.113.10:8088/Main";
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
				System.out.println("返回值：" + "ret=" + ret);
				if (ret == 0) {
					ReportNewsCommentActionResponse response = new ReportNewsCommentActionResponse();
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
					}
					handlerlist.sendEmptyMessage(REPORTNEWSCOMMENTACTION);
				} else if (ret == 5011) {	// token过期
					handlerlist.sendEmptyMessage(5011);
				}  else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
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
	
	public void sendAddBaoliaoCommentAsyn() {

		thread = new Thread() {
			@Override
			public void run() {

				AddBaoliaoCommentAction();
			}
		};

		thread.start();
	}

	// Same as AddNewsCommentsAction for a baoliao post; newsId goes out as the Blid field.
	public void AddBaoliaoCommentAction() {
		AddBaoliaoCommentsRequest request = new AddBaoliaoCommentsRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		
		AddBaoliaoCommentsRequestParameter parameter = new AddBaoliaoCommentsRequestParameter();
		parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
		parameter.setBlid(newsId);
		if (!TextUtils.isEmpty(replyID)) {
			parameter.setCommentID(replyID);
		}		
		parameter.setCommentContent(commentStr);
		request.setParameter(parameter);
				
		String requestUrl = "http://203.0.113.10:8088/Main";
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
				System.out.println("返回值：" + "ret=" + ret);
				if (ret == 0) {
					AddBaoliaoCommentsResponse response = new AddBaoliaoCommentsResponse();
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
					}
					AddBaoliaoCommentsResponsePayload payload = (AddBaoliaoCommentsResponsePayload) response.getPayload();
					handlerlist.sendEmptyMessage(ADDBAOLIAOCOMMENTACTION);
				} else if (ret == 5011) {	// token过期
					handlerlist.sendEmptyMessage(5011);
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				}else {	// 服务器异常
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	public void sendAgreeBaoliaoCommentAsyn(final boolean isZan) {

		thread = new Thread() {
			@Override
			public void run() {

				AgreeBaoliaoCommentAction(isZan);
			}
		};

		thread.start();
	}

	// Baoliao counterpart of AgreeNewsCommentAction; its success message also reloads the list.
	public void AgreeBaoliaoCommentAction(final boolean isZan) {
		AgreeBaoliaoCommentRequest request = new AgreeBaoliaoCommentRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		
		AgreeBaoliaoCommentRequestParameter parameter = new AgreeBaoliaoCommentRequestParameter();
		parameter.setCommentID(CommentID);
		parameter.setIsAgree(isZan);
		request.setParameter(parameter);
		String requestUrl = "http://203.0.113.10:8088/Main";
		JSONRequestSender sender = new JSONRequestSender(requestUrl);

		JSONObject responseObject = null;
		try {
			responseObject = sender.send(new JSONObject(request
					.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		if (null != responseObject) {
			try {
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：" + "ret=" + ret);
				if (ret == 0) {
					AgreeBaoliaoCommentResponse response = new AgreeBaoliaoCommentResponse();
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
					}
					AgreeBaoliaoCommentResponsePayload payload = (AgreeBaoliaoCommentResponsePayload) response.getPayload();
					handlerlist.sendEmptyMessage(AGREEBAOLIAOCOMMENTACTION);
				} else if (ret == 5011) {	// token过期
					handlerlist.sendEmptyMessage(5011);
				}  else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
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

	public void sendGetBaoliaoAllCommentsAsyn() {

		thread = new Thread() {
			@Override
			public void run() {

				GetBaoliaoAllCommentsAction();
			}
		};

		thread.start();
	}

	// Baoliao counterpart of GetNewsAllCommentsAction, writing the same CommentsID and strsfor
	// keys and sending newsId as Nid.
	public void GetBaoliaoAllCommentsAction() {
		GetBaoliaoAllCommentsActionRequest request = new GetBaoliaoAllCommentsActionRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		
		GetBaoliaoAllCommentsActionRequestParameter parameter = new GetBaoliaoAllCommentsActionRequestParameter();
		parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
		parameter.setCount(count);
		parameter.setArrow(arrow);
		final int reqIndex = index;
		parameter.setIndex(reqIndex);
		parameter.setNid(newsId);
		
		request.setParameter(parameter);
		String requestUrl = "http://203.0.113.10:8088/Main";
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
				System.out.println("返回值：" + "ret=" + ret);
				if (ret == 0) {
					GetBaoliaoAllCommentsActionResponse response = new GetBaoliaoAllCommentsActionResponse();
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
					GetBaoliaoAllCommentsActionResponsePayload payload = (GetBaoliaoAllCommentsActionResponsePayload) response.getPayload();
					final ArrayList<GetBaoliaoAllCommentsActionResponsePayloadListItem> list = payload.getResultList();
					newsNumber = payload.getTotal();
					if (list.size() != 0) {
						handlerlist.post(new Runnable() {
							@Override
							public void run() {
								nowindex = reqIndex;
								for (int i = 0; i < list.size(); i++) {
									int j;
									if (list.size() < count) {
										j = strsfor.size();
									}else {
										j = list.size()*reqIndex + i;
									}
									CommentsID.put(""+j, list.get(i).getCoid());
									if (list.get(i).getReplysList().size() != 0) {
										strsfor.put(""+j, "1");
									} else {
										strsfor.put(""+j, "0");
									}
								}
								// baolist is assigned here before the message that reads it.
								baolist = list;
								handlerlist.sendEmptyMessage(GETBAOLIAOALLCOMMENTSACTION);
							}
						});
					}
				} else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
				} else {	// 服务器异常
					// Any other ret, 5011 included, ends here as 5004, which handlerlist shows
					// nothing for; this fetch has no separate 5011 branch.
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			handlerlist.sendEmptyMessage(10);
		}
	}

	public void sendReportBaoliaoCommentAsyn() {

		thread = new Thread() {
			@Override
			public void run() {

				ReportBaoliaoCommentAction();
			}
		};

		thread.start();
	}

	// Baoliao counterpart of ReportNewsCommentAction.
	public void ReportBaoliaoCommentAction() {
		ReportBaoliaoCommentActionRequest request = new ReportBaoliaoCommentActionRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		
		ReportBaoliaoCommentActionRequestParameter parameter = new ReportBaoliaoCommentActionRequestParameter();
		parameter.setCoid(CommentID);
		
		request.setParameter(parameter);
		String requestUrl = "http://203.0.113.10:8088/Main";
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
				System.out.println("返回值：" + "ret=" + ret);
				if (ret == 0) {
					ReportBaoliaoCommentActionResponse response = new ReportBaoliaoCommentActionResponse();
					try {
						response.fromJSONString(responseObject.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
					}
					handlerlist.sendEmptyMessage(REPORTBAOLIAOCOMMENTACTION);
				} else if (ret == 5011) {	// token过期
					handlerlist.sendEmptyMessage(5011);
				}  else if (ret == 500) {
					handlerlist.sendEmptyMessage(10);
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
	
	// Adapter for baoliao rows. Like CommentAdapter it keeps one view per position and builds each
	// reply nest once, but it reads the author from a nested user object.
	public class BaoCommentAdapter extends BaseAdapter {

		/**
		 * Padding in pixels around each reply level, so each deeper reply sits further in.
		 */
		private int pad = 10;
		/**
		 * Position to its inflated row view, kept for the adapter's life. convertView is ignored,
		 * so each row keeps its own view along with the reply nest added to it.
		 */
		HashMap<Integer, View> lmap = new HashMap<Integer, View>();
		private Context mContext;
		private ArrayList<GetBaoliaoAllCommentsActionResponsePayloadListItem> mList;

		public BaoCommentAdapter(Context context, ArrayList<GetBaoliaoAllCommentsActionResponsePayloadListItem> list) {
			this.mContext = context;
			this.mList = list;
			// Resets the shared mFoodsNum to the new list's length.
			initBaoFoodNum();
		}

		@Override
		public int getCount() {
			return mList != null ? mList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			View view;
			// The first request for a position inflates and caches its view; later requests reuse
			// it, including the direct getView call in onItemClick.
			if (lmap.get(position) == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(mContext).inflate(
						R.layout.item_news_gentie_item, null);
				holder.layout = (LinearLayout) view.findViewById(R.id.news_gentie);
				holder.news_title = (TextView) view.findViewById(R.id.news_content);
				holder.news_touxiang = (ImageView) view.findViewById(R.id.news_touxiang);
				holder.news_name = (TextView) view.findViewById(R.id.news_name);
				holder.news_time = (TextView) view.findViewById(R.id.news_time);
				holder.news_dianzan = (ImageView) view.findViewById(R.id.news_dianzan);
				holder.news_number = (TextView) view.findViewById(R.id.news_number);
				lmap.put(position, view);
				view.setTag(holder);
			} else {
				view = lmap.get(position);
				holder = (ViewHolder) view.getTag();
			}
			holder.news_title.setText(mList.get(position).getContent());
			GetBaoliaoAllCommentsResponsePayloadUser Attribute = mList.get(position).getUser();
			ImageLoader.getInstance().displayImage(Attribute.getHead(), holder.news_touxiang, options);
			holder.news_name.setText(Attribute.getName());
			holder.news_time.setText(GetTimeUtil.getTime(mList.get(position).getTime()));
			
			final TextView number = holder.news_number;
			number.setText(mList.get(position).getAgree()+"");
			final ViewHolder boundHolder = holder;
			
			// uagre holds the string "true" when the user has already liked this comment; any
			// other value shows the not-liked icon.
			if (mList.get(position).getUagre().equals("true")) {
				boundHolder.news_dianzan.setBackgroundResource(R.drawable.zan_p);	// 已赞
			}else {
				boundHolder.news_dianzan.setBackgroundResource(R.drawable.zan_n);	// 点赞
			}
			
			holder.news_dianzan.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the like icon needs a token and skips comments already liked.
					// Otherwise it shows the liked icon and the count + 1 at once (7 becomes 8),
					// then sends a like for this row's coid.
					if(!TextUtils.isEmpty(App.getInstance().getAut())){
						if(mList.get(position).getUagre().equals("true")){
						}else {
							boundHolder.news_dianzan.setBackgroundResource(R.drawable.zan_p);
							number.setText((mList.get(position).getAgree() + 1) + "");
							CommentID = mList.get(position).getCoid();
							sendAgreeBaoliaoCommentAsyn(true);
						}
					}else {
						openActivity(LoginActivity.class);
					}
				}
			});

			if (mList.get(position).getReplysList().size() != 0) {
				ArrayList<GetBaoliaoAllCommentsActionResponsePayloadListItemReplys> lr = mList.get(position).getReplysList();
				// The shared lists are refilled with this row's replies before add reads them.
				strs.clear();
				strs1.clear();
				for (int i = 0; i < mList.get(position).getReplysList().size(); i++) {
					GetBaoliaoAllCommentsActionResponsePayloadListItemReplysAttribute Attribute1 = (GetBaoliaoAllCommentsActionResponsePayloadListItemReplysAttribute) lr.get(i).getItemAttribute();
					strs.add(Attribute1.getName());
					strs1.add(Attribute1.getContent());
				}
				holder.layout.setVisibility(View.VISIBLE);
				// Prints the size of the last received block: with 47 keys and count 20 it prints
				// 7, and with 40 keys it prints 20.
				System.out.println("----------"+((strsfor.size()%count==0)?count:(strsfor.size()%count)));
				if(isLoadMore){
					// Rows below the start of the newest block, which is strsfor.size() minus that
					// block's size (47 keys, count 20: 40), belong to earlier pages. Their cached
					// nest from mLayout is re-attached after removeAllViews, which first detaches
					// it from this same cached row.
					if((strsfor.size()-((strsfor.size()%count==0)?count:(strsfor.size()%count)))>position){	
						holder.layout.removeAllViews();
						holder.layout.addView(mLayout.get(""+position));
					}else {
						// Rows of the newest page build their nest once: flag 1 passes and becomes
						// 2, so later getView calls add nothing more.
						if (mFoodsNum[position]++ == 1) {
							holder.layout.addView(add(context, 0, pad,strs, strs1, position,mList.get(position).getReplysList().size()));
						}
					}
				}else {
					// On a fresh list each row with replies builds its nest on its first getView.
					if (mFoodsNum[position]++ == 1) {
						holder.layout.addView(add(context, 0, pad,strs, strs1, position,mList.get(position).getReplysList().size()));
					}
				}
			} else {
				// Rows without replies record null, so every position seen has an entry.
				mLayout.put(""+position, null);
			}

			// The popup views are shared, so each getView call points pop1..pop4 at this row.
			// onItemClick calls getView for the tapped row right before showing the popup, making
			// that the last binding.
			pop1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(!TextUtils.isEmpty(App.getInstance().getAut())){
						// Popup like: news rows are marked liked and shown + 1 at once; baoliao
						// rows only send the request. Both like CommentID, set by onItemClick.
						if(fication == 1){
							sendAgreeNewsCommentAsyn(true);
							mList.get(position).setUagre("true");
							boundHolder.news_dianzan.setBackgroundResource(R.drawable.zan_p);
							number.setText((mList.get(position).getAgree().intValue()+1)+"");
						}else if(fication == 2) {
							sendAgreeBaoliaoCommentAsyn(true);
						}
						pop.dismiss();
					}else {
						openActivity(LoginActivity.class);
					}
				}
			});
			
			pop2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Popup reply: stores this row's coid as replyID so the next post is a reply,
					// then opens the editor.
					replyID = mList.get(position).getCoid();
					news_detail_writecontent.setVisibility(View.VISIBLE);
					edit_layout.setVisibility(View.GONE);
					news_detail_writecontent_et.setFocusable(true);
					news_detail_writecontent_et.setFocusableInTouchMode(true);
					news_detail_writecontent_et.requestFocus();
					pop.dismiss();
				}
			});
			
			// Popup copy: puts this row's content on the clipboard as plain text.
			pop3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("复制", mList.get(position).getContent()));
					showToast("复制");
					pop.dismiss();
				}
			});
			
			// Popup report: needs a token and reports CommentID for the current kind.
			pop4.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(!TextUtils.isEmpty(App.getInstance().getAut())){
						if(fication == 1){
							sendReportNewsCommentAsyn();
						}else if(fication == 2) {
							sendReportBaoliaoCommentAsyn();
						}
						pop.dismiss();
					}else {
						openActivity(LoginActivity.class);
					}
				}
			});
			
			return view;
		}
		
		/**
		 * Views looked up once per inflated row and kept as the row's tag.
		 */
		private class ViewHolder {
			public LinearLayout layout;
			public TextView news_title;	// 爆料标题
			public ImageView news_touxiang;	// 头像
			public TextView news_name;	// 名字
			public TextView news_time;	// 时间
			public ImageView news_dianzan;	// 点赞
			public TextView news_number;	// 数量
		}
		
		/**
		 * 评论里面的回复
		 */
		private LinearLayout add(Context context, int i, int pad,ArrayList<String> strs, ArrayList<String> strs1, int j, int k) {
			// Builds the reply nest for row j starting at reply i: each level wraps the nest of
			// reply i + 1 (numbered k - 1) above its own reply numbered k. With 3 replies the
			// outer box shows reply 0 as 3 at the bottom, with reply 1 (2) and reply 2 (1) in
			// boxes nested above it.
			LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_news_gentie_item_huifu, null);
			TextView name = (TextView) itemLayout.findViewById(R.id.huifu_name);
			TextView page = (TextView) itemLayout.findViewById(R.id.huifu_number);
			TextView comment = (TextView) itemLayout.findViewById(R.id.huifu_text);
			name.setText(strs.get(i));
			page.setText(k+"");
			comment.setText(strs1.get(i));
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setBackgroundResource(R.drawable.solid_pinglun);
			layout.setPadding(pad, pad, pad, pad);

			// Stops at the last reply of row j. strs and strs1 must hold that row's replies, as
			// filled by getView just before.
			if (i != mList.get(j).getReplysList().size() - 1) {
				layout.addView(add(context, i + 1, pad, strs,strs1, j,k - 1));
			}

			layout.addView(itemLayout);
			// Every level writes mLayout for row j, but the outermost call writes last, after its
			// recursion returns, so the stored value is the full nest.
			mLayout.put(""+j, layout);
			return layout;
		}
	}
	
	/**评论适配器*/
	public class CommentAdapter extends BaseAdapter {

		/**
		 * News counterpart of BaoCommentAdapter; rows carry the author's head and name directly.
		 */
		private int pad = 10;
		HashMap<Integer, View> lmap = new HashMap<Integer, View>();
		private Context mContext;
		private ArrayList<GetNewsAllCommentsActionResponsePayloadListItem> mList;

		public CommentAdapter(Context context, ArrayList<GetNewsAllCommentsActionResponsePayloadListItem> list) {
			this.mContext = context;
			this.mList = list;
			// Resets mFoodsNum to templist's length, so each row's nest gets built on its first
			// getView.
			initFoodNum();
		}

		@Override
		public int getCount() {
			return mList != null ? mList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,ViewGroup parent) {
			ViewHolder holder;
			View view;
			// Same per-position view cache as the baoliao adapter; convertView is never reused.
			if (lmap.get(position) == null) {
				holder = new ViewHolder();
				view = LayoutInflater.from(mContext).inflate(R.layout.item_news_gentie_item, null);
				holder.layout = (LinearLayout) view.findViewById(R.id.news_gentie);
				holder.news_title = (TextView) view.findViewById(R.id.news_content);
				holder.news_touxiang = (ImageView) view.findViewById(R.id.news_touxiang);
				holder.news_name = (TextView) view.findViewById(R.id.news_name);
				holder.news_time = (TextView) view.findViewById(R.id.news_time);
				holder.news_dianzan = (ImageView) view.findViewById(R.id.news_dianzan);
				holder.news_number = (TextView) view.findViewById(R.id.news_number);
				lmap.put(position, view);
				view.setTag(holder);
			} else {
				view = lmap.get(position);
				holder = (ViewHolder) view.getTag();
			}
			holder.news_title.setText(mList.get(position).getContent());
			ImageLoader.getInstance().displayImage(mList.get(position).getHead(), holder.news_touxiang, options);
			holder.news_name.setText(mList.get(position).getName());
			holder.news_time.setText(GetTimeUtil.getTime(mList.get(position).getTime()));
			final TextView number = holder.news_number;
			number.setText(mList.get(position).getAgree()+"");
			final ViewHolder boundHolder = holder;
			if (mList.get(position).getUagre().equals("true")) {
				boundHolder.news_dianzan.setBackgroundResource(R.drawable.zan_p);	// 已赞
			}else {
				boundHolder.news_dianzan.setBackgroundResource(R.drawable.zan_n);	// 点赞
			}
			holder.news_dianzan.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Same like-icon rule as the baoliao adapter, sending a news like for this
					// row's coid.
					if(!TextUtils.isEmpty(App.getInstance().getAut())){
						if(mList.get(position).getUagre().equals("true")){
						}else {
							boundHolder.news_dianzan.setBackgroundResource(R.drawable.zan_p);
							number.setText((mList.get(position).getAgree() + 1) + "");
							CommentID = mList.get(position).getCoid();
							sendAgreeNewsCommentAsyn(true);
						}
					}else {
						openActivity(LoginActivity.class);
					}
				}
			});

			if (mList.get(position).getReplysList().size() != 0) {
				ArrayList<GetNewsAllCommentsActionResponsePayloadListItemReplys> lr = mList.get(position).getReplysList();
				strs.clear();
				strs1.clear();
				for (int i = 0; i < mList.get(position).getReplysList().size(); i++) {
					GetNewsAllCommentsActionResponsePayloadListItemReplysAttribute Attribute = (GetNewsAllCommentsActionResponsePayloadListItemReplysAttribute) lr.get(i).getItemAttribute();
					strs.add(Attribute.getName());
					strs1.add(Attribute.getContent());
				}
				holder.layout.setVisibility(View.VISIBLE);
				if(isLoadMore){
					// Same threshold as the baoliao adapter: strsfor size 40 and count 20 give 40
					// % 20 = 0, so the last page counts as 20 and rows 0..19 re-attach cached
					// nests.
					if((strsfor.size()-((strsfor.size()%count==0)?count:(strsfor.size()%count)))>position){	
						holder.layout.removeAllViews();
						holder.layout.addView(mLayout.get(""+position));
					}else {
						if (mFoodsNum[position]++ == 1) {
							holder.layout.addView(add(context, 0, pad,strs, strs1, position,mList.get(position).getReplysList().size()));
						}
					}
				}else {
					if (mFoodsNum[position]++ == 1) {
						holder.layout.addView(add(context, 0, pad,strs, strs1, position,mList.get(position).getReplysList().size()));
					}
				}
			} else {
				mLayout.put(""+position, null);
			}

			pop1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(!TextUtils.isEmpty(App.getInstance().getAut())){
						if(fication == 1){
							sendAgreeNewsCommentAsyn(true);
							// Only this news path updates the row locally: uagre becomes "true",
							// so the like icon will not send again for this row.
							mList.get(position).setUagre("true");
							boundHolder.news_dianzan.setBackgroundResource(R.drawable.zan_p);
							number.setText((mList.get(position).getAgree().intValue()+1)+"");
						}else if(fication == 2) {
							sendAgreeBaoliaoCommentAsyn(true);
						}
						pop.dismiss();
					}else {
						openActivity(LoginActivity.class);
					}
				}
			});
			
			pop2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reply target for the next post, used by AddNewsCommentsAction.
					replyID = mList.get(position).getCoid();
					news_detail_writecontent.setVisibility(View.VISIBLE);
					edit_layout.setVisibility(View.GONE);
					news_detail_writecontent_et.setFocusable(true);
					news_detail_writecontent_et.setFocusableInTouchMode(true);
					news_detail_writecontent_et.requestFocus();
					pop.dismiss();
				}
			});
			
			pop3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("复制", mList.get(position).getContent()));
					showToast("复制");
					pop.dismiss();
				}
			});
			
			pop4.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(!TextUtils.isEmpty(App.getInstance().getAut())){
						if(fication == 1){
							sendReportNewsCommentAsyn();
						}else if(fication == 2) {
							sendReportBaoliaoCommentAsyn();
						}
						pop.dismiss();
					}else {
						openActivity(LoginActivity.class);
					}
				}
			});
			
			return view;
		}

		private class ViewHolder {
			public LinearLayout layout;
			public TextView news_title;	// 新闻标题
			public ImageView news_touxiang;	// 头像
			public TextView news_name;	// 名字
			public TextView news_time;	// 时间
			public ImageView news_dianzan;	// 点赞
			public TextView news_number;	// 数量
		}
		
		/**
		 * 评论里面的回复*/
		private LinearLayout add(Context context, int i, int pad,ArrayList<String> strs, ArrayList<String> strs1, int j, int k) {
			// Same recursive nest as the baoliao add, for news replies.
			LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_news_gentie_item_huifu, null);
			TextView name = (TextView) itemLayout.findViewById(R.id.huifu_name);
			TextView page = (TextView) itemLayout.findViewById(R.id.huifu_number);
			TextView comment = (TextView) itemLayout.findViewById(R.id.huifu_text);
			name.setText(strs.get(i));
			page.setText(k+"");
			comment.setText(strs1.get(i));
			LinearLayout layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setBackgroundResource(R.drawable.solid_pinglun);
			layout.setPadding(pad, pad, pad, pad);

			if (i != mList.get(j).getReplysList().size() - 1) {
				layout.addView(add(context, i + 1, pad, strs,strs1, j,k - 1));
			}

			layout.addView(itemLayout);
			mLayout.put(""+j, layout);
			return layout;
		}
	}
	
	
	/**
	 * 评论操作弹窗（点赞、回复、复制、举报）
	 * 
	 * @param v 弹窗依附的视图
	 * @param item 距顶部的偏移
	 */
	public void mPopupWindow(View v, int item) {
		// A new full-width, focusable PopupWindow around the shared menu view is made on every
		// call.
		pop = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		pop.setFocusable(true);
		pop.setTouchable(true);
		// The empty BitmapDrawable background lets outside touches dismiss the popup on platform
		// versions that need a background for that.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		// The y offset is measured from the top of the window that holds v.
		pop.showAtLocation(v, Gravity.TOP, 0, item);
	}
	
	private void onLoad() {
		// Stops both list indicators right after a fetch starts, not when its result comes back.
		mlistview.stopRefresh();
		mlistview.stopLoadMore();
		mlistview.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		// Runs on the main thread after ONREFRESH milliseconds, a delay from BaseActivity.
		listHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Refresh restarts from page 0 and forgets all keys and cached nests, so the new
				// page's keys start at 0 again.
				index = 0;
				mLayout.clear();
				strsfor.clear();
				if(fication == 1){
					sendGetNewsAllCommentsAsyn();
				}else if(fication == 2) {
					sendGetBaoliaoAllCommentsAsyn();
				}
				isLoadMore = false;
				onLoad();
			}
		}, ONREFRESH);
	}

	@Override
	public void onLoadMore() {
		listHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if ((fication == 1 ? mListAdapter : mbaoListAdapter) == null) {// nothing to follow before a first page
					onLoad();
					return;
				}
				// Continues after the last page that returned rows: nowindex 2 asks for page 3.
				index = nowindex;
				index += 1;
				if(fication == 1){
					sendGetNewsAllCommentsAsyn();
				}else if(fication == 2) {
					sendGetBaoliaoAllCommentsAsyn();
				}
				isLoadMore = true;
				onLoad();
			}
		}, ONLAODMORE);
	}
	
}
