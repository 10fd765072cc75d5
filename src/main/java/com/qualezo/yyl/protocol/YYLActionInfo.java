/*
 * Defines a fixed catalogue of client/server protocol actions as enum constants, each pairing a
 * numeric code, a string action name and a Chinese description. Each constant has its own body
 * that overrides the three abstract methods at the end of the enum, so every constant is an
 * anonymous subclass of the enum and answers with its own literal values. Nothing is computed or
 * shared between constants. Declaration order, which fixes ordinal() and the order of values(),
 * does not follow code order, and a few codes are eight digits long among seven-digit neighbours.
 */
package com.qualezo.yyl.protocol;

public enum YYLActionInfo {

	/*******************************************************************
	 * userAction 用户模块
	 */
	/*************** 登录注册*****************/
	/*** 用户登录 action ***/
	UserLoginAction() {
		// The body attached to a constant is what makes it an anonymous subclass. As a result,
		// getClass() on this constant is not YYLActionInfo itself, while getDeclaringClass() is.
		// Code that compares classes has to use getDeclaringClass() or compare the constants
		// directly.
		@Override
		public int code() {
			// This is the only one-digit code in the enum. Codes are plain int literals, so a
			// value's digit count or prefix tells nothing by itself. Here 1, 10005 and 1000201 all
			// sit in the same user-login group.
			return 1;
		}

		@Override
		public String actionName() {
			// For this constant, actionName() returns exactly the enum constant's name(). That
			// holds for most constants, but GetYYLImageFullUrlByIdAction and
			// GetYYLAppBootAdsAction further down return strings without the Action suffix.
			// Mapping actionName() back through valueOf() is therefore not uniform.
			return "UserLoginAction";
		}

		@Override
		public String description() {
			// Descriptions are free Chinese text returned as literals. They are not guaranteed
			// unique: SpotOrdersContentAction and LookUpSpotOrdersAction return the identical
			// string. They are labels, not keys.
			return "用户登录";
		}
	},
	
	/*** 用户退出登录 action ***/
	UserAppLoginOutAction() {
		@Override
		public int code() {
			// The logout code 10005 falls numerically between the password-recovery codes
			// 10003/10004 and the password-change codes 10006/10007, yet it is declared before
			// them. Sorting values() by code() gives a different order from ordinal().
			return 10005;
		}

		@Override
		public String actionName() {
			return "UserAppLoginOutAction";
		}

		@Override
		public String description() {
			return "用户退出登录";
		}
	},
	
	/*** 用户注册--点击下一步 Action ***/
	UserRegistAction1() {
		@Override
		public int code() {
			// The two registration steps share the prefix 10002 and end in 01 and 02 in step
			// order. Seven digits distinguish them from the five-digit 1000x codes of the same
			// group.
			return 1000201;
		}

		@Override
		public String actionName() {
			return "UserRegistAction1";
		}

		@Override
		public String description() {
			return "用户注册--点击下一步";
		}
	},

	/*** 用户注册--点击注册 Action ***/
	UserRegistAction2() {
		@Override
		public int code() {
			// Step two of registration is 1000202, exactly one above step one's 1000201. The pair
			// can be ordered by comparing code() values.
			return 1000202;
		}

		@Override
		public String actionName() {
			return "UserRegistAction2";
		}

		@Override
		public String description() {
			return "用户注册--点击注册";
		}
	},

	/*** 用户获得短信验证码 action ***/
	GetYYLUserMsgCodeUtilAction() {
		@Override
		public int code() {
			// Seven digits, 1011101, unlike the five-digit login and password codes declared
			// around it.
			return 1011101;
		}

		@Override
		public String actionName() {
			return "GetYYLUserMsgCodeUtilAction";
		}

		@Override
		public String description() {
			return "用户获得短信验证码";
		}
	},

	/** 用户找回密码---获得短信验证码 ***/
	UserFindPassPart1Action() {
		@Override
		public int code() {
			// 10003 and 10004 form the two-part recovery sequence. Part 1 is one less than part 2,
			// the same pattern used by 10006/10007 below.
			return 10003;
		}

		@Override
		public String actionName() {
			return "UserFindPassPart1Action";
		}

		@Override
		public String description() {
			return "用户找回密码---获得短信验证码";
		}
	},

	/** 用户找回密码---修改密码 ***/
	UserFindPassPart2Action() {
		@Override
		public int code() {
			return 10004;
		}

		@Override
		public String actionName() {
			return "UserFindPassPart2Action";
		}

		@Override
		public String description() {
			return "用户找回密码---修改密码";
		}
	},

	/** 用户修改密码--->下一步 ***/
	UserModifiPassPart1Action() {
		@Override
		public int code() {
			// 10006 and 10007 continue the five-digit sequence after logout's 10005, in the same
			// part-1/part-2 order as 10003/10004.
			return 10006;
		}

		@Override
		public String actionName() {
			return "UserModifiPassPart1Action";
		}

		@Override
		public String description() {
			return "用户修改密码--->下一步";
		}
	},

	/** 用户找回密码-->修改密码 ***/
	UserModifiPassPart2Action() {
		@Override
		public int code() {
			return 10007;
		}

		@Override
		public String actionName() {
			return "UserModifiPassPart2Action";
		}

		@Override
		public String description() {
			return "用户找回密码-->修改密码";
		}
	},

