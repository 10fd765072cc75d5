/*
 * Maps one live-list entry between a JSON object and the fields vid, name and url. fromJSON reads
 * them, and toJSON writes them back under the same keys in the same order.
 */
package com.qualezo.yyl.protocol.GetVideoLiveList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * One live channel: its id and stream URL (both required) and its name.
 */
public class GetVideoLiveListResponsePayloadListItem extends JSONSerializable {

	private String vid = null;
	private String name = null;
	private String url = null;

	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// vid and url both use the required getter, and name alone uses the optional one; toJSON
		// uses the matching required and optional putters for the same three keys.
		this.vid = ProtocolFieldHelper.getRequiredStringField(json, "vid");
		this.name = ProtocolFieldHelper.getOptionalStringField(json, "name");
		this.url = ProtocolFieldHelper.getRequiredStringField(json, "url");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// A new object is built on every call.
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "vid", this.vid);
		ProtocolFieldHelper.putOptionalField(json, "name", this.name);
		ProtocolFieldHelper.putRequiredField(json, "url", this.url);
		return json;
	}

}
