package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.UserAskCustom.UserAskCustomRequestParameter;
import com.qualezo.yyl.protocol.UserAskCustom.UserAskCustomResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Server stand-in (test class path): UserAskCustomAction, the logged-in user asks customer service:
 * the question joins "custom" (a new id, state 0, no reply yet); registState 0 "提交成功", or 1 with
 * why when the title or text is blank.
 */
public class UserAskCustomAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		UserAskCustomRequestParameter prm = call.param(new UserAskCustomRequestParameter());
		UserAskCustomResponsePayload payload = new UserAskCustomResponsePayload();
		if (prm.getTitle() == null || prm.getTitle().trim().isEmpty() || prm.getContent() == null || prm.getContent().trim().isEmpty()) {
			payload.setRegistState(1);
			payload.setResult("标题和内容不能为空");
			return Reply.ok(payload);
		}
		JSONArray all = call.state.list("custom");
		int id = 1;
		for (int i = 0; i < all.length(); i++) {
			id = Math.max(id, all.getJSONObject(i).getInt("id") + 1);
		}
		JSONObject question = new JSONObject();
		question.put("id", id);
		question.put("uid", user.optString("uid"));
		question.put("title", prm.getTitle());
		question.put("ask", prm.getContent());
		question.put("asktime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		question.put("reply", "");
		question.put("replytime", "");
		question.put("state", 0);
		all.put(question);
		payload.setRegistState(0);
		payload.setResult("提交成功");
		return Reply.ok(payload);
	}
}
