package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetMerchantAdsByStatus.GetMerchantAdsByStatusRequestParameter;
import com.qualezo.yyl.protocol.GetMerchantAdsByStatus.GetMerchantAdsByStatusResponsePayload;
import com.qualezo.yyl.protocol.GetMerchantAdsList.AdsResponsePayload;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in (test class path): GetMerchantAdsByStatusAction. The merchant's ads of
 * "merchantAds" in the asked audit state (1 passed, 0 in review, -1 refused), "count" of them from
 * "index".
 */
public class GetMerchantAdsByStatusAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		GetMerchantAdsByStatusRequestParameter prm = call.param(new GetMerchantAdsByStatusRequestParameter());
		List<AdsResponsePayload> ads = new ArrayList<AdsResponsePayload>();
		for (JSONObject ad : MerchantRecords.mine(call, "merchantAds")) {
			if (ad.optInt("state") == prm.getState()) {
				ads.add(MerchantRecords.read(new AdsResponsePayload(), ad));
			}
		}
		int from = Math.min(prm.getIndex() == null ? 0 : prm.getIndex(), ads.size());
		int to = prm.getCount() == null ? ads.size() : Math.min(from + prm.getCount(), ads.size());
		GetMerchantAdsByStatusResponsePayload payload = new GetMerchantAdsByStatusResponsePayload();
		payload.setMerid(call.user().optString("merid"));
		payload.setTotal(ads.size());
		payload.setCount(to - from);
		payload.setNewData(0);
		payload.setAdslist(new ArrayList<AdsResponsePayload>(ads.subList(from, to)));
		return Reply.ok(payload);
	}
}
