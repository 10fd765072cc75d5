/*
 * Shows the current balance from App and lets the user type an amount, then opens
 * ToRapidWayActivity to pay it. onInitData finds the views, onResload fills in the title and
 * balance and resets the scroll, and setMyViewClick sends the back and buy taps to onClick.
 */
package com.mellatia.yaoyaole.fragment.home.lebi;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;
import com.mellatia.yaoyaole.app.App;
import com.mellatia.yaoyaole.view.CleareditTextView;
import com.mellatia.yaoyaole.wxapi.ToRapidWayActivity;

/**
 * 购买乐币
 */
public class GouMaiLeBiActivity extends BaseActivity{
	private ScrollView fragkan_sv = null ;
	private TextView lebi_goumai_yyue = null;
	private CleareditTextView lebi_goumai_jine = null;
	private TextView lebi_goumai_goumai = null;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goumailebi);
		init();
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_yqz_back:finish();break;
		// Packs the payment extras. upgradeto 0 and paytype 2 are fixed for this screen, and
		// rapidPrice is the amount text exactly as typed. It is neither parsed nor checked here,
		// so an empty field sends an empty string.
		case R.id.lebi_goumai_goumai:
			Bundle numbundle = new Bundle();
			numbundle.putInt("upgradeto", 0);	//获得是否为升级
			numbundle.putInt("paytype", 2);
			numbundle.putString("rapidPrice", lebi_goumai_jine.getText().toString() );
			openActivityIn(ToRapidWayActivity.class,numbundle);
			break;
		default:break;
		}
	}

	@Override
	protected void onInitData() {
		initJyyTop();
		fragkan_sv = (ScrollView) this.findViewById(R.id.fragkan_sv);
		lebi_goumai_yyue = (TextView) this.findViewById( R.id.lebi_goumai_yyue );
		lebi_goumai_jine = (CleareditTextView) this.findViewById( R.id.lebi_goumai_jine );
		lebi_goumai_goumai = (TextView) this.findViewById( R.id.lebi_goumai_goumai );
	}

	@Override
	protected void onResload() {
		include_yqz_text.setText("乐币购买");
		
		lebi_goumai_yyue.setText( App.getInstance().getJinbi() );
		
		fragkan_sv.smoothScrollTo(0, 0);
		fragkan_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}


	@Override
	protected void setMyViewClick() {
		include_yqz_back.setOnClickListener(this);
		lebi_goumai_goumai.setOnClickListener(this);
	}
}
