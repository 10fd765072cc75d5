package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetVideoLiveList.GetVideoLiveListRequestParameter;
import com.qualezo.yyl.protocol.GetVideoLiveList.GetVideoLiveListResponsePayload;
import com.qualezo.yyl.protocol.GetVideoLiveList.GetVideoLiveListResponsePayloadListItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Server stand-in (test class path): GetVideoLiveListAction, the live channels of "liveChannels"
 * (vid, name, url, category) of the category asked for (none asked: all).
 */
public class GetVideoLiveListAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		GetVideoLiveListRequestParameter prm = call.param(new GetVideoLiveListRequestParameter());
		JSONArray channels = call.state.list("liveChannels");
		ArrayList<GetVideoLiveListResponsePayloadListItem> list = new ArrayList<GetVideoLiveListResponsePayloadListItem>();
		for (int i = 0; i < channels.length(); i++) {
			JSONObject channel = channels.getJSONObject(i);
			if (prm.getCategory() != null && channel.optInt("category") != prm.getCategory()) {
				continue;
			}
			GetVideoLiveListResponsePayloadListItem item = new GetVideoLiveListResponsePayloadListItem();
			item.setVid(channel.getString("vid"));
			item.setName(channel.optString("name"));
			item.setUrl(channel.optString("url"));
			list.add(item);
		}
		GetVideoLiveListResponsePayload payload = new GetVideoLiveListResponsePayload();
		payload.setCount(list.size());
		payload.setReList(list);
		return Reply.ok(payload);
	}
}
