package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Call;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Server stand-in (test class path): the comments of news and tips, kept in "newsComments" (coid,
 * target = the nid or blid, uid, name, head, content, time "yyyy-MM-dd HH:mm:ss", agree, agreedBy:
 * uids, replyTo: the coid answered, reports). Shared by the comment actions.
 */
final class NewsComments {

	private NewsComments() {
	}

	/** The comments on target that answer no other, most recent first. */
	static List<JSONObject> of(Call call, String target) throws Exception {
		JSONArray all = call.state.list("newsComments");
		List<JSONObject> result = new ArrayList<JSONObject>();
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject comment = all.getJSONObject(i);
			if (comment.optString("target").equals(target) && !comment.has("replyTo")) {
				result.add(comment);
			}
		}
		return result;
	}

	/** The replies to one comment, oldest first. */
	static List<JSONObject> replies(Call call, String coid) throws Exception {
		JSONArray all = call.state.list("newsComments");
		List<JSONObject> result = new ArrayList<JSONObject>();
		for (int i = 0; i < all.length(); i++) {
			if (coid.equals(all.getJSONObject(i).optString("replyTo", null))) {
				result.add(all.getJSONObject(i));
			}
		}
		return result;
	}

	/** The logged-in user comments on target (or answers the comment coid); ret 500 on blank text. */
	static String add(Call call, String target, String coid, String content) throws Exception {
		JSONObject user = call.user();
		if (content == null || content.trim().isEmpty()) {
			throw new IllegalArgumentException("评论内容不能为空");
		}
		if (coid != null && !coid.isEmpty() && call.state.find("newsComments", "coid", coid) == null) {
			throw new IllegalArgumentException("评论不存在");
		}
		JSONObject comment = new JSONObject();
		comment.put("coid", call.state.nextId("co"));
		comment.put("target", target);
		comment.put("uid", user.optString("uid"));
		comment.put("name", user.optString("nickname"));
		comment.put("head", user.optString("head"));
		comment.put("content", content);
		comment.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		comment.put("agree", 0);
		comment.put("agreedBy", new JSONArray());
		if (coid != null && !coid.isEmpty()) {
			comment.put("replyTo", coid);
		}
		call.state.list("newsComments").put(comment);
		return comment.getString("coid");
	}

	/** The logged-in user likes the comment once; returns its agree count. */
	static int agree(Call call, String coid) throws Exception {
		JSONObject user = call.user();
		JSONObject comment = find(call, coid);
		if (!agreed(comment, user.optString("uid"))) {
			comment.getJSONArray("agreedBy").put(user.optString("uid"));
			comment.put("agree", comment.optInt("agree") + 1);
		}
		return comment.optInt("agree");
	}

	static void report(Call call, String coid) throws Exception {
		call.user();
		JSONObject comment = find(call, coid);
		comment.put("reports", comment.optInt("reports") + 1);
	}

	/** "true" when the caller (logged in or not) has liked the comment. */
	static String uagre(Call call, JSONObject comment) {
		JSONObject user = call.state.userFor(call.aut);
		return String.valueOf(user != null && agreed(comment, user.optString("uid")));
	}

	private static boolean agreed(JSONObject comment, String uid) {
		JSONArray by = comment.optJSONArray("agreedBy");
		for (int i = 0; by != null && i < by.length(); i++) {
			if (uid.equals(by.optString(i))) {
				return true;
			}
		}
		return false;
	}

	private static JSONObject find(Call call, String coid) throws Exception {
		JSONObject comment = call.state.find("newsComments", "coid", coid);
		if (comment == null) {
			throw new IllegalArgumentException("评论不存在");
		}
		if (comment.optJSONArray("agreedBy") == null) {
			comment.put("agreedBy", new JSONArray());
		}
		return comment;
	}
}
