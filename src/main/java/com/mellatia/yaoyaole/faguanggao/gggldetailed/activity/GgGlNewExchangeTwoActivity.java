/*
 * Collects the second step of a new advertisement, validates it on submit, uploads the pictures
 * chosen in GgGlNewExchangeActivity and then sends an AddMerchantAds request built from all the
 * gathered values. The data gathered is the bound goods, delivery area, user attributes, two
 * delivery limits, start and end dates, and three quiz options with one marked as the answer. Date
 * picking runs through one full-screen popup with three PickerViews, whose listeners write into
 * the start or end fields depending on which label opened it. Submit posts TO_UPLOAD_FILE to
 * handlerlist; the upload callbacks and the background request thread report back only through
 * handlerlist messages, which drive the progress UI, the isFirst guard and the final cleanup.
 * Selections live in App, in GgGlNewExchangeActivity statics and in this class's public statics;
 * the back key, the back button and a successful publish each clear them.
 */
package com.mellatia.yaoyaole.faguanggao.gggldetailed.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.AddMerchantAds.AdMemoryRequestParameter;
import com.qualezo.yyl.protocol.AddMerchantAds.AddMerchantAdsRequest;
import com.qualezo.yyl.protocol.AddMerchantAds.AddMerchantAdsRequestParameter;
import com.qualezo.yyl.protocol.AddMerchantAds.AddMerchantAdsResponse;
import com.qualezo.yyl.protocol.AddMerchantAds.AddMerchantAdsResponsePayload;
import com.qualezo.yyl.protocol.AddMerchantAds.GoodsImageRequestParameter;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.picUploud.UploadUtil;
import com.mellatia.yaoyaole.util.GetTimeUtil;
import com.mellatia.yaoyaole.util.KeyBoardUtils;
import com.mellatia.yaoyaole.util.NetUtil;
import com.mellatia.yaoyaole.view.CleareditTextView;
import com.mellatia.yaoyaole.view.PickerView;
import com.king.photo.util.Bimp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: GgGlNewExchangeTwoActivity
 * @Description: 广告管理新增页面2
 */
public class GgGlNewExchangeTwoActivity extends BaseActivity implements UploadUtil.OnUploadProcessListener{
	/**
	 * Root view inflated in onCreate; kept so onPopdataTime can show the date popup centred over
	 * it.
	 */
	private View parentView = null;
	// 第二步布局
	private ScrollView fragkan_sv = null;
	private RelativeLayout gg_xinzeng_next_xuan =null;//绑定商品
	private TextView gg_xinzeng_next_xuan_for = null;//绑定商品后面的字
	private RelativeLayout gg_xinzeng_next_qu =null;//投放区域
	private TextView gg_xinzeng_next_qu_for = null;//投放区域后面的字
	private RelativeLayout gg_xinzeng_next_shuxing = null;//用户属性
	private TextView gg_xinzeng_next_shuxing_for = null;//用户属性后面的字
	private CleareditTextView gg_xinzeng_next_all =null;//每个用户每天最多收到广告数
	private CleareditTextView gg_xinzeng_next_wenti1 = null;//问题一
	private CleareditTextView gg_xinzeng_next_wenti2 = null;//问题二
	private CleareditTextView gg_xinzeng_next_wenti3 = null;//问题三
	private CleareditTextView gg_xinzeng_next_day = null;//每个用户总共收到广告数
	private TextView gg_xinzeng_next_time_qi = null;//开始时间
	private TextView gg_xinzeng_next_time_zhong = null;//终止时间
	private TextView gg_xinzeng_tijiao = null;//提交
	private TextView gg_xinzeng_next_wenti1_check = null;//答案一
	private TextView gg_xinzeng_next_wenti2_check = null;//答案二
	private TextView gg_xinzeng_next_wenti3_check = null;//答案三
	//第二步 选择问题答案
	public String wenti1 = null;
	public String wenti2 = null;
	public String wenti3 = null;
	/**
	 * Values 0 to 2 index the options list built in addMerchantAdsAction in the order wenti1,
	 * wenti2, wenti3, so the server receives the position of the chosen answer.
	 */
	public int cerckedWhoInt = -1;//选择第几个 (-1: 未选)
	
	/**
	 * Both are composed in the 完成 case of onClick by joining picker texts, e.g. "2016年3月5日";
	 * submit rejects empty or identical values before GetTimeUtil compares them.
	 */
	public String qitime = null;//开始兑换时间
	public String overtime = null;//结束兑换时间
	//时间弹出框
	private PopupWindow popTime = null;
	private PickerView pickerviewleft = null;
	private PickerView pickerviewright = null;
	private PickerView pickerviewright_right = null;
	private TextView xinzeng_qu = null;
	private TextView xinzeng_wan = null;
	private LinearLayout xinzeng_pop_view = null;//pop里的布局
	private RelativeLayout xinzeng_pop_image = null;//透明布局
	/**
	 * Picker source lists filled by initDate; the three *zhi lists feed the end-date picker. The
	 * month and year listeners rebuild the day lists in place, so their length follows the last
	 * month chosen, while index 0 stays "1日".
	 */
	private List<String> datanian = null;
	private List<String> datayue = null;
	private List<String> datari = null;
	private List<String> datanianzhi = null;
	private List<String> datayuezhi = null;
	private List<String> datarizhi = null;
	/**
	 * Set by the year listener and read by the month listener; one flag shared by the start and
	 * end pickers.
	 */
	private boolean isRuiNian = false; //是否润年
	/**
	 * Chooses, in the 完成 case, whether the picks fill qitime or overtime.
	 */
	private boolean isZhi = false; //是否在选择开始时间
	/**
	 * Last picker texts for the start date (nian, yue, ri) and the end date (*zhi); null means
	 * that wheel was never moved, and the 完成 case substitutes the list's first entry.
	 */
	public String nian = null;
	public String yue = null;
	public String ri = null;
	public String nianzhi = null;
	public String yuezhi = null;
	public String rizhi = null;
	/**
	 * Last year and month picked on either popup; the year listener checks yuefen to know whether
	 * February's day count must change.
	 */
	public String niandai = null;
	public String yuefen = null;
	/**
	 * Set once UPLOAD_FILE_DONE starts the add request, so later done callbacks don't send it
	 * again; the SERVER500, 5004 and no-response cases reset it so a new submit can retry.
	 */
	private boolean isFirst = false; //是否多次点击
	
