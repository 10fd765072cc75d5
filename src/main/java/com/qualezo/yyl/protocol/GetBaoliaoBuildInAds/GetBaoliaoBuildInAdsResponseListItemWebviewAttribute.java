/*
 * Attribute body of a webview ad entry, holding one HTML string that is required both when read
 * from and when written to JSON under the key "html".
 */
package com.qualezo.yyl.protocol.GetBaoliaoBuildInAds;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetBaoliaoBuildInAdsResponseListItemWebviewAttribute extends JSONSerializable {

	/**
	 * Public as well as exposed through accessors, so code may assign it directly, bypassing
	 * setHtml.
	 */
	public String html = null;

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// A missing "html" key makes this attribute's parse fail with the helper's exception
		// instead of leaving html null.
		this.html = ProtocolFieldHelper.getRequiredStringField(json, "html");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "html", html);
		return json;
	}
}
