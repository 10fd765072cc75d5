/*
 * Holds one item's full content record and converts it to and from JSON. Scalar fields map
 * directly, and three lists map to the keys "tags", "images" and "videos". The nested user object
 * is parsed and written by GetBaoliaoContentResponsePayloadUser itself. The constructor creates
 * empty lists and a user object; fromJSON fills that same user object in place but replaces the
 * lists with what the helper returns.
 */
package com.qualezo.yyl.protocol.GetBaoliaoContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;

/**
 * 回应消息体
 */
public class GetBaoliaoContentResponsePayload extends JSONSerializable {

	/**
	 * blid, title, time, content, agree, comment and user are required when reading; only tags,
	 * images, videos and uagre may be absent.
	 */
	private String blid = null;
	private String title = null;
	private String time = null;

	private String content = null;
	private Integer agree = null;
	private String uagre = null;
	private Integer comment = null;
	
	/**
	 * Serialized under the key "tags", not under its field name, just as the two lists below use
	 * "images" and "videos".
	 */
	private ArrayList<String> newsTags = null;
	private ArrayList<GetBaoliaoContentResponsePayloadImagesItem> baoliaoImages = null;
	private ArrayList<GetBaoliaoContentResponsePayloadVideosItem> baoliaoVideos = null;
	/**
	 * Must stay non-null: fromJSON and toJSON both call methods on it directly, so setUser(null)
	 * would make either throw NullPointerException.
	 */
	private GetBaoliaoContentResponsePayloadUser user = null;
	
	public GetBaoliaoContentResponsePayload(){
		this.newsTags = new ArrayList<String>();
		this.baoliaoImages = new ArrayList<GetBaoliaoContentResponsePayloadImagesItem>();
		this.baoliaoVideos = new ArrayList<GetBaoliaoContentResponsePayloadVideosItem>();
		this.user = new GetBaoliaoContentResponsePayloadUser();
	}
	
	public String getBlid() {
		return blid;
	}

	public void setBlid(String blid) {
		this.blid = blid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getAgree() {
		return agree;
	}

	public void setAgree(Integer agree) {
		this.agree = agree;
	}

	public String getUagre() {
		return uagre;
	}

	public void setUagre(String uagre) {
		this.uagre = uagre;
	}

	public Integer getComment() {
		return comment;
	}

	public void setComment(Integer comment) {
		this.comment = comment;
	}

	public ArrayList<String> getNewsTags() {
		return newsTags;
	}

	public void setNewsTags(ArrayList<String> newsTags) {
		this.newsTags = newsTags;
	}

	public ArrayList<GetBaoliaoContentResponsePayloadImagesItem> getBaoliaoImages() {
		return baoliaoImages;
	}

	public void setBaoliaoImages(
			ArrayList<GetBaoliaoContentResponsePayloadImagesItem> baoliaoImages) {
		this.baoliaoImages = baoliaoImages;
	}

	public ArrayList<GetBaoliaoContentResponsePayloadVideosItem> getBaoliaoVideos() {
		return baoliaoVideos;
	}

	public void setBaoliaoVideos(
			ArrayList<GetBaoliaoContentResponsePayloadVideosItem> baoliaoVideos) {
		this.baoliaoVideos = baoliaoVideos;
	}

	public GetBaoliaoContentResponsePayloadUser getUser() {
		return user;
	}

	public void setUser(GetBaoliaoContentResponsePayloadUser user) {
		this.user = user;
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// Fields are assigned in this order. When a required key is missing, the exception leaves
		// the fields read before it already overwritten and the rest at their old values.
		this.blid = ProtocolFieldHelper.getRequiredStringField(json, "blid");
		this.title = ProtocolFieldHelper.getRequiredStringField(json, "title");
		this.time = ProtocolFieldHelper.getRequiredStringField(json, "time");
		
		// The three lists are replaced by whatever getOptionalListField returns, so the empty
		// lists made by the constructor do not survive a parse.
		this.newsTags = ProtocolFieldHelper.getOptionalListField(json, "tags", String.class);
		this.baoliaoImages = ProtocolFieldHelper.getOptionalListField(json, "images", GetBaoliaoContentResponsePayloadImagesItem.class);
		this.baoliaoVideos = ProtocolFieldHelper.getOptionalListField(json, "videos", GetBaoliaoContentResponsePayloadVideosItem.class);
		this.content = ProtocolFieldHelper.getRequiredStringField(json, "content");
		
		this.agree = ProtocolFieldHelper.getRequiredIntegerField(json, "agree");
		this.uagre = ProtocolFieldHelper.getOptionalStringField(json, "uagre");
		this.comment = ProtocolFieldHelper.getRequiredIntegerField(json, "comment");
		
		// The user object from the constructor or from setUser is filled in place rather than
		// replaced.
		this.user.fromJSON(ProtocolFieldHelper.getRequiredJSONObjectField(json, "user"));
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// Required fields go through putRequiredField and optional ones through putOptionalField
		// or putOptionalListToField, mirroring the required and optional split used by fromJSON.
		ProtocolFieldHelper.putRequiredField(json, "blid", blid);
		ProtocolFieldHelper.putRequiredField(json, "title", title);
		ProtocolFieldHelper.putRequiredField(json, "time", time);
		ProtocolFieldHelper.putOptionalListToField(json, "tags", newsTags, String.class);
		ProtocolFieldHelper.putOptionalListToField(json, "images", baoliaoImages, GetBaoliaoContentResponsePayloadImagesItem.class);
		ProtocolFieldHelper.putOptionalListToField(json, "videos", baoliaoVideos, GetBaoliaoContentResponsePayloadVideosItem.class);
		ProtocolFieldHelper.putRequiredField(json, "content", content);
		ProtocolFieldHelper.putRequiredField(json, "agree", agree);
		ProtocolFieldHelper.putOptionalField(json, "uagre", uagre);
		ProtocolFieldHelper.putRequiredField(json, "comment", comment);
		// user.toJSON runs first, so a missing field inside the user object raises before the
		// "user" key is added.
		ProtocolFieldHelper.putRequiredField(json, "user", user.toJSON());
		return json;
	}
}