	/*****************************************************************
	 * 客服管理
	 * 
	 */
	/*** 用户提交问题 Action ***/
	UserAskCustomAction() {
		@Override
		public int code() {
			// The customer-service group uses four-digit codes 2001 to 2003, one per declared
			// constant, in declaration order.
			return 2001;
		}

		@Override
		public String actionName() {
			return "UserAskCustomAction";
		}

		@Override
		public String description() {
			return "用户提交问题";
		}
	},

	/*** 用户取得客服消息列表 Action ***/
	UserGetCustomListAction() {
		@Override
		public int code() {
			return 2002;
		}

		@Override
		public String actionName() {
			return "UserGetCustomListAction";
		}

		@Override
		public String description() {
			return "用户取得客服消息列表";
		}
	},

	/*** 用户删除问题 Action ***/
	UserRemoveCustomAction() {
		@Override
		public int code() {
			// 2003 ends the four-digit run. No other constant in the enum uses a four-digit code.
			return 2003;
		}

		@Override
		public String actionName() {
			return "UserRemoveCustomAction";
		}

		@Override
		public String description() {
			return "用户删除问题";
		}
	},
	
	/****************************************************************************
	 * 资讯
	 ****************************************************************************/
	/*** 获取新闻的顶部广告 action ***/
	GetNewsTopBannerListAction() {
		@Override
		public int code() {
			// News codes form the run 3002001 to 3002009: the prefix 3002 followed by a
			// three-digit index that rises with declaration order, so this first one is index 001.
			return 3002001;
		}

		@Override
		public String actionName() {
			return "GetNewsTopBannerListAction";
		}

		@Override
		public String description() {
			return "获取新闻的顶部广告";
		}
	},

	/*** 获取新闻的列表 action ***/
	GetNewsListAction() {
		@Override
		public int code() {
			return 3002002;
		}

		@Override
		public String actionName() {
			return "GetNewsListAction";
		}

		@Override
		public String description() {
			return "获取新闻的列表";
		}
	},

	/*** 获取新闻内容 action ***/
	GetNewsContentAction() {
		@Override
		public int code() {
			return 3002003;
		}

		@Override
		public String actionName() {
			return "GetNewsContentAction";
		}

		@Override
		public String description() {
			return "获取新闻内容";
		}
	},

	/*** 获取正文的植入广告 action ***/
	GetNewsBuildInAdsAction() {
		@Override
		public int code() {
			return 3002004;
		}

		@Override
		public String actionName() {
			return "GetNewsBuildInAdsAction";
		}

		@Override
		public String description() {
			return "获取正文的植入广告";
		}
	},	

	/*** 获取新闻的热门评论 action ***/
	GetNewsHotCommentsAction() {
		@Override
		public int code() {
			return 3002005;
		}

		@Override
		public String actionName() {
			return "GetNewsHotCommentsAction";
		}

		@Override
		public String description() {
			return "获取新闻的热门评论";
		}
	},

	/*** 获取新闻的全部评论 action ***/
	GetNewsAllCommentsAction() {
		@Override
		public int code() {
			return 3002006;
		}

		@Override
		public String actionName() {
			return "GetNewsAllCommentsAction";
		}

		@Override
		public String description() {
			return "获取新闻的全部评论";
		}
	},

	/*** 发布新闻的评论 action ***/
	AddNewsCommentsAction() {
		@Override
		public int code() {
			// Adding a news comment is 3002007. It sits between the listing codes (005, 006) and
			// the like/report codes (008, 009) declared after it.
			return 3002007;
		}

		@Override
		public String actionName() {
			return "AddNewsCommentsAction";
		}

		@Override
		public String description() {
			return "发布新闻的评论";
		}
	},

	/*** 给指定新闻评论点赞 action ***/
	AgreeNewsCommentAction() {
		@Override
		public int code() {
			return 3002008;
		}

		@Override
		public String actionName() {
			return "AgreeNewsCommentAction";
		}

		@Override
		public String description() {
			return "给指定新闻评论点赞";
		}
	},

	/*** 举报新闻评论 action ***/
	ReportNewsCommentAction() {
		@Override
		public int code() {
			return 3002009;
		}

		@Override
		public String actionName() {
			return "ReportNewsCommentAction";
		}

		@Override
		public String description() {
			return "举报新闻评论";
		}
	},
	
	/****************************************************************************
	 * 视频
	 ****************************************************************************/
	/*** 获取点播视频列表 action ***/
	GetVideoVodListAction() {
		@Override
		public int code() {
			// Video codes use the prefix 3003 with indexes 001 to 003, in the same seven-digit
			// shape as the news run.
			return 3003001;
		}

		@Override
		public String actionName() {
			return "GetVideoVodListAction";
		}

		@Override
		public String description() {
			return "获取点播视频列表";
		}
	},

	/*** 获取直播视频列表 action ***/
	GetVideoLiveListAction() {
		@Override
		public int code() {
			return 3003002;
		}

		@Override
		public String actionName() {
			return "GetVideoLiveListAction";
		}

		@Override
		public String description() {
			return "获取直播视频列表";
		}
	},	
	
	/*** 获取直播视频节目单 action ***/
	GetVideoLiveScheduleAction() {
		@Override
		public int code() {
			return 3003003;
		}

		@Override
		public String actionName() {
			return "GetVideoLiveScheduleAction";
		}

		@Override
		public String description() {
			return "获取直播视频节目单";
		}
	},	
	
	/****************************************************************************
	 * 爆料
	 ****************************************************************************/
	/*** 获取爆料的列表 action ***/
	GetBaoliaoListAction() {
		@Override
		public int code() {
			return 3005001;
		}

		@Override
		public String actionName() {
			return "GetBaoliaoListAction";
		}

		@Override
		public String description() {
			return "获取爆料的列表";
		}
	},

