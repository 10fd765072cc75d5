/*
 * One video entry of the content payload, mapping seven fields to short JSON keys. vid and url are
 * required in both directions, while desc, thumb, cover, width and height are optional. fromJSON
 * and toJSON use the same keys and the same required and optional split.
 */
package com.qualezo.yyl.protocol.GetBaoliaoContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetBaoliaoContentResponsePayloadVideosItem extends JSONSerializable {

	/**
	 * Wire key "vid". It is required, so an entry without it fails to parse.
	 */
	private String videoID = null;
	private String videoUrl = null;
	/**
	 * desc, thumb and cover are optional strings read with getOptionalStringField, so a video
	 * entry is valid without any of them.
	 */
	private String videoDescription = null;
	private String videoThumbUrl = null;
	private String coverImageUrl = null;
	/**
	 * width and height are read with getOptionalIntegerField and written with putOptionalField, so
	 * a video without dimensions is still a valid entry.
	 */
	private Integer videoWidth = null;
	private Integer videoHeight = null;
	
	public String getVideoID() {
		return videoID;
	}
	public void setVideoID(String videoID) {
		this.videoID = videoID;
	}
	public String getVideoUrl() {
		return videoUrl;
	}
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
	public String getVideoDescription() {
		return videoDescription;
	}
	public void setVideoDescription(String videoDescription) {
		this.videoDescription = videoDescription;
	}
	public String getVideoThumbUrl() {
		return videoThumbUrl;
	}
	public void setVideoThumbUrl(String videoThumbUrl) {
		this.videoThumbUrl = videoThumbUrl;
	}
	public String getCoverImageUrl() {
		return coverImageUrl;
	}
	public void setCoverImageUrl(String coverImageUrl) {
		this.coverImageUrl = coverImageUrl;
	}
	public Integer getVideoWidth() {
		return videoWidth;
	}
	public void setVideoWidth(Integer videoWidth) {
		this.videoWidth = videoWidth;
	}
	public Integer getVideoHeight() {
		return videoHeight;
	}
	public void setVideoHeight(Integer videoHeight) {
		this.videoHeight = videoHeight;
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		this.videoID = ProtocolFieldHelper.getRequiredStringField(json, "vid");
		this.videoUrl = ProtocolFieldHelper.getRequiredStringField(json, "url");
		this.videoDescription = ProtocolFieldHelper.getOptionalStringField(json, "desc");
		this.videoThumbUrl = ProtocolFieldHelper.getOptionalStringField(json, "thumb");
		this.coverImageUrl = ProtocolFieldHelper.getOptionalStringField(json, "cover");
		this.videoWidth = ProtocolFieldHelper.getOptionalIntegerField(json, "width");
		this.videoHeight = ProtocolFieldHelper.getOptionalIntegerField(json, "height");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		
		// vid and url go through putRequiredField, so both should be set before the item is
		// serialized. The other five are passed to putOptionalField.
		ProtocolFieldHelper.putRequiredField(json, "vid", videoID);
		ProtocolFieldHelper.putRequiredField(json, "url", videoUrl);
		ProtocolFieldHelper.putOptionalField(json, "desc", videoDescription);
		ProtocolFieldHelper.putOptionalField(json, "thumb", videoThumbUrl);
		ProtocolFieldHelper.putOptionalField(json, "cover", coverImageUrl);
		ProtocolFieldHelper.putOptionalField(json, "width", videoWidth);
		ProtocolFieldHelper.putOptionalField(json, "height", videoHeight);
		return json;
	}

}
