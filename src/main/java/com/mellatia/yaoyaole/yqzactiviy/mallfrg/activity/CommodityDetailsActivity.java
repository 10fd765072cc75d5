/*
 * Shows one exchangeable product, picked by the "gid" intent extra, and lets the user favorite it,
 * call its merchant or exchange point, open a route map, enlarge its pictures and pick a quantity
 * in a popup that hands off to SettlementActivity. onStart starts two worker threads, one for the
 * user's balance and one for the product content. Each network method posts a message code to
 * handlerlist, which updates the views on the main thread. The fields payload, favor, yinyuan and
 * jinbi are written by those threads before the message is posted, and are read afterwards by the
 * handler and the click code. Views are bound in onInitData and listeners are attached in
 * setMyViewClick.
 */
package com.mellatia.yaoyaole.yqzactiviy.mallfrg.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.AddGoodsFavorite.AddGoodsFavoriteRequest;
import com.qualezo.yyl.protocol.AddGoodsFavorite.AddGoodsFavoriteRequestParameter;
import com.qualezo.yyl.protocol.AddGoodsFavorite.AddGoodsFavoriteResponse;
import com.qualezo.yyl.protocol.AddGoodsFavorite.AddGoodsFavoriteResponsePayload;
import com.qualezo.yyl.protocol.GetExgProductContent.GetExgProductContentRequest;
import com.qualezo.yyl.protocol.GetExgProductContent.GetExgProductContentRequestParameter;
import com.qualezo.yyl.protocol.GetExgProductContent.GetExgProductContentResponse;
import com.qualezo.yyl.protocol.GetExgProductContent.GetExgProductContentResponsePayload;
import com.qualezo.yyl.protocol.GetYYLUserYYJB.GetYYLUserYYJBRequest;
import com.qualezo.yyl.protocol.GetYYLUserYYJB.GetYYLUserYYJBRequestParameter;
import com.qualezo.yyl.protocol.GetYYLUserYYJB.GetYYLUserYYJBResponse;
import com.qualezo.yyl.protocol.GetYYLUserYYJB.GetYYLUserYYJBResponsePayload;
import com.qualezo.yyl.protocol.YYLActionConstant;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.map.GeoCoderDemo;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.newspager.animal.ZoomOutPageTransformer;
import com.mellatia.yaoyaole.util.CommonUtility;
import com.mellatia.yaoyaole.view.MyViewPager;
import com.mellatia.yaoyaole.yqzactiviy.SJdetialActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 商品详情
 *
 */
public class CommodityDetailsActivity extends BaseActivity {

    /**
     * Exchange button: opens the quantity popup, and is made unclickable and relabelled by the
     * handler when the remaining count is zero.
     */
    private TextView activity_jian_yinyuan_detail_tv_jianyinyuan = null;// 兑换按钮
    private ImageView PopView_scalepic_pic = null;
    private LinearLayout PopView_scalepic_pic_view = null;
    private PopupWindow PopupWindow_scalepic = null;
    private View PopView_scalepic = null;
    /**
     * Index of the pager page the user last selected. It stays 0 until a swipe, and picks which
     * image URL the enlarged-picture popup loads.
     */
    private int PopView_scalepic_picnum = 0;

    /**
     * Quantity popup built in onInitData around PopView_btn; the exchange button shows it, and the
     * close icon, its backdrop or the confirm action dismiss it.
     */
    private PopupWindow PopupWindow_btn = null;// 自定义popwindow
    private View PopView_btn = null;// 自定义popwindow

    private ScrollView fragkan_sv = null;
    private RelativeLayout pop_commodity_details_image = null;//蒙板状态
    private LinearLayout pop_commodity_details_view = null;
    private ImageView pop_commodity_details_close = null;
    private ImageView xianchang_iv = null;//地图图片
    private TextView pop_commodity_details_check1 = null;
    private TextView pop_commodity_details_check2 = null;
    private ImageView pop_commodity_details_check1_gou = null;

    private ImageView pop_commodity_details_check2_gou = null;
    private FrameLayout pop_commodity_details_check1_view = null;//邮寄兑换布局
    private FrameLayout pop_commodity_details_check2_view = null;//到现场布局

    private ImageView pop_commodity_details_jian = null;
    private ImageView pop_commodity_details_jia = null;
    /**
     * Quantity field inside the popup: onStart and every stepper tap write numInt into it, and the
     * confirm action reads any digits typed into it back.
     */
    private EditText pop_commodity_details_geshu = null;
    private TextView pop_commodity_details_duiyhuanshu = null;
    private TextView pop_commodity_details_needmoney = null;
    private TextView pop_commodity_details_yuemoney = null;

    private TextView pop_commodity_details_cancle = null;

    /**
     * Quantity to exchange. The stepper and confirm keep it at 1 or more, and its value survives
     * onStart, which only rewrites the field from it.
     */
    private int numInt = 1;// 个数
    /**
     * Merchant phone, null until the content arrives; the merchant call icon does nothing while it
     * is empty.
     */
    private String PhoneNum = null;
    /**
     * Exchange point phone, set alongside PhoneNum from the convert point and used the same way by
     * its own call icon.
     */
    private String PointPhoneNum = null;
    /**
     * Product id from the intent; sent with the content and favorite requests and forwarded to
     * settlement. It is null if the extra is absent.
     */
    private String gid = null;
    // 商品详情
    private TextView commodity_title = null;
    private TextView commodity_fudou_tv = null;
    private TextView commodity_money_tv = null;
    // 剩余库存
    private LinearLayout commodity_mail_ll = null;
    private LinearLayout commodity_xianchang_ll = null;
    private LinearLayout commodity_details_xc_view = null;
    private TextView commodity_details_duihuan_num = null;
    private TextView commodity_details_will_num = null;
    private TextView commodity_details_yiduihuan_num = null;
    // 兑换商家
    private TextView commodity_details_yiduihuan_shangjianame_black = null;
    private ImageView commodity_details_yiduihuan_vip_iv_vip = null;
    private ImageView commodity_details_yiduihuan_vip_iv_yin = null;
    private ImageView commodity_details_yiduihuan_vip_iv_jin = null;
    private ImageView commodity_details_yiduihuan_call = null;
    // 商品描述
    private TextView commodity_details_yiduihuan_shangpinmiaosu_content = null;
    // 兑换点信息
    private TextView commodity_details_yiduihuan_name = null;
    private TextView commodity_details_yiduihuan_phone_point = null;
    private ImageView commodity_details_phone_call = null;
    private TextView commodity_details_yiduihuan_dizhi_content = null;
    private TextView commodity_details_yiduihuan_shijian = null;
    private TextView commodity_details_yiduihuan_riqi = null;

