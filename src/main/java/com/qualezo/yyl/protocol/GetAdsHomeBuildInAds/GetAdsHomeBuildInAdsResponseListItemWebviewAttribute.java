/*
 * Carries the single html string of a webview ad item and maps it to and from a JSON object under
 * the key "html".
 */
package com.qualezo.yyl.protocol.GetAdsHomeBuildInAds;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetAdsHomeBuildInAdsResponseListItemWebviewAttribute extends JSONSerializable {
	public String html = null;
	
	public String getHtml() {
		return html;
	}
	
	public void setHtml(String html) {
		this.html = html;
	}
	
	@Override
	public void fromJSON(JSONObject json)
						throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		
		// The key is read with the required-field helper, so a webview entry is expected to always
		// carry "html".
		html = ProtocolFieldHelper.getRequiredStringField(json, "html");
	}
	
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// Written with the required-field helper as well, so html has to be set before
		// serializing.
		ProtocolFieldHelper.putRequiredField(json, "html", html);
		return json;
	}
}
