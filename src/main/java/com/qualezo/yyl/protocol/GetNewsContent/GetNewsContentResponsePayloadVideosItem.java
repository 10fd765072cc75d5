/*
 * Holds one video entry of a news-content response and converts it to and from a JSON object.
 * fromJSON fills the seven fields from short wire keys, and toJSON writes them back under the same
 * keys. Two keys, vid and url, go through the required-field helpers and the other five through
 * the optional ones.
 */
package com.qualezo.yyl.protocol.GetNewsContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetNewsContentResponsePayloadVideosItem extends JSONSerializable
{
	private String videoID = null;// 视频Id
	private String videoUrl = null;// 视频地址
	private String videoDescription = null;// 视频描述
	private String videoThumbUrl = null;// 视频缩略图地址
	private String coverImageUrl = null;// 封面url
	/**
	 * Width and height are kept as strings exactly as read, with no numeric parsing here.
	 */
	private String videoWidth = null;// 视频宽度
	private String videoHeight = null;// 视频高度

	public String getVideoID()
	{
		return videoID;
	}

	public void setVideoID(String videoID)
	{
		this.videoID = videoID;
	}

	public String getVideoUrl()
	{
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl)
	{
		this.videoUrl = videoUrl;
	}

	public String getVideoDescription()
	{
		return videoDescription;
	}

	public void setVideoDescription(String videoDescription)
	{
		this.videoDescription = videoDescription;
	}

	public String getVideoThumbUrl()
	{
		return videoThumbUrl;
	}

	public void setVideoThumbUrl(String videoThumbUrl)
	{
		this.videoThumbUrl = videoThumbUrl;
	}

	public String getCoverImageUrl()
	{
		return coverImageUrl;
	}

	public void setCoverImageUrl(String coverImageUrl)
	{
		this.coverImageUrl = coverImageUrl;
	}

	public String getVideoWidth()
	{
		return videoWidth;
	}

	public void setVideoWidth(String videoWidth)
	{
		this.videoWidth = videoWidth;
	}

	public String getVideoHeight()
	{
		return videoHeight;
	}

	public void setVideoHeight(String videoHeight)
	{
		this.videoHeight = videoHeight;
	}

	@Override
	public void fromJSON(final JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
	{
		// Only vid and url use the required-field getter, and fromJSON declares
		// ProtocolMissingFieldException for that path.
		this.videoID = ProtocolFieldHelper.getRequiredStringField(json, "vid");
		this.videoUrl = ProtocolFieldHelper.getRequiredStringField(json, "url");

		// The remaining five are read through the optional-field getter, in contrast to vid and
		// url above.
		this.videoDescription = ProtocolFieldHelper.getOptionalStringField(json, "desc");
		this.videoThumbUrl = ProtocolFieldHelper.getOptionalStringField(json, "thumb");
		this.coverImageUrl = ProtocolFieldHelper.getOptionalStringField(json, "cover");
		this.videoWidth = ProtocolFieldHelper.getOptionalStringField(json, "width");
		this.videoHeight = ProtocolFieldHelper.getOptionalStringField(json, "height");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException
	{
		// A new JSONObject is built on every call, so each result is independent of earlier ones.
		final JSONObject json = new JSONObject();
		// The keys here must stay identical to those read in fromJSON (vid, url, desc, thumb,
		// cover, width, height) so that a write followed by a read gives back the same fields.
		ProtocolFieldHelper.putRequiredField(json, "vid", this.videoID);
		ProtocolFieldHelper.putRequiredField(json, "url", this.videoUrl);

		ProtocolFieldHelper.putOptionalField(json, "desc", this.videoDescription);
		ProtocolFieldHelper.putOptionalField(json, "thumb", this.videoThumbUrl);
		ProtocolFieldHelper.putOptionalField(json, "cover", this.coverImageUrl);
		ProtocolFieldHelper.putOptionalField(json, "width", this.videoWidth);
		ProtocolFieldHelper.putOptionalField(json, "height", this.videoHeight);
		return json;
	}
}
