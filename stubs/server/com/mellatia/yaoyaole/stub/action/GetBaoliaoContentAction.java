package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetBaoliaoContent.GetBaoliaoContentRequestParameter;
import com.qualezo.yyl.protocol.GetBaoliaoContent.GetBaoliaoContentResponsePayload;
import com.qualezo.yyl.protocol.GetBaoliaoContent.GetBaoliaoContentResponsePayloadImagesItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server stand-in (test class path): GetBaoliaoContentAction, one tip of "baoliao" by blid, its
 * author from "users" (nickname, head), its pictures (the image ids or addresses it holds) and
 * its comments counted from "newsComments". An unknown blid is ret 500.
 */
public class GetBaoliaoContentAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		GetBaoliaoContentRequestParameter prm = call.param(new GetBaoliaoContentRequestParameter());
		JSONObject tip = call.state.find("baoliao", "blid", prm.getBlid());
		if (tip == null) {
			return Reply.fail(Reply.ERROR, "爆料不存在");
		}
		GetBaoliaoContentResponsePayload payload = new GetBaoliaoContentResponsePayload();
		payload.setBlid(tip.getString("blid"));
		payload.setTitle(tip.optString("title"));
		payload.setTime(tip.optString("time"));
		payload.setContent(tip.optString("content"));
		payload.setAgree(tip.optInt("agree"));
		payload.setComment(NewsComments.of(call, tip.getString("blid")).size());
		JSONObject author = call.state.find("users", "uid", tip.optString("uid"));
		payload.getUser().setName(author == null ? "" : author.optString("nickname"));
		payload.getUser().setHead(author == null ? "" : author.optString("head"));
		JSONArray images = tip.optJSONArray("images");
		for (int i = 0; images != null && i < images.length(); i++) {
			GetBaoliaoContentResponsePayloadImagesItem image = new GetBaoliaoContentResponsePayloadImagesItem();
			image.setImageUrl(images.getString(i));
			image.setImageDescription("");
			payload.getBaoliaoImages().add(image);
		}
		return Reply.ok(payload);
	}
}
