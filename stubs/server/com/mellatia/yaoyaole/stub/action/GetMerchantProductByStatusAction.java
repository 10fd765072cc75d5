package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetMerchantProductByStatus.GetMerchantProductByStatusRequestParameter;
import com.qualezo.yyl.protocol.GetMerchantProductByStatus.GetMerchantProductByStatusResponsePayload;
import com.qualezo.yyl.protocol.GetMerchantProductByStatus.GoodsContentResponsePayload;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in (test class path): GetMerchantProductByStatusAction. The merchant's exchange goods
 * of "merchantGoods" in the asked audit state (1 passed, 0 in review, -1 refused with a "reason"),
 * "count" of them from "index".
 */
public class GetMerchantProductByStatusAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		GetMerchantProductByStatusRequestParameter prm = call.param(new GetMerchantProductByStatusRequestParameter());
		List<GoodsContentResponsePayload> goods = new ArrayList<GoodsContentResponsePayload>();
		for (JSONObject item : MerchantRecords.mine(call, "merchantGoods")) {
			if (item.optInt("state") == prm.getState()) {
				GoodsContentResponsePayload row = MerchantRecords.read(new GoodsContentResponsePayload(), item);
				row.setName(item.optString("title"));
				goods.add(row);
			}
		}
		int from = Math.min(prm.getIndex() == null ? 0 : prm.getIndex(), goods.size());
		int to = prm.getCount() == null ? goods.size() : Math.min(from + prm.getCount(), goods.size());
		GetMerchantProductByStatusResponsePayload payload = new GetMerchantProductByStatusResponsePayload();
		payload.setMerid(call.user().optString("merid"));
		payload.setTotal(goods.size());
		payload.setCount(to - from);
		payload.setList(new ArrayList<GoodsContentResponsePayload>(goods.subList(from, to)));
		return Reply.ok(payload);
	}
}
