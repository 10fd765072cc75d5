package com.qualezo.yyl.protocol;

/**
 * Wire values for client types and for the "type" of list items; each group's values are distinct.
 */
public class YYLActionConstant {
	// 客户端类型 ("ctype")
	public static final int YYL_CLIENT_TYPE_UNKNOWN = 0;
	public static final int YYL_CLIENT_TYPE_ANDROID = 1;

	// 新闻列表项类型
	public static final int NEWS_LIST_ITEM_TYPE_TEXT_IMAGE = 1;
	public static final int NEWS_LIST_ITEM_TYPE_ONLY_IMAGE = 2;
	public static final int NEWS_LIST_ITEM_TYPE_HILIGHT_TEXT = 3;

	// 顶部轮播项类型
	public static final int NEWS_TOP_BANNER_TYPE_IMAGE = 1;
	public static final int NEWS_TOP_BANNER_TYPE_VIDEO = 2;
	public static final int NEWS_TOP_BANNER_TYPE_WEBVIEW = 3;
	public static final int NEWS_TOP_BANNER_TYPE_ADS = 4;

	// 内置广告类型
	public static final int BUILD_INADS_UNKNOW = 0;
	public static final int BUILD_INADS_IMAGES = 1;
	public static final int BUILD_INADS_VIDEOS = 2;
	public static final int BUILD_INADS_WEBVIEW = 3;
	public static final int BUILD_INADS_PLATFORM = 4;

	// 爆料列表项类型
	public static final int BAOLIAO_ITEM_TYPE_IMAGE_TEXT = 1;

	// 视频列表项类型
	public static final int VIDOE_LIST_ITEM_TYPE_CONTENT = 1;
}
