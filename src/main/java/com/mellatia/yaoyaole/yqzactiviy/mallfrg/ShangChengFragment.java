/*
 * Shows the mall's personal page: it inflates the layout, looks the widgets up through the host
 * activity, fills them from the App singleton and sends taps to the address, order and exchange
 * screens. onInitData must run before onResload and setMyViewClick, since both dereference the
 * fields it assigns. onResload can be called again to refresh the header from the current App
 * values. The order rows all open the same order screen and differ only in the "YouJi" number they
 * pass.
 */
package com.mellatia.yaoyaole.yqzactiviy.mallfrg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mellatia.yaoyaole.BaseFragment;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.view.CircleImageView;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.DiZhiActivity;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.DuiHuanActivity;
import com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity.YouJiDingDanActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * @功能描述 : 商城首页
 */
public class ShangChengFragment extends BaseFragment {

	private CircleImageView sc_wode_touxiang;
	private TextView sc_wode_nicheng;
	private TextView sc_wode_jine;
	private TextView sc_wode_dizhi;
	private RelativeLayout sc_wode_dingdan;
	private RelativeLayout sc_wode_duihuan;
	private RelativeLayout sc_wode_rexian;
	private TextView sc_wode_fu;
	private TextView sc_wode_fa;
	private TextView sc_wode_shou;
	private TextView sc_wode_tui;
	
	/**
	 * Count badges beside the order shortcuts; onResload hides all four on every refresh, and
	 * nothing in this class shows them again.
	 */
	private TextView sc_wode_fu_num;
	private TextView sc_wode_fa_num;
	private TextView sc_wode_shou_num;
	private TextView sc_wode_tui_num;
	
	private ScrollView fragkan_sv = null;// 滚动视图

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// attachToRoot is false, so the fragment framework adds the returned view to container;
		// passing container still lets the layout root's parameters apply.
		View view = inflater.inflate(R.layout.frag_shangcheng_shangcheng, container, false);
		return view;
	}

	@Override
	protected void onInitData() {
		// Lookups go through the host activity, not the inflated view, so they only succeed once
		// this fragment's view is in the activity's hierarchy. An id missing there yields null,
		// and onResload or setMyViewClick then fails with a NullPointerException.
		sc_wode_touxiang = (CircleImageView) getActivity().findViewById(R.id.sc_wode_touxiang);
		sc_wode_nicheng = (TextView) getActivity().findViewById(R.id.sc_wode_nicheng);
		sc_wode_jine = (TextView) getActivity().findViewById(R.id.sc_wode_jine);
		sc_wode_dizhi = (TextView) getActivity().findViewById(R.id.sc_wode_dizhi);
		sc_wode_dingdan = (RelativeLayout) getActivity().findViewById(R.id.sc_wode_dingdan);
		sc_wode_duihuan = (RelativeLayout) getActivity().findViewById(R.id.sc_wode_duihuan);
		sc_wode_rexian = (RelativeLayout) getActivity().findViewById(R.id.sc_wode_rexian);
		
		sc_wode_fu = (TextView) getActivity().findViewById(R.id.sc_wode_fu);
		sc_wode_fa = (TextView) getActivity().findViewById(R.id.sc_wode_fa);
		sc_wode_shou = (TextView) getActivity().findViewById(R.id.sc_wode_shou);
		sc_wode_tui = (TextView) getActivity().findViewById(R.id.sc_wode_tui);
		
		sc_wode_fu_num = (TextView) getActivity().findViewById(R.id.sc_wode_fu_num);
		sc_wode_fa_num = (TextView) getActivity().findViewById(R.id.sc_wode_fa_num);
		sc_wode_shou_num = (TextView) getActivity().findViewById(R.id.sc_wode_shou_num);
		sc_wode_tui_num = (TextView) getActivity().findViewById(R.id.sc_wode_tui_num);
		
		fragkan_sv = (ScrollView) getActivity().findViewById(R.id.fragkan_sv);
		
	}
	@Override
	protected void onResload() {
		
		sc_wode_fu_num.setVisibility(View.GONE);
		sc_wode_fa_num.setVisibility(View.GONE);
		sc_wode_shou_num.setVisibility(View.GONE);
		sc_wode_tui_num.setVisibility(View.GONE);
		
		
		// Loads the avatar asynchronously from the head URL kept on App, using the display options
		// inherited from BaseFragment.
		ImageLoader.getInstance().displayImage(App.getInstance().getHeadUrl(), sc_wode_touxiang, options);
		// Jumps back to the top on each refresh and turns off the overscroll glow for the page.
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
		sc_wode_nicheng.setText(App.getInstance().getNickname());
		sc_wode_jine.setText(App.getInstance().getYinyuan());
		// The VIP badge is drawn only when the level is non-empty and not "0". A level of "3" puts
		// sjxq_vip to the right of the nickname, while "" or "0" clears all four compound
		// drawables, which also removes a badge left by an earlier refresh.
		if(!TextUtils.isEmpty(App.getInstance().getVipLevel()) && !"0".equals(App.getInstance().getVipLevel())){
			sc_wode_nicheng.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sjxq_vip, 0);//将右边设为图标 
		}else{
			sc_wode_nicheng.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
	}

	@Override
	public void onClick(View v) {
		// One Bundle per click. The order cases put "YouJi" as 0 for all orders and as 1, 2 or 3
		// for the fu, fa and shou shortcuts; the exchange case puts "DuiHuan" as 1.
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.sc_wode_dizhi:
			openActivity(DiZhiActivity.class);
			break;
		case R.id.sc_wode_fu:
			bundle.putInt("YouJi", 1);
			openActivityIn(YouJiDingDanActivity.class, bundle);
			break;
		case R.id.sc_wode_fa:
			bundle.putInt("YouJi", 2);
			openActivityIn(YouJiDingDanActivity.class, bundle);
			break;
		case R.id.sc_wode_shou:
			bundle.putInt("YouJi", 3);
			openActivityIn(YouJiDingDanActivity.class, bundle);
			break;
		case R.id.sc_wode_tui:
			showToast("功能正在研发中...");
			break;
		case R.id.sc_wode_dingdan:
			bundle.putInt("YouJi", 0);
			openActivityIn(YouJiDingDanActivity.class, bundle);
			break;
		case R.id.sc_wode_duihuan:
			bundle.putInt("DuiHuan", 1);
			openActivityIn(DuiHuanActivity.class, bundle);
			break;
		case R.id.sc_wode_rexian:
			showToast("官方热线");
			break;
		default:
			break;
		}
	}

	@Override
	protected void setMyViewClick() {
		// sc_wode_nicheng is registered too, but onClick has no case for it, so its taps reach the
		// default branch.
		sc_wode_fu.setOnClickListener(this);
		sc_wode_fa.setOnClickListener(this);
		sc_wode_shou.setOnClickListener(this);
		sc_wode_tui.setOnClickListener(this);
		sc_wode_nicheng.setOnClickListener(this);
		sc_wode_dizhi.setOnClickListener(this);
		sc_wode_dingdan.setOnClickListener(this);
		sc_wode_duihuan.setOnClickListener(this);
		sc_wode_rexian.setOnClickListener(this);
	}

}