	/*** 获取爆料的内容 action ***/
	GetBaoliaoContentAction() {
		@Override
		public int code() {
			return 3005002;
		}

		@Override
		public String actionName() {
			return "GetBaoliaoContentAction";
		}

		@Override
		public String description() {
			return "获取爆料的内容";
		}
	},

	/*** 获取正文植入广告 action ***/
	GetBaoliaoBuildInAdsAction() {
		@Override
		public int code() {
			return 3005003;
		}

		@Override
		public String actionName() {
			return "GetBaoliaoBuildInAdsAction";
		}

		@Override
		public String description() {
			return "获取正文植入广告";
		}
	},

	/*** 获取爆料热门评论 action ***/
	GetBaoliaoHotCommentsAction() {
		@Override
		public int code() {
			return 3005004;
		}

		@Override
		public String actionName() {
			return "GetBaoliaoHotCommentsAction";
		}

		@Override
		public String description() {
			return "获取爆料热门评论";
		}
	},
	
	/*** 获取爆料全部评论 action ***/
	GetBaoliaoAllCommentsAction() {
		@Override
		public int code() {
			return 3005005;
		}

		@Override
		public String actionName() {
			return "GetBaoliaoAllCommentsAction";
		}

		@Override
		public String description() {
			return "获取爆料全部评论";
		}
	},

	/*** 发布爆料的内容 action ***/
	AddBaoliaoContentAction() {
		@Override
		public int code() {
			return 3005006;
		}

		@Override
		public String actionName() {
			return "AddBaoliaoContentAction";
		}

		@Override
		public String description() {
			return "发布爆料的内容";
		}
	},

	/*** 发布爆料的评论 action ***/
	AddBaoliaoCommentAction() {
		@Override
		public int code() {
			return 3005007;
		}

		@Override
		public String actionName() {
			return "AddBaoliaoCommentAction";
		}

		@Override
		public String description() {
			return "发布爆料的评论";
		}
	},

	/*** 给指定爆料点赞 action ***/
	AgreeBaoliaoAction() {
		@Override
		public int code() {
			return 3005008;
		}

		@Override
		public String actionName() {
			return "AgreeBaoliaoAction";
		}

		@Override
		public String description() {
			return "给指定爆料点赞";
		}
	},

	/*** 举报爆料内容 action ***/
	ReportBaoliaoAction() {
		@Override
		public int code() {
			return 3005009;
		}

		@Override
		public String actionName() {
			return "ReportBaoliaoAction";
		}

		@Override
		public String description() {
			return "举报爆料内容";
		}
	},
	
	/*** 给爆料评论点赞 action ***/
	AgreeBaoliaoCommentAction() {
		@Override
		public int code() {
			// 3005010 rather than 300510, so the three-digit index is kept after the 3005 prefix
			// when the index reaches two digits.
			return 3005010;
		}

		@Override
		public String actionName() {
			return "AgreeBaoliaoCommentAction";
		}

		@Override
		public String description() {
			return "给爆料评论点赞";
		}
	},	

	/*** 举报爆料评论 action ***/
	ReportBaoliaoCommentAction() {
		@Override
		public int code() {
			return 3005011;
		}

		@Override
		public String actionName() {
			return "ReportBaoliaoCommentAction";
		}

		@Override
		public String description() {
			return "举报爆料评论";
		}
	},		

	/****************************************************************************
	 * 广告
	 ****************************************************************************/
	/*************** 首页***********************/
	/*** 获取首页的顶部广告  ***/
	GetAdsTopBannerListAction() {
		@Override
		public int code() {
			return 3006001;
		}

		@Override
		public String actionName() {
			return "GetAdsTopBannerListAction";
		}

		@Override
		public String description() {
			return "获取首页的顶部广告";
		}
	},

	/*** 获取首页的超值商品 ***/
	GetAdsHomeProductsAction() {
		@Override
		public int code() {
			return 3006002;
		}

		@Override
		public String actionName() {
			return "GetAdsHomeProductsAction";
		}

		@Override
		public String description() {
			return "获取首页的超值商品";
		}
	},
	
	/*** 获取首页植入广告 ***/
	GetAdsHomeBuildInAdsAction() {
		@Override
		public int code() {
			return 3006003;
		}

		@Override
		public String actionName() {
			return "GetAdsHomeBuildInAdsAction";
		}

		@Override
		public String description() {
			return "获取首页植入广告";
		}
	},
	
	/*** 获取首页的推荐商家 ***/
	GetAdsHomeMerchantsAction() {
		@Override
		public int code() {
			return 3006004;
		}

		@Override
		public String actionName() {
			return "GetAdsHomeMerchantsAction";
		}

		@Override
		public String description() {
			return "获取首页的推荐商家";
		}
	},
	
	/*** 获取分类查看广告的入口 action ***/
	GetAdsEntranceAction() {
		@Override
		public int code() {
			return 3006005;
		}

		@Override
		public String actionName() {
			return "GetAdsEntranceAction";
		}

		@Override
		public String description() {
			return "获取分类查看广告的入口";
		}
	},
	
	/*** 获取指定广告的正文内容 action ***/
	GetAdsContentAction() {
		@Override
		public int code() {
			return 3006006;
		}

		@Override
		public String actionName() {
			return "GetAdsContentAction";
		}

		@Override
		public String description() {
			return "获取指定广告的正文内容";
		}
	},
	
