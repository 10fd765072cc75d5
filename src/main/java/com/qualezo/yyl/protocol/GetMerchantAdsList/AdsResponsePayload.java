/*
 * Describes one entry of a merchant's ad list: id, title, text, category, link, contact details,
 * tags and images. It converts to and from a JSONObject with every key optional, so a sparse entry
 * still parses.
 */
package com.qualezo.yyl.protocol.GetMerchantAdsList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

public class AdsResponsePayload extends JSONSerializable {
	private String adid;
	private String ad_title;
	private List<AdImagesResponsePayload> imageList;
	private String ad_desc; // 摘要描述
	private String ad_slogan;
	private List<String> ad_tags;
	private Integer ad_category = 0; // 广告分类
	private String ad_link; // 链接 广告URL
	private String ad_phone; // 广告联系电话
	private String ad_address; // 广告联系地址

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		this.adid = ProtocolFieldHelper.getOptionalStringField(json, "adid");
		this.ad_title = ProtocolFieldHelper.getOptionalStringField(json, "ad_title");
		this.ad_desc = ProtocolFieldHelper.getOptionalStringField(json, "ad_desc");
		this.ad_slogan = ProtocolFieldHelper.getOptionalStringField(json, "ad_slogan");

		// The overload with a default of 0 matches the field initializer, so an entry without
		// ad_category reads back as category 0.
		this.ad_category = ProtocolFieldHelper.getOptionalIntegerField(json, "ad_category", 0);
		this.ad_link = ProtocolFieldHelper.getOptionalStringField(json, "ad_link");
		this.ad_phone = ProtocolFieldHelper.getOptionalStringField(json, "ad_phone");
		this.ad_address = ProtocolFieldHelper.getOptionalStringField(json, "ad_address");
		// Here the images sit under the key imageList with AdImagesResponsePayload elements,
		// unlike the required images key in the content payload.
		this.imageList = ProtocolFieldHelper.getOptionalListField(json, "imageList", AdImagesResponsePayload.class);
		this.ad_tags = ProtocolFieldHelper.getOptionalListField(json, "ad_tags", String.class);
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// Keys are written in a different order from fromJSON. This has no effect, because
		// fromJSON looks up each value by name.
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "adid", this.adid);
		ProtocolFieldHelper.putOptionalField(json, "ad_title", this.ad_title);
		ProtocolFieldHelper.putOptionalField(json, "ad_slogan", this.ad_slogan);
		ProtocolFieldHelper.putOptionalField(json, "ad_desc", this.ad_desc);
		ProtocolFieldHelper.putOptionalField(json, "ad_category", this.ad_category);
		ProtocolFieldHelper.putOptionalField(json, "ad_link", this.ad_link);
		ProtocolFieldHelper.putOptionalField(json, "ad_phone", this.ad_phone);
		ProtocolFieldHelper.putOptionalField(json, "ad_address", this.ad_address);
		ProtocolFieldHelper.putOptionalField(json, "ad_tags", this.ad_tags);
		ProtocolFieldHelper.putOptionalField(json, "imageList", this.imageList);
		return json;
	}

	public String getAdid() {
		return adid;
	}

	public void setAdid(String adid) {
		this.adid = adid;
	}

	public String getAd_title() {
		return ad_title;
	}

	public void setAd_title(String ad_title) {
		this.ad_title = ad_title;
	}

	public List<AdImagesResponsePayload> getImageList() {
		return imageList;
	}

	public void setImageList(List<AdImagesResponsePayload> imageList) {
		this.imageList = imageList;
	}

	public String getAd_desc() {
		return ad_desc;
	}

	public void setAd_desc(String ad_desc) {
		this.ad_desc = ad_desc;
	}

	public String getAd_slogan() {
		return ad_slogan;
	}

	public void setAd_slogan(String ad_slogan) {
		this.ad_slogan = ad_slogan;
	}

	public List<String> getAd_tags() {
		return ad_tags;
	}

	public void setAd_tags(List<String> ad_tags) {
		this.ad_tags = ad_tags;
	}

	public Integer getAd_category() {
		return ad_category;
	}

	public void setAd_category(Integer ad_category) {
		this.ad_category = ad_category;
	}

	public String getAd_link() {
		return ad_link;
	}

	public void setAd_link(String ad_link) {
		this.ad_link = ad_link;
	}

	public String getAd_phone() {
		return ad_phone;
	}

	public void setAd_phone(String ad_phone) {
		this.ad_phone = ad_phone;
	}

	public String getAd_address() {
		return ad_address;
	}

	public void setAd_address(String ad_address) {
		this.ad_address = ad_address;
	}
}
