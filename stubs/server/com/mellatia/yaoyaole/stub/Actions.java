package com.mellatia.yaoyaole.stub;

import com.mellatia.yaoyaole.stub.action.AddAdsFavoriteAction;
import com.mellatia.yaoyaole.stub.action.AddBaoliaoCommentAction;
import com.mellatia.yaoyaole.stub.action.AddBaoliaoContentAction;
import com.mellatia.yaoyaole.stub.action.AddGoodsFavoriteAction;
import com.mellatia.yaoyaole.stub.action.AddMerchantAddrAction;
import com.mellatia.yaoyaole.stub.action.AddMerchantAdsAction;
import com.mellatia.yaoyaole.stub.action.AddNewsCommentsAction;
import com.mellatia.yaoyaole.stub.action.AgreeBaoliaoAction;
import com.mellatia.yaoyaole.stub.action.AgreeBaoliaoCommentAction;
import com.mellatia.yaoyaole.stub.action.AgreeNewsCommentAction;
import com.mellatia.yaoyaole.stub.action.CancelOrdersAction;
import com.mellatia.yaoyaole.stub.action.DelOrdersAction;
import com.mellatia.yaoyaole.stub.action.DeleteExgReceivingAddrAction;
import com.mellatia.yaoyaole.stub.action.DeleteMerchantAddrAction;
import com.mellatia.yaoyaole.stub.action.DoApplyMerchantAction;
import com.mellatia.yaoyaole.stub.action.DoYYLUserPhoneAndNameAutAction;
import com.mellatia.yaoyaole.stub.action.DoYYLUserPhoneAutAction;
import com.mellatia.yaoyaole.stub.action.GetAdsContentAction;
import com.mellatia.yaoyaole.stub.action.GetAdsHomeBuildInAdsAction;
import com.mellatia.yaoyaole.stub.action.GetAdsHomeMerchantsAction;
import com.mellatia.yaoyaole.stub.action.GetAdsHomeProductsAction;
import com.mellatia.yaoyaole.stub.action.GetAdsPointAwardAction;
import com.mellatia.yaoyaole.stub.action.GetAdsPointAwardDoubleAction;
import com.mellatia.yaoyaole.stub.action.GetAdsTopBannerListAction;
import com.mellatia.yaoyaole.stub.action.GetAdvertListAction;
import com.mellatia.yaoyaole.stub.action.GetAreaInfoAction;
import com.mellatia.yaoyaole.stub.action.GetBaoliaoAllCommentsAction;
import com.mellatia.yaoyaole.stub.action.GetBaoliaoBuildInAdsAction;
import com.mellatia.yaoyaole.stub.action.GetBaoliaoContentAction;
import com.mellatia.yaoyaole.stub.action.GetBaoliaoHotCommentsAction;
import com.mellatia.yaoyaole.stub.action.GetBaoliaoListAction;
import com.mellatia.yaoyaole.stub.action.GetExgProductContentAction;
import com.mellatia.yaoyaole.stub.action.GetExgProductListAction;
import com.mellatia.yaoyaole.stub.action.GetExgReceivingAddrListAction;
import com.mellatia.yaoyaole.stub.action.GetLottoShootAwardsMsgAction;
import com.mellatia.yaoyaole.stub.action.GetLottoShootResultListAction;
import com.mellatia.yaoyaole.stub.action.GetMerInfoAction;
import com.mellatia.yaoyaole.stub.action.GetMerchantAddrListAction;
import com.mellatia.yaoyaole.stub.action.GetMerchantAdsByStatusAction;
import com.mellatia.yaoyaole.stub.action.GetMerchantContentAction;
import com.mellatia.yaoyaole.stub.action.GetMerchantProductByStatusAction;
import com.mellatia.yaoyaole.stub.action.GetMerchantStatusAction;
import com.mellatia.yaoyaole.stub.action.GetNearbyMerchantListAction;
import com.mellatia.yaoyaole.stub.action.GetNewsAllCommentsAction;
import com.mellatia.yaoyaole.stub.action.GetNewsBuildInAdsAction;
import com.mellatia.yaoyaole.stub.action.GetNewsContentAction;
import com.mellatia.yaoyaole.stub.action.GetNewsHotCommentsAction;
import com.mellatia.yaoyaole.stub.action.GetNewsListAction;
import com.mellatia.yaoyaole.stub.action.GetNewsTopBannerListAction;
import com.mellatia.yaoyaole.stub.action.GetNotBoundGoodsAction;
import com.mellatia.yaoyaole.stub.action.GetTradeInfoAction;
import com.mellatia.yaoyaole.stub.action.GetUserFavorAdsListAction;
import com.mellatia.yaoyaole.stub.action.GetUserFavorGoodsListAction;
import com.mellatia.yaoyaole.stub.action.GetVideoLiveListAction;
import com.mellatia.yaoyaole.stub.action.GetVideoLiveScheduleAction;
import com.mellatia.yaoyaole.stub.action.GetVideoVodListAction;
import com.mellatia.yaoyaole.stub.action.GetYYLUserAuthStatusAction;
import com.mellatia.yaoyaole.stub.action.GetYYLUserFuDouDetailAction;
import com.mellatia.yaoyaole.stub.action.GetYYLUserInfoAction;
import com.mellatia.yaoyaole.stub.action.GetYYLUserJinBiDetailAction;
import com.mellatia.yaoyaole.stub.action.GetYYLUserMsgCodeUtilAction;
import com.mellatia.yaoyaole.stub.action.GetYYLUserVipAndJinBiRateAction;
import com.mellatia.yaoyaole.stub.action.GetYYLUserYYJBAction;
import com.mellatia.yaoyaole.stub.action.LookUpMailOrdersAction;
import com.mellatia.yaoyaole.stub.action.LookUpSpotOrdersAction;
import com.mellatia.yaoyaole.stub.action.MerGetSpotOrderListAction;
import com.mellatia.yaoyaole.stub.action.MerOkSpotOrderAction;
import com.mellatia.yaoyaole.stub.action.PostGoodsAction;
import com.mellatia.yaoyaole.stub.action.ReportBaoliaoCommentAction;
import com.mellatia.yaoyaole.stub.action.ReportNewsCommentAction;
import com.mellatia.yaoyaole.stub.action.SetExgReceivingAddrAction;
import com.mellatia.yaoyaole.stub.action.SpotOrdersContentAction;
import com.mellatia.yaoyaole.stub.action.ToGenerateMailOrdersAction;
import com.mellatia.yaoyaole.stub.action.ToGenerateSpotOrdersAction;
import com.mellatia.yaoyaole.stub.action.UpdatYYLUserInfoAction;
import com.mellatia.yaoyaole.stub.action.UpdateExgReceivingAddrAction;
import com.mellatia.yaoyaole.stub.action.UserAppLoginOutAction;
import com.mellatia.yaoyaole.stub.action.UserAskCustomAction;
import com.mellatia.yaoyaole.stub.action.UserCheckThanksGivingAction;
import com.mellatia.yaoyaole.stub.action.UserDoLottoAction;
import com.mellatia.yaoyaole.stub.action.UserFindPassPart1Action;
import com.mellatia.yaoyaole.stub.action.UserFindPassPart2Action;
import com.mellatia.yaoyaole.stub.action.UserGetCustomListAction;
import com.mellatia.yaoyaole.stub.action.UserGetFansAction;
import com.mellatia.yaoyaole.stub.action.UserGetLottoInfoAction;
import com.mellatia.yaoyaole.stub.action.UserGetLottoIntegralListAction;
import com.mellatia.yaoyaole.stub.action.UserGetLottoResultAction;
import com.mellatia.yaoyaole.stub.action.UserLoginAction;
import com.mellatia.yaoyaole.stub.action.UserModifiPassPart1Action;
import com.mellatia.yaoyaole.stub.action.UserModifiPassPart2Action;
import com.mellatia.yaoyaole.stub.action.UserRegistAction1;
import com.mellatia.yaoyaole.stub.action.UserRegistAction2;
import com.mellatia.yaoyaole.stub.action.UserRemoveCustomAction;
import com.mellatia.yaoyaole.stub.action.UserThanksGivingAction;
import com.mellatia.yaoyaole.stub.action.WXPayAction;
import com.qualezo.yyl.protocol.YYLActionInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Server stand-in (test class path): the actions it answers, by action name ("acn" of the
 * request, i.e. YYLActionInfo's actionName()). To add one: write a class implementing Action in
 * stub.action and add one line below (keep the lines sorted).
 */
public final class Actions {

	static final Map<String, Action> BY_NAME = new HashMap<String, Action>();

	static {
		BY_NAME.put("AddAdsFavoriteAction", new AddAdsFavoriteAction());
		BY_NAME.put("AddBaoliaoCommentAction", new AddBaoliaoCommentAction());
		BY_NAME.put("AddBaoliaoContentAction", new AddBaoliaoContentAction());
		BY_NAME.put("AddGoodsFavoriteAction", new AddGoodsFavoriteAction());
		BY_NAME.put("AddMerchantAddrAction", new AddMerchantAddrAction());
		BY_NAME.put("AddMerchantAdsAction", new AddMerchantAdsAction());
		BY_NAME.put("AddNewsCommentsAction", new AddNewsCommentsAction());
		BY_NAME.put("AgreeBaoliaoAction", new AgreeBaoliaoAction());
		BY_NAME.put("AgreeBaoliaoCommentAction", new AgreeBaoliaoCommentAction());
		BY_NAME.put("AgreeNewsCommentAction", new AgreeNewsCommentAction());
		BY_NAME.put("CancelOrdersAction", new CancelOrdersAction());
		BY_NAME.put("DelOrdersAction", new DelOrdersAction());
		BY_NAME.put("DeleteExgReceivingAddrAction", new DeleteExgReceivingAddrAction());
		BY_NAME.put("DeleteMerchantAddrAction", new DeleteMerchantAddrAction());
		BY_NAME.put("DoApplyMerchantAction", new DoApplyMerchantAction());
		BY_NAME.put("DoYYLUserPhoneAndNameAutAction", new DoYYLUserPhoneAndNameAutAction());
		BY_NAME.put("DoYYLUserPhoneAutAction", new DoYYLUserPhoneAutAction());
		BY_NAME.put("GetAdsContentAction", new GetAdsContentAction());
		BY_NAME.put("GetAdsHomeBuildInAdsAction", new GetAdsHomeBuildInAdsAction());
		BY_NAME.put("GetAdsHomeMerchantsAction", new GetAdsHomeMerchantsAction());
		BY_NAME.put("GetAdsHomeProductsAction", new GetAdsHomeProductsAction());
		BY_NAME.put("GetAdsPointAwardAction", new GetAdsPointAwardAction());
		BY_NAME.put("GetAdsPointAwardDoubleAction", new GetAdsPointAwardDoubleAction());
		BY_NAME.put("GetAdsTopBannerListAction", new GetAdsTopBannerListAction());
		BY_NAME.put("GetAdvertListAction", new GetAdvertListAction());
		BY_NAME.put("GetAreaInfoAction", new GetAreaInfoAction());
		BY_NAME.put("GetBaoliaoAllCommentsAction", new GetBaoliaoAllCommentsAction());
		BY_NAME.put("GetBaoliaoBuildInAdsAction", new GetBaoliaoBuildInAdsAction());
		BY_NAME.put("GetBaoliaoContentAction", new GetBaoliaoContentAction());
		BY_NAME.put("GetBaoliaoHotCommentsAction", new GetBaoliaoHotCommentsAction());
		BY_NAME.put("GetBaoliaoListAction", new GetBaoliaoListAction());
		BY_NAME.put("GetExgProductContentAction", new GetExgProductContentAction());
		BY_NAME.put("GetExgProductListAction", new GetExgProductListAction());
		BY_NAME.put("GetExgReceivingAddrListAction", new GetExgReceivingAddrListAction());
		BY_NAME.put("GetLottoShootAwardsMsgAction", new GetLottoShootAwardsMsgAction());
		BY_NAME.put("GetLottoShootResultListAction", new GetLottoShootResultListAction());
		BY_NAME.put("GetMerInfoAction", new GetMerInfoAction());
		BY_NAME.put("GetMerchantAddrListAction", new GetMerchantAddrListAction());
		BY_NAME.put("GetMerchantAdsByStatusAction", new GetMerchantAdsByStatusAction());
		BY_NAME.put("GetMerchantContentAction", new GetMerchantContentAction());
		BY_NAME.put("GetMerchantProductByStatusAction", new GetMerchantProductByStatusAction());
		BY_NAME.put("GetMerchantStatusAction", new GetMerchantStatusAction());
		BY_NAME.put("GetNearbyMerchantListAction", new GetNearbyMerchantListAction());
		BY_NAME.put("GetNewsAllCommentsAction", new GetNewsAllCommentsAction());
		BY_NAME.put("GetNewsBuildInAdsAction", new GetNewsBuildInAdsAction());
		BY_NAME.put("GetNewsContentAction", new GetNewsContentAction());
		BY_NAME.put("GetNewsHotCommentsAction", new GetNewsHotCommentsAction());
		BY_NAME.put("GetNewsListAction", new GetNewsListAction());
		BY_NAME.put("GetNewsTopBannerListAction", new GetNewsTopBannerListAction());
		BY_NAME.put("GetNotBoundGoodsAction", new GetNotBoundGoodsAction());
		BY_NAME.put("GetTradeInfoAction", new GetTradeInfoAction());
		BY_NAME.put("GetUserFavorAdsListAction", new GetUserFavorAdsListAction());
		BY_NAME.put("GetUserFavorGoodsListAction", new GetUserFavorGoodsListAction());
		BY_NAME.put("GetVideoLiveListAction", new GetVideoLiveListAction());
		BY_NAME.put("GetVideoLiveScheduleAction", new GetVideoLiveScheduleAction());
		BY_NAME.put("GetVideoVodListAction", new GetVideoVodListAction());
		BY_NAME.put("GetYYLUserAuthStatusAction", new GetYYLUserAuthStatusAction());
		BY_NAME.put("GetYYLUserFuDouDetailAction", new GetYYLUserFuDouDetailAction());
		BY_NAME.put("GetYYLUserInfoAction", new GetYYLUserInfoAction());
		BY_NAME.put("GetYYLUserJinBiDetailAction", new GetYYLUserJinBiDetailAction());
		BY_NAME.put("GetYYLUserMsgCodeUtilAction", new GetYYLUserMsgCodeUtilAction());
		BY_NAME.put("GetYYLUserVipAndJinBiRateAction", new GetYYLUserVipAndJinBiRateAction());
		BY_NAME.put("GetYYLUserYYJBAction", new GetYYLUserYYJBAction());
		BY_NAME.put("LookUpMailOrdersAction", new LookUpMailOrdersAction());
		BY_NAME.put("LookUpSpotOrdersAction", new LookUpSpotOrdersAction());
		BY_NAME.put("MerGetSpotOrderListAction", new MerGetSpotOrderListAction());
		BY_NAME.put("MerOkSpotOrderAction", new MerOkSpotOrderAction());
		BY_NAME.put("PostGoodsAction", new PostGoodsAction());
		BY_NAME.put("ReportBaoliaoCommentAction", new ReportBaoliaoCommentAction());
		BY_NAME.put("ReportNewsCommentAction", new ReportNewsCommentAction());
		BY_NAME.put("SetExgReceivingAddrAction", new SetExgReceivingAddrAction());
		BY_NAME.put("SpotOrdersContentAction", new SpotOrdersContentAction());
		BY_NAME.put("ToGenerateMailOrdersAction", new ToGenerateMailOrdersAction());
		BY_NAME.put("ToGenerateSpotOrdersAction", new ToGenerateSpotOrdersAction());
		BY_NAME.put("UpdatYYLUserInfoAction", new UpdatYYLUserInfoAction());
		BY_NAME.put("UpdateExgReceivingAddrAction", new UpdateExgReceivingAddrAction());
		BY_NAME.put("UserAppLoginOutAction", new UserAppLoginOutAction());
		BY_NAME.put("UserAskCustomAction", new UserAskCustomAction());
		BY_NAME.put("UserCheckThanksGivingAction", new UserCheckThanksGivingAction());
		BY_NAME.put("UserDoLottoAction", new UserDoLottoAction());
		BY_NAME.put("UserFindPassPart1Action", new UserFindPassPart1Action());
		BY_NAME.put("UserFindPassPart2Action", new UserFindPassPart2Action());
		BY_NAME.put("UserGetCustomListAction", new UserGetCustomListAction());
		BY_NAME.put("UserGetFansAction", new UserGetFansAction());
		BY_NAME.put("UserGetLottoInfoAction", new UserGetLottoInfoAction());
		BY_NAME.put("UserGetLottoIntegralListAction", new UserGetLottoIntegralListAction());
		BY_NAME.put("UserGetLottoResultAction", new UserGetLottoResultAction());
		BY_NAME.put("UserLoginAction", new UserLoginAction());
		BY_NAME.put("UserModifiPassPart1Action", new UserModifiPassPart1Action());
		BY_NAME.put("UserModifiPassPart2Action", new UserModifiPassPart2Action());
		BY_NAME.put("UserRegistAction1", new UserRegistAction1());
		BY_NAME.put("UserRegistAction2", new UserRegistAction2());
		BY_NAME.put("UserRemoveCustomAction", new UserRemoveCustomAction());
		BY_NAME.put("UserThanksGivingAction", new UserThanksGivingAction());
		BY_NAME.put("WXPayAction", new WXPayAction());
	}

	private Actions() {
	}

	/** By name, else by the action code ("act"); null when the stand-in doesn't know it. */
	static Action find(String name, int code) {
		Action action = name == null ? null : BY_NAME.get(name);
		if (action == null) {
			for (YYLActionInfo info : YYLActionInfo.values()) {
				if (info.code() == code) {
					action = BY_NAME.get(info.actionName());
					break;
				}
			}
		}
		return action;
	}
}
