package com.mellatia.yaoyaole;

/**
 * BaseActivity for the picture pager screens (NewsPicViewPagerActivity): everything they use (options, the
 * include_yqz header fields, init, initJyyTop, the three hooks, onClick) is BaseActivity's.
 */
public abstract class BaseViewPagerActivity extends BaseActivity {
}
