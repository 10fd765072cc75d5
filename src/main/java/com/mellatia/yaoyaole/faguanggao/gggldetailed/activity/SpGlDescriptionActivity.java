/*
 * Edits one free-text description and hands it back to the calling screen through a static field
 * chosen by the "JianJie" extra: 1 writes SpGlNewExchangeActivity.intro, 2 writes
 * GgGlNewExchangeActivity.jian and 3 writes ApplyingMerchantActivity.merchant_jianjie_tv. On the
 * first onStart it sets the title, hint and starting text from that same field. onTextChanged
 * keeps a counter showing 500 minus the text length. The back button and system back copy the text
 * back without checks, while the save button copies it only after an isTextReplaceAll check and
 * then closes.
 */
package com.mellatia.yaoyaole.faguanggao.gggldetailed.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.faguanggao.tobemerchant.ApplyingMerchantActivity;

public class SpGlDescriptionActivity extends BaseActivity implements TextWatcher{

	private EditText dh_xinzeng_miaoshu_canshu;
	private TextView dh_xinzeng_miaoshu_num;
	/**
	 * Selects the target field, 1 to 3. With any other value, saving does nothing and going back
	 * only closes the screen.
	 */
	private int JianJie = 0;
	/**
	 * onStart runs again each time the screen returns to view, so this flag stops a later start
	 * from overwriting the user's unsaved edits with the old static value.
	 */
	private boolean textLoaded = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faguanggao_gggl_spgl_description);
		init();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_yqz_back:
			finish();
			// finish() only schedules the close, so the copy below still runs and the caller sees
			// the text when it resumes.
			switch (JianJie) {
			case 1:
				SpGlNewExchangeActivity.intro = dh_xinzeng_miaoshu_canshu.getText().toString();
				break;
			case 2:
				GgGlNewExchangeActivity.jian = dh_xinzeng_miaoshu_canshu.getText().toString();
				break;
			case 3:
				ApplyingMerchantActivity.merchant_jianjie_tv = dh_xinzeng_miaoshu_canshu.getText().toString();
				break;

			default:
				break;
			}
			break;
		case R.id.include_yqz_sjxq:
			switch (JianJie) {
			case 1:
				// When isTextReplaceAll reports true, a toast names the missing field, nothing is
				// written back and the screen stays open.
				if (isTextReplaceAll(dh_xinzeng_miaoshu_canshu.getText().toString())) {
					this.showToast("商品描述不能为空");
					return;
				}
				SpGlNewExchangeActivity.intro = dh_xinzeng_miaoshu_canshu.getText().toString();
				finish();
				break;
			case 2:
				if (isTextReplaceAll(dh_xinzeng_miaoshu_canshu.getText().toString())) {
					this.showToast("广告简介不能为空");
					return;
				}
				GgGlNewExchangeActivity.jian = dh_xinzeng_miaoshu_canshu.getText().toString();
				finish();
				break;
			case 3:
				if (isTextReplaceAll(dh_xinzeng_miaoshu_canshu.getText().toString())) {
					this.showToast("商家简介不能为空");
					return;
				}
				ApplyingMerchantActivity.merchant_jianjie_tv = dh_xinzeng_miaoshu_canshu.getText().toString();
				finish();
				break;

			default:
				break;
			}
			
			break;
		default:
			break;
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
		// The caller must put extras on the intent. JianJie is re-read on every start, but the
		// texts below are applied only on the first start.
		JianJie = getIntent().getExtras().getInt("JianJie");
		if (textLoaded) {
			return;
		}
		textLoaded = true;
		switch (JianJie) {
		case 1:
			include_yqz_text.setText("商品描述");
			dh_xinzeng_miaoshu_canshu.setHint("请尽可能描述商品的特点或各项参数");
			if (!TextUtils.isEmpty(SpGlNewExchangeActivity.intro)) {
				dh_xinzeng_miaoshu_canshu.setText(SpGlNewExchangeActivity.intro);
				// For example, a stored 120-character text shows 380. An empty stored value leaves
				// both the field and the counter as the layout defines them.
				dh_xinzeng_miaoshu_num.setText(500 - SpGlNewExchangeActivity.intro.length() + "");
			}
			break;
		case 2:
			include_yqz_text.setText("广告简介");
			dh_xinzeng_miaoshu_canshu.setHint("请尽可能描述广告的特点或各项参数");
			if (!TextUtils.isEmpty(GgGlNewExchangeActivity.jian)) {
				dh_xinzeng_miaoshu_canshu.setText(GgGlNewExchangeActivity.jian);
				dh_xinzeng_miaoshu_num.setText(500 - GgGlNewExchangeActivity.jian.length() + "");
			}
			break;
		case 3:
			include_yqz_text.setText("商家简介");
			dh_xinzeng_miaoshu_canshu.setHint("请尽可能描述商家的特点和优势");
			if (!TextUtils.isEmpty(ApplyingMerchantActivity.merchant_jianjie_tv)) {
				dh_xinzeng_miaoshu_canshu.setText(ApplyingMerchantActivity.merchant_jianjie_tv);
				dh_xinzeng_miaoshu_num.setText(500 - ApplyingMerchantActivity.merchant_jianjie_tv.length() + "");
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onInitData() {
		initJyyTop();
		dh_xinzeng_miaoshu_canshu = (EditText) findViewById(R.id.dh_xinzeng_miaoshu_canshu);
		dh_xinzeng_miaoshu_num = (TextView) findViewById(R.id.dh_xinzeng_miaoshu_num);
	}

	@Override
	protected void onResload() {
		include_yqz_sjxq.setText("保存");
		include_yqz_sjxq.setVisibility(View.VISIBLE);
	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		include_yqz_sjxq.setOnClickListener(this);
		// Registering this activity as the watcher is what drives the remaining-count label in
		// onTextChanged.
		dh_xinzeng_miaoshu_canshu.addTextChangedListener(this);
	}

	@Override
	public void onBackPressed() {
		// Unlike the save button, this path stores the text even when it is blank.
		super.onBackPressed();
		
		//将输入的内容获取
		switch (JianJie) {
		case 1:
			SpGlNewExchangeActivity.intro = dh_xinzeng_miaoshu_canshu.getText().toString();
			break;
		case 2:
			GgGlNewExchangeActivity.jian = dh_xinzeng_miaoshu_canshu.getText().toString();
			break;
		case 3:
			ApplyingMerchantActivity.merchant_jianjie_tv = dh_xinzeng_miaoshu_canshu.getText().toString();
			break;

		default:
			break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}


	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the whole field rather than the changed part. For example, 500 characters shows 0,
		// and nothing here clamps the result, so longer text shows a negative number.
		String string = dh_xinzeng_miaoshu_canshu.getText().toString();
		dh_xinzeng_miaoshu_num.setText(500-string.length()+"");
	}


	@Override
	public void afterTextChanged(Editable s) {
		
	}
}