	/*** 获取指定广告积分奖励 action ***/
	GetAdsPointAwardAction() {
		@Override
		public int code() {
			return 3006007;
		}

		@Override
		public String actionName() {
			return "GetAdsPointAwardAction";
		}

		@Override
		public String description() {
			return "获取指定广告积分奖励";
		}
	},
	
	/*** 获取指定广告积分记忆词奖励 action ***/
	GetAdsPointAwardDoubleAction() {
		@Override
		public int code() {
			// An eight-digit code, 30060077, the digits of 3006007 with an extra 7 appended.
			// Numerically it is larger than every seven-digit code here (for example 30060077 >
			// 7007004 > 3006008), so sorting by code() moves it well past its neighbours in
			// declaration order.
			return 30060077;
		}

		@Override
		public String actionName() {
			return "GetAdsPointAwardDoubleAction";
		}

		@Override
		public String description() {
			return "获取指定广告积分记忆词奖励";
		}
	},
	
	/*** 收藏指定的广告 action ***/
	AddAdsFavoriteAction() {
		@Override
		public int code() {
			return 3006008;
		}

		@Override
		public String actionName() {
			return "AddAdsFavoriteAction";
		}

		@Override
		public String description() {
			return "收藏指定的广告 ";
		}
	},
	
	/*** 收藏指定的商品 action ***/
	AddGoodsFavoriteAction() {
		@Override
		public int code() {
			return 30060088;
		}

		@Override
		public String actionName() {
			return "AddGoodsFavoriteAction";
		}

		@Override
		public String description() {
			return "收藏指定的商品";
		}
	},

	/*** 获取商家的基本信息 action ***/
	GetMerInfoAction() {
		@Override
		public int code() {
			return 3006009;
		}

		@Override
		public String actionName() {
			return "GetMerInfoAction";
		}

		@Override
		public String description() {
			return "获取商家的基本信息";
		}
	},
	
	/*** 获取商家广告列表 action ***/
	GetMerAdsListAction() {
		@Override
		public int code() {
			// 3006010 and 3006011 follow 3006009 in order. This constant's body has no blank line
			// between its methods, which has no effect on behaviour.
			return 3006010;
		}
		@Override
		public String actionName() {
			return "GetMerAdsListAction";
		}

		@Override
		public String description() {
			return "获取商家广告列表";
		}
	},
	
	/*** 获取商家商品列表 action ***/
	GetMerProductListAction() {
		@Override
		public int code() {
			return 3006011;
		}
		@Override
		public String actionName() {
			return "GetMerProductListAction";
		}
	
		@Override
		public String description() {
			return "获取商家商品列表";
		}
	},

	/*** 获得用户广告收藏列表交互协议 Action ***/
	GetUserFavorAdsListAction() {
		@Override
		public int code() {
			// Eight digits, 30060122, with 30060123 next. Like 30060077 and 30060088, they sort
			// above all seven-digit codes.
			return 30060122;
		}
		@Override
		public String actionName() {
			return "GetUserFavorAdsListAction";
		}
	
		@Override
		public String description() {
			return "获得用户广告收藏列表交互协议";
		}
	},
	
	/*** 获得用户商品收藏列表 Action ***/
	GetUserFavorGoodsListAction() {
		@Override
		public int code() {
			return 30060123;
		}

		@Override
		public String actionName() {
			return "GetUserFavorGoodsListAction";
		}

		@Override
		public String description() {
			return "获得用户商品收藏列表";
		}
	},
	
	/****************************************************************************
	 * 商家
	 ****************************************************************************/
	/*** 商家申请 action ***/
	DoApplyMerchantAction() {
		@Override
		public int code() {
			return 3007002;
		}

		@Override
		public String actionName() {
			return "DoApplyMerchantAction";
		}

		@Override
		public String description() {
			return "申请商家";
		}
	},
	
	/****************************************************************************
	 * 商家中心 流程数据管理
	 ****************************************************************************/
	/*** 获取区域数据 action ***/
	GetAreaInfoAction() {
		@Override
		public int code() {
			// Area and trade lookups use the prefix 3010 with indexes 001 and 002. They are
			// declared between merchant constants that use 3007.
			return 3010001;
		}
		@Override
		public String actionName() {
			return "GetAreaInfoAction";
		}
	
		@Override
		public String description() {
			return "获取区域数据";
		}
	},
	
	/*** 获取商家行业类型数据 action ***/
	GetTradeInfoAction() {
		@Override
		public int code() {
			return 3010002;
		}

		@Override
		public String actionName() {
			return "GetTradeInfoAction";
		}

		@Override
		public String description() {
			return "获取商家行业类型数据";
		}
	},

	
	/****************************************************************************
	 * 商家中心 流程数据处理
	 ****************************************************************************/
	/*** 获取商家信息数据 action ***/
	GetMerchantContentAction() {
		@Override
		public int code() {
			// The 3007xxx codes in this enum skip 003 and 004, while this constant and the next
			// carry 7007003 and 7007004. Any grouping of codes by their leading digits puts these
			// two apart from the other merchant actions.
			return 7007003;
		}
		@Override
		public String actionName() {
			return "GetMerchantContentAction";
		}
	
		@Override
		public String description() {
			return "获取商家信息数据";
		}
	},
	
	/*** 更新用户对应的商家信息 action ***/
	UpdateMerchantContentAction() {
		@Override
		public int code() {
			return 7007004;
		}

		@Override
		public String actionName() {
			return "UpdateMerchantContentAction";
		}

		@Override
		public String description() {
			return "更新用户对应的商家信息";
		}
	},
	
