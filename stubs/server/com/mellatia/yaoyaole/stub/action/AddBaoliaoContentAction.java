package com.mellatia.yaoyaole.stub.action;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.AddBaoliaoContent.AddBaoliaoContentRequestParameter;
import com.qualezo.yyl.protocol.AddBaoliaoContent.AddBaoliaoContentResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server stand-in (test class path): AddBaoliaoContentAction. The logged-in user posts a tip: the
 * text must not be empty and each image id must name a file uploaded to /FileUpload (else ret
 * 500). The tip joins "baoliao" (blid, uid, title, content, time, agree 0, comment 0, images: the
 * image ids); the reply gives its blid.
 */
public class AddBaoliaoContentAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONObject user = call.user();
		AddBaoliaoContentRequestParameter prm = call.param(new AddBaoliaoContentRequestParameter());
		if (prm.getContent().trim().isEmpty()) {
			return Reply.fail(Reply.ERROR, "爆料内容不能为空");
		}
		JSONArray images = new JSONArray();
		if (prm.getImages() != null) {
			for (String id : prm.getImages()) {
				if (id.contains("/") || !new File(call.state.uploadDir, id).isFile()) {
					return Reply.fail(Reply.ERROR, "图片不存在");
				}
				images.put(id);
			}
		}
		JSONObject tip = new JSONObject();
		tip.put("blid", call.state.nextId("bl"));
		tip.put("uid", user.optString("uid"));
		tip.put("title", prm.getTitle() == null ? "" : prm.getTitle());
		tip.put("content", prm.getContent());
		tip.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		tip.put("agree", 0);
		tip.put("comment", 0);
		tip.put("images", images);
		call.state.list("baoliao").put(tip);
		AddBaoliaoContentResponsePayload payload = new AddBaoliaoContentResponsePayload();
		payload.setBlid(tip.getString("blid"));
		return Reply.ok(payload);
	}
}
