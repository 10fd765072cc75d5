/*
 * Base for the app's fragments: it builds shared image options when the host activity is created,
 * then runs three subclass hooks in a fixed order. It also offers helpers for app version, money
 * formatting, camera check, starting activities, a reused toast and share dialogs. initHeader
 * binds and resets the host activity's common header. Image loads can use the fade-in listener,
 * which records shown URIs in a static list shared by every instance.
 */
package com.mellatia.yaoyaole;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.mellatia.yaoyaole.util.DensityUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Subclasses supply the three abstract hooks called from init.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

	/**
	 * Null until onActivityCreated builds it, so image calls before that get no options.
	 */
	protected DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	protected int ONREFRESH = 1000;
	protected int ONLAODMORE = 0;

	/**
	 * Header views stay null until initHeader looks them up in the activity.
	 */
	protected ImageView nonebac = null;
	protected TextView top_TextView, main_head_lotto;
	protected ImageView topButton, tableButton, main_head_share, main_head_fabiao;
	protected RadioGroup table, lefttable;
	protected RelativeLayout header;

	protected RadioButton radiobutton_select_home, radiobutton_select_youqianzhuan;

	protected FrameLayout mainLayout;
	protected FrameLayout.LayoutParams layoutParam;
	/**
	 * Created on first showToast and reused afterwards.
	 */
	protected Toast toast;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Stub image while loading, default image on empty URI or failure, corners rounded with
		// radius 4, cached on disk only.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.dmbg_failng).showImageForEmptyUri(R.drawable.dmbg_default)
				.showImageOnFail(R.drawable.dmbg_default).displayer(new RoundedBitmapDisplayer(4))
				.cacheInMemory(false).cacheOnDisc(true).build();

		// Runs after options is built, so the hooks can already use it.
		init();
	}

	/**
	 * Hooks run as data, then resources, then click setup; a subclass can rely on onInitData
	 * having run before the other two.
	 */
	public void init() {
		onInitData();
		onResload();
		setMyViewClick();
	}

	/**
	 * 字符串是否全为空格.
	 * 
	 * @param string
	 *            the string.
	 * @return true if empty, otherwise false.
	 */

	protected static boolean isTextReplaceAll(String string) {
		// The regex strips every whitespace run, so "  \t" becomes "" and gives true, while "a b"
		// gives false; a null argument throws NullPointerException here.
		string = string.replaceAll("\\s*", "");
		return TextUtils.isEmpty(string);
	}

	/**
	 * Returns versionCode as text, or "0" if the package lookup throws.
	 */
	public String getVersion(Context context) {
		String ver = "0";
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			ver = String.valueOf(info.versionCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ver;
	}

	public String getDouble(Double money) {
		// At most two fraction digits and no forced leading zero: 3.456 gives "3.46" and 0.5 gives
		// ".5".
		DecimalFormat df = new DecimalFormat(".##");
		return df.format(money);
	}

	/**
	 * String.valueOf on a null versionName yields "null"; "0" only comes back when the lookup
	 * throws.
	 */
	public String getVersionName(Context context) {
		String ver = "0";
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			ver = String.valueOf(info.versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ver;
	}

	protected static boolean checkCameraDevice(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return container;
	}

	/**
	 * 跳转Activity
	 * 
	 * @param c
	 */
	protected void openActivity(Class<?> c) {
		// Starts the class as an explicit intent from the host activity, which must be attached.
		Intent i = new Intent();
		i.setClass(getActivity(), c);
		startActivity(i);
	}

	/**
	 * 跳转Activity
	 * 
	 * @param c
	 */
	protected void openActivityIn(Class<?> c, Bundle extras) {
		Intent i = new Intent();
		i.setClass(getActivity(), c);
		i.putExtras(extras);
		startActivity(i);
	}

	protected void showToast(String text) {
		// One Toast is kept, so quick repeated calls change its text instead of queuing more
		// toasts.
		if (toast == null) {
			toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
		}
		toast.setText(text);
		toast.show();
	}

	protected static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * Static and synchronized, so every listener and loader thread shares one record; entries
		 * are added and never removed here.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// Failed loads skip the fade, and the cast expects the target view to be an ImageView.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					// A 500 ms fade plays only the first time a URI is shown; later displays of it
					// appear at once.
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

	protected void initHeader() {
		// Lookups use the activity's layout, not the fragment's, so it needs these ids and an
		// attached activity.
		nonebac = (ImageView) getActivity().findViewById(R.id.nonebac);
		top_TextView = (TextView) getActivity().findViewById(R.id.topTv);
		main_head_lotto = (TextView) getActivity().findViewById(R.id.main_head_lotto);

		main_head_fabiao = (ImageView) getActivity().findViewById(R.id.main_head_fabiao);
		main_head_share = (ImageView) getActivity().findViewById(R.id.main_head_share);

		header = (RelativeLayout) getActivity().findViewById(R.id.header);
		// tableButton and topButton both get the view with id topButton.
		tableButton = (ImageView) getActivity().findViewById(R.id.topButton);
		mainLayout = (FrameLayout) getActivity().findViewById(R.id.content_frame);
		table = (RadioGroup) getActivity().findViewById(R.id.table);
		radiobutton_select_home = (RadioButton) getActivity().findViewById(R.id.radiobutton_select_home);
		radiobutton_select_youqianzhuan = (RadioButton) getActivity().findViewById(R.id.radiobutton_select_youqianzhuan);

		layoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// A 44 dp top margin keeps the content frame below the header.
		layoutParam.setMargins(0, DensityUtils.dp2px(getActivity(), 44), 0, 0);
		mainLayout.setLayoutParams(layoutParam);
		topButton = (ImageView) getActivity().findViewById(R.id.topButton);

		// Hides the three header actions and shows the header and top button; a fragment shows
		// what it needs after calling this.
		main_head_fabiao.setVisibility(View.GONE);
		main_head_share.setVisibility(View.GONE);
		main_head_lotto.setVisibility(View.GONE);

		header.setVisibility(View.VISIBLE);
		topButton.setVisibility(View.VISIBLE);

	}

	protected abstract void onResload();

	protected abstract void onInitData();

	protected abstract void setMyViewClick();

	protected void showShare() {
		// The SDK is initialised on each call before the dialog is built.
		ShareSDK.initSDK(getActivity());
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		// title标题
		oks.setTitle(getString(R.string.share));
		// titleUrl是标题的网络链接
		oks.setTitleUrl("http://sharesdk.cn");
		// text是分享文本
		oks.setText("我是分享文本");
		// url
		oks.setUrl("http://sharesdk.cn");
		// comment是我对这条分享的评论
		oks.setComment("我是测试评论文本");
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl("http://sharesdk.cn");
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();

		Bitmap enableLogo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		Bitmap disableLogo = BitmapFactory.decodeResource(getResources(), R.drawable.sharesdk_unchecked);
		String label = getResources().getString(R.string.app_name);

		View.OnClickListener listener = new View.OnClickListener() {
			public void onClick(View v) {
			}
		};

		// 启动分享GUI
		oks.show(getActivity());
	}

	/**
	 * The one URL serves as title link, text, link and site address.
	 */
	public void showShare(String url) {
		ShareSDK.initSDK(getActivity());
		OnekeyShare oks = new OnekeyShare();

		// title标题
		oks.setTitle(getString(R.string.share));
		// titleUrl是标题的网络链接
		oks.setTitleUrl(url);
		// text是分享文本
		oks.setText(url);
		// url
		oks.setUrl(url);
		// comment是我对这条分享的评论
		oks.setComment("摇摇乐");
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(url);
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();
		// Unlike the no-argument version, this one turns on silent mode.
		oks.setSilent(true);

		// 启动分享GUI
		oks.show(getActivity());
	}

	/**
	 * Base answer is false; nothing here handles the back press.
	 */
	public boolean onBackPressed() {
		return false;
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * A looping banner of two pictures gets a second view of each, so the pages either side of the
	 * one shown never share a view (the pager adapters set the scale type).
	 */
	protected void addBannerCopies(List<View> views, List<String> urls) {
		// Changes nothing unless both lists hold exactly two items; urls [a, b] with views [va,
		// vb] become [va, vb, copy of a, copy of b].
		if (urls.size() == 2 && views.size() == 2) {
			for (int i = 0; i < 2; i++) {
				ImageView copy = new ImageView(getActivity());
				// Uses options, so call this after onActivityCreated.
				ImageLoader.getInstance().displayImage(urls.get(i), copy, options);
				views.add(copy);
			}
		}
	}

	/**
	 * These lifecycle overrides only pass through to the base class.
	 */
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

}
