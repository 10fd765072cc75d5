package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetNewsContent.GetNewsContentRequestParameter;
import com.qualezo.yyl.protocol.GetNewsContent.GetNewsContentResponsePayload;
import com.qualezo.yyl.protocol.GetNewsContent.GetNewsContentResponsePayloadImagesItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server stand-in (test class path): GetNewsContentAction, one article of "news" by nid (its
 * content, else its intro; time, source, images [{url, desc}]); the comment count is the seeded
 * count plus the comments stored since. An unknown nid is ret 500.
 */
public class GetNewsContentAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		GetNewsContentRequestParameter prm = call.param(new GetNewsContentRequestParameter());
		JSONObject news = call.state.find("news", "nid", prm.getNewsID());
		if (news == null) {
			return Reply.fail(Reply.ERROR, "新闻不存在");
		}
		GetNewsContentResponsePayload payload = new GetNewsContentResponsePayload();
		payload.setNewsID(news.getString("nid"));
		payload.setNewsTitle(news.optString("title"));
		payload.setNewsTimestamp(news.optString("time", "2026-01-01 08:00:00"));
		payload.setNewsUrl("http://news.example/" + news.getString("nid"));
		payload.setNewsSummary(news.optString("intro"));
		payload.setNewsSource(news.optString("source", null));
		payload.setNewsContent(news.optString("content", news.optString("intro")));
		payload.setCommentCount(news.optInt("comment") + NewsComments.of(call, news.getString("nid")).size());
		JSONArray images = news.optJSONArray("images");
		for (int i = 0; images != null && i < images.length(); i++) {
			GetNewsContentResponsePayloadImagesItem image = new GetNewsContentResponsePayloadImagesItem();
			image.setImageUrl(images.getJSONObject(i).optString("url"));
			image.setImageDescription(images.getJSONObject(i).optString("desc"));
			payload.getNewsImages().add(image);
		}
		return Reply.ok(payload);
	}
}
