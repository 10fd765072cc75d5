/*
 * Describes one merchant advertisement as JSON: id, title, description, slogan, category, link,
 * phone, address, tags and a list of AdImagesResponsePayload images. fromJSON reads every key
 * through the optional getters and reassigns all ten fields, so a reused instance keeps nothing
 * from an earlier parse. toJSON writes the same ten keys back with putOptionalField, so the two
 * methods cover an identical key set.
 */
package com.qualezo.yyl.protocol.GetMerchantAdsByStatus;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

/**
 * 获取商家广告列表回应广告信息
 * 
 */
public class AdsResponsePayload extends JSONSerializable {
	
	private String adid;	//广告的唯一标识
	private String ad_title;	//广告标题
	private String ad_desc;	//广告描述
	private String ad_slogan;	//广告标语
	private List<AdImagesResponsePayload> imageList;	//广告图片列表
	private List<String> ad_tags;	//广告标签
	/**
	 * Starts at 0, and fromJSON passes 0 as the fallback too, so a fresh object and a parsed one
	 * start from the same category value. Because it is a boxed Integer, setAd_category also
	 * accepts null, which toJSON then hands to putOptionalField.
	 */
	private Integer ad_category = 0;	//广告种类
	private String ad_link;	//广告链接
	private String ad_phone;	//商家电话 
	private String ad_address;	//商家地址
	
	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		adid = ProtocolFieldHelper.getOptionalStringField(json, "adid");
		ad_title = ProtocolFieldHelper.getOptionalStringField(json, "ad_title");
		ad_desc = ProtocolFieldHelper.getOptionalStringField(json, "ad_desc");
		ad_slogan = ProtocolFieldHelper.getOptionalStringField(json, "ad_slogan");
		ad_category = ProtocolFieldHelper.getOptionalIntegerField(json, "ad_category", 0);
		ad_link = ProtocolFieldHelper.getOptionalStringField(json, "ad_link");
		ad_phone = ProtocolFieldHelper.getOptionalStringField(json, "ad_phone");
		ad_address = ProtocolFieldHelper.getOptionalStringField(json, "ad_address");
		// The class literal gives the element type for the decoded list. AdImagesResponsePayload
		// is not imported, so it resolves from this package.
		imageList = ProtocolFieldHelper.getOptionalListField(json, "imageList", 
				AdImagesResponsePayload.class);
		// Tags are plain strings, so String.class is passed as the element type.
		ad_tags = ProtocolFieldHelper.getOptionalListField(json, "ad_tags", String.class);
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// Keys are written in a different order than the fields are declared or read. Every key
		// that fromJSON reads is written here under the same name, so the order does not affect
		// reading the result back.
		ProtocolFieldHelper.putOptionalField(json, "adid", adid);
		ProtocolFieldHelper.putOptionalField(json, "ad_title", ad_title);
		ProtocolFieldHelper.putOptionalField(json, "ad_slogan", ad_slogan);
		ProtocolFieldHelper.putOptionalField(json, "ad_desc", ad_desc);
		ProtocolFieldHelper.putOptionalField(json, "ad_category", ad_category);
		ProtocolFieldHelper.putOptionalField(json, "ad_link", ad_link);
		ProtocolFieldHelper.putOptionalField(json, "ad_phone", ad_phone);
		ProtocolFieldHelper.putOptionalField(json, "ad_address", ad_address);
		// Lists go through the same putOptionalField call as the scalar fields, so ad_tags and
		// imageList follow the same optional rule.
		ProtocolFieldHelper.putOptionalField(json, "ad_tags", ad_tags);
		ProtocolFieldHelper.putOptionalField(json, "imageList", imageList);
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
