/*
 * Converts the attribute of one on-demand video list entry between JSON and fields. fromJSON reads
 * title, intro, url and cover, and toJSON writes the current values back under the same keys. Two
 * of the four keys, title and url, use the required getter and putter.
 */
package com.qualezo.yyl.protocol.GetVideoVodList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Attribute of one on-demand video: title and URL (required), introduction and cover image.
 */
public class GetVideoVodListResponseListItemVideoContentAttribute extends JSONSerializable {

	private String title = null;
	private String intro = null;
	private String url = null;
	private String cover = null;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// The required reads of title and url are interleaved with the optional ones, and toJSON
		// repeats that order key for key. If the required read of title throws, this call assigns
		// none of the later fields.
		this.title = ProtocolFieldHelper.getRequiredStringField(json, "title");
		this.intro = ProtocolFieldHelper.getOptionalStringField(json, "intro");
		this.url = ProtocolFieldHelper.getRequiredStringField(json, "url");
		this.cover = ProtocolFieldHelper.getOptionalStringField(json, "cover");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// A fresh object is built on each call.
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "title", this.title);
		ProtocolFieldHelper.putOptionalField(json, "intro", this.intro);
		ProtocolFieldHelper.putRequiredField(json, "url", this.url);
		ProtocolFieldHelper.putOptionalField(json, "cover", this.cover);
		return json;
	}

}