	/**
	 * Filled from the server's msg field or an upload failure message, and shown by the SERVER500
	 * case.
	 */
	private String msgstring = null; //返回信息
	
	//上传
	private static final String TAG = "uploadImage";
	/**
	 * Message codes for handlerlist: TO_UPLOAD_FILE is posted by submit and starts toUploadFile,
	 * the others by the UploadUtil callbacks below.
	 */
	protected static final int TO_UPLOAD_FILE = 1;
	public static final int TO_SELECT_PHOTO = 3;
	
	/**
	 * Endpoint that toUploadFile posts each picture to.
	 */
	private static String requestURL = "http://203.0.113.10:8088"+File.separator+"FileUpload";//上传文件的服务器路径
	protected static final int UPLOAD_FILE_DONE = 2; //上传结束
	private static final int UPLOAD_INIT_PROCESS = 4; //上传初始化
	private static final int UPLOAD_IN_PROCESS = 5; //上传中
	private ProgressDialog progressDialog;
	private ProgressBar progressBar;
	private TextView uploadImageResult;
	
	/**
	 * Handled like a server error: the case resets the upload state and toasts msgstring.
	 */
	private static final int SERVER500 = 6;//服务器500
	
	//网络
	private static final int ADDMERCHANTADSACTION = 0; //新增广告
	/**
	 * Holds the most recent request thread started by sendAddMerchantAdsAsyn.
	 */
	private Thread thread = null;
	/**
	 * Class-level fields outlive this activity, which is why the back paths and the success case
	 * null them. onStart shows 不限 only while all five are empty, and addMerchantAdsAction falls
	 * back to defaults when they are empty or null.
	 */
	public static String xingbie = null;
	public static String shourudi = null;
	public static String shourugao = null;
	public  static String niandi = null;
	public static String niangao = null;
	
