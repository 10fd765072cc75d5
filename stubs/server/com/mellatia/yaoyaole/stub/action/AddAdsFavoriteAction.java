package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.AddAdsFavorite.AddAdsFavoriteRequestParameter;
import com.qualezo.yyl.protocol.AddAdsFavorite.AddAdsFavoriteResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server stand-in (test class path): AddAdsFavoriteAction, favor "true" adds the ad to the user's
 * "adFavorites" (once), "false" takes it out; the reply says the state now held.
 */
public class AddAdsFavoriteAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		String uid = call.user().getString("uid");
		AddAdsFavoriteRequestParameter prm = call.param(new AddAdsFavoriteRequestParameter());
		if (call.state.find("ads", "adid", prm.getAdid()) == null) {
			return Reply.fail(Reply.ERROR, "广告不存在");
		}
		JSONArray favorites = call.state.list("adFavorites");
		EarnData.remove(favorites, "uid", uid, "adid", prm.getAdid());
		if ("true".equals(prm.getFavor())) {
			JSONObject favorite = new JSONObject();
			favorite.put("uid", uid);
			favorite.put("adid", prm.getAdid());
			favorites.put(favorite);
		}
		AddAdsFavoriteResponsePayload payload = new AddAdsFavoriteResponsePayload();
		payload.setAdid(prm.getAdid());
		payload.setFavor(String.valueOf(EarnData.contains(favorites, "uid", uid, "adid", prm.getAdid())));
		return Reply.ok(payload);
	}
}
