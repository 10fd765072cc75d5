/*
 * Reads ad and favourite replies from JSON strings. The built-in ad list maps each known type to
 * its own list-item subclass and drops unknown ones. A merchant ad's category survives both
 * reading and writing. A favourite reply that lacks a required field throws while it is being
 * parsed.
 */
package com.qualezo.yyl.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualezo.protocol.QualezoBaseListItem;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.yyl.protocol.AddAdsFavorite.AddAdsFavoriteResponse;
import com.qualezo.yyl.protocol.GetAdsHomeBuildInAds.GetAdsHomeBuildInAdsResponse;
import com.qualezo.yyl.protocol.GetAdsHomeBuildInAds.GetAdsHomeBuildInAdsResponseListItemImages;
import com.qualezo.yyl.protocol.GetAdsHomeBuildInAds.GetAdsHomeBuildInAdsResponseListItemImagesAttribute;
import com.qualezo.yyl.protocol.GetAdsHomeBuildInAds.GetAdsHomeBuildInAdsResponseListItemWebview;
import com.qualezo.yyl.protocol.GetAdsHomeBuildInAds.GetAdsHomeBuildInAdsResponsePayload;
import com.qualezo.yyl.protocol.GetMerchantAdsByStatus.GetMerchantAdsByStatusResponse;
import com.qualezo.yyl.protocol.GetMerchantAdsByStatus.GetMerchantAdsByStatusResponsePayload;
import com.qualezo.yyl.protocol.GetMerchantAdsList.AdsResponsePayload;

import java.util.List;

import org.junit.Test;

/** Replies read from JSON: typed list entries, and a reply that lacks a required field. */
public class ProtocolReplyTest {

	@Test
	public void buildInAdsAreToldApartByTypeAndUnknownOnesDropped() throws Exception {
		// Three entries are sent; the middle one has type BUILD_INADS_UNKNOW and is dropped, which
		// leaves the webview entry at index 1.
		String reply = "{\"ret\":0,\"pld\":{\"count\":3,\"list\":["
				+ "{\"type\":" + YYLActionConstant.BUILD_INADS_IMAGES
				+ ",\"image\":\"http://127.0.0.1/a.png\",\"url\":\"http://127.0.0.1/ad\"},"
				+ "{\"type\":" + YYLActionConstant.BUILD_INADS_UNKNOW + ",\"image\":\"http://127.0.0.1/b.png\"},"
				+ "{\"type\":" + YYLActionConstant.BUILD_INADS_WEBVIEW + ",\"html\":\"<p>ad</p>\"}]}}";
		GetAdsHomeBuildInAdsResponse response = new GetAdsHomeBuildInAdsResponse();
		response.fromJSONString(reply);

		List<QualezoBaseListItem> list =
				((GetAdsHomeBuildInAdsResponsePayload) response.getPayload()).getListItem();
		assertEquals(2, list.size());
		assertTrue(list.get(0) instanceof GetAdsHomeBuildInAdsResponseListItemImages);
		// The images entry's "image" and "url" fields land in its attribute object.
		GetAdsHomeBuildInAdsResponseListItemImagesAttribute image =
				(GetAdsHomeBuildInAdsResponseListItemImagesAttribute) list.get(0).getItemAttribute();
		assertEquals("http://127.0.0.1/a.png", image.getImage());
		assertEquals("http://127.0.0.1/ad", image.getUrl());
		assertTrue(list.get(1) instanceof GetAdsHomeBuildInAdsResponseListItemWebview);
		// The webview item also reports the webview constant as its item type.
		assertEquals(YYLActionConstant.BUILD_INADS_WEBVIEW, list.get(1).getItemType());
	}

	@Test
	public void aMerchantAdKeepsItsCategoryBothWays() throws Exception {
		GetMerchantAdsByStatusResponse response = new GetMerchantAdsByStatusResponse();
		// "ad_category" reads back as Integer 2 and is written by toJSON under the same key as an
		// int.
		response.fromJSONString("{\"ret\":0,\"pld\":{\"adslist\":[{\"adid\":\"a1\",\"ad_category\":2}]}}");

		AdsResponsePayload ad = ((GetMerchantAdsByStatusResponsePayload) response.getPayload()).getAdslist().get(0);
		assertEquals(Integer.valueOf(2), ad.getAd_category());
		assertEquals(2, ad.toJSON().getInt("ad_category"));
	}

	/**
	 * fromJSONString itself throws the exception, so the test has no assertions.
	 */
	@Test(expected = ProtocolMissingFieldException.class)
	public void replyWithoutARequiredFieldIsRejected() throws Exception {
		// "adid" is required in the favourite reply; only "favor" is sent.
		new AddAdsFavoriteResponse().fromJSONString("{\"ret\":0,\"pld\":{\"favor\":\"true\"}}");
	}
}
