/*
 * Profile editing screen: it loads the user's stored profile from the App singleton into editable
 * views, lets the user pick a new head image by camera or album, choose gender and birthday in a
 * shared picker popup and choose a region in AreaInfoActivity, then saves. Saving runs in two
 * stages: when filename holds a new image path, UploadUtil uploads it first and its callbacks are
 * relayed through handler, whose success case starts the profile update; otherwise the update
 * starts at once. Both network calls run on new threads and report back through handlerlist, which
 * acts on the UI thread. State is shared through static fields (filename, nian, yue, ri,
 * nameList), App region fields and BimpLogo.tempSelectBitmap, which the exit paths clear.
 */
package com.mellatia.yaoyaole.geren.pager;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;
import com.qualezo.yyl.protocol.Area.AreaRequest;
import com.qualezo.yyl.protocol.Area.AreaRequestParameter;
import com.qualezo.yyl.protocol.UpdateYYLUserInfo.UpdateYYLUserInfoRequest;
import com.qualezo.yyl.protocol.UpdateYYLUserInfo.UpdateYYLUserInfoRequestParameter;
import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.clippicture.ClipPictureActivity;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.area.AreaInfoActivity;
import com.mellatia.yaoyaole.login.LoginActivity;
import com.mellatia.yaoyaole.network.JSONRequestSender;
import com.mellatia.yaoyaole.picUploud.PictureUtil;
import com.mellatia.yaoyaole.picUploud.UploadUtil;
import com.mellatia.yaoyaole.util.NetUtil;
import com.mellatia.yaoyaole.view.CleareditTextView;
import com.mellatia.yaoyaole.view.PickerView;
import com.mellatia.yaoyaole.yqzactiviy.VipDetailActivity;
import com.king.photo.activity.AlbumHeadImageActivity;
import com.king.photo.activity.GalleryHeadImageActivity;
import com.king.photo.util.BimpLogo;
import com.king.photo.util.ImageItem;
import com.king.photo.util.PublicWay;
import com.king.photo.util.Res;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人资料界面
 */
public class GeRenZiLiaoActivity extends BaseActivity implements UploadUtil.OnUploadProcessListener {
    /**
     * Birthday picker selections such as 1990年, 5月 and 12日. They are static, so they stay set
     * across instances of the activity. Null means that column was never picked, and the confirm
     * button then falls back to the first list entry.
     */
    public static String nian = null, yue = null, ri = null;
    /**
     * Absolute path of the newly captured head image. It is static, so it outlives other screens
     * opened in between, and onStart shows it on return. A non-null value makes the save button
     * upload this file before updating the profile.
     */
    public static String filename = null;
    /**
     * Previous filename, restored when the camera cannot start or returns without RESULT_OK, so a
     * failed capture does not leave a path to a file that was never written.
     */
    private String lastFilename;
    public static Bitmap bimap = null;

    private ScrollView fragkan_sv = null;
    private TextView geren_ziliao_tishi = null;
    private RelativeLayout frag_geren_zh_touxiang = null;
    private ImageView frag_geren_zh_touxiang_image = null;
    private RelativeLayout frag_geren_zh_vip = null;
    private TextView frag_geren_zh_vip_for = null;
    private CleareditTextView frag_geren_zh_zhanghao_num = null;
    private CleareditTextView frag_geren_zh_qq = null;
    private CleareditTextView frag_geren_zh_weibo = null;
    private CleareditTextView frag_geren_zh_weixin = null;
    private String name = null, numStr = null, qqStr = null, weiboStr = null, weixinStr = null;
    private LinearLayout frag_geren_zh_name = null;
    private CleareditTextView frag_geren_zh_name_for = null;
    private RelativeLayout frag_geren_zh_xingbie = null;
    private TextView frag_geren_zh_xingbie_for = null;
    private String shengri = null;
    private RelativeLayout frag_geren_zh_shengri = null;
    private TextView frag_geren_zh_shengri_for = null;
    private RelativeLayout frag_geren_zh_diqu = null;
    private TextView frag_geren_zh_diqu_for = null;
    private View parentView = null;
    private PopupWindow pop = null;
    private LinearLayout ll_popup = null;
    private RelativeLayout parent = null;
    private Button item_popupwindows_camera = null, item_popupwindows_Photo = null, item_popupwindows_cancel = null;

    private PopupWindow popUser = null;
    private PickerView pickerviewleft = null;
    private TextView pickerviewtext = null;
    private PickerView pickerviewright = null;
    private PickerView pickerviewright_right = null;
    private TextView xinzeng_qu = null;
    private TextView xinzeng_wan = null;
    private LinearLayout xinzeng_pop_view = null;
    private RelativeLayout xinzeng_pop_image = null;
    private List<String> dataxingbie = null;
    private List<String> datanian = null;
    private List<String> datayue = null;
    private List<String> datari = null;
    private String xingbie = null;
    /**
     * isXingbie and isShengri tell the shared picker's confirm button which field to fill.
     * isRuiNian is set by the year picker and read by the month picker to choose 28 or 29 days for
     * 2月.
     */
    private boolean isXingbie = false, isShengri = false, isRuiNian = false;

