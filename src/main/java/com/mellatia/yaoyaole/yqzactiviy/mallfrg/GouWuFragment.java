/*
 * Shows the exchange products in a pull-to-refresh grid, with a banner carousel as the grid's
 * header. onInitData builds the header and starts a worker thread that fetches the banner URLs.
 * That thread posts to handlerlist, which builds the banner pages and indicator dots and starts a
 * second thread for one page of products. The product result goes back through handlerlist into
 * the grid adapter. Pull-down resets the page offset and repeats the whole chain through mHandler,
 * while pull-up fetches only the next page. The carousel advances on timed ImageHandler messages,
 * and subclasses add search conditions through setFilters.
 */
package com.mellatia.yaoyaole.yqzactiviy.mallfrg;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.GetExgProductList.GetExgProductListRequest;
import com.qualezo.yyl.protocol.GetExgProductList.GetExgProductListRequestParameter;
import com.qualezo.yyl.protocol.GetExgProductList.GetExgProductListResponse;
import com.qualezo.yyl.protocol.GetExgProductList.GetExgProductListResponsePayload;
import com.qualezo.yyl.protocol.GetExgProductList.GetExgProductResponsePayload;
import com.qualezo.yyl.protocol.GetNewsTopBannerList.GetNewsTopBannerListRequest;
import com.qualezo.yyl.protocol.GetNewsTopBannerList.GetNewsTopBannerListRequestParameter;
import com.qualezo.yyl.protocol.GetNewsTopBannerList.GetNewsTopBannerListResponse;
import com.qualezo.yyl.protocol.GetNewsTopBannerList.GetNewsTopBannerListResponsePayload;
import com.qualezo.yyl.protocol.GetNewsTopBannerList.GetNewsTopBannerListResponsePayloadListItemImage;
import com.qualezo.yyl.protocol.GetNewsTopBannerList.GetNewsTopBannerListResponsePayloadListItemImageAttribute;
import com.qualezo.yyl.protocol.YYLActionConstant;
import com.mellatia.yaoyaole.BaseFragment;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.util.DensityUtils;
import com.mellatia.yaoyaole.util.NetUtil;
import com.mellatia.yaoyaole.view.GridViewWithHeaderAndFooter;
import com.mellatia.yaoyaole.view.MyViewPager;
import com.mellatia.yaoyaole.view.PullToRefreshView;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.CommodityDetailsActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.afinal.simplecache.ACache;