    private ImageView commodity_details_yiduihuan_icon = null;
    private RelativeLayout ommodity_details_yiduihuan_rl = null;
    // 收藏
    private TextView activity_jian_yinyuan_detail_tv_shoucang = null;

    /**
     * Mirrors which favorite icon is showing. The handler sets it from the payload's agree flag,
     * and each tap flips it at once, before the server answers.
     */
    private boolean isShoucang = false;
    /**
     * The per-user cap and the per-day cap both stay 0 until message 1 fills them. Together with
     * the remaining count they bound numInt.
     */
    private int AllLimit = 0;// 可兑换次数
    private int DayLimit = 0;// 每天可兑换次数
    /**
     * Balance written by GetYYLUserYYJBAction on a worker thread and shown in the popup when
     * message 3 arrives.
     */
    private double yinyuan = 0;// 银元
    private double jinbi = 0;// 晶币
    private MyViewPager mViewPager = null;
    /**
     * Merchant id taken from the payload; null until the content arrives. It is passed to
     * SJdetialActivity as "merid".
     */
    private String merid = null;
    /**
     * 1 means mail exchange and 2 means on-site. The handler sets it from the product's convert
     * way, and it is forwarded to settlement as "duihuan".
     */
    private int duihuan = 1;// 兑换方式
    /**
     * Favorite state returned by the server: "true" gives the success toast, and any other
     * non-empty value gives the removal toast.
     */
    private String favor = null;// 收藏状态
    /**
     * Latitude and longitude stay empty strings until message 1 fills them. They are passed to
     * GeoCoderDemo as "Lag" and "Lng".
     */
    private String lag = "";// 纬度
    private String lng = "";// 经度
    /**
     * Holds whichever worker thread was started last. Each send method overwrites it, and nothing
     * in this class joins or interrupts it.
     */
    private Thread thread = null;
    /**
     * Product content, written by the content worker before it posts message 1 and then read on
     * the main thread. It is null until the first successful fetch, and the stepper and confirm
     * cases wrap their use of it in try blocks.
     */
    private GetExgProductContentResponsePayload payload = null;
    private final int GETEXGMERACTION = 1;
    private final int ADDGOODSFAVORITEACTION = 2;
    private final int GETYYLUSERYYJBACTION = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before initJyyTop and init run, so any view lookups they make resolve
        // against it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_details);
        initJyyTop();
        init();
    }
    @Override
    protected void onStart() {
        // Runs each time the screen becomes visible, so returning from settlement or login
        // refetches the balance and the content. Both requests run on parallel threads, so the
        // order of their messages is not fixed.
        super.onStart();
        // Needs the quantity field bound already, which onInitData does. It shows the numInt kept
        // from any earlier visit.
        pop_commodity_details_geshu.setText(numInt + "");
        /** 获取银元和晶币 */
        sendGetYYLUserYYJBAsyn();
        /** 获取兑换商铺的商品内容 */
        sendGetExgMerProductContentAsyn();
    }

    @Override
    public void onClick(View v) {
        // One listener serves every registered view. A fresh builder is made on each click, but
        // only the two call cases use it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        switch (v.getId()) {
            case R.id.ommodity_details_yiduihuan_rl:
                //商家详情
                Bundle bundle = new Bundle();
                // merid is null until the content has loaded, so an early tap opens the merchant
                // screen without an id.
                bundle.putString("merid", merid);
                openActivityIn(SJdetialActivity.class, bundle);
                break;

            case R.id.commodity_details_yiduihuan_call:
                //商家电话
                if (!TextUtils.isEmpty(PhoneNum)) {
                    // A null or empty number makes the tap do nothing. A number that fails
                    // isPhoneNumber only shows an error toast.
                    if (CommonUtility.isPhoneNumber(PhoneNum)) {
                        dialog = builder
                                .setTitle("呼叫")
                                .setMessage("呼叫:" + PhoneNum)
                                .setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            // 从启动dialog处理按钮事件
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                // First tries a direct call. If the system refuses
                                                // with SecurityException, the same intent is
                                                // switched to ACTION_DIAL, so the dialer opens with
                                                // the number filled in instead.
                                                Intent intent1 = new Intent(
                                                        Intent.ACTION_CALL,
                                                        Uri.parse("tel:" + PhoneNum));
                                                try {
                                                    startActivity(intent1);
                                                } catch (SecurityException e) {// 没有拨打电话的权限：打开拨号界面
                                                    startActivity(intent1.setAction(Intent.ACTION_DIAL));
                                                }
                                            }
                                        })
                                .setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {
                                            // Empty on purpose: the dialog dismisses itself when a
                                            // button is pressed, so cancelling needs no further
                                            // work.
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                            }
                                        }).create();
                        dialog.show();
                    } else {
                        showToast("电话号码有误");
                    }
                }
                break;
            case R.id.commodity_details_phone_call:
                //兑换点电话
                if (!TextUtils.isEmpty(PointPhoneNum)) {
                    // Same flow as the merchant call, but it uses the exchange point's number
                    // taken from the convert point.
                    if (CommonUtility.isPhoneNumber(PointPhoneNum)) {
                        dialog = builder
                                .setTitle("呼叫")
                                .setMessage("呼叫:" + PointPhoneNum)
                                .setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            // 从启动dialog处理按钮事件
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                Intent intent1 = new Intent(
                                                        Intent.ACTION_CALL,
                                                        Uri.parse("tel:" + PointPhoneNum));
                                                try {
                                                    startActivity(intent1);
                                                } catch (SecurityException e) {// 没有拨打电话的权限：打开拨号界面
                                                    startActivity(intent1.setAction(Intent.ACTION_DIAL));
                                                }
                                            }
                                        })
                                .setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                            }
                                        }).create();
                        dialog.show();
                    } else {
                        showToast("电话号码有误");
                    }
                }
                break;
            case R.id.xianchang_iv:
                //跳转到现场路线
                Bundle bundle1 = new Bundle();
                // Before message 1 these are empty strings, so the map screen gets blank
                // coordinates.
                bundle1.putString("Lag", lag);
                bundle1.putString("Lng", lng);
                openActivityIn(GeoCoderDemo.class, bundle1);
                break;
            case R.id.activity_jian_yinyuan_detail_tv_shoucang:
                //收藏
                if (isShoucang) {
                    // The icon and isShoucang flip right away, and the request carries the new
                    // state as "true" or "false". A toast appears only when message 2 comes back
                    // with a non-empty favor.
                    activity_jian_yinyuan_detail_tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(
                            0, R.drawable.mall_cang_n, 0, 0);
                    /** 取消收藏 */
                    sendAddGoodsFavoriteAsyn("false");
                    isShoucang = false;
                } else {
                    activity_jian_yinyuan_detail_tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(
                            0, R.drawable.mall_cang_p, 0, 0);
                    /** 添加收藏 */
                    sendAddGoodsFavoriteAsyn("true");
                    isShoucang = true;
                }
                break;
            case R.id.activity_jian_yinyuan_detail_tv_jianyinyuan:
                //点击兑换后弹出布局
                PopupWindow_btn.setBackgroundDrawable(new BitmapDrawable());
                // Shows the popup centred over the scroll view. The background drawable is given
                // so the popup can react to touches outside it, and the focus and outside-touch
                // flags are set after the popup is shown.
                PopupWindow_btn.showAtLocation(fragkan_sv, Gravity.CENTER, 0,
                        0);
                PopupWindow_btn.setFocusable(false);
                PopupWindow_btn.setOutsideTouchable(true);
                break;
            case R.id.include_yqz_back:
                finish();
                break;
            // Tapping the dimmed backdrop dismisses the popup without changing numInt or duihuan.
            case R.id.pop_commodity_details_image:
                //点击空白处关闭弹出来的布局
                PopupWindow_btn.dismiss();
                break;
            case R.id.pop_commodity_details_close:
                PopupWindow_btn.dismiss();
                break;
            // Selects mail exchange (duihuan 1) and moves the tick mark to that option.
            case R.id.pop_commodity_details_check1:
                //勾到邮寄兑换
                duihuan = 1;
                pop_commodity_details_check1_gou.setVisibility(View.VISIBLE);
                pop_commodity_details_check2_gou.setVisibility(View.GONE);
                break;
            // Selects on-site exchange (duihuan 2) and moves the tick mark to that option.
            case R.id.pop_commodity_details_check2:
                //勾到现场兑换
                duihuan = 2;
                pop_commodity_details_check1_gou.setVisibility(View.GONE);
                pop_commodity_details_check2_gou.setVisibility(View.VISIBLE);
                break;
            case R.id.pop_commodity_details_jian:
                //减
                try {
                    // Decrementing from 1 gives 0, which resets to 1, so the quantity never drops
                    // below 1.
                    numInt = numInt - 1;
                    if (numInt == 0) {
                        numInt = 1;
                    }
                    // The cost is the unit price times the quantity, for example 2.5 × 3 shown as
                    // "7.5". The empty catch below swallows any exception, for example while
                    // payload is still null.
                    pop_commodity_details_needmoney.setText((payload.getPrice() * numInt) + "");
                    pop_commodity_details_geshu.setText(numInt + "");
                } catch (Exception e) {
                }
                break;
            case R.id.pop_commodity_details_jia:
                //加
                try {
                    numInt = numInt + 1;
                    // The cap is the smallest of the two limits and the remaining count. For
                    // example, DayLimit 3, AllLimit 5 and count 2 give a cap of 2, so stepping
                    // from 2 to 3 resets to 2 and shows the limit toast.
                    if (numInt > Math.min(Math.min(DayLimit, AllLimit), payload.getCount())) {
                        // max(1, …) keeps the quantity at 1 even when the cap is 0. For example,
                        // all limits still 0 before the content loads turn 2 into 1.
                        numInt = Math.max(1, Math.min(Math.min(DayLimit, AllLimit), payload.getCount()));
                        showToast("超过兑换上限");
                    }
                    pop_commodity_details_needmoney.setText((payload.getPrice() * numInt) + "");
                    pop_commodity_details_geshu.setText(numInt + "");
                } catch (Exception e) {
                }
                break;
            case R.id.pop_commodity_details_cancle:
                //弹出布局的确定
                try {
                    // The popup is dismissed before anything else, so it closes even when the
                    // catch below reports missing product data.
                    PopupWindow_btn.dismiss();
                    String typed = pop_commodity_details_geshu.getText().toString().trim();// 手输的个数也算
                    // Typed digits are clamped to the same cap as the stepper. With caps 3, 5 and
                    // 10, typing "7" gives 3 and "0" gives 1. Non-digit text keeps numInt. Digits
                    // too large for an int make parseInt throw, which lands in the catch toast.
                    if (typed.matches("\\d+")) numInt = Math.max(1, Math.min(Math.min(Math.min(DayLimit, AllLimit), payload.getCount()), Integer.parseInt(typed)));
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("name", payload.getTitle());
                    // The first image is the settlement thumbnail. A null or empty image list
                    // throws here, which also ends in the "incomplete information" toast.
                    bundle2.putString("img", payload.getImgs().get(0));
                    bundle2.putString("gid", gid);
                    bundle2.putInt("numInt", numInt);
                    bundle2.putInt("duihuan", duihuan);
                    // The unit price is sent as "fudou"; the total is not sent, only the quantity.
                    bundle2.putDouble("fudou", payload.getPrice());
                    bundle2.putString("Merid", payload.getMerid());
                    openActivityIn(SettlementActivity.class, bundle2);
                } catch (Exception e) {
                    showToast("商品信息不完整，暂时无法兑换");
                }
                break;
            case R.id.PopView_scalepic_pic_view:
                // Tapping the enlarged picture's container closes it.
                PopupWindow_scalepic.dismiss();
                break;
        }
    }

    @Override
    protected void onInitData() {
        // gid must be read before onStart sends the content request, which uses it.
        gid = getIntent().getStringExtra("gid");
        mViewPager = (MyViewPager) findViewById(R.id.id_viewpager);
        // ZoomOutPageTransformer animates page swipes, and edge over-scroll glow is turned off.
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        mViewPager.setOverScrollMode(mViewPager.OVER_SCROLL_NEVER);
        xianchang_iv = (ImageView) findViewById(R.id.xianchang_iv);
        commodity_details_yiduihuan_vip_iv_vip = (ImageView) findViewById(R.id.commodity_details_yiduihuan_vip_iv_vip);
        commodity_details_yiduihuan_vip_iv_yin = (ImageView) findViewById(R.id.commodity_details_yiduihuan_vip_iv_yin);
        commodity_details_yiduihuan_vip_iv_jin = (ImageView) findViewById(R.id.commodity_details_yiduihuan_vip_iv_jin);
        commodity_details_yiduihuan_call = (ImageView) findViewById(R.id.commodity_details_yiduihuan_call);
        commodity_details_phone_call = (ImageView) findViewById(R.id.commodity_details_phone_call);
        commodity_title = (TextView) findViewById(R.id.commodity_title);
        commodity_fudou_tv = (TextView) findViewById(R.id.commodity_fudou_tv);
        commodity_details_yiduihuan_shangpinmiaosu_content = (TextView) findViewById(R.id.commodity_details_yiduihuan_shangpinmiaosu_content);
        commodity_details_yiduihuan_dizhi_content = (TextView) findViewById(R.id.commodity_details_yiduihuan_dizhi_content);
        commodity_details_yiduihuan_shangpinmiaosu_content = (TextView) findViewById(R.id.commodity_details_yiduihuan_shangpinmiaosu_content);
        commodity_details_yiduihuan_name = (TextView) findViewById(R.id.commodity_details_yiduihuan_name);
        commodity_details_yiduihuan_phone_point = (TextView) findViewById(R.id.commodity_details_yiduihuan_phone_point);
        commodity_details_yiduihuan_shijian = (TextView) findViewById(R.id.commodity_details_yiduihuan_shijian);
        commodity_details_yiduihuan_riqi = (TextView) findViewById(R.id.commodity_details_yiduihuan_riqi);
        activity_jian_yinyuan_detail_tv_shoucang = (TextView) findViewById(R.id.activity_jian_yinyuan_detail_tv_shoucang);
        commodity_details_yiduihuan_icon = (ImageView) findViewById(R.id.commodity_details_yiduihuan_icon);
        ommodity_details_yiduihuan_rl = (RelativeLayout) findViewById(R.id.ommodity_details_yiduihuan_rl);
        commodity_money_tv = (TextView) findViewById(R.id.commodity_money_tv);
        commodity_details_duihuan_num = (TextView) findViewById(R.id.commodity_details_duihuan_num);
        commodity_details_will_num = (TextView) findViewById(R.id.commodity_details_will_num);
        commodity_details_yiduihuan_num = (TextView) findViewById(R.id.commodity_details_yiduihuan_num);
        commodity_details_yiduihuan_shangjianame_black = (TextView) findViewById(R.id.commodity_details_yiduihuan_shangjianame_black);
        commodity_mail_ll = (LinearLayout) findViewById(R.id.commodity_mail_ll);
        commodity_xianchang_ll = (LinearLayout) findViewById(R.id.commodity_xianchang_ll);
        commodity_details_xc_view = (LinearLayout) findViewById(R.id.commodity_details_xc_view);
        activity_jian_yinyuan_detail_tv_jianyinyuan = (TextView) findViewById(R.id.activity_jian_yinyuan_detail_tv_jianyinyuan);
        fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
        // Both popup layouts are inflated without a parent, and their child views are found
        // through these roots because they are not part of the activity layout.
        PopView_btn = LayoutInflater.from(this).inflate(
                R.layout.popwindows_commoditydetails, null);
        // Built focusable, full width and wrap-content height; shown later by the exchange button.
        PopupWindow_btn = new PopupWindow(PopView_btn,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);

        PopView_scalepic = LayoutInflater.from(this).inflate(
                R.layout.popwindows_commoditydetails_pic, null);
        // Enlarged-picture popup, sized the same way; the pager's single-tap listener fills and
        // shows it.
        PopupWindow_scalepic = new PopupWindow(PopView_scalepic,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        PopView_scalepic_pic = (ImageView) PopView_scalepic
                .findViewById(R.id.PopView_scalepic_pic);
        PopView_scalepic_pic_view = (LinearLayout) PopView_scalepic
                .findViewById(R.id.PopView_scalepic_pic_view);

        pop_commodity_details_image = (RelativeLayout) PopView_btn
                .findViewById(R.id.pop_commodity_details_image);
        pop_commodity_details_view = (LinearLayout) PopView_btn
                .findViewById(R.id.pop_commodity_details_view);
        pop_commodity_details_close = (ImageView) PopView_btn
                .findViewById(R.id.pop_commodity_details_close);
        pop_commodity_details_check1 = (TextView) PopView_btn
                .findViewById(R.id.pop_commodity_details_check1);
        pop_commodity_details_check2 = (TextView) PopView_btn
                .findViewById(R.id.pop_commodity_details_check2);
        pop_commodity_details_check1_gou = (ImageView) PopView_btn
                .findViewById(R.id.pop_commodity_details_check1_gou);
        pop_commodity_details_check2_gou = (ImageView) PopView_btn
                .findViewById(R.id.pop_commodity_details_check2_gou);
        pop_commodity_details_check1_view = (FrameLayout) PopView_btn
                .findViewById(R.id.pop_commodity_details_check1_view);
        pop_commodity_details_check2_view = (FrameLayout) PopView_btn
                .findViewById(R.id.pop_commodity_details_check2_view);
        pop_commodity_details_jian = (ImageView) PopView_btn
                .findViewById(R.id.pop_commodity_details_jian);
        pop_commodity_details_jia = (ImageView) PopView_btn
                .findViewById(R.id.pop_commodity_details_jia);
        pop_commodity_details_geshu = (EditText) PopView_btn
                .findViewById(R.id.pop_commodity_details_geshu);
        pop_commodity_details_needmoney = (TextView) PopView_btn
                .findViewById(R.id.pop_commodity_details_needmoney);
        pop_commodity_details_duiyhuanshu = (TextView) PopView_btn
                .findViewById(R.id.pop_commodity_details_duiyhuanshu);
        pop_commodity_details_yuemoney = (TextView) PopView_btn
                .findViewById(R.id.pop_commodity_details_yuemoney);
        pop_commodity_details_cancle = (TextView) PopView_btn
                .findViewById(R.id.pop_commodity_details_cancle);

    }

    @Override
    protected void onResload() {
        // Scrolls the details back to the top and turns off the over-scroll glow.
        fragkan_sv.smoothScrollTo(0, 0);
        fragkan_sv.setOverScrollMode(fragkan_sv.OVER_SCROLL_NEVER);
    }

    @Override
    protected void setMyViewClick() {
        include_yqz_back.setOnClickListener(this);
        xianchang_iv.setOnClickListener(this);
        activity_jian_yinyuan_detail_tv_jianyinyuan.setOnClickListener(this);
        pop_commodity_details_image.setOnClickListener(this);
        // Registered although onClick has no case for this id, so taps on the popup panel do
        // nothing.
        pop_commodity_details_view.setOnClickListener(this);
        pop_commodity_details_close.setOnClickListener(this);
        pop_commodity_details_jian.setOnClickListener(this);
        pop_commodity_details_jia.setOnClickListener(this);
        pop_commodity_details_cancle.setOnClickListener(this);
        commodity_details_yiduihuan_call.setOnClickListener(this);
        commodity_details_phone_call.setOnClickListener(this);
        ommodity_details_yiduihuan_rl.setOnClickListener(this);
        activity_jian_yinyuan_detail_tv_shoucang.setOnClickListener(this);
        // Tapping the container closes the enlarged picture; the picture's own listener below has
        // no onClick case.
        PopView_scalepic_pic_view.setOnClickListener(this);
        PopView_scalepic_pic.setOnClickListener(this);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the selected index is recorded; the scroll callbacks below are left empty.
                PopView_scalepic_picnum = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        mViewPager.setOnSingleTouchListener(new MyViewPager.OnSingleTouchListener() {

            @Override
            public void onSingleTouch() {
                //大图显示
                PopupWindow_scalepic.setBackgroundDrawable(new BitmapDrawable());
                // A single tap on the pager opens the enlarged popup centred over the scroll view,
                // then loads the image for the page last selected.
                PopupWindow_scalepic.showAtLocation(
                        fragkan_sv, Gravity.CENTER, 0, 0);
                PopupWindow_scalepic.setFocusable(false);
                PopupWindow_scalepic.setOutsideTouchable(true);
                ImageLoader.getInstance().displayImage(
                        payload.getImgs().get(PopView_scalepic_picnum), PopView_scalepic_pic, options);
            }
        });
    }

    /***
     * 获取兑换商铺的商品内容 的网络处理方式开始 ①，发送 ②，返回
     */
    public void sendGetExgMerProductContentAsyn() {
        // Runs the request on a worker thread, as Android does not allow network calls on the main
        // thread. The result reaches the UI only through handlerlist.
        thread = new Thread() {
            public void run() {
                getExgMerProductContentAction();
            }
        };
        thread.start();

    }

    /** 获取兑换商铺的商品内容 */
    public void getExgMerProductContentAction() {

        GetExgProductContentRequest reg = new GetExgProductContentRequest();
        // The session token kept by App goes into every request; message 5011 blanks it when the
        // server reports it expired.
        String authenticationToken = App.getInstance().getAut();
        reg.setAuthenticationToken(authenticationToken);
        GetExgProductContentRequestParameter parameter = new GetExgProductContentRequestParameter();
        parameter.setGid(gid);
        reg.setParameter(parameter);

        String requestUrl = "http://203.0.113.10:8088/Main";
        JSONRequestSender sender = new JSONRequestSender(requestUrl);
        JSONObject responseObject = null;
        // If building or sending the request throws one of the caught exceptions, responseObject
        // stays null and the else branch posts message 10.
        try {
            JSONObject requestObject = new JSONObject(reg.toJSONString());
            responseObject = sender.send(requestObject);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ProtocolMissingFieldException e) {
            e.printStackTrace();
        }
        if (responseObject != null) {
            int ret;
            try {
                // ret is cast to Integer. The outcomes are: 0 means success, 5011 posts the
                // re-login message, 500 posts the generic failure message 10, and any other code
                // posts 5004.
                ret = (Integer) responseObject.get("ret");
                if (ret == 0) {
                    GetExgProductContentResponse res = new GetExgProductContentResponse();
                    try {
                        // A response that fails protocol parsing posts 10 and returns before
                        // payload is touched, so the handler never sees a half-filled payload.
                        res.fromJSONString(responseObject.toString());
                    } catch (ProtocolInvalidMessageException e) {
                        e.printStackTrace();
                        handlerlist.sendEmptyMessage(10);
                        return;
                    } catch (ProtocolMissingFieldException e) {
                        e.printStackTrace();
                        handlerlist.sendEmptyMessage(10);
                        return;
                    }
                    // payload is assigned before message 1 is posted, so the handler reads the new
                    // content when it runs on the main thread.
                    payload = (GetExgProductContentResponsePayload) res
                            .getPayload();
                    handlerlist.sendEmptyMessage(1);
                } else if (ret == 5011) {
                    handlerlist.sendEmptyMessage(5011);
                } else if (ret == 500) {
                    handlerlist.sendEmptyMessage(10);
                } else {
                    // The handler has no case for 5004, so unexpected codes end silently.
                    handlerlist.sendEmptyMessage(5004);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A null response, whether from an exception or from the sender, is reported with the
            // generic failure toast.
            handlerlist.sendEmptyMessage(10);
        }
    }

    /**
     * Created as a field while the activity is constructed on the main thread, so it is tied to
     * the main looper and every result is applied there. Codes: 1 content, 2 favorite, 3 balance,
     * 10 generic failure, 5011 re-login.
     */
    @SuppressLint("HandlerLeak")
    Handler handlerlist = new Handler() {
        @SuppressLint("NewApi")
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Fills the whole page from payload. The sold figure is the listed total minus the
                // remaining count, for example 100 listed and 37 remaining shows "已兑出:63".
                case 1:
                    // 获取兑换商铺的商品内容
                    if (payload.getCount() == 0) {
                        // With nothing left, the exchange button gets the disabled background and
                        // text and stops responding to taps.
                        activity_jian_yinyuan_detail_tv_jianyinyuan
                                .setBackgroundResource(R.drawable.solid_duihuan);
                        activity_jian_yinyuan_detail_tv_jianyinyuan
                                .setClickable(false);
                        activity_jian_yinyuan_detail_tv_jianyinyuan.setText("无可兑换商品");
                    } else {
                        // Stock remains, so the normal background is restored and clicks are
                        // enabled again. This matters when a later refresh changes the count.
                        activity_jian_yinyuan_detail_tv_jianyinyuan
                                .setBackgroundResource(R.drawable.select_mall_lijiduihuan);
                        activity_jian_yinyuan_detail_tv_jianyinyuan
                                .setClickable(true);
                    }

                    // Stored for the map click, which passes them on unchanged.
                    lag = payload.getConvertPoint().getPosition().getLag();
                    lng = payload.getConvertPoint().getPosition().getLng();
                    // The product title also becomes the top bar text.
                    include_yqz_text.setText(payload.getTitle());

                    // 商品名称
                    commodity_title.setText(payload.getTitle());
                    // 多少浮豆
                    commodity_fudou_tv.setText(getDouble(payload.getPrice())
                            + "");
                    // 多少钱
                    commodity_money_tv.setText(payload.getPrice().toString());
                    // 可兑换上限
                    AllLimit = payload.getAllLimit();
                    // Set here so the stepper and confirm can cap the quantity. For example,
                    // AllLimit 5, DayLimit 3 and count 10 allow at most 3.
                    DayLimit = payload.getDayLimit();
                    pop_commodity_details_duiyhuanshu.setText("每名用户最多可兑换"
                            + AllLimit + "个，每天可兑" + DayLimit + "个");
                    // Resets the cost label to one unit's price; the stepper updates it
                    // afterwards.
                    pop_commodity_details_needmoney.setText(payload.getPrice()
                            + "");
                    // Only a convert way exactly equal to "邮寄兑换" selects mail; anything else,
                    // including null, selects on-site, which shows the exchange point block and
                    // the on-site option.
                    if (TextUtils.equals("邮寄兑换", payload.getConvertWay())) {
                        // 邮寄兑换
                        commodity_details_xc_view.setVisibility(View.GONE);
                        commodity_xianchang_ll.setVisibility(View.GONE);
                        commodity_mail_ll.setVisibility(View.VISIBLE);
                        // The popup then offers only the matching option, so duihuan is fixed here
                        // to agree with it.
                        duihuan = 1;
                        pop_commodity_details_check1_view
                                .setVisibility(View.VISIBLE);
                        pop_commodity_details_check2_view
                                .setVisibility(View.GONE);
                    } else {
                        // 现场兑换
                        commodity_details_xc_view.setVisibility(View.VISIBLE);
                        commodity_xianchang_ll.setVisibility(View.VISIBLE);
                        commodity_mail_ll.setVisibility(View.GONE);
                        duihuan = 2;
                        pop_commodity_details_check1_view
                                .setVisibility(View.GONE);
                        pop_commodity_details_check2_view
                                .setVisibility(View.VISIBLE);
                    }
                    // 剩余数量
                    commodity_details_duihuan_num.setText(payload.getCount()
                            + "");
                    // 上架总数
                    commodity_details_will_num.setText("已经上架:"
                            + payload.getAllcount());
                    // 已经兑换多少
                    commodity_details_yiduihuan_num.setText("已兑出:"
                            + (payload.getAllcount() - payload.getCount()));

                    // 商家名字
                    commodity_details_yiduihuan_shangjianame_black
                            .setText(payload.getMerchant().getName());
                    // 是否收藏
                    if (TextUtils.equals(payload.getAgree(), "true")) {
                        // A payload agree of exactly "true" marks the product as favorited; any
                        // other value clears the mark.
                        activity_jian_yinyuan_detail_tv_shoucang
                                .setCompoundDrawablesWithIntrinsicBounds(0,
                                        R.drawable.mall_cang_p, 0, 0);
                        isShoucang = true;
                    } else {
                        activity_jian_yinyuan_detail_tv_shoucang
                                .setCompoundDrawablesWithIntrinsicBounds(0,
                                        R.drawable.mall_cang_n, 0, 0);
                        isShoucang = false;
                    }

                    // Each merchant badge is shown only when its flag equals 1.
                    if (payload.getMerchant().getVip() == 1) {
                        commodity_details_yiduihuan_vip_iv_vip
                                .setVisibility(View.VISIBLE);
                    } else {
                        commodity_details_yiduihuan_vip_iv_vip
                                .setVisibility(View.GONE);
                    }
                    if (payload.getMerchant().getSilver() == 1) {
                        commodity_details_yiduihuan_vip_iv_yin
                                .setVisibility(View.VISIBLE);
                    } else {
                        commodity_details_yiduihuan_vip_iv_yin
                                .setVisibility(View.GONE);
                    }
                    if (payload.getMerchant().getGolden() == 1) {
                        commodity_details_yiduihuan_vip_iv_jin
                                .setVisibility(View.VISIBLE);
                    } else {
                        commodity_details_yiduihuan_vip_iv_jin
                                .setVisibility(View.GONE);
                    }
                    // 电话号码
                    PhoneNum = payload.getMerchant().getPhone();
                    // Both numbers are only stored here. The call icons check them when tapped.
                    PointPhoneNum = payload.getConvertPoint().getPhone();
                    merid = payload.getMerid();

                    // 兑换点名字
                    commodity_details_yiduihuan_name.setText(payload
                            .getConvertPoint().getPointName());
                    // Shows the exchange point's contact. Its address below is joined from
                    // province, city, county and street with "." between the parts.
                    commodity_details_yiduihuan_phone_point.setText(payload
                            .getConvertPoint().getContact());
                    // 商品描述
                    commodity_details_yiduihuan_shangpinmiaosu_content
                            .setText(payload.getIntro());
                    // 详细地址
                    commodity_details_yiduihuan_dizhi_content.setText(payload
                            .getConvertPoint().getAddress().getProvinceName()
                            + "."
                            + payload.getConvertPoint().getAddress()
                            .getCityName()
                            + "."
                            + payload.getConvertPoint().getAddress()
                            .getCountyName()
                            + "."
                            + payload.getConvertPoint().getAddress()
                            .getStreet());
                    // 营业时间
                    commodity_details_yiduihuan_shijian.setText(payload
                            .getConvertPoint().getWorktime());
                    commodity_details_yiduihuan_riqi.setText(payload
                            .getConvertPoint().getWorkday());
                    // The home image fills the merchant icon, using the display options shared
                    // with the pager.
                    ImageLoader.getInstance().displayImage(
                            payload.getHomeImage(),
                            commodity_details_yiduihuan_icon, options);
                    // A new adapter is set on every message 1, so a refresh from onStart rebuilds
                    // all pages from the latest image list.
                    mViewPager.setAdapter(new PagerAdapter() {


                        @Override
                        public Object instantiateItem(ViewGroup container, int position) {
                            // Each page is a new ImageView loaded from the image URL at its
                            // position and cropped to fill the page.
                            ImageView imageView = new ImageView(getApplicationContext());
                            ImageLoader.getInstance().displayImage(payload.getImgs().get(position), imageView, options);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            container.addView(imageView);
                            return imageView;
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position,
                                                Object object) {
                            // Removes the page view that instantiateItem added, so the pager keeps
                            // only nearby pages attached.
                            container.removeView((View) object);
                        }

                        @Override
                        public boolean isViewFromObject(View arg0, Object arg1) {
                            // instantiateItem returns the view itself as the key, so identity
                            // comparison is enough.
                            return arg0 == arg1;
                        }

                        @Override
                        public int getCount() {
                            // A null image list gives zero pages instead of throwing.
                            return payload.getImgs() == null ? 0 : payload.getImgs().size();
                        }
                    });
                    break;
                case 2:
                    // favor holds the value just returned by the server, so the toast reflects the
                    // server's state rather than the icon.
                    if (TextUtils.equals("true", favor)) {
                        showToast("收藏成功！");
                    } else {
                        showToast("取消收藏！");
                    }
                    break;
                case 3:
                    // Only the yinyuan balance is shown; jinbi is stored but not displayed here.
                    pop_commodity_details_yuemoney.setText(yinyuan + "");
                    break;
                case 10:
                    // Generic failure toast, used for null responses, parse failures and ret 500.
                    showToast(getResources().getString(R.string.kong));
                    break;
                case 5011:
                    showToast("登录失效，请重新登录");
                    // Blanks the stored token before opening login, so later requests do not send
                    // the expired one.
                    App.getInstance().setAut("");
                    openActivity(LoginActivity.class);
                    break;
                default:
                    break;
            }
        }
    };

    /***
     * 添加收藏 的网络处理方式开始 ①，发送 ②，返回
     */
    public void sendAddGoodsFavoriteAsyn(final String isFavor) {
        // isFavor is final so the anonymous thread can capture it. Each tap starts its own request
        // thread.
        thread = new Thread() {
            public void run() {
                addGoodsFavoriteAction(isFavor);
            }
        };
        thread.start();
    }

    /** 添加收藏 */
    public void addGoodsFavoriteAction(String isFavor) {
        AddGoodsFavoriteRequest reg = new AddGoodsFavoriteRequest();
        String authenticationToken = App.getInstance().getAut();
        reg.setAuthenticationToken(authenticationToken);

        AddGoodsFavoriteRequestParameter parameter = new AddGoodsFavoriteRequestParameter();
        // Unlike the other two requests, this one also sends the Android client type and the
        // desired favorite state.
        parameter.setClientType(YYLActionConstant.YYL_CLIENT_TYPE_ANDROID);
        parameter.setGid(gid);
        parameter.setFavor(isFavor);
        reg.setParameter(parameter);

        // Goes to the same endpoint as the other requests; only the request type and its
        // parameters differ.
        String requestUrl = "http://203.0.113.10:8088/Main";
        JSONRequestSender sender = new JSONRequestSender(requestUrl);
        JSONObject responseObject = null;
        try {
            JSONObject requestObject = new JSONObject(reg.toJSONString());
            responseObject = sender.send(requestObject);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ProtocolMissingFieldException e) {
            e.printStackTrace();
        }
        // Error handling matches the content request: a null response posts 10, 5011 forces a new
        // login, and other codes post 5004.
        if (responseObject != null) {
            int ret;
            try {
                ret = (Integer) responseObject.get("ret");
                System.out.println("返回值：ret=" + ret);
                if (ret == 0) {
                    AddGoodsFavoriteResponse res = new AddGoodsFavoriteResponse();
                    try {
                        res.fromJSONString(responseObject.toString());
                    } catch (ProtocolInvalidMessageException e) {
                        e.printStackTrace();
                        handlerlist.sendEmptyMessage(10);
                        return;
                    } catch (ProtocolMissingFieldException e) {
                        e.printStackTrace();
                        handlerlist.sendEmptyMessage(10);
                        return;
                    }
                    AddGoodsFavoriteResponsePayload payload = (AddGoodsFavoriteResponsePayload) res
                            .getPayload();
                    // favor is written before message 2 is posted. An empty or null favor in the
                    // response sends no message, so no toast appears.
                    favor = payload.getFavor();
                    if (!TextUtils.isEmpty(favor)) {
                        handlerlist.sendEmptyMessage(2);
                    }

                } else if (ret == 5011) {
                    // 5011 登录失效
                    handlerlist.sendEmptyMessage(5011);
                } else if (ret == 500) {
                    // http错误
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

    /***
     * 获取银元和晶币的网络处理方式开始 ①，发送 ②，返回
     */
    public void sendGetYYLUserYYJBAsyn() {
        // Started from onStart on its own thread, in parallel with the content request.
        thread = new Thread() {
            public void run() {
                GetYYLUserYYJBAction();
            }
        };
        thread.start();
    }

    /** 获取银元和晶币 */
    public void GetYYLUserYYJBAction() {
        GetYYLUserYYJBRequest reg = new GetYYLUserYYJBRequest();
        String authenticationToken = App.getInstance().getAut();
        reg.setAuthenticationToken(authenticationToken);

        // The parameter is left empty; the token alone identifies the user whose balance is
        // returned.
        GetYYLUserYYJBRequestParameter parameter = new GetYYLUserYYJBRequestParameter();
        reg.setParameter(parameter);

        String requestUrl = "http://203.0.113.10:8088/Main";
        JSONRequestSender sender = new JSONRequestSender(requestUrl);
        JSONObject responseObject = null;
        try {
            JSONObject requestObject = new JSONObject(reg.toJSONString());
            responseObject = sender.send(requestObject);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ProtocolMissingFieldException e) {
            e.printStackTrace();
        }
        if (responseObject != null) {
            int ret;
            try {
                // Reads ret the same way as the other requests; a JSONException here posts no
                // message at all.
                ret = (Integer) responseObject.get("ret");
                System.out.println("返回值：ret=" + ret);
                if (ret == 0) {
                    GetYYLUserYYJBResponse res = new GetYYLUserYYJBResponse();
                    try {
                        res.fromJSONString(responseObject.toString());
                    } catch (ProtocolInvalidMessageException e) {
                        e.printStackTrace();
                        handlerlist.sendEmptyMessage(10);
                        return;
                    } catch (ProtocolMissingFieldException e) {
                        e.printStackTrace();
                        handlerlist.sendEmptyMessage(10);
                        return;
                    }
                    GetYYLUserYYJBResponsePayload payload = (GetYYLUserYYJBResponsePayload) res
                            .getPayload();
                    // Both balances are stored before message 3 is posted, so the handler reads
                    // the new values.
                    jinbi = payload.getJinbi();
                    yinyuan = payload.getYinyuan();
                    handlerlist.sendEmptyMessage(3);
                } else if (ret == 5011) {
                    // 5011 登录失效
                    handlerlist.sendEmptyMessage(5011);
                } else if (ret == 500) {
                    // http错误
                    handlerlist.sendEmptyMessage(10);
                } else {
                    // 5004 has no handler case, so unexpected codes change nothing on screen.
                    handlerlist.sendEmptyMessage(5004);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // No response at all shows the generic failure toast.
            handlerlist.sendEmptyMessage(10);
        }
    }
}
