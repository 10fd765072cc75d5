/*
 * Application subclass that acts as the app-wide store for user, merchant, location and
 * list-browsing state. onCreate sets up the image loader, publishes the static instance, records
 * the screen size and starts the Baidu map SDK, so all of it must run before any screen uses this
 * class. Profile and merchant getters and setters go through SPUtils under fixed string keys, so
 * those values survive process restarts and fall back to "" or 0 when never stored. Region choice,
 * list cache ids, bitmaps, tab size, coordinates and the merchant flag live only in fields and are
 * lost when the process ends.
 */
package com.mellatia.yaoyaole.app;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import com.baidu.mapapi.SDKInitializer;
import com.mellatia.yaoyaole.util.SPUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;

public class App extends Application {
	private String lastUpdated = null;		//update time
	private String markId = null; 			//用户标记
	private String vipLevel = null; 		//用户等级信息
	private String sex = null; 				//性别
	private String birthday = null; 		//生日
	private Integer province = null; 		//所在省份
	private Integer city = null; 			//所在城市
	private Integer district = null; 		//所在区
	private String otherPhonenum = null; 	//备用手机
	private String qq = null; 				//qq
	private String weibo = null; 			//新浪微博
	private String weixin = null; 			//微信
	private Integer phoneNumAuthenStatu = null; 		//手机号认证状态
	private String relName = null; 			//真实姓名
	private String idCard = null; 			//身份证
	private Integer relNameAuthenStatu = null; 		//真实姓名身份证认证
	private String idCardPositive = null; 	//身份证正面url
	private String idCardNegative = null; 	//身份证反面url
	private double yinyuan = 0; 			//用户银元数
	private double jinbi = 0; 				//用户金币数
	
	private String tempAut = null;
	/**
	 * Starts at -1, so getShangJia returns -1 until setShangJia is called; the value is kept only
	 * in memory.
	 */
	private int isshangjia = -1;
	/**
	 * These bitmaps are held by the Application object, so each stays in memory for the life of
	 * the process until it is set back to null.
	 */
	public Bitmap bitmapsrc = null;
	public Bitmap bitmapsz = null;
	public Bitmap bitmapsf = null;
	
	/**
	 * Both sizes stay 0 until onCreate stores the default display's size in pixels.
	 */
	private int screenWidth;//屏幕宽度
	private int screenHeight;//屏幕高度
	/**
	 * The chosen region: names start null and ids start 0, which is the state cleardiqu restores;
	 * isQuanGuo is a separate boolean that also resets to false.
	 */
	public String sheng = null;
	public int shengid = 0;
	public String shi = null;
	public int shiid = 0;
	public String qu = null;
	public int quid = 0;
	public boolean isQuanGuo = false;
	
