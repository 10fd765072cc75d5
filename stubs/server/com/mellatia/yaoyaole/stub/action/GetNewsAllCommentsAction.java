package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetNewsAllComments.GetNewsAllCommentsActionRequestParameter;
import com.qualezo.yyl.protocol.GetNewsAllComments.GetNewsAllCommentsActionResponsePayload;
import com.qualezo.yyl.protocol.GetNewsAllComments.GetNewsAllCommentsActionResponsePayloadListItem;
import com.qualezo.yyl.protocol.GetNewsAllComments.GetNewsAllCommentsActionResponsePayloadListItemReplys;
import com.qualezo.yyl.protocol.GetNewsAllComments.GetNewsAllCommentsActionResponsePayloadListItemReplysAttribute;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in (test class path): GetNewsAllCommentsAction, one page of the comments on
 * an article (from "newsComments", most recent first, each with its replies); index is
 * the 0-based page number (the screen asks for page 0, then 1, 2, ...), count the page size.
 */
public class GetNewsAllCommentsAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		GetNewsAllCommentsActionRequestParameter prm = call.param(new GetNewsAllCommentsActionRequestParameter());
		int count = prm.getCount() == null ? 20 : prm.getCount();
		int page = prm.getIndex() == null || prm.getIndex() < 0 ? 0 : prm.getIndex();
		List<JSONObject> comments = NewsComments.of(call, prm.getNid());
		ArrayList<GetNewsAllCommentsActionResponsePayloadListItem> list = new ArrayList<GetNewsAllCommentsActionResponsePayloadListItem>();
		for (int i = page * count; i < comments.size() && list.size() < count; i++) {
			JSONObject comment = comments.get(i);
			GetNewsAllCommentsActionResponsePayloadListItem item = new GetNewsAllCommentsActionResponsePayloadListItem();
			item.setCoid(comment.getString("coid"));
			item.setHead(comment.optString("head"));
			item.setName(comment.optString("name"));
			item.setTime(comment.optString("time"));
			item.setContent(comment.optString("content"));
			item.setAgree(comment.optInt("agree"));
			item.setUagre(NewsComments.uagre(call, comment));
			for (JSONObject reply : NewsComments.replies(call, comment.getString("coid"))) {
				GetNewsAllCommentsActionResponsePayloadListItemReplys replys = new GetNewsAllCommentsActionResponsePayloadListItemReplys();
				GetNewsAllCommentsActionResponsePayloadListItemReplysAttribute attribute = (GetNewsAllCommentsActionResponsePayloadListItemReplysAttribute) replys.getItemAttribute();
				attribute.setName(reply.optString("name"));
				attribute.setContent(reply.optString("content"));
				item.getReplysList().add(replys);
			}
			list.add(item);
		}
		GetNewsAllCommentsActionResponsePayload payload = new GetNewsAllCommentsActionResponsePayload();
		payload.setTotal(comments.size());
		payload.setNewdataCount(0);
		payload.setCount(list.size());
		payload.setResultList(list);
		return Reply.ok(payload);
	}
}
