/*
 * Carries a tip id and a yes/no vote between JSON and fields. Both are required in each direction,
 * so a vote can be neither read nor written without both.
 */
package com.qualezo.yyl.protocol.AgreeBaoliao;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Tip "blid" and whether the user agrees with it ("agree").
 */
public class AgreeBaoliaoRequestParameter extends JSONSerializable {
	private String blid = null;
	/**
	 * The field and its accessors say isAgree, but the key is "agree". A null here makes the
	 * required write fail rather than send false.
	 */
	private Boolean isAgree = null;

	public AgreeBaoliaoRequestParameter() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// blid is read first, so a missing "agree" throws after blid has already changed.
		blid = ProtocolFieldHelper.getRequiredStringField(json, "blid");
		isAgree = ProtocolFieldHelper.getRequiredBooleanField(json, "agree");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "blid", blid);
		ProtocolFieldHelper.putRequiredField(json, "agree", isAgree);
		return json;
	}

	public String getBlid() {
		return blid;
	}

	public void setBlid(String blid) {
		this.blid = blid;
	}

	public Boolean getIsAgree() {
		return isAgree;
	}

	public void setIsAgree(Boolean isAgree) {
		this.isAgree = isAgree;
	}
}
