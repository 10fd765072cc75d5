package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetMerchantAddrList.ConvertPointResponsePayload;
import com.qualezo.yyl.protocol.GetMerchantAddrList.GetMerchantAddrListResponsePayload;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in (test class path): GetMerchantAddrListAction. The merchant's exchange points of
 * "merchantPoints" (pointId, pointName, phone, address).
 */
public class GetMerchantAddrListAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		List<ConvertPointResponsePayload> points = new ArrayList<ConvertPointResponsePayload>();
		for (JSONObject point : MerchantRecords.mine(call, "merchantPoints")) {
			points.add(MerchantRecords.read(new ConvertPointResponsePayload(), point));
		}
		GetMerchantAddrListResponsePayload payload = new GetMerchantAddrListResponsePayload();
		payload.setCount(points.size());
		payload.setList(points);
		return Reply.ok(payload);
	}
}
