package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.GetBaoliaoList.GetBaoliaoListRequestParameter;
import com.qualezo.yyl.protocol.GetBaoliaoList.GetBaoliaoListResponsePayload;
import com.qualezo.yyl.protocol.GetBaoliaoList.GetBaoliaoListResponsePayloadListItemImageText;
import com.qualezo.yyl.protocol.GetBaoliaoList.GetBaoliaoListResponsePayloadListItemImageTextAttribute;
import com.qualezo.yyl.protocol.GetBaoliaoList.GetBaoliaoListResponsePayloadListItemImageTextAttributeUser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Server stand-in (test class path): GetBaoliaoListAction, the community tips of "baoliao", most
 * recent first: author (from "users"), first picture, like count, whether the caller liked it
 * ("agreedBy"), comments counted from "newsComments". index is the 1-based position of the first
 * tip (0 or 1 = from the start; the screen asks for count+1 to load more), count how many at most.
 */
public class GetBaoliaoListAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		GetBaoliaoListRequestParameter prm = call.param(new GetBaoliaoListRequestParameter());
		int start = prm.getIndex() == null || prm.getIndex() < 1 ? 0 : prm.getIndex() - 1;
		int count = prm.getCount() == null ? 20 : prm.getCount();
		JSONObject me = call.state.userFor(call.aut);
		JSONArray tips = call.state.list("baoliao");
		ArrayList<QualezoBaseListItem> list = new ArrayList<QualezoBaseListItem>();
		for (int i = tips.length() - 1 - start; i >= 0 && list.size() < count; i--) {
			JSONObject tip = tips.getJSONObject(i);
			GetBaoliaoListResponsePayloadListItemImageText item = new GetBaoliaoListResponsePayloadListItemImageText();
			GetBaoliaoListResponsePayloadListItemImageTextAttribute attribute = (GetBaoliaoListResponsePayloadListItemImageTextAttribute) item.getItemAttribute();
			attribute.setBlid(tip.getString("blid"));
			attribute.setIndex(tips.length() - i);
			JSONArray images = tip.optJSONArray("images");
			attribute.setImage(images == null || images.length() == 0 ? "" : images.getString(0));
			attribute.setTitle(tip.optString("title"));
			attribute.setContent(tip.optString("content"));
			attribute.setTime(tip.optString("time"));
			attribute.setAgree(tip.optInt("agree"));
			attribute.setUagre(String.valueOf(me != null && AgreeBaoliaoAction.agreed(tip, me.optString("uid"))));
			attribute.setComment(NewsComments.of(call, tip.getString("blid")).size());
			JSONObject author = call.state.find("users", "uid", tip.optString("uid"));
			GetBaoliaoListResponsePayloadListItemImageTextAttributeUser user = new GetBaoliaoListResponsePayloadListItemImageTextAttributeUser();
			user.setName(author == null ? "" : author.optString("nickname"));
			user.setHead(author == null ? "" : author.optString("head"));
			attribute.setUser(user);
			list.add(item);
		}
		GetBaoliaoListResponsePayload payload = new GetBaoliaoListResponsePayload();
		payload.setCount(list.size());
		payload.setList(list);
		return Reply.ok(payload);
	}
}
