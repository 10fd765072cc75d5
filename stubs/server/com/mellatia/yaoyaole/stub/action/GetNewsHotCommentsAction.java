package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetNewsHotComments.GetNewsHotCommentsRequestParameter;
import com.qualezo.yyl.protocol.GetNewsHotComments.GetNewsHotCommentsResponseListItem;
import com.qualezo.yyl.protocol.GetNewsHotComments.GetNewsHotCommentsResponseListItemAttribute;
import com.qualezo.yyl.protocol.GetNewsHotComments.GetNewsHotCommentsResponsePayload;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Server stand-in (test class path): GetNewsHotCommentsAction, an article's most liked comments
 * (from "newsComments", at most count) and its total number of comments.
 */
public class GetNewsHotCommentsAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		GetNewsHotCommentsRequestParameter prm = call.param(new GetNewsHotCommentsRequestParameter());
		List<JSONObject> comments = hot(call, prm.getNewsID());
		List<GetNewsHotCommentsResponseListItem> list = new ArrayList<GetNewsHotCommentsResponseListItem>();
		for (int i = 0; i < comments.size() && i < (prm.getCount() == null ? 2 : prm.getCount()); i++) {
			JSONObject comment = comments.get(i);
			GetNewsHotCommentsResponseListItem item = new GetNewsHotCommentsResponseListItem();
			GetNewsHotCommentsResponseListItemAttribute attribute = (GetNewsHotCommentsResponseListItemAttribute) item.getItemAttribute();
			attribute.setCountId(comment.getString("coid"));
			attribute.setHead(comment.optString("head"));
			attribute.setName(comment.optString("name"));
			attribute.setTime(comment.optString("time"));
			attribute.setAgree(comment.optInt("agree"));
			attribute.setContent(comment.optString("content"));
			attribute.setUagree(NewsComments.uagre(call, comment));
			list.add(item);
		}
		GetNewsHotCommentsResponsePayload payload = new GetNewsHotCommentsResponsePayload();
		payload.setCount(list.size());
		payload.setTotal(comments.size());
		payload.setResultList(list);
		return Reply.ok(payload);
	}

	/** The comments on target, most liked first. */
	static List<JSONObject> hot(Call call, String target) throws Exception {
		List<JSONObject> comments = NewsComments.of(call, target);
		Collections.sort(comments, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				return b.optInt("agree") - a.optInt("agree");
			}
		});
		return comments;
	}
}
