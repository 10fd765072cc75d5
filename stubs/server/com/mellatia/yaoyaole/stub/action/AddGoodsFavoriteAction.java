package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.AddGoodsFavorite.AddGoodsFavoriteRequestParameter;
import com.qualezo.yyl.protocol.AddGoodsFavorite.AddGoodsFavoriteResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server stand-in (test class path): AddGoodsFavoriteAction, favor "true" adds the goods to the
 * user's "goodsFavorites" (once), "false" takes them out; the reply says the state now held.
 */
public class AddGoodsFavoriteAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		String uid = call.user().getString("uid");
		AddGoodsFavoriteRequestParameter prm = call.param(new AddGoodsFavoriteRequestParameter());
		if (call.state.find("goods", "gid", prm.getGid()) == null) {
			return Reply.fail(Reply.ERROR, "商品不存在");
		}
		JSONArray favorites = call.state.list("goodsFavorites");
		EarnData.remove(favorites, "uid", uid, "gid", prm.getGid());
		if ("true".equals(prm.getFavor())) {
			JSONObject favorite = new JSONObject();
			favorite.put("uid", uid);
			favorite.put("gid", prm.getGid());
			favorites.put(favorite);
		}
		AddGoodsFavoriteResponsePayload payload = new AddGoodsFavoriteResponsePayload();
		payload.setFavor(String.valueOf(EarnData.contains(favorites, "uid", uid, "gid", prm.getGid())));
		return Reply.ok(payload);
	}
}
