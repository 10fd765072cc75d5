package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListRequestParameter;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListResponsePayload;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListResponsePayloadListItemHilightText;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListResponsePayloadListItemHilightTextAttribute;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListResponsePayloadListItemImagesNews;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListResponsePayloadListItemImagesNewsAttribute;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListResponsePayloadListItemTextImage;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListResponsePayloadListItemTextImageAttribute;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Server stand-in (test class path): GetNewsListAction, the news of one channel from "news"
 * (nid, channel = the filter type the tabs send, 1..6; top = true for the banner; type 1
 * picture+text / 2 pictures only / 3 text only; title, intro, image, urls, comment).
 * newsFlag 0 gives the channel's banner entries, 1 its list entries, in the file's order.
 * index is the 1-based position of the first entry (0 or 1 = from the start; the screens ask
 * for count+1 to load more), count (20 when absent) how many at most. No login needed.
 */
public class GetNewsListAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		GetNewsListRequestParameter prm = call.param(new GetNewsListRequestParameter());
		Integer channel = prm.getFilter().getFilterType();
		boolean banner = prm.getNewsFlag() == 0;
		int start = prm.getIndex() == null || prm.getIndex() < 1 ? 0 : prm.getIndex() - 1;
		int count = prm.getCount() == null ? 20 : prm.getCount();

		JSONArray news = call.state.list("news");
		ArrayList<QualezoBaseListItem> result = new ArrayList<QualezoBaseListItem>();
		int seen = 0;
		for (int i = 0; i < news.length() && result.size() < count; i++) {
			JSONObject entry = news.getJSONObject(i);
			if (channel != null && entry.optInt("channel") != channel) {
				continue;
			}
			if (entry.optBoolean("top") != banner) {
				continue;
			}
			seen++;
			if (seen > start) {
				result.add(item(entry, seen));
			}
		}
		GetNewsListResponsePayload payload = new GetNewsListResponsePayload();
		payload.setCount(result.size());
		payload.setResultList(result);
		return Reply.ok(payload);
	}

	private static QualezoBaseListItem item(JSONObject entry, int index) throws Exception {
		int type = entry.optInt("type", YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE);
		if (type == YYLActionConstant.NEWS_LIST_ITEM_TYPE_ONLY_IMAGE) {
			GetNewsListResponsePayloadListItemImagesNews item = new GetNewsListResponsePayloadListItemImagesNews();
			GetNewsListResponsePayloadListItemImagesNewsAttribute attribute = (GetNewsListResponsePayloadListItemImagesNewsAttribute) item
					.getItemAttribute();
			attribute.setNid(entry.getString("nid"));
			attribute.setTitle(entry.optString("title"));
			attribute.setComment(entry.optInt("comment"));
			ArrayList<String> urls = new ArrayList<String>();
			JSONArray list = entry.optJSONArray("urls");
			for (int i = 0; list != null && i < list.length(); i++) {
				urls.add(list.getString(i));
			}
			attribute.setUrls(urls);
			return item;
		}
		if (type == YYLActionConstant.NEWS_LIST_ITEM_TYPE_HILIGHT_TEXT) {
			GetNewsListResponsePayloadListItemHilightText item = new GetNewsListResponsePayloadListItemHilightText();
			GetNewsListResponsePayloadListItemHilightTextAttribute attribute = (GetNewsListResponsePayloadListItemHilightTextAttribute) item
					.getItemAttribute();
			attribute.setNewsID(entry.getString("nid"));
			attribute.setNewsIndex(index);
			attribute.setNewsTitle(entry.optString("title"));
			attribute.setNewsIntroduce(entry.optString("intro"));
			attribute.setCommentCount(entry.optInt("comment"));
			return item;
		}
		GetNewsListResponsePayloadListItemTextImage item = new GetNewsListResponsePayloadListItemTextImage();
		GetNewsListResponsePayloadListItemTextImageAttribute attribute = (GetNewsListResponsePayloadListItemTextImageAttribute) item
				.getItemAttribute();
		attribute.setNewsID(entry.getString("nid"));
		attribute.setNewsIndex(index);
		attribute.setNewsThumbUrl(entry.optString("image"));
		attribute.setNewsTitle(entry.optString("title"));
		attribute.setNewsIntroduce(entry.optString("intro"));
		attribute.setCommentCount(entry.optInt("comment"));
		return item;
	}
}