	/**
	 * Parsed from the two limit inputs on submit; 0 stands for an empty input and fails
	 * validation.
	 */
	private int maxlimit = 0;
	private int daylimit = 0;
	/**
	 * Reused across requests; addMerchantAdsAction clears all three before filling them.
	 */
	private List<String> ad_memory = new ArrayList<String>(); //问题答案集合
	private List<String> ad_tags = new ArrayList<String>(); //广告标签集合
	private List<GoodsImageRequestParameter> images = new ArrayList<GoodsImageRequestParameter>(); //图片集合
	private String picPath = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated into a kept view rather than set by layout id, so parentView can anchor the
		// popup.
		parentView=getLayoutInflater().inflate(R.layout.activity_faguanggao_gggl_yygg_newexchange_two, null);
		setContentView(parentView);
		init();
	}
	
	//点击系统back
	public void onBackPressed() {
		// Same cleanup as the back button in onClick, so leaving this step discards the area, the
		// bound goods and the attribute filters.
		super.onBackPressed();
		//清除选择区，商品集合数据等
		App.getInstance().cleardiqu();
		App.getInstance().isShangPing.clear();
		App.getInstance().isShangPingjiage = 0d;
		xingbie = null;//性别
		shourudi = null;//收益低
		shourugao = null;//收益高
		niandi = null;//年低
		niangao = null;//年高
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Runs each time the screen becomes visible again, e.g. on return from the bind, area or
		// attribute screens, so the three labels reflect what was stored. The area counts as set
		// when nationwide is on or a province is stored.
		if(App.getInstance().isQuanGuo==false&&TextUtils.isEmpty(App.getInstance().sheng)){
			gg_xinzeng_next_qu_for.setText("未设置");
		}else{
			gg_xinzeng_next_qu_for.setText("已设置");//投放区域
		}
		if(TextUtils.isEmpty(xingbie)&&TextUtils.isEmpty(shourudi)&&TextUtils.isEmpty(shourugao)&&TextUtils.isEmpty(niandi)&&TextUtils.isEmpty(niangao)){
			gg_xinzeng_next_shuxing_for.setText("不限");//用户属性
		}else{
			gg_xinzeng_next_shuxing_for.setText("已设置");//用户属性
		}
		if(App.getInstance().isShangPing.size()==0){
			gg_xinzeng_next_xuan_for.setText("未绑定");
		}else{
			gg_xinzeng_next_xuan_for.setText("已绑定");
		}
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		//返回
		case R.id.include_yqz_back:
			// 清除选择区，商品集合数据等
			App.getInstance().cleardiqu();
			App.getInstance().isShangPing.clear();
			App.getInstance().isShangPingjiage = 0d;
			xingbie = null;// 性别
			shourudi = null;// 收益低
			shourugao = null;// 收益高
			niandi = null;// 年低
			niangao = null;// 年高
			finish();
			break;
		//绑定商品
		case R.id.gg_xinzeng_next_xuan:
			Bundle bundle = new Bundle();
    		bundle.putInt("ID", 3);
    		openActivityIn(AuditSuccessActivity.class, bundle);
			break;
		case R.id.gg_xinzeng_next_wenti1_check:
			// Records the answer index and redraws the three ticks; each tap replaces the previous
			// choice.
			cerckedWhoInt = 0;
			cerckedWho(cerckedWhoInt);
			break;
		case R.id.gg_xinzeng_next_wenti2_check:
			cerckedWhoInt = 1;
			cerckedWho(cerckedWhoInt);
			break;
		case R.id.gg_xinzeng_next_wenti3_check:
			cerckedWhoInt = 2;
			cerckedWho(cerckedWhoInt);
			break;
		case R.id.gg_xinzeng_next_time_qi:
			// Hides the keyboard of every input before the popup opens over them; isZhi is set
			// before showing so the confirm knows which date to fill.
			KeyBoardUtils.closeKeybord(gg_xinzeng_next_all, GgGlNewExchangeTwoActivity.this);
			KeyBoardUtils.closeKeybord(gg_xinzeng_next_day, GgGlNewExchangeTwoActivity.this);
			KeyBoardUtils.closeKeybord(gg_xinzeng_next_wenti1, GgGlNewExchangeTwoActivity.this);
			KeyBoardUtils.closeKeybord(gg_xinzeng_next_wenti2, GgGlNewExchangeTwoActivity.this);
			KeyBoardUtils.closeKeybord(gg_xinzeng_next_wenti3, GgGlNewExchangeTwoActivity.this);
			isZhi = true;
			// Start and end pickers get separate lists, so each keeps its own trimmed day list.
			onPopdataTime(datanian, datayue, datari, true);
			break;
		case R.id.gg_xinzeng_next_time_zhong:
			KeyBoardUtils.closeKeybord(gg_xinzeng_next_all, GgGlNewExchangeTwoActivity.this);
			KeyBoardUtils.closeKeybord(gg_xinzeng_next_day, GgGlNewExchangeTwoActivity.this);
			KeyBoardUtils.closeKeybord(gg_xinzeng_next_wenti1, GgGlNewExchangeTwoActivity.this);
			KeyBoardUtils.closeKeybord(gg_xinzeng_next_wenti2, GgGlNewExchangeTwoActivity.this);
			KeyBoardUtils.closeKeybord(gg_xinzeng_next_wenti3, GgGlNewExchangeTwoActivity.this);
			isZhi = false;
			onPopdataTime(datanianzhi,datayuezhi, datarizhi, false);
			break;
		case R.id.xinzeng_qu:
			popTime.dismiss(); // 关闭弹出框
			break;
		// Builds the date from whichever wheels were moved; the eight branches cover every null
		// combination and fill a missing part with its list's first entry. Example: only the year
		// moved to 2017年 gives "2017年1月1日"; year 2016年 and day 15日 with month untouched gives
		// "2016年1月15日".
		case R.id.xinzeng_wan:
			popTime.dismiss(); // 关闭弹出框
			if(isZhi){
				if(nian!=null&&yue!=null&&ri!=null){
					qitime = nian+yue+ri;
					gg_xinzeng_next_time_qi.setText(qitime);
				}else if(nian!=null&&yue!=null&&ri==null){
					qitime = nian+yue+datari.get(0);
					gg_xinzeng_next_time_qi.setText(qitime);
				}else if(nian!=null&&yue==null&&ri==null){
					qitime = nian+datayue.get(0)+datari.get(0);
					gg_xinzeng_next_time_qi.setText(qitime);
				}else if(nian==null&&yue!=null&&ri==null){
					qitime = datanian.get(0)+yue+datari.get(0);
					gg_xinzeng_next_time_qi.setText(qitime);
				}else if(nian==null&&yue!=null&&ri!=null){
					qitime = datanian.get(0)+yue+ri;
					gg_xinzeng_next_time_qi.setText(qitime);
				}else if(nian==null&&yue==null&&ri!=null){
					qitime = datanian.get(0)+datayue.get(0)+ri;
					gg_xinzeng_next_time_qi.setText(qitime);
				}else if(nian!=null&&yue==null&&ri!=null){
					qitime = nian+datayue.get(0)+ri;
					gg_xinzeng_next_time_qi.setText(qitime);
				}else if(nian==null&&yue==null&&ri==null){
					qitime = datanian.get(0)+datayue.get(0)+datari.get(0);
					gg_xinzeng_next_time_qi.setText(qitime);
				}
			}else{
				// Same filling for the end date, from the *zhi picks and lists.
				if(nianzhi!=null&&yuezhi!=null&&rizhi!=null){
					overtime = nianzhi+yuezhi+rizhi;
					gg_xinzeng_next_time_zhong.setText(overtime);
				}else if(nianzhi!=null&&yuezhi!=null&&rizhi==null){
					overtime = nianzhi+yuezhi+datarizhi.get(0);
					gg_xinzeng_next_time_zhong.setText(overtime);
				}else if(nianzhi!=null&&yuezhi==null&&rizhi==null){
					overtime = nianzhi+datayuezhi.get(0)+datarizhi.get(0);
					gg_xinzeng_next_time_zhong.setText(overtime);
				}else if(nianzhi==null&&yuezhi!=null&&rizhi==null){
					overtime = datanianzhi.get(0)+yuezhi+datarizhi.get(0);
					gg_xinzeng_next_time_zhong.setText(overtime);
				}else if(nianzhi==null&&yuezhi!=null&&rizhi!=null){
					overtime = datanianzhi.get(0)+yuezhi+rizhi;
					gg_xinzeng_next_time_zhong.setText(overtime);
				}else if(nianzhi==null&&yuezhi==null&&rizhi!=null){
					overtime = datanianzhi.get(0)+datayuezhi.get(0)+rizhi;
					gg_xinzeng_next_time_zhong.setText(overtime);
				}else if(nianzhi!=null&&yuezhi==null&&rizhi!=null){
					overtime = nianzhi+datayuezhi.get(0)+rizhi;
					gg_xinzeng_next_time_zhong.setText(overtime);
				}else if(nianzhi==null&&yuezhi==null&&rizhi==null){
					overtime = datanianzhi.get(0)+datayuezhi.get(0)+datarizhi.get(0);
					gg_xinzeng_next_time_zhong.setText(overtime);
				}
			}
			break;
		case R.id.xinzeng_pop_image:
			popTime.dismiss(); // 关闭弹出框
			break;
			
			//用户属性
		case R.id.gg_xinzeng_next_shuxing:
			openActivity(GgGlNewExchangeTwoUserActivity.class);
			break;
			
		//投放区域
		case R.id.gg_xinzeng_next_qu:
			openActivity(GgGlNewExchangeTwoTouActivity.class);
			break;
		
			//提交
		case R.id.gg_xinzeng_tijiao:
			// Integer.valueOf throws for text outside the int range, e.g. 3000000000, and for
			// non-digits; either way submit stops with the toast.
			try {
			if(!TextUtils.isEmpty(gg_xinzeng_next_all.getText().toString())){
				maxlimit = Integer.valueOf(gg_xinzeng_next_all.getText().toString());
			}else{
				maxlimit = 0;
			}
			if(!TextUtils.isEmpty(gg_xinzeng_next_day.getText().toString())){
				daylimit = Integer.valueOf(gg_xinzeng_next_day.getText().toString());
			}else{
				daylimit = 0;
			}
			} catch (NumberFormatException e) {
				showToast("输入的数字过大");
				break;
			}
			
			wenti1 = gg_xinzeng_next_wenti1.getText().toString();//问题一
			wenti2 = gg_xinzeng_next_wenti2.getText().toString();//问题二
			wenti3 = gg_xinzeng_next_wenti3.getText().toString();//问题三
			// Checks run in this order and only the first failure is shown.
			if(App.getInstance().isShangPing.size()==0){
				showToast("请选择绑定商品");
			}else if(maxlimit==0){
				showToast("请输入每个用户每天最多收到广告数");
			}else if(daylimit==0){
				showToast("请输入每个用户总共收到广告数");
			}else if(TextUtils.isEmpty(qitime)){
				showToast("请选择开始兑换的时间");
			}else if(TextUtils.isEmpty(overtime)){
				showToast("请选择终止兑换的时间");
			}else if(TextUtils.equals(qitime, overtime)){
				showToast("兑换时间不能一样");
			}else if(App.getInstance().isQuanGuo==false&&TextUtils.isEmpty(App.getInstance().sheng)){
				showToast("请选择投放区域");
			}else if(isTextReplaceAll(wenti1)){
				showToast("请填入问题一");
			}else if(isTextReplaceAll(wenti2)){
				showToast("请填入问题二");
			}else if(isTextReplaceAll(wenti3)){
				showToast("请填入问题三");
			}else if(cerckedWhoInt==-1){
				showToast("请选择问题答案");
			}else {
				//图片不能位空
				if(GgGlNewExchangeActivity.picPathList.size()!=0){
					int time = GetTimeUtil.setChinaDatefor_time(qitime, overtime);
					if(time==1){
						showToast("开始时间大于结束时间了，重新选择兑换时间");
					}else if(time==0){
						showToast("开始时间等于结束时间了");
					}else{
						if(NetUtil.checkNet(GgGlNewExchangeTwoActivity.this)){
							handlerlist.sendEmptyMessage(TO_UPLOAD_FILE);//上传图片
						}else{
							showToast("没有网络,请稍后再试");
						}
					}
				} else {
					showToast("广告图片不能为空");
				}
			}
			break;
		case R.id.xinzeng_pop_view:
			break;
		}
	}
	
	/**
	 * 标记选中的问题答案
	 * 
	 * @param who
	 */
	private void cerckedWho(int who) {
		// Sets the pressed drawable on the chosen answer and the normal one on the others; any
		// other value leaves all three unchanged.
		switch (who) {
		case 0:
			gg_xinzeng_next_wenti1_check.setCompoundDrawablesWithIntrinsicBounds(R.drawable.jyy_check_p, 0, 0, 0);
			gg_xinzeng_next_wenti2_check.setCompoundDrawablesWithIntrinsicBounds(R.drawable.jyy_check_n, 0, 0, 0);
			gg_xinzeng_next_wenti3_check.setCompoundDrawablesWithIntrinsicBounds(R.drawable.jyy_check_n, 0, 0, 0);
			break;
		case 1:
			gg_xinzeng_next_wenti1_check.setCompoundDrawablesWithIntrinsicBounds(R.drawable.jyy_check_n, 0, 0, 0);
			gg_xinzeng_next_wenti2_check.setCompoundDrawablesWithIntrinsicBounds(R.drawable.jyy_check_p, 0, 0, 0);
			gg_xinzeng_next_wenti3_check.setCompoundDrawablesWithIntrinsicBounds(R.drawable.jyy_check_n, 0, 0, 0);
			break;
		case 2:
			gg_xinzeng_next_wenti1_check.setCompoundDrawablesWithIntrinsicBounds(R.drawable.jyy_check_n, 0, 0, 0);
			gg_xinzeng_next_wenti2_check.setCompoundDrawablesWithIntrinsicBounds(R.drawable.jyy_check_n, 0, 0, 0);
			gg_xinzeng_next_wenti3_check.setCompoundDrawablesWithIntrinsicBounds(R.drawable.jyy_check_p, 0, 0, 0);
			break;
		}
	}

	@Override
	protected void onInitData() {
		// Finds every view used later; onResload and setMyViewClick rely on these being set.
		initJyyTop();
		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
		progressDialog = new ProgressDialog(GgGlNewExchangeTwoActivity.this);
		progressBar = new ProgressBar(GgGlNewExchangeTwoActivity.this);
		gg_xinzeng_next_xuan = (RelativeLayout) findViewById(R.id.gg_xinzeng_next_xuan);
		gg_xinzeng_next_xuan_for = (TextView) findViewById(R.id.gg_xinzeng_next_xuan_for);
		gg_xinzeng_next_qu = (RelativeLayout) findViewById(R.id.gg_xinzeng_next_qu);
		gg_xinzeng_next_qu_for = (TextView) findViewById(R.id.gg_xinzeng_next_qu_for);
		gg_xinzeng_next_shuxing = (RelativeLayout) findViewById(R.id.gg_xinzeng_next_shuxing);
		gg_xinzeng_next_shuxing_for = (TextView) findViewById(R.id.gg_xinzeng_next_shuxing_for);
		gg_xinzeng_next_all = (CleareditTextView) findViewById(R.id.gg_xinzeng_next_all);
		gg_xinzeng_next_wenti1 = (CleareditTextView) findViewById(R.id.gg_xinzeng_next_wenti1);
		gg_xinzeng_next_wenti2 = (CleareditTextView) findViewById(R.id.gg_xinzeng_next_wenti2);
		gg_xinzeng_next_wenti3 = (CleareditTextView) findViewById(R.id.gg_xinzeng_next_wenti3);
		gg_xinzeng_next_day = (CleareditTextView) findViewById(R.id.gg_xinzeng_next_day);
		gg_xinzeng_next_time_qi = (TextView) findViewById(R.id.gg_xinzeng_next_time_qi);
		gg_xinzeng_next_time_zhong = (TextView) findViewById(R.id.gg_xinzeng_next_time_zhong);
		gg_xinzeng_tijiao = (TextView) findViewById(R.id.gg_xinzeng_tijiao);
		gg_xinzeng_next_wenti1_check = (TextView) findViewById(R.id.gg_xinzeng_next_wenti1_check);
		gg_xinzeng_next_wenti2_check = (TextView) findViewById(R.id.gg_xinzeng_next_wenti2_check);
		gg_xinzeng_next_wenti3_check = (TextView) findViewById(R.id.gg_xinzeng_next_wenti3_check);
	}

	@Override
	protected void onResload() {
		// Needs fragkan_sv from onInitData; onPopwindownbie below creates the popup buttons that
		// setMyViewClick registers.
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);//禁止拖动边缘出现阴影
		include_yqz_text.setText("新增福豆广告");
		initDate();
		onPopwindownbie();
	}
	
	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		gg_xinzeng_next_xuan.setOnClickListener(this);
		gg_xinzeng_next_qu.setOnClickListener(this);
		gg_xinzeng_next_shuxing.setOnClickListener(this);
		gg_xinzeng_tijiao.setOnClickListener(this);
		gg_xinzeng_next_time_qi.setOnClickListener(this);
		gg_xinzeng_next_time_zhong.setOnClickListener(this);
		// The popup's views exist only after onPopwindownbie, run from onResload, so these calls
		// rely on that having happened first.
		xinzeng_qu.setOnClickListener(this);
		xinzeng_wan.setOnClickListener(this);
		xinzeng_pop_view.setOnClickListener(this);
		xinzeng_pop_image.setOnClickListener(this);
		gg_xinzeng_next_wenti2_check.setOnClickListener(this);
		gg_xinzeng_next_wenti1_check.setOnClickListener(this);
		gg_xinzeng_next_wenti3_check.setOnClickListener(this);
	}
	
	//初始化日期
	private void initDate(){
		// Fresh lists on every call, so a rerun discards any trimmed day lists.
		datanian = new ArrayList<String>();
		datayue = new ArrayList<String>();
		datari = new ArrayList<String>();
		
		datanianzhi = new ArrayList<String>();
		datayuezhi = new ArrayList<String>();
		datarizhi = new ArrayList<String>();
		
		// Years 2015 to 2049, months 1 to 12 and days 1 to 31, each suffixed with 年, 月 or 日; the
		// year listener parses the year back from the first four characters.
		for (int i = 2015; i < 2050; i++) {
			datanian.add(i+"年");
			datanianzhi.add(i+"年");
		}
		for (int i = 1; i < 13; i++) {
			datayue.add(i+"月");
			datayuezhi.add(i+"月");
		}
		for (int i = 1; i < 32; i++) {
			datari.add(i+"日");
			datarizhi.add(i+"日");
		}
	}
	
	// 日期 弹框pop
	private void onPopwindownbie() {
		View view = LayoutInflater.from(this).inflate(R.layout.popwindow_usershezhi, null);
		pickerviewleft = (PickerView) view.findViewById(R.id.pickerviewleft);//年
		pickerviewright = (PickerView) view.findViewById(R.id.pickerviewright);//月
		pickerviewright_right = (PickerView) view.findViewById(R.id.pickerviewright_right);//日
		xinzeng_qu = (TextView) view.findViewById(R.id.xinzeng_qu);//取消
		xinzeng_wan = (TextView) view.findViewById(R.id.xinzeng_wan);//完成
		xinzeng_pop_view = (LinearLayout) view.findViewById(R.id.xinzeng_pop_view);//pop里的布局
		xinzeng_pop_image = (RelativeLayout) view.findViewById(R.id.xinzeng_pop_image);//透明布局
		// 宽高铺满
		popTime = new PopupWindow(view, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT, true);
		popTime.setFocusable(true);
		//如果希望poup消失，此项必需写
		popTime.setOutsideTouchable(true); 
		popTime.setBackgroundDrawable(new BitmapDrawable());
	}
	
	// 显示pop----datanian
	private void onPopdataTime(final List<String> datanian2,final List<String> datayue2,final List<String> datari2, final Boolean num) {
		// The lists passed in are the ones the listeners below modify, so the start and end
		// pickers each keep their own day list.
		popTime.showAtLocation(parentView, Gravity.CENTER, 0, 0);
		pickerviewright.setVisibility(View.VISIBLE);
		pickerviewright_right.setVisibility(View.VISIBLE);
		pickerviewleft.setData(datanian2);
		pickerviewright.setData(datayue2);
		pickerviewright_right.setData(datari2);
		// 年
		pickerviewleft.setOnSelectListener(new PickerView.onSelectListener() {
			public void onSelect(String text) {
				if(num){
					nian = text;
				}else{
					nianzhi = text;
				}
				
				niandai = text;
				// Parses the first four characters, e.g. "2024年" gives 2024, divisible by 4 and
				// not by 100, so leap; 1900 is not leap and 2000 is.
				String string = niandai.subSequence(0, 4).toString();
				Integer one = Integer.valueOf(string);// 转换成int类型
				// 判断是否闰年
				if (((one % 4 == 0) && (one % 100 != 0)) || (one % 400 == 0)) {
					isRuiNian = true;
					// Only February depends on the year: if the last chosen month is 2月, the day
					// list becomes 1 to 29 for a leap year or 1 to 28 otherwise, and the day wheel
					// is reloaded.
					if(yuefen!=null&&yuefen.equals("2月")){
						datari2.clear();
						for (int i = 1; i < 30; i++) {
							datari2.add(i+"日");
						}
						pickerviewright_right.setData(datari2);
					}
				} else {
					isRuiNian = false;
					if(yuefen!=null&&yuefen.equals("2月")){
						datari2.clear();
						for (int i = 1; i < 29; i++) {
							datari2.add(i+"日");
						}
						pickerviewright_right.setData(datari2);
					}
				}
			}
		});

		
		// 月
		pickerviewright.setOnSelectListener(new PickerView.onSelectListener() {
			public void onSelect(String text) {
				if(num){
					yue = text;
				}else{
					yuezhi = text;
				}
				yuefen = text;
				// Rebuilds the day list for the chosen month: 28 or 29 days for February by
				// isRuiNian, 30 for April, June, September and November, 31 for the rest.
				if (yuefen.equals("2月") && ! isRuiNian) {
					datari2.clear();
					for (int i = 1; i < 29; i++) {
						datari2.add(i+"日");
					}
				} else if (yuefen.equals("2月") && isRuiNian) {
					datari2.clear();
					for (int i = 1; i < 30; i++) {
						datari2.add(i+"日");
					}
				} else if (yuefen.equals("4月") || yuefen.equals("6月") || yuefen.equals("9月")|| yuefen.equals("11月")) {
					datari2.clear();
					for (int i = 1; i < 31; i++) {
						datari2.add(i+"日");
					}
				} else if (yuefen.equals("1月") ||  yuefen.equals("3月")|| yuefen.equals("5月")|| yuefen.equals("7月")|| yuefen.equals("8月") ||yuefen.equals("10月")|| yuefen.equals("12月")) {
					datari2.clear();
					for (int i = 1; i < 32; i++) {
						datari2.add(i+"日");
					}
				}
				pickerviewright_right.setData(datari2);
				// Drops a stored day the new month lacks, so confirm falls back to 1日: with ri at
				// 31日, picking 4月 leaves days 1 to 30 and clears ri.
				if(num&&ri!=null&&!datari2.contains(ri)){
					ri = null;
				}else if(!num&&rizhi!=null&&!datari2.contains(rizhi)){
					rizhi = null;
				}
			}
		});
		
		
		//日
		pickerviewright_right.setOnSelectListener(new PickerView.onSelectListener() {
			public void onSelect(String text) {
				if(num){
					ri = text;
				}else{
					rizhi = text;
				}
			}
		});
	}
	
	/**
	 * 
	 * 描述:新增广告网络请求
	 */
	public void sendAddMerchantAdsAsyn() {
		// The request blocks on the network, so it runs off the main thread; results come back
		// only as handlerlist messages.
		thread = new Thread() {
			public void run() {
				addMerchantAdsAction();
			}
		};
		thread.start();
	}
	
	/**
	 * 
	 * 描述:商户发放广告
	 */
	public void addMerchantAdsAction() {
		// 第一步：创建请求报文对象
		AddMerchantAdsRequest request = new AddMerchantAdsRequest();
		// The token from App authenticates the request; a 5011 reply clears it.
		request.setAuthenticationToken(App.getInstance().getAut());
		
		// 第二步：创建请求参数对象
		AddMerchantAdsRequestParameter para = new AddMerchantAdsRequestParameter();
		// Cleared so a retried submit doesn't send duplicates.
		ad_tags.clear();
		ad_memory.clear();
		images.clear();
		
		//第二步：需要赋值的参数
		para.setTotal(10);//广告总额
		para.setUsers(true);
		para.setSort(1);//排序方式
		
		// Empty filters fall back to fixed ranges: income 1000 to 100000, and below, age 1 to 99.
		if(TextUtils.isEmpty(shourugao)){
			para.setIncomemax(100000);
		}else{
			para.setIncomemax(Integer.valueOf(shourugao));//年收入高
		}
		if(TextUtils.isEmpty(shourudi)){
			para.setIncomemin(1000);
		}else{
			para.setIncomemin(Integer.valueOf(shourudi));//年收入低
		}
		para.setAd_phone(GgGlNewExchangeActivity.phone);//电话
		para.setState(1);//状态
		para.setAd_slogan(GgGlNewExchangeActivity.yu);//语
		para.setAd_link(GgGlNewExchangeActivity.wangzhi);//网址
		para.setMer_mark(App.getInstance().getMerid());//商户标识
		// maxlimit (the user's total) is typed in _day, daylimit (per day) in _all: see the toasts above
		para.setMaxlimit(daylimit);
		para.setDaylimit(maxlimit);
		if (niandi == null) {
			para.setAgemin(1);
		} else {
			para.setAgemin(Integer.valueOf(niandi));
		}
		if (niangao == null) {
			para.setAgemax(99);
		} else {
			para.setAgemax(Integer.valueOf(niangao));
		}

		para.setMultiple(2);//分发倍率
		para.setEnd(overtime);//结束时间
		ad_tags.add("ad_tags");
		para.setAd_tags(ad_tags);//广告标签
		para.setAd_address(GgGlNewExchangeActivity.dizhi);//地址
		para.setSilver(0);//银豆总数
		// Sends App's bound-goods list itself, the same list onStart and submit check.
		para.setAd_gids(App.getInstance().isShangPing);//绑定商品
		para.setNation(App.getInstance().isQuanGuo);//是否全国发放
		
		
		AdMemoryRequestParameter  AdMemory = new AdMemoryRequestParameter();
		// Option order matches cerckedWhoInt, which is sent as the selected index.
		ad_memory.add(wenti1);
		ad_memory.add(wenti2);
		ad_memory.add(wenti3);
		AdMemory.setOptions(ad_memory);
		AdMemory.setSelected(cerckedWhoInt);
		para.setAd_memory(AdMemory);//问题
		
		para.setStart(qitime);//开始时间
		
		para.setAd_title(GgGlNewExchangeActivity.name);
		
		
		// Copies the upload results from UploadUtil.imageslist; this runs only after the
		// UPLOAD_FILE_DONE case has started the request.
		for(int i =0;i<UploadUtil.imageslist.size();i++){//图片路径
			images.add(UploadUtil.imageslist.get(i));
		}
		para.setImages(images);//商品图片
		
		para.setAd_category(0);
		
		para.setAd_desc(GgGlNewExchangeActivity.jian);//描述
		
		para.setProvince(App.getInstance().shengid);
		para.setCity(App.getInstance().shiid);
		para.setCounty(App.getInstance().quid);
		// 第三步：将请求参数对象保存到请求报文对象中
		request.setParameter(para);
		String requestUrl = "http://203.0.113.10:8088/Main";
		// 第五步：创建JSON请求发送器
		JSONRequestSender jsonRequestSender = new JSONRequestSender(requestUrl);
		JSONObject jRet = null;
		// A JSON or missing-field error leaves jRet null and is reported as no response (message
		// 10).
		try {
			// 第六步：请求服务器并获得响应
			jRet = jsonRequestSender.send(new com.qualezo.protocol.json.JSONObject(request.toJSONString()));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ProtocolMissingFieldException e) {
			e.printStackTrace();
		}
		if (jRet != null) {
			try {
				int ret = (Integer) jRet.get("ret");
				// msgstring is taken before branching so the SERVER500 case can show the server's
				// text.
				msgstring = jRet.get("msg").toString();
				// 第七步：对响应结果进行处理
				System.out.println("返回值：ret=" + ret);
				// Success needs ret 0, a parsable response and payload status 0; any failure on
				// that path posts 5004. ret 5011 means login expired, 500 maps to SERVER500, other
				// codes to 5004.
				if (ret == 0) {
					AddMerchantAdsResponse response = new AddMerchantAdsResponse();
					try {
						response.fromJSONString(jRet.toString());
					} catch (ProtocolInvalidMessageException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(5004);
						return;
					} catch (ProtocolMissingFieldException e) {
						e.printStackTrace();
						handlerlist.sendEmptyMessage(5004);
						return;
					}
					AddMerchantAdsResponsePayload payload = (AddMerchantAdsResponsePayload) response.getPayload();
					int status = payload.getStatus();
					if (status == 0) {
						handlerlist.sendEmptyMessage(ADDMERCHANTADSACTION);
					} else {
						handlerlist.sendEmptyMessage(5004);
					}
				} else if (ret == 5011) {
					// 登录失效
					handlerlist.sendEmptyMessage(5011);
				} else if(ret == 500){
					handlerlist.sendEmptyMessage(SERVER500);
				}else{
					handlerlist.sendEmptyMessage(5004);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
				handlerlist.sendEmptyMessage(5004);
			}
		} else {
			// 无响应
			handlerlist.sendEmptyMessage(10);
		}
	}
	
	/**
	 * Created with the activity on the main thread, so every case runs there whether the message
	 * came from the request thread or the upload callbacks.
	 */
	private Handler handlerlist = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			
			case ADDMERCHANTADSACTION:
				try {
					// Success clears every shared selection, the chosen pictures and UploadUtil
					// state, then opens GgGlActivity.
					progressDialog.dismiss();
					App.getInstance().cleardiqu();//清除选择区
					App.getInstance().isShangPing.clear();//清除商品
					App.getInstance().isShangPingjiage = 0d;
					GgGlNewExchangeActivity.picPathList.clear();//清除拍照的商品图片
					GgGlNewExchangeActivity.jian = null;
					UploadUtil.ClearAll();
					Bimp.tempSelectBitmap.clear();
					xingbie = null;//性别
					shourudi = null;//收益低
					shourugao = null;//收益高
					niandi = null;//年低
					niangao = null;//年高
					
					openActivity(GgGlActivity.class);
					showToast("发布商品成功！");
				} catch (Exception e) {
					
				}
				break;
			case TO_UPLOAD_FILE:
				toUploadFile();
				break;
			//上传进程
			case UPLOAD_INIT_PROCESS:
				progressBar.setMax(msg.arg1);//进度条初始化
				break;
			case UPLOAD_IN_PROCESS:
				progressBar.setProgress(msg.arg1);
				break;
			case UPLOAD_FILE_DONE: 
				if (msg.arg1 != UploadUtil.UPLOAD_SUCCESS_CODE) {	// 一张没传上就不提交，同服务器出错一样处理
					msgstring = (String) msg.obj;
					handlerlist.sendEmptyMessage(SERVER500);
					break;
				}
				// Done callbacks can arrive more than once; the request is sent once, when
				// UploadUtil.fidlist matches Bimp.tempSelectBitmap in size and isFirst is still
				// false.
				if(UploadUtil.fidlist.size()==Bimp.tempSelectBitmap.size()&& isFirst != true){
					sendAddMerchantAdsAsyn();//广告发放网络请求
					isFirst = true;
				}
				break;
			case  SERVER500:
				// Failure cases reset isFirst and UploadUtil so the next submit uploads everything
				// again.
				isFirst = false;
				UploadUtil.ClearAll();
				progressDialog.dismiss();
				showToast(msgstring);
				break;
				
			//登录失效
			case 5011:
				progressDialog.dismiss();
				showToast("登录失效，请重新登录");
				// Clears the stored token before sending the user to log in.
				App.getInstance().setAut("");
				openActivity(LoginActivity.class);
				break;
			//服务器异常
			case 5004:
				isFirst = false;
				UploadUtil.ClearAll();
				progressDialog.dismiss();
				break;
			//无响应
			case 10:
				isFirst = false;
				UploadUtil.ClearAll();
				progressDialog.dismiss();
				showToast(getResources().getString(R.string.kong));
				break;
			}
			super.handleMessage(msg);
		};
	};
	
	@Override
	public void onUploadProcess(int uploadSize) {
		// The upload callbacks only post messages, so the progress bar and dialog are touched from
		// handlerlist's thread.
		Message msg = Message.obtain();
		msg.what = UPLOAD_IN_PROCESS;//上传中
		msg.arg1 = uploadSize;
		handlerlist.sendMessage(msg);
	}
	
	@Override
	public void initUpload(int fileSize) {
		
		Message msg = Message.obtain();
		msg.what = UPLOAD_INIT_PROCESS;
		msg.arg1 = fileSize;//总大小
		handlerlist.sendMessage(msg);
	}
	
	/**
	 * 上传服务器响应回调
	 */
	@Override
	public void onUploadDone(int responseCode, String message) {
		Message msg = Message.obtain();
		msg.what = UPLOAD_FILE_DONE;//结束
		msg.arg1 = responseCode;
		msg.obj = message;
		handlerlist.sendMessage(msg);
	}
	
	/**
	 * 上传文件到服务器
	 */
	private void toUploadFile(){
		progressDialog.setMessage("正在上传文件...");
		// Shown only when not already up and no request is in flight.
		if(!progressDialog.isShowing()&&isFirst==false){
			progressDialog.show();
		}
		
		String fileKey = "pic";
		UploadUtil uploadUtil = UploadUtil.getInstance();
		uploadUtil.setOnUploadProcessListener(this);  //设置监听器监听上传状态
		Map<String, String> params = new HashMap<String, String>();
		// Each path in picPathList is uploaded with the same field name and params; results return
		// through the three callbacks above.
		params.put("orderId", "11111");
		for(int i =0;i<GgGlNewExchangeActivity.picPathList.size();i++){
			uploadUtil.uploadFile(GgGlNewExchangeActivity.picPathList.get(i),fileKey, requestURL,params);	 
		}
	}
}