    private static final int TAKE_PICTURE = 0;

    private String PicPath = null;
    /**
     * Uri handed to the camera as EXTRA_OUTPUT, so the full-size image is written to filename's
     * file rather than returned in the result intent.
     */
    private Uri mOutPutFileUri;

    private String fullurl = null;//回调给服务器的图片的真实路径

    private static final String TAG = "uploadImage";
    private ProgressDialog progressDialog;
    protected static final int TO_UPLOAD_FILE = 1;
    protected static final int UPLOAD_FILE_DONE = 2;  // 上传服务器成功标识
    public static final int TO_SELECT_PHOTO = 3;
    private String picPath = null;
    private static final int UPLOAD_INIT_PROCESS = 4;
    private static final int UPLOAD_IN_PROCESS = 5;
    private ProgressBar progressBar;
    private TextView uploadImageResult;
    /**
     * File.separator is "/" on Android, so the host and the FileUpload path join with a single
     * slash.
     */
    private static String requestURL = "http://203.0.113.10:8088" + File.separator + "FileUpload";
    /**
     * Set after the progress dialog is first shown and never cleared, so toUploadFile shows the
     * dialog at most once per activity instance.
     */
    private boolean isFirst = false;

    /**
     * Drives the upload steps on the thread that created the activity. UploadUtil's listener
     * callbacks below only post messages here, so the progress bar, the toasts and the follow-up
     * network call run from this handler and not from whatever thread UploadUtil calls them on.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case TO_UPLOAD_FILE:
                    toUploadFile();
                    break;
                case UPLOAD_INIT_PROCESS:
                    progressBar.setMax(msg.arg1);
                    break;
                case UPLOAD_IN_PROCESS:
                    progressBar.setProgress(msg.arg1);
                    break;
                case UPLOAD_FILE_DONE:
                    // Any response code other than UPLOAD_SUCCESS_CODE ends here with msg.obj
                    // shown as a toast, so the profile update is not sent after a failed upload.
                    if (msg.arg1 != UploadUtil.UPLOAD_SUCCESS_CODE) {
                        showToast(String.valueOf(msg.obj));
                        break;
                    }
                    String result = "响应码：" + msg.arg1 + "\n响应信息：" + msg.obj + "\n耗时：" + UploadUtil.getRequestTime() + "秒";
                    // Only a non-empty URL from the upload replaces fullurl; otherwise fullurl
                    // keeps its earlier value, which updateYYLUserInfoAction sends as the head
                    // field.
                    if (!TextUtils.isEmpty(UploadUtil.fullurl)) {
                        fullurl = UploadUtil.fullurl;//回调给服务器的图片的真实路径
                    }
                    // Starts the profile update only after the image URL is known, so the request
                    // carries the new head.
                    sendUpdateYYLUserInfoAsyn();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

        ;
    };

    //拍照保存全尺寸图片
    private void saveFullImage() {
        // Asks a camera app to write a full-size JPEG under zbapp/image on external storage, into
        // a new file named by the current time in milliseconds.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String st = android.os.Environment.getExternalStorageDirectory().toString() + "/zbapp/image";

        File _file = new File(st);
        // mkdirs also creates any missing parent folders, so the first capture on a device can
        // write its file.
        if (!_file.exists()) {
            _file.mkdirs();
        }

        String whelePath = System.currentTimeMillis() + ".jpg";
        File file = new File(_file, whelePath);

        // Keep the old path before overwriting it, so it can be put back if the capture fails or
        // is cancelled.
        lastFilename = filename;
        filename = st + "/" + whelePath;

        mOutPutFileUri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutPutFileUri);
        // startActivityForResult throws when no app handles ACTION_IMAGE_CAPTURE. The catch
        // restores filename so that save does not try to upload a file that was never created.
        try {
            startActivityForResult(intent, TAKE_PICTURE);
        } catch (Exception e) {
            filename = lastFilename;
            showToast("你的手机无法拍照哦");
        }
    }

    @Override
    public void onUploadDone(int responseCode, String message) {
        // Dismisses the dialog here, then hands the result to handler as UPLOAD_FILE_DONE, with
        // arg1 holding the response code and obj the message.
        progressDialog.dismiss();
        Message msg = Message.obtain();
        msg.what = UPLOAD_FILE_DONE;
        msg.arg1 = responseCode;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    private void toUploadFile() {
        progressDialog.setMessage("正在上传文件...");
        // The dialog is shown only when it is not already visible and has not been shown before in
        // this instance.
        if (!progressDialog.isShowing() && !isFirst) {
            isFirst = true;
            progressDialog.show();
        }
        // The file is sent under the key pic, together with a fixed orderId form field. This
        // activity registers itself so that initUpload, onUploadProcess and onUploadDone report
        // back.
        String fileKey = "pic";
        UploadUtil uploadUtil = UploadUtil.getInstance();
        uploadUtil.setOnUploadProcessListener(this);
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", "11111");
        uploadUtil.uploadFile(filename, fileKey, requestURL, params);
    }

    @Override
    public void onUploadProcess(int uploadSize) {
        // Each progress callback becomes an UPLOAD_IN_PROCESS message carrying the uploaded size
        // so far in arg1.
        Message msg = Message.obtain();
        msg.what = UPLOAD_IN_PROCESS;
        msg.arg1 = uploadSize;
        handler.sendMessage(msg);
    }

    @Override
    public void initUpload(int fileSize) {
        // Sets the progress bar maximum to fileSize through handler; later UPLOAD_IN_PROCESS
        // values are measured against it.
        Message msg = Message.obtain();
        msg.what = UPLOAD_INIT_PROCESS;
        msg.arg1 = fileSize;
        handler.sendMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // On a successful capture the file is registered with the gallery, a bitmap from
                // PictureUtil.getSmallBitmap is queued as an ImageItem in
                // BimpLogo.tempSelectBitmap, and ClipPictureActivity opens for cropping.
                case TAKE_PICTURE:
                    PictureUtil.galleryAddPic(GeRenZiLiaoActivity.this, filename);
                    ImageItem takePhoto = new ImageItem();
                    takePhoto.setBitmap(PictureUtil.getSmallBitmap(filename));
                    BimpLogo.tempSelectBitmap.add(takePhoto);
                    openActivity(ClipPictureActivity.class);
                    break;
            }
        } else if (requestCode == TAKE_PICTURE) {
            // A cancelled or failed capture puts back the path that was current before
            // saveFullImage, so onStart keeps showing the earlier image.
            filename = lastFilename;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Res.init(this);
        bimap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_addpic_unfocused);
        PublicWay.activityList.add(this);
        parentView = getLayoutInflater().inflate(R.layout.activity_geren_ziliao, null);
        setContentView(parentView);

        // Touching outside cannot dismiss the progress dialog. Its key listener returns true for
        // every key event, so Back does not close it; releasing a key opens the cancel
        // confirmation instead.
        progressDialog = new ProgressDialog(this);
        progressBar = new ProgressBar(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    TiShiDialog().show();//按键则弹出是否保存
                }
                return true;
            }
        });

        init();
    }

    protected Dialog dialog = null;

    /**
     * Builds a new confirmation dialog on each call and stores it in dialog. Confirming finishes
     * the activity and resets the shared region fields, the queued images, filename and UploadUtil
     * state, so the next visit starts from the saved profile. The negative button only closes the
     * dialog.
     */
    protected Dialog TiShiDialog() {
        dialog = new AlertDialog.Builder(this)
                .setTitle("是否取消保存")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GeRenZiLiaoActivity.this.finish();
                        App.getInstance().cleardiqu();
                        BimpLogo.tempSelectBitmap.clear();
                        filename = null;
                        UploadUtil.ClearAll();//取消
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        return dialog;
    }

