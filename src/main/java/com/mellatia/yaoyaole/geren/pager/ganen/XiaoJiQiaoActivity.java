/*
 * Shows a fixed screen of tips for gaining fans, with a title and a back button that closes it; no
 * data is loaded.
 */
package com.mellatia.yaoyaole.geren.pager.ganen;

import android.os.Bundle;
import android.view.View;

import com.mellatia.yaoyaole.BaseActivity;
import com.mellatia.yaoyaole.R;

/**
 * 发展粉丝小技巧
 */
public class XiaoJiQiaoActivity extends BaseActivity {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_ji_qiao);
        init();
    }

    /**
     * 顶部栏和初始化数据控件
     */
    @Override
    protected void onInitData() {
        // Only the top bar is set up; the content comes entirely from the layout.
        initJyyTop();

    }

    /**
     * 数据设置显示
     */
    @Override
    protected void onResload() {
        include_yqz_text.setText("发展粉丝小技巧");


    }

    /**
     * 注册事件
     */
    @Override
    protected void setMyViewClick() {
        // The back button is the only clickable view, and onClick closes the screen when it is
        // tapped.
        include_yqz_back.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_yqz_back:
                finish();
                break;
        }
    }

}
