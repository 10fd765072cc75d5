package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetBaoliaoHotComments.GetBaoliaoHotCommentsRequestParameter;
import com.qualezo.yyl.protocol.GetBaoliaoHotComments.GetBaoliaoHotCommentsResponseListItem;
import com.qualezo.yyl.protocol.GetBaoliaoHotComments.GetBaoliaoHotCommentsResponseListItemAttribute;
import com.qualezo.yyl.protocol.GetBaoliaoHotComments.GetBaoliaoHotCommentsResponsePayload;
import com.qualezo.yyl.protocol.GetBaoliaoHotComments.GetBaoliaoHotCommentsResponsePayloadUser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in (test class path): GetBaoliaoHotCommentsAction, a tip's most liked comments
 * (from "newsComments", at most count) and its total number of comments.
 */
public class GetBaoliaoHotCommentsAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		GetBaoliaoHotCommentsRequestParameter prm = call.param(new GetBaoliaoHotCommentsRequestParameter());
		List<JSONObject> comments = GetNewsHotCommentsAction.hot(call, prm.getNewsID());
		List<GetBaoliaoHotCommentsResponseListItem> list = new ArrayList<GetBaoliaoHotCommentsResponseListItem>();
		for (int i = 0; i < comments.size() && i < (prm.getCount() == null ? 2 : prm.getCount()); i++) {
			JSONObject comment = comments.get(i);
			GetBaoliaoHotCommentsResponseListItem item = new GetBaoliaoHotCommentsResponseListItem();
			GetBaoliaoHotCommentsResponseListItemAttribute attribute = (GetBaoliaoHotCommentsResponseListItemAttribute) item.getItemAttribute();
			attribute.setCountId(comment.getString("coid"));
			attribute.setTime(comment.optString("time"));
			attribute.setAgree(comment.optInt("agree"));
			attribute.setContent(comment.optString("content"));
			attribute.setUagree(NewsComments.uagre(call, comment));
			GetBaoliaoHotCommentsResponsePayloadUser user = new GetBaoliaoHotCommentsResponsePayloadUser();
			user.setName(comment.optString("name"));
			user.setHead(comment.optString("head"));
			attribute.setUser(user);
			list.add(item);
		}
		GetBaoliaoHotCommentsResponsePayload payload = new GetBaoliaoHotCommentsResponsePayload();
		payload.setCount(list.size());
		payload.setTotal(comments.size());
		payload.setResultList(list);
		return Reply.ok(payload);
	}
}
