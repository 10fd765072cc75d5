/*
 * Converts one entry of a user's favourite-goods list between JSON and fields. fromJSON copies
 * gid, title, intro and url out of the object, and toJSON builds a fresh object from the current
 * field values under the same four keys.
 */
package com.qualezo.yyl.protocol.GetUserFavorGoodsList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * One favourite goods item: its id (required), title, introduction and image URL.
 */
public class GetUserFavorGoodsListResponsePayloadListItem extends JSONSerializable {

	private String gid = null;
	private String title = null;
	private String intro = null;
	private String url = null;

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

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

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// gid uses the required getter and the others use the optional one. toJSON keeps the same
		// split, so a key made optional or required here should be changed in both methods.
		this.gid = ProtocolFieldHelper.getRequiredStringField(json, "gid");
		this.title = ProtocolFieldHelper.getOptionalStringField(json, "title");
		this.intro = ProtocolFieldHelper.getOptionalStringField(json, "intro");
		this.url = ProtocolFieldHelper.getOptionalStringField(json, "url");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// Builds a fresh object on each call from the fields as they are at that moment.
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "gid", this.gid);
		ProtocolFieldHelper.putOptionalField(json, "title", this.title);
		ProtocolFieldHelper.putOptionalField(json, "intro", this.intro);
		ProtocolFieldHelper.putOptionalField(json, "url", this.url);
		return json;
	}

}