    @Override
    protected void onStart() {
        // Runs on first display and again whenever this screen becomes visible after the area,
        // crop or album screens, so it re-reads their shared results each time.
        super.onStart();
        //选择完省市区回调
        if (!TextUtils.isEmpty(App.getInstance().sheng)) {
            frag_geren_zh_diqu_for.setText(App.getInstance().sheng);
        }
        if (!TextUtils.isEmpty(App.getInstance().sheng) && !TextUtils.isEmpty(App.getInstance().shi)) {
            frag_geren_zh_diqu_for.setText(App.getInstance().sheng + "-" + App.getInstance().shi);
        }
        if (!TextUtils.isEmpty(App.getInstance().sheng) && !TextUtils.isEmpty(App.getInstance().shi) && !TextUtils.isEmpty(App.getInstance().qu)) {
            frag_geren_zh_diqu_for.setText(App.getInstance().sheng + "-" + App.getInstance().shi + "-" + App.getInstance().qu);
        }
        //更换头像回调
        if (!TextUtils.isEmpty(GeRenZiLiaoActivity.filename)) {//回来时要显示新的图片
            frag_geren_zh_touxiang_image.setImageBitmap(PictureUtil.getSmallBitmap(GeRenZiLiaoActivity.filename));
        } else {//裁剪回来
            if (BimpLogo.tempSelectBitmap.size() != 0) {
                frag_geren_zh_touxiang_image.setImageBitmap(BimpLogo.tempSelectBitmap.get(0).getBitmap());
            } else {//初始
                ImageLoader.getInstance().displayImage(App.getInstance().getHeadUrl(), frag_geren_zh_touxiang_image, options);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first and finishes the activity by default. The same shared state is then
        // cleared as in the cancel dialog.
        super.onBackPressed();
        App.getInstance().cleardiqu();
        BimpLogo.tempSelectBitmap.clear();
        filename = null;
        UploadUtil.ClearAll();//取消
    }

    //实现相应控件的点击事件
    @Override
    public void onClick(View v) {
        // A fresh bundle is made on each click; only the cases that open another activity fill it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.frag_geren_zh_touxiang://头像
                // Slides in the chooser content and shows the head image popup centred over the
                // whole layout.
                ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                break;
            case R.id.frag_geren_zh_touxiang_image:
                // The preview gallery opens only when a picked image is queued, starting at index
                // 0.
                if (BimpLogo.tempSelectBitmap.size() != 0) {
                    bundle.putInt("ID", 0);
                    openActivityIn(GalleryHeadImageActivity.class, bundle);
                }
                break;
            case R.id.frag_geren_zh_vip://VIP详情
                bundle.putInt("VipDetail", 1);
                openActivityIn(VipDetailActivity.class, bundle);
                break;
            case R.id.frag_geren_zh_xingbie://性别
                onPopdatabie();
                break;
            case R.id.frag_geren_zh_shengri://生日
                onPopdataShengri();
                break;
            case R.id.frag_geren_zh_diqu://地区
                // The chosen region comes back through App. onStart reads its names, and
                // updateYYLUserInfoAction reads its ids.
                bundle.putInt("areaInfoId", 2);//为2则选择地区用于个人资料中
                openActivityIn(AreaInfoActivity.class, bundle);
                break;
            case R.id.include_yqz_back://返回
                // Same cleanup as the cancel dialog and onBackPressed, so leaving without saving
                // discards the unsaved image and the region choice.
                finish();
                App.getInstance().cleardiqu();
                BimpLogo.tempSelectBitmap.clear();
                filename = null;
                UploadUtil.ClearAll();//取消
                break;
            case R.id.include_yqz_sjxq://保存
                // Every field is copied into members before any thread starts.
                // updateYYLUserInfoAction reads these members from a background thread, not the
                // views.
                name = frag_geren_zh_name_for.getText().toString();
                xingbie = frag_geren_zh_xingbie_for.getText().toString();
                shengri = frag_geren_zh_shengri_for.getText().toString();
                numStr = frag_geren_zh_zhanghao_num.getText().toString();
                qqStr = frag_geren_zh_qq.getText().toString();
                weiboStr = frag_geren_zh_weibo.getText().toString();
                weixinStr = frag_geren_zh_weixin.getText().toString();
                if (NetUtil.checkNet(this)) {
                    // A non-null filename means there is a new head image. The upload goes first,
                    // and handler's success case then starts the update, so the update runs only
                    // after the upload reports success.
                    if (filename != null) {//有图片先上传
                        handler.sendEmptyMessage(TO_UPLOAD_FILE);
                    } else {//没图片直接修改用户信息
                        sendUpdateYYLUserInfoAsyn();
                    }
                } else {
                    showToast("没有网络,请稍后再试");
                }
                break;
            case R.id.parent:
                pop.dismiss();
                ll_popup.clearAnimation();
                break;
            case R.id.item_popupwindows_camera://拍照
                // The camera is launched only when checkCameraDevice reports one; the popup is
                // dismissed in either case.
                if (checkCameraDevice(this) == true) {
                    saveFullImage();
                    pop.dismiss();
                    ll_popup.clearAnimation();
                } else {
                    showToast("你的手机无摄像头哦");
                }
                pop.dismiss();
                ll_popup.clearAnimation();
                break;
            case R.id.item_popupwindows_Photo://相册选图
                // Opens album picking. When filename is null, onStart shows the first bitmap in
                // BimpLogo.tempSelectBitmap.
                openActivity(AlbumHeadImageActivity.class);
                pop.dismiss();
                ll_popup.clearAnimation();
                break;
            case R.id.item_popupwindows_cancel:
                pop.dismiss();
                ll_popup.clearAnimation();
                break;
            // Tapping the dimmed area or the cancel text closes the picker without changing any
            // field.
            case R.id.xinzeng_pop_image:
                popUser.dismiss();
                break;
            case R.id.xinzeng_qu:
                popUser.dismiss();
                break;
            case R.id.xinzeng_wan:
                popUser.dismiss();
                // Confirm writes the picked value only for the mode opened last. With no pick yet,
                // the first list entry is used, for example 男 for gender.
                if (isXingbie) {
                    if (xingbie != null) {
                        frag_geren_zh_xingbie_for.setText(xingbie);
                    } else {
                        frag_geren_zh_xingbie_for.setText(dataxingbie.get(0));
                    }
                } else if (isShengri) {
                    // The eight branches cover every null and non-null mix of year, month and day,
                    // using the first entry of each unpicked column. Example: nian 1990年, yue null
                    // and ri 15日 give 1990年1月15日, since datayue.get(0) is 1月.
                    if (nian != null && yue != null && ri != null) {//都不为空
                        frag_geren_zh_shengri_for.setText(nian + yue + ri);//显示年月日
                    } else if (nian != null && yue != null && ri == null) {
                        frag_geren_zh_shengri_for.setText(nian + yue + datari.get(0));//全显示 只有日要显示第一个
                    } else if (nian != null && yue == null && ri == null) {
                        frag_geren_zh_shengri_for.setText(nian + datayue.get(0) + datari.get(0));
                    } else if (nian == null && yue != null && ri == null) {
                        frag_geren_zh_shengri_for.setText(datanian.get(0) + yue + datari.get(0));
                    } else if (nian == null && yue != null && ri != null) {
                        frag_geren_zh_shengri_for.setText(datanian.get(0) + yue + ri);
                    } else if (nian == null && yue == null && ri != null) {
                        frag_geren_zh_shengri_for.setText(datanian.get(0) + datayue.get(0) + ri);
                    } else if (nian != null && yue == null && ri != null) {
                        frag_geren_zh_shengri_for.setText(nian + datayue.get(0) + ri);
                    } else if (nian == null && yue == null && ri == null) {
                        frag_geren_zh_shengri_for.setText(datanian.get(0) + datayue.get(0) + datari.get(0));//全选初始第一个
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the picker lists: 41 years from 1979年 to 2019年, 12 months and 31 days. Each value
     * carries its unit, so the values can be joined directly into the birthday text.
     */
    private void initDate() {
        dataxingbie = new ArrayList<String>();
        datanian = new ArrayList<String>();
        datayue = new ArrayList<String>();
        datari = new ArrayList<String>();

        dataxingbie.add("男");
        dataxingbie.add("女");

        for (int i = 1979; i < 2020; i++) {
            datanian.add(i + "年");
        }
        for (int i = 1; i < 13; i++) {
            datayue.add(i + "月");
        }
        // Days start at 31 entries. The month and year listeners in onPopdataShengri narrow the
        // list once a month is picked.
        for (int i = 1; i < 32; i++) {
            datari.add(i + "日");
        }
    }

    @Override
    protected void onInitData() {
        // Looks up every view this screen edits; the popup views are bound separately in
        // onPopwindown and onPopwindownbie.
        initJyyTop();
        fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);
        geren_ziliao_tishi = (TextView) findViewById(R.id.geren_ziliao_tishi);
        frag_geren_zh_touxiang = (RelativeLayout) findViewById(R.id.frag_geren_zh_touxiang);
        frag_geren_zh_touxiang_image = (ImageView) findViewById(R.id.frag_geren_zh_touxiang_image);
        frag_geren_zh_vip = (RelativeLayout) findViewById(R.id.frag_geren_zh_vip);
        frag_geren_zh_vip_for = (TextView) findViewById(R.id.frag_geren_zh_vip_for);
        frag_geren_zh_zhanghao_num = (CleareditTextView) findViewById(R.id.frag_geren_zh_zhanghao_num);
        frag_geren_zh_qq = (CleareditTextView) findViewById(R.id.frag_geren_zh_qq);
        frag_geren_zh_weibo = (CleareditTextView) findViewById(R.id.frag_geren_zh_weibo);
        frag_geren_zh_weixin = (CleareditTextView) findViewById(R.id.frag_geren_zh_weixin);
        frag_geren_zh_name = (LinearLayout) findViewById(R.id.frag_geren_zh_name);
        frag_geren_zh_name_for = (CleareditTextView) findViewById(R.id.frag_geren_zh_name_for);
        frag_geren_zh_xingbie = (RelativeLayout) findViewById(R.id.frag_geren_zh_xingbie);
        frag_geren_zh_xingbie_for = (TextView) findViewById(R.id.frag_geren_zh_xingbie_for);
        frag_geren_zh_shengri = (RelativeLayout) findViewById(R.id.frag_geren_zh_shengri);
        frag_geren_zh_shengri_for = (TextView) findViewById(R.id.frag_geren_zh_shengri_for);
        frag_geren_zh_diqu = (RelativeLayout) findViewById(R.id.frag_geren_zh_diqu);
        frag_geren_zh_diqu_for = (TextView) findViewById(R.id.frag_geren_zh_diqu_for);
    }

    //赋初值
    @Override
    protected void onResload() {
        // The picker lists must exist before either popup opens, because onPopdatabie and
        // onPopdataShengri hand them to the pickers.
        initDate();
        fragkan_sv.smoothScrollTo(0, 0);
        fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);

        include_yqz_text.setText("个人资料");
        include_yqz_sjxq.setText("保存");
        include_yqz_sjxq.setVisibility(View.VISIBLE);

        // These two early setText calls are replaced further down by getOtherPhonenum and
        // getWeixin, which are the values the user ends up seeing.
        frag_geren_zh_zhanghao_num.setText(App.getInstance().getPhonenum());
        frag_geren_zh_weixin.setText(App.getInstance().getPhonenum());
        onPopwindown();
        onPopwindownbie();

        // Area data is fetched on each entry while online. The region row stays unclickable until
        // handlerlist receives message 1.
        if (NetUtil.checkNet(this)) {
            sendGetAreaInfoActionAsyn();
        } else {
            showToast("没有网络,请稍后再试");
        }

        // An empty VIP level shows 未开通 instead of a blank.
        frag_geren_zh_vip_for.setText(TextUtils.isEmpty(App.getInstance().getVipLevel()) ? "未开通" : App.getInstance().getVipLevel());
        frag_geren_zh_zhanghao_num.setText(App.getInstance().getOtherPhonenum());
        frag_geren_zh_qq.setText(App.getInstance().getQq());
        frag_geren_zh_weibo.setText(App.getInstance().getWeibo());
        frag_geren_zh_weixin.setText(App.getInstance().getWeixin());
        frag_geren_zh_name_for.setText(App.getInstance().getNickname());
        frag_geren_zh_xingbie_for.setText(App.getInstance().getSex());
        frag_geren_zh_shengri_for.setText(App.getInstance().getBirthday());
        frag_geren_zh_diqu_for.setText(App.getInstance().getZoneString());
    }

    //设置点击事件
    @Override
    protected void setMyViewClick() {
        // Needs to run after onResload's popup setup, because parent, the three chooser buttons
        // and the picker buttons are only assigned in onPopwindown and onPopwindownbie.
        include_yqz_back.setOnClickListener(this);
        include_yqz_sjxq.setOnClickListener(this);

        frag_geren_zh_touxiang.setOnClickListener(this);
        frag_geren_zh_vip.setOnClickListener(this);
        frag_geren_zh_name.setOnClickListener(this);
        frag_geren_zh_xingbie.setOnClickListener(this);
        frag_geren_zh_shengri.setOnClickListener(this);
        frag_geren_zh_diqu.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so clickable is turned off afterwards;
        // handlerlist turns it back on once area data arrives.
        frag_geren_zh_diqu.setClickable(false);

        parent.setOnClickListener(this);
        item_popupwindows_camera.setOnClickListener(this);
        item_popupwindows_Photo.setOnClickListener(this);
        item_popupwindows_cancel.setOnClickListener(this);

        xinzeng_qu.setOnClickListener(this);
        xinzeng_wan.setOnClickListener(this);
        xinzeng_pop_view.setOnClickListener(this);
        xinzeng_pop_image.setOnClickListener(this);
    }

    //头像Popup
    private void onPopwindown() {
        // A background drawable is set because PopupWindow needs one for outside touches and Back
        // to dismiss it on some Android releases.
        pop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.popupwindow_photos, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        pop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        parent = (RelativeLayout) view.findViewById(R.id.parent);
        item_popupwindows_camera = (Button) view.findViewById(R.id.item_popupwindows_camera);
        item_popupwindows_Photo = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        item_popupwindows_cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
    }

    //性别生日Popup
    private void onPopwindownbie() {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_usershezhi, null);
        pickerviewleft = (PickerView) view.findViewById(R.id.pickerviewleft);
        pickerviewtext = (TextView) view.findViewById(R.id.pickerviewtext);
        pickerviewright = (PickerView) view.findViewById(R.id.pickerviewright);
        pickerviewright_right = (PickerView) view.findViewById(R.id.pickerviewright_right);
        xinzeng_qu = (TextView) view.findViewById(R.id.xinzeng_qu);
        xinzeng_wan = (TextView) view.findViewById(R.id.xinzeng_wan);
        xinzeng_pop_view = (LinearLayout) view.findViewById(R.id.xinzeng_pop_view);
        xinzeng_pop_image = (RelativeLayout) view.findViewById(R.id.xinzeng_pop_image);

        // One full-screen popup serves both gender and birthday. Its confirm, cancel and backdrop
        // views route to this activity's onClick.
        popUser = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popUser.setFocusable(true);
        popUser.setOutsideTouchable(true);
        popUser.setBackgroundDrawable(new BitmapDrawable());
    }

    //性别数据
    private void onPopdatabie() {
        // Gender mode uses only the left picker. The other columns are hidden, and xingbie follows
        // the current selection until confirm.
        isXingbie = true;
        isShengri = false;
        popUser.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        pickerviewtext.setVisibility(View.GONE);
        pickerviewright.setVisibility(View.GONE);
        pickerviewright_right.setVisibility(View.GONE);
        pickerviewleft.setData(dataxingbie);
        pickerviewleft.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                xingbie = text;
            }
        });
    }

    //生日数据
    private void onPopdataShengri() {
        // Birthday mode shows all three columns. The listeners keep datari matched to the picked
        // month and year, and move ri when it no longer exists.
        isXingbie = false;
        isShengri = true;
        popUser.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        pickerviewright.setVisibility(View.VISIBLE);
        pickerviewright_right.setVisibility(View.VISIBLE);
        pickerviewleft.setData(datanian);
        pickerviewright.setData(datayue);
        pickerviewright_right.setData(datari);
        pickerviewleft.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                nian = text;
                // The first four characters of a year entry are its digits, so 2016年 gives 2016. A
                // year is leap when it is divisible by 4 and not by 100, or divisible by 400; 2016
                // is leap and 2019 is not.
                String str = nian.subSequence(0, 4).toString();
                int time = Integer.valueOf(str);
                if (time % 4 == 0 && time % 100 != 0 || time % 400 == 0) {//闰年
                    isRuiNian = true;
                    // Changing the year rebuilds the days only when February is already picked: 29
                    // days in a leap year, 28 otherwise.
                    if (yue != null && yue.equals("2月")) {
                        datari.clear();
                        for (int i = 1; i < 30; i++) {
                            datari.add(i + "日");
                        }
                        pickerviewright_right.setData(datari);
                    }
                } else {//平年
                    isRuiNian = false;
                    if (yue != null && yue.equals("2月")) {
                        datari.clear();
                        for (int i = 1; i < 29; i++) {
                            datari.add(i + "日");
                        }
                        // A day past the new end moves to the last valid day; for example, 29日
                        // becomes 28日 after switching to a common year.
                        if (ri != null && !datari.contains(ri)) {
                            ri = datari.get(datari.size() - 1);
                        }
                        pickerviewright_right.setData(datari);
                    }
                }
            }
        });
        // Picking a month rebuilds datari. February gets 28 or 29 days according to isRuiNian,
        // months 4, 6, 9 and 11 get 30, and the other seven months get 31.
        pickerviewright.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                yue = text;
                if (yue.equals("2月") && !isRuiNian) {//平年、2月
                    datari.clear();
                    for (int i = 1; i < 29; i++) {
                        datari.add(i + "日");
                    }
                } else if (yue.equals("2月") && isRuiNian) {//闰年、2月
                    datari.clear();
                    for (int i = 1; i < 30; i++) {
                        datari.add(i + "日");
                    }
                } else if (yue.equals("4月") || yue.equals("6月") || yue.equals("9月") || yue.equals("11月")) {//小月
                    datari.clear();
                    for (int i = 1; i < 31; i++) {
                        datari.add(i + "日");
                    }
                } else if (yue.equals("1月") || yue.equals("3月") || yue.equals("5月") || yue.equals("7月")
                        || yue.equals("8月") || yue.equals("10月") || yue.equals("12月")) {
                    datari.clear();
                    for (int i = 1; i < 32; i++) {
                        datari.add(i + "日");
                    }
                }
                // Example: with ri at 31日, picking 4月 leaves 30 days, so ri becomes 30日, the last
                // entry.
                if (ri != null && !datari.contains(ri)) {
                    ri = datari.get(datari.size() - 1);
                }
                // The day picker receives the same list object again, so it shows the rebuilt
                // range.
                pickerviewright_right.setData(datari);
            }
        });

        pickerviewright_right.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                ri = text;
            }
        });
    }

    //获得所有省市区的id和names
    @SuppressLint("HandlerLeak")
    Handler handlerlist = new Handler() {
        // Receives the results posted by the two network threads and acts on them on the UI
        // thread. Message 10 toasts the empty-data string, 1 enables the region row, 2 reports a
        // saved profile and runs the exit cleanup, 5011 clears the stored token and opens
        // LoginActivity, and 5004 shows a generic error toast.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 10://没有获得数据
                    showToast(getResources().getString(R.string.kong));
                    break;
                case 1:
                    System.out.println("地区数据下载完成");
                    frag_geren_zh_diqu.setClickable(true);
                    break;
                case 2:
                    showToast("修改成功！");
                    finish();
                    App.getInstance().cleardiqu();
                    BimpLogo.tempSelectBitmap.clear();
                    filename = null;//必须加
                    UploadUtil.ClearAll();//取消
                    break;
                case 5011:
                    showToast("登录失效，请重新登录");
                    App.getInstance().setAut("");
                    openActivity(LoginActivity.class);
                    break;
                case 5004://操作异常
                    showToast("操作异常");
                    break;
                default:
                    break;
            }
        }
    };

    private final int GETAREAINFOACTION = 1;
    /**
     * Region list from the server. It is static and filled only while still null, so later fetches
     * keep the first list.
     */
    public static JSONArray nameList = null;

    /**
     * Holds the most recently started network thread; both the area fetch and the profile update
     * overwrite it.
     */
    private Thread thread = null;

    /**
     * Runs getAreaInfoAction on a new thread, so the network request does not run on the UI
     * thread.
     */
    public void sendGetAreaInfoActionAsyn() {
        thread = new Thread() {
            public void run() {
                getAreaInfoAction();//调用获得省级数据的网络方法
            }
        };
        thread.start();
    }

    public void getAreaInfoAction() {
        AreaRequest req = new AreaRequest();
        // The request carries only the stored auth token and an empty parameter object.
        req.setAuthenticationToken(App.getInstance().getAut());
        AreaRequestParameter areaRequestParameter = new AreaRequestParameter();
        req.setParameter(areaRequestParameter);

        String url = "http://203.0.113.10:8088/Main";
        JSONRequestSender sender = new JSONRequestSender(url);
        JSONObject json = null;
        try {
            // A JSON or missing-field failure is printed and leaves json null, which falls through
            // to message 10.
            json = sender.send(new JSONObject(req.toJSONString()));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ProtocolMissingFieldException e1) {
            e1.printStackTrace();
        }
        if (json != null) {
            try {
                // Server codes map to handler messages: 0 becomes 1 after caching the area array,
                // 500 and a null reply become 10, 5011 stays 5011, and any other code becomes
                // 5004.
                int ret = (Integer) (json.get("ret"));
                System.out.println("返回值：" + "ret=" + ret);
                if (ret == 0) {
                    try {
                        // The pld.area array is parsed only when nothing is cached yet; a parse
                        // error here is printed and message 1 is still sent.
                        if (nameList == null) {
                            nameList = json.getJSONObject("pld").getJSONArray("area");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    handlerlist.sendEmptyMessage(GETAREAINFOACTION);
                } else if (ret == 500) {
                    handlerlist.sendEmptyMessage(10);
                } else if (ret == 5011) {
                    handlerlist.sendEmptyMessage(5011);
                } else {
                    handlerlist.sendEmptyMessage(5004);//操作异常
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        } else {
            handlerlist.sendEmptyMessage(10);
        }
    }

    private final int UPDATEYYLUSERINFOACTION = 2;

    //修改用户信息(上传用户头像、修改用户信息)
    public void sendUpdateYYLUserInfoAsyn() {
        // Started either directly by the save button or by handler after a successful upload.
        thread = new Thread() {
            public void run() {
                updateYYLUserInfoAction();//调用修改用户信息的方法
            }
        };
        thread.start();
    }

    public void updateYYLUserInfoAction() {
        UpdateYYLUserInfoRequest req = new UpdateYYLUserInfoRequest();
        UpdateYYLUserInfoRequestParameter updateYYLUserInfoRequestParameter = new UpdateYYLUserInfoRequestParameter();
        req.setAuthenticationToken(App.getInstance().getAut());
        // Fields come from the values copied in onClick. fullurl is null when no image has been
        // uploaded in this instance.
        updateYYLUserInfoRequestParameter.setBirthday(shengri);
        updateYYLUserInfoRequestParameter.setHead(fullurl);
        updateYYLUserInfoRequestParameter.setNickName(name);
        updateYYLUserInfoRequestParameter.setOtherPhonenum(numStr);
        // A shengid of 0 means no new region was picked, so the stored province, city and district
        // are sent again. Otherwise the three picked ids are used, because city and district also
        // test shengid.
        updateYYLUserInfoRequestParameter.setProvince(App.getInstance().shengid == 0 ? App.getInstance().getProvince() : App.getInstance().shengid);
        updateYYLUserInfoRequestParameter.setCity(App.getInstance().shengid == 0 ? App.getInstance().getCity() : App.getInstance().shiid);
        updateYYLUserInfoRequestParameter.setDistrict(App.getInstance().shengid == 0 ? App.getInstance().getDistrict() : App.getInstance().quid);
        updateYYLUserInfoRequestParameter.setQq(qqStr);
        updateYYLUserInfoRequestParameter.setSex(xingbie);
        updateYYLUserInfoRequestParameter.setWeibo(weiboStr);
        updateYYLUserInfoRequestParameter.setWeixin(weixinStr);
        req.setParameter(updateYYLUserInfoRequestParameter);

        String url = "http://203.0.113.10:8088/Main";
        JSONRequestSender sender = new JSONRequestSender(url);
        JSONObject json = null;
        try {
            json = sender.send(new JSONObject(req.toJSONString()));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ProtocolMissingFieldException e1) {
            e1.printStackTrace();
        }
        if (json != null) {
            try {
                int ret = (Integer) (json.get("ret"));
                System.out.println("返回值：" + "ret=" + ret);
                if (ret == 0) {
                    // On success the App copy is updated field by field, keeping the old value
                    // where the new one is null, such as the old head URL when nothing was
                    // uploaded. Region uses the same shengid rule as the request.
                    App.getInstance().setHeadUrl(fullurl != null ? fullurl : App.getInstance().getHeadUrl());
                    App.getInstance().setNickname(name != null ? name : App.getInstance().getNickname());
                    App.getInstance().setSex(xingbie != null ? xingbie : App.getInstance().getSex());
                    App.getInstance().setBirthday(shengri != null ? shengri : App.getInstance().getBirthday());
                    App.getInstance().setProvince(App.getInstance().shengid == 0 ? App.getInstance().getProvince() : App.getInstance().shengid);
                    App.getInstance().setCity(App.getInstance().shengid == 0 ? App.getInstance().getCity() : App.getInstance().shiid);
                    App.getInstance().setDistrict(App.getInstance().shengid == 0 ? App.getInstance().getDistrict() : App.getInstance().quid);
                    App.getInstance().setOtherPhonenum(numStr != null ? numStr : App.getInstance().getOtherPhonenum());
                    App.getInstance().setQq(qqStr != null ? qqStr : App.getInstance().getQq());
                    App.getInstance().setWeibo(weiboStr != null ? weiboStr : App.getInstance().getWeibo());
                    App.getInstance().setWeixin(weixinStr != null ? weixinStr : App.getInstance().getWeixin());
                    // Message 2 shows the success toast on the UI thread, finishes the screen and
                    // clears the shared state.
                    handlerlist.sendEmptyMessage(UPDATEYYLUSERINFOACTION);
                } else if (ret == 500) {
                    handlerlist.sendEmptyMessage(10);
                } else if (ret == 5011) {
                    handlerlist.sendEmptyMessage(5011);
                } else {
                    handlerlist.sendEmptyMessage(5004);//操作异常
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        } else {
            handlerlist.sendEmptyMessage(10);
        }
    }
}