public class GouWuFragment extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, ViewPager.OnPageChangeListener {
	private ACache mCache;
	private MallExadapter lvadapter = null;
	private MyViewPager viewPager = null;
	private PagerAdapter pagerAdapter = null;
	private LinearLayout indicatorLayout = null;// 指示点父布局
	private ArrayList<View> views = null;// 显示图片view
	private ImageView[] indicators = null;// 小圆点显示指示器
	private ArrayList<String> imagesUrl = null;// 轮播图片地址集合
	/**
	 * ImageHandler reaches the fragment only through this weak reference and drops messages once
	 * it is gone; onDestroy also empties its queue.
	 */
	private ImageHandler handler = new ImageHandler(new WeakReference<GouWuFragment>(this));// handler消息管理器
	/**
	 * The latest page from the server, replaced by the worker thread; templist holds the rows
	 * actually shown and backs the grid adapter.
	 */
	private List<GetExgProductResponsePayload> list = null;
	private List<GetExgProductResponsePayload> templist = null;
	/**
	 * Chooses, when a page arrives, between appending it to templist and replacing templist.
	 */
	private boolean isLoadMore = false;
	private View headerLayout = null;
	private LinearLayout headerParent = null;
	private PullToRefreshView mPullToRefreshView;
	private GridViewWithHeaderAndFooter mPullRefreshListView;
	protected ImageView nonebac = null;
	/**
	 * Refresh requests from the pull gestures: what 1 rebuilds the banner and then the products,
	 * and what 2 loads only another page of products.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// The banner fetch appends to imagesUrl and the build step appends to views, so
				// both are emptied first or a refresh would show every image twice.
				imagesUrl.clear();
				views.clear();
				if (pagerAdapter != null) {
					pagerAdapter.notifyDataSetChanged();
				}
				// Removes the old dots; handlerlist adds a new set when the banner reply arrives.
				indicatorLayout.removeAllViews();
				if (NetUtil.checkNet(getActivity())) {
					sendRequestAsyn();
				} else {
					showToast("没有网络,请稍后再试");
				}
				break;
			case 2:
				if (NetUtil.checkNet(getActivity())) {
					sendGetExgProductListAsyn();
				} else {
					showToast("没有网络,请稍后再试");
				}
				break;
			default:
				break;
			}
		};
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCache = ACache.get(getActivity());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		// Drops queued auto-advance ticks so that none fires after the fragment is destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.frag_shangcheng_mallexchange, container, false);
	}

	@Override
	protected void onInitData() {
		// These views are looked up through the activity, so the fragment's layout must already be
		// attached when this runs.
		nonebac = (ImageView) getActivity().findViewById(R.id.nonebac);
		list = new ArrayList<GetExgProductResponsePayload>();
		templist = new ArrayList<GetExgProductResponsePayload>();
		mPullToRefreshView = (PullToRefreshView) getActivity().findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		mPullRefreshListView = (GridViewWithHeaderAndFooter) getActivity().findViewById(R.id.pull_refresh_grid);
		// The header is fixed at 180dp high and wrapped in its own LinearLayout before it is added
		// to the grid.
		headerLayout = LayoutInflater.from(getActivity()).inflate(R.layout.header_frg_news, null, true);
		headerLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getActivity(), 180)));
		viewPager = (MyViewPager) headerLayout.findViewById(R.id.images_viewpagexinwen);// 显示图片viewpager
		indicatorLayout = (LinearLayout) headerLayout.findViewById(R.id.indicatorxinwen);// 指示点父布局
		headerParent = new LinearLayout(getActivity());
		headerParent.addView(headerLayout);
		mPullRefreshListView.addHeaderView(headerParent);
		// Starts the first banner fetch, which in turn starts the first product fetch.
		initImage();
	}

	@Override
	protected void setMyViewClick() {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onFooterRefresh(final PullToRefreshView view) {
		// Runs after one second. With 20 rows already shown the next request starts at index 21.
		// With no adapter yet it starts at 0 and replaces the grid.
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				index = lvadapter != null ? lvadapter.getCount() + 1 : 0;
				isLoadMore = lvadapter != null;
				mHandler.sendEmptyMessage(2);
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 1000);
	}

	@Override
	public void onHeaderRefresh(final PullToRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// A pull-down always asks for the first page again and replaces the rows shown.
				index = 0;
				isLoadMore = false;
				mHandler.sendEmptyMessage(1);
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 1000);
	}

	private void initImage() {
		imagesUrl = new ArrayList<String>();
		views = new ArrayList<View>();
		if (NetUtil.checkNet(getActivity())) {
			sendRequestAsyn();
		} else {
			showToast("没有网络,请稍后再试");
		}
	}

	/**
	 * ViewPager的监听器 当ViewPager中页面的状态发生改变时调用
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		int state_ide = state;
		switch (state_ide) {
		// State 0 is idle, so auto-advance is scheduled again. State 1 is a drag, and
		// MSG_KEEP_SILENT cancels any pending tick through ImageHandler's purge step.
		case 0:
			handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE, ImageHandler.MSG_DELAY);
			break;
		case 1:
			handler.sendEmptyMessage(ImageHandler.MSG_KEEP_SILENT);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The new position travels in arg1 so that ImageHandler can move its counter and the dots
		// to it.
		handler.sendMessage(Message.obtain(handler, ImageHandler.MSG_PAGE_CHANGED, position, 0));// 轮播页切换时调用，position代表当前页的位置
	}

	// ************************************图片轮播器************************************
	@Override
	protected void onResload() {
		// Restarts the auto-advance loop, which stops itself once a drag sends MSG_KEEP_SILENT.
		handler.sendEmptyMessageDelayed(ImageHandler.MSG_UPDATE_IMAGE, ImageHandler.MSG_DELAY);
	}

	/**
	 * Endless pager over a fixed list of views: each position maps onto a view by taking it modulo
	 * the list size.
	 */
	public class BasePagerAdapter extends PagerAdapter {
		private List<View> views = new ArrayList<View>();

		public BasePagerAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return (view == object);
		}

