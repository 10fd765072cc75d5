/*
 * Converts one row of the lotto points ranking between fields and JSON. fromJSON reads the rank
 * index and the points through the required-integer helper, and the user name and URL through the
 * optional-string helper. toJSON writes the same four keys in the same order with the matching put
 * helpers.
 */
package com.qualezo.yyl.protocol.UserGetLottoIntegralList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * One row of "integralList": rank index and points (required), user name and head image URL.
 */
public class UserGetLottoIntegralIntegralListResponsePayload extends JSONSerializable {

	/**
	 * index is the value sent in the message; this class does not check it against the row's
	 * position in any list. Both Integer fields start as null.
	 */
	private Integer index = null;
	private Integer integral = null;
	private String username = null;
	private String url = null;

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public Integer getIntegral() {
		return integral;
	}

	public void setIntegral(Integer integral) {
		this.integral = integral;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		this.index = ProtocolFieldHelper.getRequiredIntegerField(json, "index");
		this.integral = ProtocolFieldHelper.getRequiredIntegerField(json, "integral");
		this.username = ProtocolFieldHelper.getOptionalStringField(json, "username");
		this.url = ProtocolFieldHelper.getOptionalStringField(json, "url");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// A new JSONObject per call. username and url are passed to putOptionalField as they
		// stand, null included.
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "index", this.index);
		ProtocolFieldHelper.putRequiredField(json, "integral", this.integral);
		ProtocolFieldHelper.putOptionalField(json, "username", this.username);
		ProtocolFieldHelper.putOptionalField(json, "url", this.url);
		return json;
	}

}