	/*** 发布商品 action ***/
	PostGoodsAction() {
		@Override
		public int code() {
			return 3007011;
		}

		@Override
		public String actionName() {
			return "PostGoodsAction";
		}

		@Override
		public String description() {
			return "发布商品";
		}
	},
	
	/*** 设置兑换点 action ***/
	AddMerchantAddrAction() {
		@Override
		public int code() {
			return 3007016;
		}

		@Override
		public String actionName() {
			return "AddMerchantAddrAction";
		}

		@Override
		public String description() {
			return "设置兑换点";
		}
	},
	
	/** 获取捡银元的广告列表 ***/
	GetAdvertListAction() {
		@Override
		public int code() {
			// A 3006xxx advert code declared among 3007xxx merchant constants. Its code, not its
			// position in the source, places it after 3006011.
			return 3006012;
		}

		@Override
		public String actionName() {
			return "GetAdvertListAction";
		}

		@Override
		public String description() {
			return "获取捡银元的广告列表";
		}
	},
	
	/** 获取商品列表 ***/
	GetMerchantProductsListAction() {
		@Override
		public int code() {
			return 3007010;
		}

		@Override
		public String actionName() {
			return "GetMerchantProductsListAction";
		}

		@Override
		public String description() {
			return "获取商品列表";
		}
	},
	
	/** 获取用户的商家状态 ***/
	GetMerchantStatusAction() {
		@Override
		public int code() {
			// 3007001 is the lowest code in the 3007 run, but it is declared after 3007002,
			// 3007011 and 3007016.
			return 3007001;
		}

		@Override
		public String actionName() {
			return "GetMerchantStatusAction";
		}

		@Override
		public String description() {
			return "获取用户的商家状态";
		}
	},
	
	/** 商家删除商品action ***/
	DeleteMerchantProductAction() {
		@Override
		public int code() {
			return 3007013;
		}

		@Override
		public String actionName() {
			return "DeleteMerchantProductAction";
		}

		@Override
		public String description() {
			return "商家删除商品";
		}
	},
	
	/** 获取商品内容action ***/
	GetMerchantProductContentAction() {
		@Override
		public int code() {
			return 3007014;
		}

		@Override
		public String actionName() {
			return "GetMerchantProductContentAction";
		}

		@Override
		public String description() {
			return "获取商品内容";
		}
	},
	
	/** 获取兑换点列表action ***/
	GetMerchantAddrListAction() {
		@Override
		public int code() {
			return 3007015;
		}

		@Override
		public String actionName() {
			return "GetMerchantAddrListAction";
		}

		@Override
		public String description() {
			return "获取兑换点列表";
		}
	},
	
	/** 商家删除兑换点action ***/
	DeleteMerchantAddrAction() {
		@Override
		public int code() {
			return 3007018;
		}

		@Override
		public String actionName() {
			return "DeleteMerchantAddrAction";
		}

		@Override
		public String description() {
			return "商家删除兑换点";
		}
	},
	
	/** 获取兑换点内容action ***/
	GetMerchantAddrContentAction() {
		@Override
		public int code() {
			return 3007019;
		}

		@Override
		public String actionName() {
			return "GetMerchantAddrContentAction";
		}

		@Override
		public String description() {
			return "获取兑换点内容";
		}
	},
	
	/** 商家修改兑换点action ***/
	UpdateMerchantAddrAction() {
		@Override
		public int code() {
			// Updating a pickup point is 3007017, declared after 3007018 and 3007019. Delete
			// (018), content (019) and update (017) appear out of numeric order.
			return 3007017;
		}

		@Override
		public String actionName() {
			return "UpdateMerchantAddrAction";
		}

		@Override
		public String description() {
			return "商家修改兑换点";
		}
	},

	/** 获取商家各种状态商品action ***/
	GetMerchantProductByStatusAction() {
		@Override
		public int code() {
			return 3007020;
		}

		@Override
		public String actionName() {
			return "GetMerchantProductByStatusAction";
		}

		@Override
		public String description() {
			return "获取商家各种状态商品";
		}
	},
	
	/** 商家增加广告action ***/
	AddMerchantAdsAction() {
		@Override
		public int code() {
			return 3007006;
		}

		@Override
		public String actionName() {
			return "AddMerchantAdsAction";
		}

		@Override
		public String description() {
			return "商家增加广告";
		}
	},
	
	/** 商家广告列表action ***/
	GetMerchantAdsListAction() {
		@Override
		public int code() {
			// The advert-list code 3007005 is declared after 3007006. Its description reads
			// differently from its actionName(), which is the key to use when matching.
			return 3007005;
		}

		@Override
		public String actionName() {
			return "GetMerchantAdsListAction";
		}

		@Override
		public String description() {
			return "获取投放广告列表";
		}
	},

	/** 商家广告内容action ***/
	GetMerchantAdsContentAction() {
		@Override
		public int code() {
			return 3007009;
		}

		@Override
		public String actionName() {
			return "GetMerchantAdsContentAction";
		}

		@Override
		public String description() {
			return "获取广告内容";
		}
	},
	
	/** 商家删除广告action ***/
	DeleteMerchantAdsAction() {
		@Override
		public int code() {
			return 3007008;
		}

		@Override
		public String actionName() {
			return "DeleteMerchantAdsAction";
		}

		@Override
		public String description() {
			return "商家删除广告";
		}
	},