		@Override
		public int getCount() {
			// Example: 0 views give 0 pages, 1 view gives 1, and 3 views give Integer.MAX_VALUE,
			// so a single image does not loop.
			return (views.size() <= 1) ? views.size() : Integer.MAX_VALUE;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// Example: position 301 with 3 views gives index 2. The check below keeps the index in
			// range if the remainder is ever negative.
			int i = position % views.size();
			if (i < 0) {
				i = i + views.size();
			}

			ImageView view = (ImageView) views.get(i);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// A View can have only one parent, and destroyItem detaches nothing, so a view reused
			// for another position is first removed from where it still hangs.
			ViewParent vp = view.getParent();
			if (vp != null) {
				ViewGroup parent = (ViewGroup) vp;
				parent.removeView(view);
			}
			if (i == currentItemTem) {
				pos = i;
			} else {
				pos = currentItemTem;
			}
			viewPager.setOnSingleTouchListener(new MyViewPager.OnSingleTouchListener() {
				@Override
				public void onSingleTouch() {
				}
			});
			((ViewGroup) container).addView(view);
			return view;
		}
	}

	/**
	 * Indicator index of the current page, 0 to the number of dots minus 1, written when a page is
	 * selected.
	 */
	private int currentItemTem;

	/**
	 * Drives the carousel. MSG_UPDATE_IMAGE moves one page on and posts itself again after
	 * MSG_DELAY, MSG_KEEP_SILENT pauses, MSG_BREAK_SILENT resumes, and MSG_PAGE_CHANGED syncs the
	 * counter and the dots.
	 */
	private class ImageHandler extends Handler {
		protected static final int MSG_UPDATE_IMAGE = 1;
		protected static final int MSG_KEEP_SILENT = 2;
		protected static final int MSG_BREAK_SILENT = 3;
		protected static final int MSG_PAGE_CHANGED = 4;
		protected static final long MSG_DELAY = 3000;
		/**
		 * Pager position that the next MSG_UPDATE_IMAGE advances from; every page change resets
		 * it.
		 */
		private int currentItem = 0;
		private WeakReference<GouWuFragment> weakReference;

		protected ImageHandler(WeakReference<GouWuFragment> wk) {
			weakReference = wk;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			GouWuFragment activity = weakReference.get();
			if (activity == null) {
				return;
			}
			// Every message except a page change clears pending ticks. At most one tick is then
			// queued, and a pause really stops the loop.
			if (msg.what != MSG_PAGE_CHANGED && activity.handler.hasMessages(MSG_UPDATE_IMAGE)) {
				activity.handler.removeMessages(MSG_UPDATE_IMAGE);
			}
			switch (msg.what) {
			case MSG_UPDATE_IMAGE:
				// Example: at 300 the tick sets page 301. The pager then reports the selection,
				// and MSG_PAGE_CHANGED stores 301 again.
				currentItem++;
				activity.viewPager.setCurrentItem(currentItem);
				activity.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
				break;
			case MSG_KEEP_SILENT:
				break;
			case MSG_BREAK_SILENT:
				activity.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
				break;
			case MSG_PAGE_CHANGED:
				currentItem = msg.arg1;
				// -----判断指示点---------
				currentItemTem = currentItem;
				// Example: position 301 with 3 dots gives 2, so dot 2 gets point_s and the others
				// point_n.
				currentItemTem = currentItemTem % activity.indicators.length;
				pos = currentItemTem;
				if (currentItemTem < 0) {
					currentItemTem = currentItemTem + activity.indicators.length;
				}
				for (int i = 0; i < activity.indicators.length; i++) {
					activity.indicators[currentItemTem].setBackgroundResource(R.drawable.point_s);
					if (currentItemTem != i) {
						activity.indicators[i].setBackgroundResource(R.drawable.point_n);
					}
				}
				break;
			}
		}
	}

	// 图片轮播器结束

	private int pos;
	/**
	 * Offset of the first product to request; count is the page size sent with it.
	 */
	private int index = 0;
	private int count = 20;
	/**
	 * Message codes for handlerlist. It also handles 10, for an empty or failed reply, and 5011,
	 * for an expired login.
	 */
	private final int GETNEWSTOPBANNERLISTACTION = 0x1;
	private final int GETEXGPRODUCTLISTACTION = 0x2;
	private Thread thread = null;
	/**
	 * The worker threads post their results here so that the views are only touched inside
	 * handleMessage. The Handler uses the looper of the thread that builds the fragment.
	 */
	Handler handlerlist = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case GETNEWSTOPBANNERLISTACTION:
				// The product fetch starts before the banner pages are built, so both load at the
				// same time.
				sendGetExgProductListAsyn();
				// One dot per banner URL. With no URLs the array is empty and no pages are built.
				indicators = new ImageView[imagesUrl.size()];
				for (int i = 0; i < imagesUrl.size() && getActivity() != null; i++) {// 循环加入图片和指示点
					ImageView imageView = new ImageView(getActivity());
					ImageLoader.getInstance().displayImage(imagesUrl.get(i), imageView, options);
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);// 展示的这张图片是以控件的中心点为基准进行缩放的，控件的宽高和图片的宽高超过控件部分会被剪掉
					views.add(imageView);
					indicators[i] = new ImageView(getActivity());
					indicators[i].setBackgroundResource(R.drawable.point_n);
					if (i == 0) {
						indicators[i].setBackgroundResource(R.drawable.point_s);
					}
					indicatorLayout.addView(indicators[i]);
					addBannerCopies(views, imagesUrl);
					pagerAdapter = new BasePagerAdapter(views);
					viewPager.setAdapter(pagerAdapter);
					viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
					viewPager.setOnPageChangeListener(GouWuFragment.this);
					// Starts far from 0 so the user can also swipe backward. Example: with 3 views
					// this is item 300, and 300 % 3 = 0 shows the first view.
					viewPager.setCurrentItem(views.size() * 100);
				}
				break;
			case GETEXGPRODUCTLISTACTION:
				// A new page is appended to the rows already shown; otherwise the shown rows are
				// replaced and a new adapter is set.
				if (isLoadMore) {
					templist.addAll(list);
					lvadapter.notifyDataSetChanged();
				} else {
					templist.clear();
					templist.addAll(list);
					lvadapter = new MallExadapter(templist);
					mPullRefreshListView.setAdapter(lvadapter);
				}
				// Hides the empty-state image once any product reply has arrived.
				nonebac.setVisibility(View.GONE);
				break;
			case 10:// 空数据或无法连接网络
				if (getActivity() != null)
					showToast(getActivity().getResources().getString(R.string.kong));
				break;
			case 5011:
				showToast("登录失效，请重新登录");
				// Clears the stored login token before opening the login screen.
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Runs the banner fetch off the main thread; the result comes back through handlerlist.
	 */
	public void sendRequestAsyn() {
		thread = new Thread() {
			public void run() {
				getMallExchangeTopBannerListAction();
			}
		};
		thread.start();
	}

	/**
	 * Sends the banner request with the login token and the Android client type. On ret 0 it
	 * collects the image URLs and posts GETNEWSTOPBANNERLISTACTION. With no reply or any other ret
	 * it goes straight to the product fetch, so products load even without a banner.
	 */
	public void getMallExchangeTopBannerListAction() {// 获取顶部轮播图接口的封装
		JSONObject responseObject = null;
		GetNewsTopBannerListRequest request = new GetNewsTopBannerListRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		GetNewsTopBannerListRequestParameter parameter = new GetNewsTopBannerListRequestParameter();
		parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
		request.setParameter(parameter);

		// 发送HTTP请求
		JSONRequestSender sender = new JSONRequestSender("http://203.0.113.10:8088/Main");
		try {
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		// 解析JSON数据包
		if (responseObject != null) {
			try {
				// The server's result code; 0 means success.
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) // 0:成功
				{
					GetNewsTopBannerListResponse response = new GetNewsTopBannerListResponse();
					try {
						System.out.println("asfsdsfs" + responseObject);
						response.fromJSONString(responseObject.toString());// 把response返回的json数据转资源化后的实体
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
					}
					// 获取属于此类接口的有效载荷
					GetNewsTopBannerListResponsePayload payload = (GetNewsTopBannerListResponsePayload) (response
							.getPayload());
					List<QualezoBaseListItem> list = payload.getResultList();
					// Only entries whose type is the image banner type add a URL; other entry
					// types are skipped.
					if (list.size() != 0) {
						for (int i = 0; i < list.size(); i++) {
							QualezoBaseListItem item = list.get(i);
							if (YYLActionConstant.NEWS_TOP_BANNER_TYPE_IMAGE == item.getItemType()) {
								GetNewsTopBannerListResponsePayloadListItemImage image = (GetNewsTopBannerListResponsePayloadListItemImage) item;
								GetNewsTopBannerListResponsePayloadListItemImageAttribute attribute = (GetNewsTopBannerListResponsePayloadListItemImageAttribute) (item
										.getItemAttribute());
								imagesUrl.add(attribute.getImageUrl());
							}
						}
					}
					// Posted even when no URL was found, because the handler also starts the
					// product fetch.
					handlerlist.sendEmptyMessage(GETNEWSTOPBANNERLISTACTION);
				} else {
					sendGetExgProductListAsyn();// 没有轮播图也要加载商品
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			sendGetExgProductListAsyn();
		}
	}

	public void sendGetExgProductListAsyn() {
		thread = new Thread() {
			public void run() {
				getExgProductListAction();
			}
		};
		thread.start();
	}

	/**
	 * Requests count products from index with the subclass's filters. It replaces list on ret 0.
	 * Otherwise it posts 5011 for an expired login, 10 for ret 500, a parse failure or no reply,
	 * and 5004 for any other ret, which handlerlist ignores.
	 */
	public void getExgProductListAction() {// 获取兑换商品列表接口的封装
		JSONObject responseObject = null;
		GetExgProductListRequest request = new GetExgProductListRequest();
		request.setAuthenticationToken(App.getInstance().getAut());
		GetExgProductListRequestParameter parameter = new GetExgProductListRequestParameter();
		parameter.setIndex(index);
		parameter.setCount(count);
		setFilters(parameter);
		request.setParameter(parameter);

		// 发送HTTP请求
		JSONRequestSender sender = new JSONRequestSender("http://203.0.113.10:8088/Main");
		try {
			responseObject = sender.send(new JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		// 解析JSON数据包
		if (responseObject != null) {
			try {
				int ret = (Integer) responseObject.get("ret");
				System.out.println("返回值：ret=" + ret);
				if (ret == 0) // 0:成功
				{
					GetExgProductListResponse response = new GetExgProductListResponse();
					try {
						// On a parse failure the method returns before touching list, so the rows
						// shown stay as they were.
						response.fromJSONString(responseObject.toString());// 把response返回的json数据转资源化后的实体
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(10);
						return;
					}
					// 获取属于此类接口的有效载荷
					GetExgProductListResponsePayload payload = (GetExgProductListResponsePayload) (response
							.getPayload());
					// Written on the worker thread and read by handlerlist when
					// GETEXGPRODUCTLISTACTION arrives.
					list = payload.getProductlist();
					handlerlist.sendEmptyMessage(GETEXGPRODUCTLISTACTION);
				} else if (ret == 5011) {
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

	/**
	 * 搜索页在此加入筛选条件; 购物页不加.
	 */
	protected void setFilters(GetExgProductListRequestParameter parameter) {
	}

	/**
	 * Grid adapter over the rows shown. Each cell shows title, price and image and opens the
	 * product details on a tap.
	 */
	class MallExadapter extends BaseAdapter {
		private List<GetExgProductResponsePayload> list = null;

		public MallExadapter(List<GetExgProductResponsePayload> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list != null ? list.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Inflates a new cell only when there is no recycled cell with a holder attached;
			// otherwise it reuses the holder's views.
			if (convertView == null || convertView.getTag() == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_frg_mallexchange, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.item_frg_mallexchang_name.setText(list.get(position).getTitle());
			holder.item_frg_mallexchang_money.setText(getDouble(list.get(position).getPrice()).toString());
			ImageLoader.getInstance().displayImage(list.get(position).getImage(),
					holder.item_frg_mallexchange_iv_icon, options);
			// The first listed convert way picks the badge: the on-site value shows
			// select_mall_xianchang_iv, and any other value shows select_mall_baoyou_iv.
			if (list.get(position).getConvertWays() != null) {
				if (TextUtils.equals(list.get(position).getConvertWays().get(0), "现场兑换")) {
					holder.select_mall_baoyou_iv.setVisibility(View.GONE);
					holder.select_mall_xianchang_iv.setVisibility(View.VISIBLE);
				} else {
					holder.select_mall_baoyou_iv.setVisibility(View.VISIBLE);
					holder.select_mall_xianchang_iv.setVisibility(View.GONE);
				}
			}

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					// The details screen receives only the product's gid under the key "gid".
					bundle.putString("gid", list.get(position).getGid());
					openActivityIn(CommodityDetailsActivity.class, bundle);
				}
			});
			return convertView;
		}

		/**
		 * Keeps the cell's child views so that rebinding a recycled cell needs no findViewById.
		 */
		class ViewHolder {
			public ImageView item_frg_mallexchange_iv_icon, select_mall_xianchang_iv, select_mall_baoyou_iv;
			public TextView item_frg_mallexchang_name, item_frg_mallexchang_money;

			public ViewHolder(View view) {
				item_frg_mallexchange_iv_icon = (ImageView) view.findViewById(R.id.item_frg_mallexchange_iv_icon);
				select_mall_xianchang_iv = (ImageView) view.findViewById(R.id.select_mall_xianchang_iv);
				select_mall_baoyou_iv = (ImageView) view.findViewById(R.id.select_mall_baoyou_iv);
				item_frg_mallexchang_name = (TextView) view.findViewById(R.id.item_frg_mallexchang_name);
				item_frg_mallexchang_money = (TextView) view.findViewById(R.id.item_frg_mallexchang_money);
			}
		}
	}
}
