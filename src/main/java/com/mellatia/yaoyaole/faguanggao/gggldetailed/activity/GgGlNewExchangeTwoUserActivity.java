/*
 * Lets the user set three audience filters for an exchange: a gender, an income range and an age
 * range. Each choice is stored in static fields of GgGlNewExchangeTwoActivity, so other screens
 * read the same values. Tapping a row snapshots all five fields with keep(), clears that row's
 * fields and opens one shared full-screen popup, whose PickerViews write straight into the static
 * fields as the user picks. 完成 fills any field still null with its list's first entry, shows the
 * result on the row and drops the snapshot. 取消, the image area or any other dismissal calls
 * restore(); onStart redraws every row from the static fields.
 */
package com.mellatia.yaoyaole.faguanggao.gggldetailed.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.view.PickerView;

import java.util.ArrayList;
import java.util.List;

public class GgGlNewExchangeTwoUserActivity  extends BaseActivity {


    /**
     * Holds the rows and also serves as the anchor view for every showAtLocation call on the
     * popup.
     */
    private ScrollView fragkan_sv=null;
    //属性按钮
    private RelativeLayout gg_xinzeng_next_shuxing_bie=null,gg_xinzeng_next_shuxing_shou=null,gg_xinzeng_next_shuxing_duan=null;
    private TextView gg_xinzeng_next_shuxing_bie_for=null,gg_xinzeng_next_shuxing_shou_for=null,  gg_xinzeng_next_shuxing_duan_for=null;

    //弹出框
    private PopupWindow pop_user=null;
    //左右控件
    private PickerView pickerviewleft=null;
    /**
     * Sits between the two pickers; shown for the income and age ranges, hidden for gender.
     */
    private TextView pickerviewtext=null;
    private PickerView pickerviewright=null;

    private TextView xinzeng_qu=null;//取消
    private TextView xinzeng_wan=null;//完成

    private LinearLayout xinzeng_pop_view=null;
    private RelativeLayout xinzeng_pop_image=null;

    //弹出数据
    private List<String> dataxingbie=null;
    /**
     * Filled once by initDate; index 0 of each list is the default that 完成 uses for an untouched
     * picker.
     */
    private List<String> datanian=null,dataling=null;
    private List<String> datashourudi=null,datashourugao=null;


