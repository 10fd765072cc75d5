package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.GetVideoVodList.GetVideoVodListRequestParameter;
import com.qualezo.yyl.protocol.GetVideoVodList.GetVideoVodListResponseListItemVideoContent;
import com.qualezo.yyl.protocol.GetVideoVodList.GetVideoVodListResponseListItemVideoContentAttribute;
import com.qualezo.yyl.protocol.GetVideoVodList.GetVideoVodListResponsePayload;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Server stand-in (test class path): GetVideoVodListAction, the on-demand videos of "videos"
 * (title, intro, url, cover) in the file's order. index is the 1-based position of the first one
 * (0 or 1 = from the start; the screen asks for count+1 to load more), count how many at most.
 */
public class GetVideoVodListAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		GetVideoVodListRequestParameter prm = call.param(new GetVideoVodListRequestParameter());
		int start = prm.getIndex() == null || prm.getIndex() < 1 ? 0 : prm.getIndex() - 1;
		int count = prm.getCount() == null ? 10 : prm.getCount();
		JSONArray videos = call.state.list("videos");
		ArrayList<QualezoBaseListItem> list = new ArrayList<QualezoBaseListItem>();
		for (int i = start; i < videos.length() && list.size() < count; i++) {
			JSONObject video = videos.getJSONObject(i);
			GetVideoVodListResponseListItemVideoContent item = new GetVideoVodListResponseListItemVideoContent();
			GetVideoVodListResponseListItemVideoContentAttribute attribute = (GetVideoVodListResponseListItemVideoContentAttribute) item.getItemAttribute();
			attribute.setTitle(video.optString("title"));
			attribute.setIntro(video.optString("intro"));
			attribute.setUrl(video.optString("url"));
			attribute.setCover(video.optString("cover"));
			list.add(item);
		}
		GetVideoVodListResponsePayload payload = new GetVideoVodListResponsePayload();
		payload.setTotalCount(videos.length());
		payload.setNewCount(0);
		payload.setResultCount(list.size());
		payload.setResultList(list);
		return Reply.ok(payload);
	}
}
