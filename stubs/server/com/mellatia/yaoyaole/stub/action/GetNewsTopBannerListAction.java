package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.GetNewsTopBannerList.GetNewsTopBannerListResponsePayload;
import com.qualezo.yyl.protocol.GetNewsTopBannerList.GetNewsTopBannerListResponsePayloadListItemImage;
import com.qualezo.yyl.protocol.GetNewsTopBannerList.GetNewsTopBannerListResponsePayloadListItemImageAttribute;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in (test class path): GetNewsTopBannerListAction, the points mall's banner: an image
 * item for each entry of "mallBanners" (its "image").
 */
public class GetNewsTopBannerListAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		JSONArray banners = call.state.list("mallBanners");
		List<QualezoBaseListItem> items = new ArrayList<QualezoBaseListItem>();
		for (int i = 0; i < banners.length(); i++) {
			GetNewsTopBannerListResponsePayloadListItemImage item = new GetNewsTopBannerListResponsePayloadListItemImage();
			((GetNewsTopBannerListResponsePayloadListItemImageAttribute) item.getItemAttribute())
					.setImageUrl(banners.getJSONObject(i).optString("image"));
			items.add(item);
		}
		GetNewsTopBannerListResponsePayload payload = new GetNewsTopBannerListResponsePayload();
		payload.setCount(items.size());
		payload.setResultList(items);
		return Reply.ok(payload);
	}
}
