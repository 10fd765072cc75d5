/*
 * Converts one entry of a user's favourite-ads list between JSON and fields. fromJSON copies adid,
 * title, desc and url out of the object, and toJSON builds a fresh object from the current field
 * values under the same four keys.
 */
package com.qualezo.yyl.protocol.GetUserFavorAdsList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * One favourite ad: its id (required), title, description and image URL.
 */
public class GetUserFavorAdsListResponsePayloadListItem extends JSONSerializable {

	private String adid = null;
	private String title = null;
	private String desc = null;
	private String url = null;

	public String getAdid() {
		return adid;
	}

	public void setAdid(String adid) {
		this.adid = adid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// adid is the only key read with the required getter, while title, desc and url use the
		// optional one; toJSON mirrors this split with putRequiredField and putOptionalField.
		this.adid = ProtocolFieldHelper.getRequiredStringField(json, "adid");
		this.title = ProtocolFieldHelper.getOptionalStringField(json, "title");
		this.desc = ProtocolFieldHelper.getOptionalStringField(json, "desc");
		this.url = ProtocolFieldHelper.getOptionalStringField(json, "url");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// A new object is built on every call, so setters used afterwards do not change a JSON
		// object that was already returned.
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "adid", this.adid);
		ProtocolFieldHelper.putOptionalField(json, "title", this.title);
		ProtocolFieldHelper.putOptionalField(json, "desc", this.desc);
		ProtocolFieldHelper.putOptionalField(json, "url", this.url);
		return json;
	}

}
