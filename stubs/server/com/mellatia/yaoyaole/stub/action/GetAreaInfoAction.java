package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.protocol.json.JSONObject;

/**
 * Server stand-in (test class path): GetAreaInfoAction. The list "areas" of the data file as
 * pld.area, in the form the area pickers read: [{province:{aid,aname}, "<province>": [{city:{aid,aname},
 * "<city>": [{aid,aname}]}]}].
 */
public class GetAreaInfoAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		return Reply.ok(new JSONObject(new org.json.JSONObject().put("area", call.state.list("areas")).toString()));
	}
}
