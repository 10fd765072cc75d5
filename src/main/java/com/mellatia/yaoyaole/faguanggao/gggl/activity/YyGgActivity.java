/*
 * Offers three entries for publishing ads and sends each one to its own screen, with back closing
 * this one. onInitData finds the three rows, setMyViewClick registers them and the back button
 * with this activity, and onClick maps each row id to its target activity.
 */
package com.mellatia.yaoyaole.faguanggao.gggl.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.FbYyGgActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.GgGlActivity;
import com.mellatia.yaoyaole.faguanggao.gggldetailed.activity.SpGlActivity;

/**
 * 发布福豆广告类型
 */

public class YyGgActivity extends BaseActivity {

	private ScrollView fragkan_sv = null;

	private RelativeLayout fbyygg_rh = null;
	private RelativeLayout fbyygg_dh = null;
	private RelativeLayout fbyygg_yy = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faguanggao_gggl_yygg);
		init();
	}

	/**
	 * Each row opens a screen without extras: fbyygg_rh goes to FbYyGgActivity, fbyygg_dh to
	 * SpGlActivity and fbyygg_yy to GgGlActivity.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.fbyygg_rh:

			openActivity(FbYyGgActivity.class);

			break;
		case R.id.fbyygg_dh:
			
			openActivity(SpGlActivity.class);

			break;
		case R.id.fbyygg_yy:
			
			openActivity(GgGlActivity.class);

			break;
		case R.id.include_yqz_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onInitData() {
		initJyyTop();

		fragkan_sv = (ScrollView) findViewById(R.id.fragkan_sv);

		fbyygg_rh = (RelativeLayout) findViewById(R.id.fbyygg_rh);
		fbyygg_dh = (RelativeLayout) findViewById(R.id.fbyygg_dh);
		fbyygg_yy = (RelativeLayout) findViewById(R.id.fbyygg_yy);

	}

	/**
	 * Only the title and the scroll reset happen here; the rows keep whatever content the layout
	 * defines.
	 */
	@Override
	protected void onResload() {

		include_yqz_text.setText("发布福豆广告");

		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);

	}

	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);

		fbyygg_rh.setOnClickListener(this);
		fbyygg_dh.setOnClickListener(this);
		fbyygg_yy.setOnClickListener(this);
	}

}
