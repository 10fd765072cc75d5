/*
 * Parses a news-list reply whose entries carry a numeric "type". Each known type must become an
 * item whose attribute class matches it, with its fields read into that class. The reply mixes
 * three known types with one entry of type 99. Only the three known entries come back, in reply
 * order.
 */
package com.qualezo.yyl;

import static org.junit.Assert.assertEquals;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.yyl.protocol.YYLActionConstant;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListResponse;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListResponsePayload;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListResponsePayloadListItemHilightTextAttribute;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListResponsePayloadListItemImagesNewsAttribute;
import com.qualezo.yyl.protocol.GetNewsList.GetNewsListResponsePayloadListItemTextImageAttribute;

import java.util.List;

import org.junit.Test;

/** The news list, whose entries are told apart by "type", read from a reply string. */
public class NewsListPayloadTest {

	@Test
	public void newsListItemsTakeTheClassOfTheirType() throws Exception {
		// "count" says 4 and four entries are sent, yet the parsed list holds 3, because the type
		// 99 entry is dropped.
		String reply = "{\"ret\":0,\"pld\":{\"count\":4,\"list\":["
				+ "{\"type\":" + YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE
				+ ",\"nid\":\"n1\",\"index\":0,\"image\":\"http://127.0.0.1/t.png\",\"title\":\"T1\",\"intro\":\"I1\",\"comment\":3},"
				+ "{\"type\":" + YYLActionConstant.NEWS_LIST_ITEM_TYPE_ONLY_IMAGE
				+ ",\"nid\":\"n2\",\"title\":\"T2\",\"comment\":0,\"urls\":[\"http://127.0.0.1/a.png\",\"http://127.0.0.1/b.png\"]},"
				+ "{\"type\":99,\"nid\":\"n3\"},"
				+ "{\"type\":" + YYLActionConstant.NEWS_LIST_ITEM_TYPE_HILIGHT_TEXT
				+ ",\"nid\":\"n4\",\"index\":1,\"title\":\"T4\",\"intro\":\"I4\",\"comment\":9}]}}";
		GetNewsListResponse response = new GetNewsListResponse();
		response.fromJSONString(reply);
		List<QualezoBaseListItem> list = ((GetNewsListResponsePayload) response.getPayload()).getResultList();

		// The entry of an unknown type is dropped; the others keep their order.
		assertEquals(3, list.size());
		// The text-image entry keeps its type, and its "image" field is read as the thumbnail URL.
		assertEquals(YYLActionConstant.NEWS_LIST_ITEM_TYPE_TEXT_IMAGE, list.get(0).getItemType());
		assertEquals("http://127.0.0.1/t.png",
				((GetNewsListResponsePayloadListItemTextImageAttribute) list.get(0).getItemAttribute()).getNewsThumbUrl());
		// The image-only entry keeps its "urls" array in order, so index 1 is the second image.
		GetNewsListResponsePayloadListItemImagesNewsAttribute images =
				(GetNewsListResponsePayloadListItemImagesNewsAttribute) list.get(1).getItemAttribute();
		assertEquals("n2", images.getNid());
		assertEquals("http://127.0.0.1/b.png", images.getUrls().get(1));
		// The fourth reply entry sits at index 2 after the drop, with its comment count 9.
		assertEquals(Integer.valueOf(9),
				((GetNewsListResponsePayloadListItemHilightTextAttribute) list.get(2).getItemAttribute()).getCommentCount());
	}
}
