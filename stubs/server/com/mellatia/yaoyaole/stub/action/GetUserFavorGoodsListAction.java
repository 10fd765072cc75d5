package com.mellatia.yaoyaole.stub.action;

import com.mellatia.yaoyaole.stub.Action;
import com.mellatia.yaoyaole.stub.Call;
import com.mellatia.yaoyaole.stub.Reply;
import com.qualezo.yyl.protocol.GetUserFavorGoodsList.GetUserFavorGoodsListRequestParameter;
import com.qualezo.yyl.protocol.GetUserFavorGoodsList.GetUserFavorGoodsListResponsePayload;
import com.qualezo.yyl.protocol.GetUserFavorGoodsList.GetUserFavorGoodsListResponsePayloadListItem;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Server stand-in (test class path): GetUserFavorGoodsListAction, the goods in the user's
 * "goodsFavorites" (gid, title, intro, url = its homeImage), paged by index/count.
 */
public class GetUserFavorGoodsListAction implements Action {

	@Override
	public Reply handle(Call call) throws Exception {
		String uid = call.user().getString("uid");
		GetUserFavorGoodsListRequestParameter prm = call.param(new GetUserFavorGoodsListRequestParameter());
		List<JSONObject> goods = new ArrayList<JSONObject>();
		for (JSONObject favorite : EarnData.where(call.state.list("goodsFavorites"), "uid", uid)) {
			JSONObject entry = call.state.find("goods", "gid", favorite.getString("gid"));
			if (entry != null) {
				goods.add(entry);
			}
		}
		ArrayList<GetUserFavorGoodsListResponsePayloadListItem> items = new ArrayList<GetUserFavorGoodsListResponsePayloadListItem>();
		for (JSONObject entry : EarnData.page(goods, prm.getIndex(), prm.getCount())) {
			GetUserFavorGoodsListResponsePayloadListItem item = new GetUserFavorGoodsListResponsePayloadListItem();
			item.setGid(entry.getString("gid"));
			item.setTitle(entry.optString("title"));
			item.setIntro(entry.optString("intro"));
			item.setUrl(entry.optString("homeImage"));
			items.add(item);
		}
		GetUserFavorGoodsListResponsePayload payload = new GetUserFavorGoodsListResponsePayload();
		payload.setList(items);
		return Reply.ok(payload);
	}
}