    /**
     * After any onPopdata* call exactly one flag is true, and 完成 tests them in this order to know
     * which row it is confirming. They start true, but the popup only opens through onPopdata*,
     * which sets all three.
     */
    private boolean isXingbie=true;
    private boolean isShouru=true;
    private boolean isNianling=true;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //页面布局
        setContentView(R.layout.activity_faguanggao_gggl_yygg_newexchange_two_user);
        init();

    }
    @Override
    protected void onStart() {
        super.onStart();

        // Runs on first display and on every return from another screen, so rows reflect the
        // static fields even if elsewhere changed them. A range needs both ends non-empty:
        // shourudi "2000" with shourugao null shows "不限".
        if(!TextUtils.isEmpty(GgGlNewExchangeTwoActivity.xingbie)){
            gg_xinzeng_next_shuxing_bie_for.setText(GgGlNewExchangeTwoActivity.xingbie);
        }else{
            gg_xinzeng_next_shuxing_bie_for.setText("不限");
        }

        if(!TextUtils.isEmpty(GgGlNewExchangeTwoActivity.shourudi)
                && !TextUtils.isEmpty(GgGlNewExchangeTwoActivity.shourugao)){
            gg_xinzeng_next_shuxing_shou_for.setText(GgGlNewExchangeTwoActivity.shourudi+"-"+GgGlNewExchangeTwoActivity.shourugao);
        }else{
            gg_xinzeng_next_shuxing_shou_for.setText("不限");
        }

        if(!TextUtils.isEmpty(GgGlNewExchangeTwoActivity.niandi)
                && !TextUtils.isEmpty(GgGlNewExchangeTwoActivity.niangao)){
            gg_xinzeng_next_shuxing_duan_for.setText(GgGlNewExchangeTwoActivity.niandi+"-"+GgGlNewExchangeTwoActivity.niangao);
        }else{
            gg_xinzeng_next_shuxing_duan_for.setText("不限");
        }

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_yqz_back:
                finish();
                break;

            /***** 用户属性 ****/
            case R.id.gg_xinzeng_next_shuxing_bie:
                // The snapshot comes first, so that 取消 can undo the clearing. Clearing to null
                // makes a picker the user never touches mean "take the first entry" at 完成.
                keep();
                GgGlNewExchangeTwoActivity.xingbie=null;
                onPopdatabie();
                break;
            case R.id.gg_xinzeng_next_shuxing_shou:
                keep();
                GgGlNewExchangeTwoActivity.shourudi=null;
                GgGlNewExchangeTwoActivity.shourugao=null;
                onPopdatashou();
                break;
            case R.id.gg_xinzeng_next_shuxing_duan:
                keep();
                GgGlNewExchangeTwoActivity.niandi=null;
                GgGlNewExchangeTwoActivity.niangao=null;
                onPopdataduan();
                break;

            case R.id.xinzeng_qu:
                // restore() puts back the snapshot; dismiss() then fires onDismiss, which restores
                // the same values a second time with no further change.
                restore();
                pop_user.dismiss();
                break;
            case R.id.xinzeng_pop_image:
                restore();
                pop_user.dismiss();
                break;
            case R.id.xinzeng_wan:

                // A null gender means the left picker reported no selection since the popup
                // opened, so "不限" (index 0) is stored and shown.
                if(isXingbie){
                    if(GgGlNewExchangeTwoActivity.xingbie!=null){
                        gg_xinzeng_next_shuxing_bie_for.setText(GgGlNewExchangeTwoActivity.xingbie);
                    }else{
                        gg_xinzeng_next_shuxing_bie_for.setText(dataxingbie.get(0));
                        GgGlNewExchangeTwoActivity.xingbie=dataxingbie.get(0);//默认性别
                    }
                }else if(isShouru){
                    // Each end of the range defaults on its own. If only the right picker was
                    // moved to "15000", shourudi is still null and the row shows "0000-15000".
                    if(GgGlNewExchangeTwoActivity.shourudi!=null && GgGlNewExchangeTwoActivity.shourugao!=null){
                        gg_xinzeng_next_shuxing_shou_for.setText(GgGlNewExchangeTwoActivity.shourudi+"-"+GgGlNewExchangeTwoActivity.shourugao);
                    }else if(GgGlNewExchangeTwoActivity.shourudi==null && GgGlNewExchangeTwoActivity.shourugao!=null){
                        gg_xinzeng_next_shuxing_shou_for.setText(datashourudi.get(0)+"-"+GgGlNewExchangeTwoActivity.shourugao);
                        GgGlNewExchangeTwoActivity.shourudi=datashourudi.get(0);//默认收入低
                    }else if(GgGlNewExchangeTwoActivity.shourudi!=null && GgGlNewExchangeTwoActivity.shourugao==null){
                        gg_xinzeng_next_shuxing_shou_for.setText(GgGlNewExchangeTwoActivity.shourudi+"-"+datashourugao.get(0));
                        GgGlNewExchangeTwoActivity.shourugao=datashourugao.get(0);//默认收入高
                    }else if(GgGlNewExchangeTwoActivity.shourudi==null && GgGlNewExchangeTwoActivity.shourugao==null){
                        gg_xinzeng_next_shuxing_shou_for.setText(datashourudi.get(0)+"-"+datashourugao.get(0));
                        GgGlNewExchangeTwoActivity.shourudi=datashourudi.get(0);//默认收入低
                        GgGlNewExchangeTwoActivity.shourugao=datashourugao.get(0);//默认收入高
                    }

                }else if(isNianling){
                    // Same per-end defaults as income; with both pickers untouched the row shows
                    // "01-21".
                    if(GgGlNewExchangeTwoActivity.niandi!=null && GgGlNewExchangeTwoActivity.niangao!=null){
                        gg_xinzeng_next_shuxing_duan_for.setText(GgGlNewExchangeTwoActivity.niandi+"-"+GgGlNewExchangeTwoActivity.niangao);
                    }else if(GgGlNewExchangeTwoActivity.niandi==null && GgGlNewExchangeTwoActivity.niangao!=null){
                        gg_xinzeng_next_shuxing_duan_for.setText(datanian.get(0)+"-"+GgGlNewExchangeTwoActivity.niangao);
                        GgGlNewExchangeTwoActivity.niandi=datanian.get(0);//默认年龄低限制
                    }else if(GgGlNewExchangeTwoActivity.niandi!=null && GgGlNewExchangeTwoActivity.niangao==null){
                        gg_xinzeng_next_shuxing_duan_for.setText(GgGlNewExchangeTwoActivity.niandi+"-"+dataling.get(0));
                        GgGlNewExchangeTwoActivity.niangao=dataling.get(0);//默认年龄高限制
                    }else if(GgGlNewExchangeTwoActivity.niandi==null && GgGlNewExchangeTwoActivity.niangao==null){
                        gg_xinzeng_next_shuxing_duan_for.setText(datanian.get(0)+"-"+dataling.get(0));
                        GgGlNewExchangeTwoActivity.niandi=datanian.get(0);//默认年龄低限制
                        GgGlNewExchangeTwoActivity.niangao=dataling.get(0);//默认年龄高限制
                    }
                }

                // Dropping the snapshot before dismiss() turns the dismiss listener's restore()
                // into a no-op, so the confirmed values survive.
                kept = null;
                pop_user.dismiss();
                break;
            default:
                break;
        }

    }

    // The choices as they were before a picker opened: 取消 puts them back (the rows still show them).
    private String[] kept = null;

    /**
     * Copies all five fields, not just the tapped row's, in the fixed order restore() reads back.
     */
    private void keep() {
        kept = new String[] { GgGlNewExchangeTwoActivity.xingbie, GgGlNewExchangeTwoActivity.shourudi,
                GgGlNewExchangeTwoActivity.shourugao, GgGlNewExchangeTwoActivity.niandi, GgGlNewExchangeTwoActivity.niangao };
    }

    /**
     * Does nothing while kept is null, that is, before any row was tapped or after 完成 confirmed.
     */
    private void restore() {
        if (kept != null) {
            GgGlNewExchangeTwoActivity.xingbie = kept[0];
            GgGlNewExchangeTwoActivity.shourudi = kept[1];
            GgGlNewExchangeTwoActivity.shourugao = kept[2];
            GgGlNewExchangeTwoActivity.niandi = kept[3];
            GgGlNewExchangeTwoActivity.niangao = kept[4];
        }
    }

    @Override
    protected void onInitData() {
        initJyyTop();
        // The lists must exist here, because initDate fills them later from onResload.
        dataxingbie=new ArrayList<String>();
        datashourudi=new ArrayList<String>();
        datashourugao=new ArrayList<String>();
        datanian=new ArrayList<String>();
        dataling=new ArrayList<String>();
        fragkan_sv=(ScrollView)findViewById(R.id.fragkan_sv);
        gg_xinzeng_next_shuxing_bie=(RelativeLayout)findViewById(R.id.gg_xinzeng_next_shuxing_bie);
        gg_xinzeng_next_shuxing_shou=(RelativeLayout)findViewById(R.id.gg_xinzeng_next_shuxing_shou);
        gg_xinzeng_next_shuxing_duan=(RelativeLayout)findViewById(R.id.gg_xinzeng_next_shuxing_duan);

        gg_xinzeng_next_shuxing_bie_for=(TextView)findViewById(R.id.gg_xinzeng_next_shuxing_bie_for);
        gg_xinzeng_next_shuxing_shou_for=(TextView)findViewById(R.id.gg_xinzeng_next_shuxing_shou_for);
        gg_xinzeng_next_shuxing_duan_for=(TextView)findViewById(R.id.gg_xinzeng_next_shuxing_duan_for);

    }
    @Override
    protected void onResload() {
        fragkan_sv.smoothScrollTo(0, 0);
        fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);

        include_yqz_text.setText("用户属性设置");
        // xinzeng_qu, xinzeng_wan and the popup's other views are first assigned here, so
        // onResload must run before setMyViewClick registers their listeners, or that call throws
        // NullPointerException.
        onPopwindownbie();//弹出框布局
        initDate();//初始化特殊数据

    }
    @Override
    protected void setMyViewClick() {
        include_yqz_back.setOnClickListener(this);

        /**** 用户属性 ****/
        gg_xinzeng_next_shuxing_bie.setOnClickListener(this);
        gg_xinzeng_next_shuxing_shou.setOnClickListener(this);
        gg_xinzeng_next_shuxing_duan.setOnClickListener(this);
        //取消事件
        xinzeng_qu.setOnClickListener(this);
        //完成事件
        xinzeng_wan.setOnClickListener(this);
        //空白处关闭
        xinzeng_pop_view.setOnClickListener(this);
        xinzeng_pop_image.setOnClickListener(this);


    }

    /********************** 弹出框布局 *********************************/
    private void onPopwindownbie() {

        // Inflated with no parent; the view tree belongs only to the popup created below.
        View popviewbie=LayoutInflater.from(GgGlNewExchangeTwoUserActivity.this).inflate(R.layout.popwindow_usershezhi, null);
        pickerviewleft=(PickerView)popviewbie.findViewById(R.id.pickerviewleft);
        pickerviewtext=(TextView)popviewbie.findViewById(R.id.pickerviewtext);
        pickerviewright=(PickerView)popviewbie.findViewById(R.id.pickerviewright);

        xinzeng_qu=(TextView)popviewbie.findViewById(R.id.xinzeng_qu);
        xinzeng_wan=(TextView)popviewbie.findViewById(R.id.xinzeng_wan);
        xinzeng_pop_view=(LinearLayout)popviewbie.findViewById(R.id.xinzeng_pop_view);
        xinzeng_pop_image=(RelativeLayout)popviewbie.findViewById(R.id.xinzeng_pop_image);


        // The popup fills the screen and is focusable, so it takes touches and keys away from the
        // activity while shown.
        pop_user =new PopupWindow(popviewbie,LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        pop_user.setFocusable(true);
        pop_user.setOutsideTouchable(true);
        pop_user.setBackgroundDrawable(new BitmapDrawable());
        // Restores on every dismissal, which covers exits that do not pass through onClick, such
        // as an outside touch.
        pop_user.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restore();
            }
        });

    }

    /******************* 特殊初始化数据配置 ***********************/
    private void initDate() {
        dataxingbie.add("不限");dataxingbie.add("男");dataxingbie.add("女");

        // Low incomes are "0000", "1000" … "9000" (i 0 to 9 with "000" appended).
        for (int i = 0; i < 10; i++) {
            datashourudi.add(i + "000");
        }
        // High incomes are "10000" … "19000", so every high value is above every low one.
        for (int i = 10; i < 20; i++) {
            datashourugao.add(i + "000");
        }


        // Age lows are "01" … "20"; single digits get a leading zero.
        for (int i = 1; i <= 20; i++) {
            datanian.add(i<10? "0"+i : ""+i);
        }

        // Age highs are "21" … "60"; the zero-padding branch never applies here since i starts at
        // 21.
        for (int i = 21; i <= 60; i++) {
            dataling.add(i<10? "0"+i : ""+i);
        }

    }

    /*************** 数据控件点击弹出显示事件(性别) ******************/
    private void onPopdatabie() {
        isXingbie=true;
        isShouru=false;
        isNianling=false;
        pop_user.showAtLocation(fragkan_sv, Gravity.CENTER, 0, 0);


        // Gender uses only the left picker, so the middle text and the right picker are hidden;
        // the range rows make them visible again.
        pickerviewtext.setVisibility(View.GONE);
        pickerviewright.setVisibility(View.GONE);
        pickerviewleft.setData(dataxingbie);
        // 每一个被选择的监听
        pickerviewleft.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {

                GgGlNewExchangeTwoActivity.xingbie=text;

            }
        });

    }
    /*************** 数据控件点击弹出显示事件（收入） ******************/
    private void onPopdatashou() {
        isXingbie=false;
        isShouru=true;
        isNianling=false;
        pop_user.showAtLocation(fragkan_sv, Gravity.CENTER, 0, 0);

        pickerviewtext.setVisibility(View.VISIBLE);
        pickerviewright.setVisibility(View.VISIBLE);
        // Both pickers get new data and listeners on every opening, because the same views serve
        // the income row and the age row.
        pickerviewleft.setData(datashourudi);
        // 每一个被选择的监听
        pickerviewleft.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {

                GgGlNewExchangeTwoActivity.shourudi=text;

            }
        });

        pickerviewright.setData(datashourugao);

        // 每一个被选择的监听
        pickerviewright.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {

                GgGlNewExchangeTwoActivity.shourugao=text;
            }
        });

    }
    /*************** 数据控件点击弹出显示事件(年龄段) ******************/
    private void onPopdataduan() {
        isXingbie=false;
        isShouru=false;
        isNianling=true;
        pop_user.showAtLocation(fragkan_sv, Gravity.CENTER, 0, 0);

        pickerviewtext.setVisibility(View.VISIBLE);
        pickerviewright.setVisibility(View.VISIBLE);

        // The left picker now writes niandi and the right one niangao, overriding the income
        // listeners from any earlier opening.
        pickerviewleft.setData(datanian);
        // 每一个被选择的监听
        pickerviewleft.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                GgGlNewExchangeTwoActivity.niandi=text;

            }
        });
        pickerviewright.setData(dataling);

        // 每一个被选择的监听
        pickerviewright.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                GgGlNewExchangeTwoActivity.niangao=text;
            }
        });

    }

}