	/**
	 * Reads the ANDROID_ID secure setting through the content resolver on every call; nothing is
	 * cached.
	 */
	public String getMachaintCode() {
		return android.provider.Settings.Secure.getString(getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
	}
	
	/**
	 * Assigned in onCreate, so getInstance and getmInstance return null before the Application has
	 * been created; setmInstance can replace it.
	 */
	private static App mInstance;
	
	// 店摇了的缓存
	
	public boolean ZuiXin = true;
	/**
	 * Each of the four groups pairs a flag that starts true with an id and a url that start null;
	 * clearJianDou puts all four groups back to exactly these starting values.
	 */
	public String ZuiXinId = null;
	public String ZuiXinUrl = null; 
	
	public boolean TuiJian = true;
	public String TuiJianId = null;
	public String TuiJianUrl = null;
	
	public boolean ReMen = true;
	public String ReMenId = null;
	public String ReMenUrl = null;
	
	public boolean QuanBu = true;
	public String QuanBuId = null;
	public String QuanBuUrl = null;
	
	public void clearJianDou(){
		ZuiXinId = null;
		ZuiXinUrl = null; 
		TuiJianId = null;
		TuiJianUrl = null;
		ReMenId = null;
		ReMenUrl = null;
		QuanBuId = null;
		QuanBuUrl = null;
		ZuiXin = true;
		TuiJian = true;
		ReMen = true;
		QuanBu = true;	
	}
	
	/**
	 * Resets every region field to its declared initial value, so a later read sees no province,
	 * city or district chosen.
	 */
	public void cleardiqu(){
		isQuanGuo = false;
		sheng = null;
		shengid = 0;
		shi = null;
		shiid = 0;
		qu = null;
		quid = 0;
	}
	

	/**
	 * Public fields with getters and setters as well, so callers may change them either way; they
	 * stay 0 until some caller sets them.
	 */
	public int TabHeight = 0;
	public int TabWidth = 0;
	/**
	 * Null until onCreate replaces it with an empty list, so code reading it before onCreate would
	 * get null.
	 */
	public ArrayList<String> isShangPing = null;
	public Double isShangPingjiage = 0d;
	
	//经纬度
	public double latitude = 0; 
	/**
	 * Coordinates kept only in memory; both stay 0 until set, so a 0,0 pair here means no value
	 * has been stored.
	 */
	public double lontitude = 0;
	
	public int getTabHeight() {
		return TabHeight;
	}
	public void setTabHeight(int tabHeight) {
		TabHeight = tabHeight;
	}
	
	public int getTabWidth() {
		return TabWidth;
	}
	public void setTabWidth(int tabWidth) {
		TabWidth = tabWidth;
	}
	
	public String getTempAut() {
		return tempAut;
	}
	public void setTempAut(String tempAut) {
		this.tempAut = tempAut;
	}
	
	public Bitmap getBitmapsrc() {
		return bitmapsrc;
	}
	public void setBitmapsrc(Bitmap bitmapsrc) {
		this.bitmapsrc = bitmapsrc;
	}
	public Bitmap getBitmapsz() {
		return bitmapsz;
	}
	public void setBitmapsz(Bitmap bitmapsz) {
		this.bitmapsz = bitmapsz;
	}
	public Bitmap getBitmapsf() {
		return bitmapsf;
	}
	public void setBitmapsf(Bitmap bitmapsf) {
		this.bitmapsf = bitmapsf;
	}
	public int getScreenWidth() {
		return screenWidth;
	}
	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}
	public int getScreenHeight() {
		return screenHeight;
	}
	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}
	
	/**
	 * Returns the same static reference as getmInstance.
	 */
	public static App getInstance() {
		return mInstance; 	
	}	
	
	/**
	 * The (String) cast relies on SPUtils returning a String for this key; the empty string passed
	 * in is the fallback when nothing is stored.
	 */
	public String getAut() {
	    return (String) SPUtils.get(this, "Aut",""); 
	}
	public void setAut(String aut) { 
		SPUtils.put(this, "Aut",aut); 
	} 
		
	public String getMerid() {
		return (String) SPUtils.get(this, "Merid", "");
	}
	public void setMerid(String merid) {
		SPUtils.put(this, "Merid",merid); 
	}
	
	public String getZoneString() {
		return (String) SPUtils.get(this, "zoneString", "");
	}
	public void setZoneString(String zoneString) {
		SPUtils.put(this, "zoneString",zoneString);
	}
	
	public String getNickname() {
		return (String) SPUtils.get(this, "Nickname", "");
	}
	public void setNickname(String nickname) {
		SPUtils.put(this, "Nickname",nickname);
	}
	
	public String getHeadUrl() {
		return (String) SPUtils.get(this, "HeadUrl", "");
	}
	public void setHeadUrl(String headUrl) {
		SPUtils.put(this, "HeadUrl",headUrl);
	}
	
	public String getPhonenum() {
		return (String) SPUtils.get(this, "Phonenum", "");
	}
	public void setPhonenum(String phonenum) {
		SPUtils.put(this, "Phonenum",phonenum);
	}
	
	public String getAccountnumber() {
		return (String) SPUtils.get(this, "Accountnumber", "");
	}
	public void setAccountnumber(String accountnumber) {
		SPUtils.put(this, "Accountnumber",accountnumber);
	}
	
	/**
	 * Merchant values, counts included, are stored and returned as strings; a key never written
	 * reads back as "".
	 */
	public String getMerchantHeadUrl() {
		return (String) SPUtils.get(this, "MerchantHeadUrl", "");
	}
	public void setMerchantHeadUrl(String MerchantHeadUrl) {
		SPUtils.put(this, "MerchantHeadUrl",MerchantHeadUrl);
	}
	
	public String getMerchantName() {
		return (String) SPUtils.get(this, "MerchantName", "");
	}
	public void setMerchantName(String MerchantName) {
		SPUtils.put(this, "MerchantName",MerchantName);
	}
	
	public String getMerchantVIP() {
		return (String) SPUtils.get(this, "MerchantVIP", "");
	}
	public void setMerchantVIP(String MerchantVIP) {
		SPUtils.put(this, "MerchantVIP",MerchantVIP);
	}
	
	public String getMerchantJinBi() {
		return (String) SPUtils.get(this, "MerchantJinBi", "");
	}
	public void setMerchantJinBi(String MerchantJinBi) {
		SPUtils.put(this, "MerchantJinBi",MerchantJinBi);
	}
	
	public String getMerchantYinYuan() {
		return (String) SPUtils.get(this, "MerchantYinYuan", "");
	}
	public void setMerchantYinYuan(String MerchantYinYuan) {
		SPUtils.put(this, "MerchantYinYuan",MerchantYinYuan);
	}
	
	public String getMerchantFuDou() {
		return (String) SPUtils.get(this, "MerchantFuDou", "");
	}
	public void setMerchantFuDou(String MerchantFuDou) {
		SPUtils.put(this, "MerchantFuDou",MerchantFuDou);
	}
	
	public String getMerchantZhiTou() {
		return (String) SPUtils.get(this, "MerchantZhiTou", "");
	}
	public void setMerchantZhiTou(String MerchantZhiTou) {
		SPUtils.put(this, "MerchantZhiTou",MerchantZhiTou);
	}
	
	public String getMerchantJingJia() {
		return (String) SPUtils.get(this, "MerchantJingJia", "");
	}
	public void setMerchantJingJia(String MerchantJingJia) {
		SPUtils.put(this, "MerchantJingJia",MerchantJingJia);
	}
	
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public double getLontitude() {
		return lontitude;
	}
	public void setLontitude(double lontitude) {
		this.lontitude = lontitude;
	}
	
	/**
	 * These accessors read and write SPUtils under keys named like the private fields, so the
	 * field values are not what they return.
	 */
	public String getMarkId() {
		return (String) SPUtils.get(this, "markId", "");
	}
	public void setMarkId(String markId) {
		SPUtils.put(this, "markId", markId);
	}
	
	public String getVipLevel() {
		return (String) SPUtils.get(this, "vipLevel", "");
	}
	public void setVipLevel(String vipLevel) {
		SPUtils.put(this, "vipLevel", vipLevel);
	}
	
	public String getSex() {
		return (String) SPUtils.get(this, "sex", "");
	}
	public void setSex(String sex) {
		SPUtils.put(this, "sex", sex);
	}
	
	public String getBirthday() {
		return (String) SPUtils.get(this, "birthday", "");
	}
	public void setBirthday(String birthday) {
		SPUtils.put(this, "birthday", birthday);
	}
	
	/**
	 * Province, city and district are stored as Integer, and the 0 fallback is returned when the
	 * key was never written.
	 */
	public Integer getProvince() {
		return (Integer) SPUtils.get(this, "province", 0);
	}
	public void setProvince(Integer province) {
		SPUtils.put(this, "province", province);
	}
	
	public Integer getCity() {
		return (Integer) SPUtils.get(this, "city", 0);
	}
	public void setCity(Integer city) {
		SPUtils.put(this, "city", city);
	}
	
	public Integer getDistrict() {
		return (Integer) SPUtils.get(this, "district", 0);
	}
	public void setDistrict(Integer district) {
		SPUtils.put(this, "district", district);
	}
	
	public String getOtherPhonenum() {
		return (String) SPUtils.get(this, "otherPhonenum", "");
	}
	public void setOtherPhonenum(String otherPhonenum) {
		SPUtils.put(this, "otherPhonenum", otherPhonenum);
	}
	
	public String getQq() {
		return (String) SPUtils.get(this, "qq", "");
	}
	public void setQq(String qq) {
		SPUtils.put(this, "qq", qq);
	}
	
	public String getWeibo() {
		return (String) SPUtils.get(this, "weibo", "");
	}
	public void setWeibo(String weibo) {
		SPUtils.put(this, "weibo", weibo);
	}
	
	/**
	 * Unlike the other keys, the fallback here is a readable text meaning "no recent update"
	 * rather than an empty string.
	 */
	public String getLastUpdated() {
		return (String) SPUtils.get(this, "lastUpdated", "最近无更新");
	}
	public void setLastUpdated(String lastUpdated) {
		SPUtils.put(this, "lastUpdated", lastUpdated);
	}
	
	public String getWeixin() {
		return (String) SPUtils.get(this, "weixin", "");
	}
	public void setWeixin(String weixin) {
		SPUtils.put(this, "weixin", weixin);
	}
	
	public Integer getPhoneNumAuthenStatu() {
		return (Integer) SPUtils.get(this, "phoneNumAuthenStatu", 0);
	}
	public void setPhoneNumAuthenStatu(Integer phoneNumAuthenStatu) {
		SPUtils.put(this, "phoneNumAuthenStatu", phoneNumAuthenStatu);
	}
	
	public String getRelName() {
		return (String) SPUtils.get(this, "relName", "");
	}
	public void setRelName(String relName) {
		SPUtils.put(this, "relName", relName);
	}
	
	public String getIdCard() {
		return (String) SPUtils.get(this, "idCard", "");
	}
	public void setIdCard(String idCard) {
		SPUtils.put(this, "idCard", idCard);
	}
	
	public Integer getRelNameAuthenStatu() {
		return (Integer) SPUtils.get(this, "relNameAuthenStatu", 0);
	}
	public void setRelNameAuthenStatu(Integer relNameAuthenStatu) {
		SPUtils.put(this, "relNameAuthenStatu", relNameAuthenStatu);
	}
	
	public String getIdCardPositive() {
		return (String) SPUtils.get(this, "idCardPositive", "");
	}
	public void setIdCardPositive(String idCardPositive) {
		SPUtils.put(this, "idCardPositive", idCardPositive);
	}
	
	public String getIdCardNegative() {
		return (String) SPUtils.get(this, "idCardNegative", "");
	}
	public void setIdCardNegative(String idCardNegative) {
		SPUtils.put(this, "idCardNegative", idCardNegative);
	}
	
	/**
	 * The balance is kept as text; for example setYinyuan(12.5) stores "12.5" and setYinyuan(3)
	 * stores "3.0", and this getter returns that text, or "" if it was never set.
	 */
	public String getYinyuan() {
		return (String) SPUtils.get(this, "yinyuan", "");
	}
	public void setYinyuan(double yinyuan) {
		SPUtils.put(this, "yinyuan", String.valueOf(yinyuan));
	}
	
	public String getJinbi() {
		return (String) SPUtils.get(this, "jinbi", "");
	}
	/**
	 * Same string conversion as setYinyuan, so getJinbi returns text such as "3.0", not a number.
	 */
	public void setJinbi(double jinbi) {
		SPUtils.put(this, "jinbi", String.valueOf(jinbi));
	}
	
	public int getShangJia() {
		return isshangjia;
	}
	public void setShangJia(int isshangjia) {
		this.isshangjia = isshangjia;
	}
	
	public String getSheng() {
		return sheng;
	}
	public void setSheng(String sheng) {
		this.sheng = sheng;
	}
	public int getShengid() {
		return shengid;
	}
	public void setShengid(int shengid) {
		this.shengid = shengid;
	}
	public String getShi() {
		return shi;
	}
	public void setShi(String shi) {
		this.shi = shi;
	}
	public int getShiid() {
		return shiid;
	}
	public void setShiid(int shiid) {
		this.shiid = shiid;
	}
	public String getQu() {
		return qu;
	}
	public void setQu(String qu) {
		this.qu = qu;
	}
	public int getQuid() {
		return quid;
	}
	public void setQuid(int quid) {
		this.quid = quid;
	}
	public boolean isQuanGuo() {
		return isQuanGuo;
	}
	public void setQuanGuo(boolean isQuanGuo) {
		this.isQuanGuo = isQuanGuo;
	}
	
	public static App getmInstance() {
		return mInstance;
	}
	public static void setmInstance(App mInstance) {
		App.mInstance = mInstance;
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public void onCreate() {
		super.onCreate();
		
		// ImageLoader.getInstance() must be initialised before any image is loaded, so this runs
		// first in onCreate.
		initImageLoader(getApplicationContext());
		
		mInstance = this;
		// A fresh empty list on every process start; nothing here restores earlier contents.
		isShangPing = new ArrayList<String>(); 
		
		// Uses the deprecated Display getWidth and getHeight, giving the size in pixels at
		// startup; this code does not update it later, for example after rotation.
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation")
		int width =wm.getDefaultDisplay().getWidth();
        int height=wm.getDefaultDisplay().getHeight();
        setScreenWidth(width);
        setScreenHeight(height);
        
        // The Baidu map SDK has to be initialised with the Application context before map
        // components are created, so it is done here at process start.
        SDKInitializer.initialize(this);
	}
	
  	//ImageLoader
  	public static void initImageLoader(Context context) {  
        // Priority NORM_PRIORITY - 2 works out to 5 - 2 = 3, below normal threads. Disk cache
        // files are named by the MD5 of the image URI, the memory cache keeps one size per image,
        // LIFO serves the newest request first, and debug logging is on.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)  
                .threadPriority(Thread.NORM_PRIORITY - 2)  
                .denyCacheImageMultipleSizesInMemory()  
                .discCacheFileNameGenerator(new Md5FileNameGenerator())  
                .tasksProcessingOrder(QueueProcessingType.LIFO)  
                .writeDebugLogs()  
                .build();  
        // Sets up the library's single shared loader; since the method is static it needs only a
        // Context, not an App instance.
        ImageLoader.getInstance().init(config);  
    }
}