	/** 获取商家广告各种状态商品 ***/
	GetMerchantAdsByStatusAction() {
		@Override
		public int code() {
			// 3007021 and 3007022 close the merchant run. The last merchant code declared,
			// 3007022, is also its highest value.
			return 3007021;
		}

		@Override
		public String actionName() {
			return "GetMerchantAdsByStatusAction";
		}

		@Override
		public String description() {
			return "获取商家广告的各种状态商品 ";
		}
	},	
	
	/*** 获取发布广告所要关联商品列表 action ***/
	GetNotBoundGoodsAction() {
		@Override
		public int code() {
			return 3007022;
		}

		@Override
		public String actionName() {
			return "GetNotBoundGoodsAction";
		}

		@Override
		public String description() {
			return "获取发布广告关联商品";
		}
	},

	
	/*** 获取兑换商品列表 action ***/
	GetExgProductListAction() {
		@Override
		public int code() {
			// Exchange codes use the prefix 3008 from 002 to 020, declared in ascending order with
			// no reordering inside this run.
			return 3008002;
		}

		@Override
		public String actionName() {
			return "GetExgProductListAction";
		}

		@Override
		public String description() {
			return "获取兑换商品的列表";
		}
	},

	/*** 获取兑换商品的内容 action ***/
	GetExgProductContentAction() {
		@Override
		public int code() {
			return 3008003;
		}

		@Override
		public String actionName() {
			return "GetExgProductContentAction";
		}

		@Override
		public String description() {
			return "获取兑换商品的内容";
		}
	},

	/*** 设置收货地址 action ***/
	SetExgReceivingAddrAction() {
		@Override
		public int code() {
			return 3008004;
		}

		@Override
		public String actionName() {
			return "SetExgReceivingAddrAction";
		}

		@Override
		public String description() {
			return "设置收货地址";
		}
	},
	
	/*** 获取收货地址 action ***/
	GetExgReceivingAddrListAction() {
		@Override
		public int code() {
			return 3008005;
		}

		@Override
		public String actionName() {
			return "GetExgReceivingAddrListAction";
		}

		@Override
		public String description() {
			return "获取收货地址";
		}
	},
	
	/*** 删除收货地址 action ***/
	DeleteExgReceivingAddrAction() {
		@Override
		public int code() {
			return 3008006;
		}

		@Override
		public String actionName() {
			return "DeleteExgReceivingAddrAction";
		}

		@Override
		public String description() {
			return "删除收货地址";
		}
	},
	
	/*** 修改收货地址 action ***/
	UpdateExgReceivingAddrAction() {
		@Override
		public int code() {
			return 3008007;
		}

		@Override
		public String actionName() {
			return "UpdateExgReceivingAddrAction";
		}

		@Override
		public String description() {
			return "修改收货地址";
		}
	},
	
	/*** 获取默认收货地址 action ***/
	GetExgDefaultReceivingAddrAction() {
		@Override
		public int code() {
			return 3008008;
		}

		@Override
		public String actionName() {
			return "GetExgDefaultReceivingAddrAction";
		}

		@Override
		public String description() {
			return "获取默认收货地址";
		}
	},
	
	/*** 生成邮寄订单  action ***/
	ToGenerateMailOrdersAction() {
		@Override
		public int code() {
			// Mail orders (009, 012) and spot orders (011, 013, 015) interleave within the 3008
			// run. The order type is not encoded in the code digits.
			return 3008009;
		}

		@Override
		public String actionName() {
			return "ToGenerateMailOrdersAction";
		}

		@Override
		public String description() {
			return "生成邮寄订单";
		}
	},
	
	/*** 取消订单  action ***/
	CancelOrdersAction() {
		@Override
		public int code() {
			return 3008010;
		}

		@Override
		public String actionName() {
			return "CancelOrdersAction";
		}

		@Override
		public String description() {
			return "取消订单";
		}
	},
	
	/*** 生成现场订单 action ***/
	ToGenerateSpotOrdersAction() {
		@Override
		public int code() {
			return 3008011;
		}

		@Override
		public String actionName() {
			return "ToGenerateSpotOrdersAction";
		}

		@Override
		public String description() {
			return "生成现场订单";
		}
	},
	
	/** 查看订单 action ***/
	LookUpMailOrdersAction() {
		@Override
		public int code() {
			return 3008012;
		}

		@Override
		public String actionName() {
			return "LookUpMailOrdersAction";
		}

		@Override
		public String description() {
			return "查看订单";
		}
	},
	
	/** 查看现场兑换订单 action ***/
	LookUpSpotOrdersAction() {
		@Override
		public int code() {
			return 3008013;
		}

		@Override
		public String actionName() {
			return "LookUpSpotOrdersAction";
		}

		@Override
		public String description() {
			return "查看现场兑换订单";
		}
	},
	
	/** 删除兑换订单 action ***/
	DelOrdersAction() {
		@Override
		public int code() {
			return 3008014;
		}

		@Override
		public String actionName() {
			return "DelOrdersAction";
		}

		@Override
		public String description() {
			return "删除兑换订单";
		}
	},
	
	/** 查看现场兑换订单 action ***/
	SpotOrdersContentAction() {
		@Override
		public int code() {
			return 3008015;
		}

		@Override
		public String actionName() {
			return "SpotOrdersContentAction";
		}

		@Override
		public String description() {
			return "查看现场兑换订单";
		}
	},
	
