package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetBaoliaoAllComments.GetBaoliaoAllCommentsActionRequestParameter;
import com.qualezo.yyl.protocol.GetBaoliaoAllComments.GetBaoliaoAllCommentsActionResponsePayload;
import com.qualezo.yyl.protocol.GetBaoliaoAllComments.GetBaoliaoAllCommentsActionResponsePayloadListItem;
import com.qualezo.yyl.protocol.GetBaoliaoAllComments.GetBaoliaoAllCommentsActionResponsePayloadListItemReplys;
import com.qualezo.yyl.protocol.GetBaoliaoAllComments.GetBaoliaoAllCommentsActionResponsePayloadListItemReplysAttribute;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in (test class path): GetBaoliaoAllCommentsAction, one page of the comments on
 * a tip (from "newsComments", most recent first, each with its replies); index is
 * the 0-based page number (the screen asks for page 0, then 1, 2, ...), count the page size.
 */
public class GetBaoliaoAllCommentsAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		GetBaoliaoAllCommentsActionRequestParameter prm = call.param(new GetBaoliaoAllCommentsActionRequestParameter());
		int count = prm.getCount() == null ? 20 : prm.getCount();
		int page = prm.getIndex() == null || prm.getIndex() < 0 ? 0 : prm.getIndex();
		List<JSONObject> comments = NewsComments.of(call, prm.getNid());
		ArrayList<GetBaoliaoAllCommentsActionResponsePayloadListItem> list = new ArrayList<GetBaoliaoAllCommentsActionResponsePayloadListItem>();
		for (int i = page * count; i < comments.size() && list.size() < count; i++) {
			JSONObject comment = comments.get(i);
			GetBaoliaoAllCommentsActionResponsePayloadListItem item = new GetBaoliaoAllCommentsActionResponsePayloadListItem();
			item.setCoid(comment.getString("coid"));
			item.getUser().setHead(comment.optString("head"));
			item.getUser().setName(comment.optString("name"));
			item.setTime(comment.optString("time"));
			item.setContent(comment.optString("content"));
			item.setAgree(comment.optInt("agree"));
			item.setUagre(NewsComments.uagre(call, comment));
			for (JSONObject reply : NewsComments.replies(call, comment.getString("coid"))) {
				GetBaoliaoAllCommentsActionResponsePayloadListItemReplys replys = new GetBaoliaoAllCommentsActionResponsePayloadListItemReplys();
				GetBaoliaoAllCommentsActionResponsePayloadListItemReplysAttribute attribute = (GetBaoliaoAllCommentsActionResponsePayloadListItemReplysAttribute) replys.getItemAttribute();
				attribute.setName(reply.optString("name"));
				attribute.setContent(reply.optString("content"));
				item.getReplysList().add(replys);
			}
			list.add(item);
		}
		GetBaoliaoAllCommentsActionResponsePayload payload = new GetBaoliaoAllCommentsActionResponsePayload();
		payload.setTotal(comments.size());
		payload.setNewdataCount(0);
		payload.setCount(list.size());
		payload.setResultList(list);
		return Reply.ok(payload);
	}
}
