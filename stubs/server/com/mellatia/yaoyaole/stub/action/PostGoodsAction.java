package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.PostGoods.PostGoodsRequestParameter;
import com.qualezo.yyl.protocol.PostGoods.PostGoodsResponsePayload;

import org.json.JSONObject;

/**
 * Server stand-in (test class path): PostGoodsAction. Stores a new exchange good of the user's
 * merchant in "merchantGoods" to be reviewed (state 0). Refused (ret 500) when merid is not the
 * user's merchant or an on-site good names no exchange point of that merchant.
 */
public class PostGoodsAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		String merid = call.user().optString("merid");
		PostGoodsRequestParameter prm = call.param(new PostGoodsRequestParameter());
		if (!merid.equals(prm.getMerid())) {
			return Reply.fail(Reply.ERROR, "商户标识不符");
		}
		if (prm.getConvert_point() != null && !prm.getConvert_point().isEmpty()) {
			JSONObject point = call.state.find("merchantPoints", "pointId", prm.getConvert_point());
			if (point == null || !merid.equals(point.optString("merid"))) {
				return Reply.fail(Reply.ERROR, "兑换点不存在");
			}
		}
		JSONObject goods = new JSONObject(prm.toJSON().toString());
		goods.put("gid", call.state.nextId("g"));
		goods.put("state", 0);
		call.state.list("merchantGoods").put(goods);
		PostGoodsResponsePayload payload = new PostGoodsResponsePayload();
		payload.setG_id(goods.getString("gid"));
		payload.setG_title(prm.getTitle());
		payload.setG_home_image(prm.getHomeImage());
		payload.setG_intro(prm.getIntro());
		payload.setG_desc(prm.getDesc());
		payload.setMerid(merid);
		return Reply.ok(payload);
	}
}