	/** 商家获取现场兑换订单列表  action ***/
	MerGetSpotOrderListAction() {
		@Override
		public int code() {
			return 3008016;
		}

		@Override
		public String actionName() {
			return "MerGetSpotOrderListAction";
		}

		@Override
		public String description() {
			return "商家获取现场兑换订单列表";
		}
	},

	/** 商家获取现场兑换订单信息action ***/
	MerGetSpotOrderContentAction() {
		@Override
		public int code() {
			return 3008017;
		}

		@Override
		public String actionName() {
			return "MerGetSpotOrderContentAction";
		}

		@Override
		public String description() {
			return "商家获取现场兑换订单信息";
		}
	},	
	
	/** 商家确认兑换  action ***/
	MerOkSpotOrderAction() {
		@Override
		public int code() {
			return 3008018;
		}

		@Override
		public String actionName() {
			return "MerOkSpotOrderAction";
		}

		@Override
		public String description() {
			return "商家确认兑换";
		}
	},
	
	/** 商家获取邮寄兑换订单信息  action ***/
	MerGetMailOrderListAction() {
		@Override
		public int code() {
			return 3008019;
		}

		@Override
		public String actionName() {
			return "MerGetMailOrderListAction";
		}

		@Override
		public String description() {
			return "商家获取邮寄兑换订单信息";
		}
	},
	
	/** 商家对邮寄订单发货  action ***/
	MerMailDeliverProAction() {
		@Override
		public int code() {
			return 3008020;
		}

		@Override
		public String actionName() {
			return "MerMailDeliverProAction";
		}

		@Override
		public String description() {
			return "商家对邮寄订单发货";
		}
	},
	
	/*** 获取附近商家 action ***/
	GetNearbyMerchantListAction() {
		@Override
		public int code() {
			// 3012001 is declared before the 3011xxx lottery codes, so its ordinal is lower even
			// though its code is higher.
			return 3012001;
		}

		@Override
		public String actionName() {
			return "GetNearbyMerchantListAction";
		}

		@Override
		public String description() {
			return "获取附近商家";
		}
	},
	
	/*** 获取抽奖列表 action ***/
	GetLottoShootResultListAction() {
		@Override
		public int code() {
			// The lottery result list and award message use the prefix 3011 with indexes 001 and
			// 002, each seven digits long.
			return 3011001;
		}

		@Override
		public String actionName() {
			return "GetLottoShootResultListAction";
		}

		@Override
		public String description() {
			return "获取抽奖列表";
		}
	},
	
	/*** 获取中奖信息 action ***/
	GetLottoShootAwardsMsgAction() {
		@Override
		public int code() {
			return 3011002;
		}

		@Override
		public String actionName() {
			return "GetLottoShootAwardsMsgAction";
		}

		@Override
		public String description() {
			return "获取中奖信息";
		}
	},
	
	/**
	 * 摇一摇活动
	 */
	
    UserGetLottoInfoAction() {
        @Override
        public int code() {
            // Six digits, 810001, starting the 81000x run of four shake-activity codes that
            // continues to 810004.
            return 810001;
        }
 
        @Override
        public String actionName() {
            return "UserGetLottoInfoAction";
        }

        // Same override as elsewhere, with the body written on one line. Layout does not change
        // behaviour.
        @Override
        public String description() { return "获取活动信息"; }
   
    }, 
    
    /**
     * Second shake-activity action, code 810002. It has the same three overrides as the documented
     * constants even though it has no comment of its own.
     */
    UserDoLottoAction() {
        @Override
        public int code() {
            return 810002;
        }
 
        @Override
        public String actionName() {
            return "UserDoLottoAction";
        }
     
        @Override
        public String description() { return "用户提交摇奖请求"; }  	
    }, 
    
    /**
     * Third shake-activity action, code 810003, following 810002 in both declaration and numeric
     * order.
     */
    UserGetLottoResultAction() {
        @Override
        public int code() {
            return 810003;
        }
 
        @Override
        public String actionName() {
            return "UserGetLottoResultAction";
        }
    
        @Override
        public String description() { return "用户查询中奖结果"; }  	
    },
    
    /************************ 摇积分 *****************************/
    UserGetLottoIntegralListAction() {
        @Override
        public int code() {
            // 810004 ends the six-digit run. Only these four constants use six-digit codes.
            return 810004; 
        }
 
        @Override
        public String actionName() {
            return "UserGetLottoIntegralListAction";
        }
    
        @Override
        public String description() { return "取得摇积分列表"; }
    },

    /******************* 用户信息相关  ****************************/
	/*** 获取用户的个人信息 action ***/
	GetYYLUserInfoAction() {
		@Override
		public int code() {
			return 1021000;
		}

		@Override
		public String actionName() {
			return "GetYYLUserInfoAction";
		}

		@Override
		public String description() {
			return "获取用户的个人信息";
		}
	},

	/*** 获得当前登录用户的金币和银元 action ***/
	GetYYLUserYYJBAction() {
		@Override
		public int code() {
			// 10210000 has the same digits as 1021000 plus a trailing zero, which makes it ten
			// times that value. It is a separate code, not an alias.
			return 10210000;
		}

		@Override
		public String actionName() {
			return "GetYYLUserYYJBAction";
		}

		@Override
		public String description() {
			return "获得当前登录用户的金币和银元";
		}
	},
	
	
	/*** 修改（更新）用户的个人信息 action ***/
	UpdatYYLUserInfoAction() {
		@Override
		public int code() {
			return 1021001;
		}
		@Override
		public String actionName() {
			return "UpdatYYLUserInfoAction";
		}
		@Override
		public String description() {
			return "修改（更新）用户的个人信息";
		}
	},
	
	/*** 获得认证状态 action ***/
	GetYYLUserAuthStatusAction() {
		@Override
		public int code() {
			return 1021002;
		}

		@Override
		public String actionName() {
			return "GetYYLUserAuthStatusAction";
		}

		@Override
		public String description() {
			return "获得认证状态";
		}
	},

	/*** 手机认证--获得验证码 action ***/
	DoYYLUserPhoneAutAction() {
		@Override
		public int code() {
			return 1021003;
		}

		@Override
		public String actionName() {
			return "DoYYLUserPhoneAutAction";
		}

		@Override
		public String description() {
			return "手机认证--获得验证码";
		}
	},
	
	/*** 提交认证 action ***/
	DoYYLUserPhoneAndNameAutAction() {
		@Override
		public int code() {
			return 1021004;
		}

		@Override
		public String actionName() {
			return "DoYYLUserPhoneAndNameAutAction";
		}

		@Override
		public String description() {
			return "提交认证";
		}
	},
	
	/*** 我的福豆界面 action ***/
	GetYYLUserFuDouDetailAction(){
		@Override
		public int code() {
			// 1021005 and 1021006 finish the seven-digit user-info run in declaration order.
			return 1021005;
		}
		@Override
		public String actionName() {
			return "GetYYLUserFuDouDetailAction";
		}

		@Override
		public String description() {
			return "我的福豆界面";
		}
	},
	
	/*** 我的金币（乐币）界面 action ***/
	GetYYLUserJinBiDetailAction(){
		@Override
		public int code() {
			return 1021006;
		}
		@Override
		public String actionName() {
			return "GetYYLUserJinBiDetailAction";
		}

		@Override
		public String description() {
			return "我的金币（乐币）界面";
		}
	},
	
	/***** 获得图片全链接 *****/
	GetYYLImageFullUrlByIdAction(){
		@Override
		public int code() {
			return 10210055;
		}
		@Override
		public String actionName() {
			// This string drops the Action suffix that the constant's name() carries. Passing it
			// to YYLActionInfo.valueOf would throw IllegalArgumentException, so code resolving
			// constants from actionName() must search values() instead.
			return "GetYYLImageFullUrlById";
		}
		@Override
		public String description() {
			return "获得图片全链接 ";
		}
	},
	
    /***** 获得app启动广告 *****/
	GetYYLAppBootAdsAction(){
	    @Override
	    public int code() {
	        return 10210056;
	    }
	    @Override
	    public String actionName() {
	        return "GetYYLAppBootAds";
	    }
	    @Override
	    public String description() {
	        return "获得app启动广告 ";
	    }
	},
	
	/*** 获得用户vip倍数和金币比例 ***/
	GetYYLUserVipAndJinBiRateAction(){
		@Override
		public int code() {
		    // 3121000 is seven digits, while the next constant's code, 31210001, is eight digits
		    // and shares the prefix 3121.
		    return 3121000;
		}
		@Override
		public String actionName() {
		    return "GetYYLUserVipAndJinBiRateAction";
		}
		@Override
		public String description() {
		    return "获得用户vip倍数和金币比例";
		}
	},
	
    
	/**** WX支付接口 ****/
	WXPayAction(){
        @Override
        public int code() {
            // 31210001 is the largest code in the enum, so it comes last when values() is sorted
            // by code().
            return 31210001;
        }
        @Override
        public String actionName() {
            return "WXPayAction";
        }
        @Override
        public String description() {
            return "WX支付接口";
        }
    },

    /*****用户请求感恩 ******/
    UserThanksGivingAction(){
        @Override
        public int code() {
            return 1110001;
        }
        @Override
        public String actionName() {
            return "UserThanksGivingAction";
        }
        @Override
        public String description() {
            return "用户请求感恩";
        }
    },
    /*****判断用户是否已感恩 ******/
    UserCheckThanksGivingAction(){
        @Override
        public int code() {
            return 1110002;
        }
        @Override
        public String actionName() {
            return "UserCheckThanksGivingAction";
        }
        @Override
        public String description() {
            return "判断用户是否已感恩";
        }
    },    
    
    /*****取得粉丝列表 ******/
    UserGetFansAction(){
        @Override
        public int code() {
            return 1110003;
        }
        @Override
        public String actionName() {
            return "UserGetFansAction";
        }
        @Override
        public String description() {
            return "取得粉丝列表";
        }
    },
    /****************客户端升级接口 ************************/
    CheckYYLClientUpdateAction(){
        @Override
        public int code() {
            // Eight digits, 11100033, appending 3 to the digits of 1110003. This constant is also
            // the last declared, so its ordinal is values().length - 1.
            return 11100033;
        }
        @Override
        public String actionName() {
            return "CheckYYLClientUpdateAction";
        }
        @Override
        public String description() {
            return "客户端升级接口";
        }
    }
	/**
	 * The semicolon closes the constant list. It is required because method declarations follow,
	 * and a new constant added after CheckYYLClientUpdateAction must go before it, with a comma
	 * separating it from the previous constant.
	 */
	;
	/**
	 * Because code() is abstract, every constant must supply a body that implements it, or the
	 * enum does not compile. The same holds for the next two methods, so a new constant has to
	 * override all three.
	 */
	public abstract int code();

	/**
	 * Abstract like code(). It is the second member each constant's body must implement.
	 */
	public abstract String actionName();

	public abstract String description();
}
