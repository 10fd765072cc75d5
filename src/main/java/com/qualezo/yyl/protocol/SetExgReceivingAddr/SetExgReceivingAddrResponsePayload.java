/*
 * Carries the SetExgReceivingAddrAction reply: a flag boolean and a raid string, both read and
 * written as optional JSON fields through the shared helper.
 */
package com.qualezo.yyl.protocol.SetExgReceivingAddr;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class SetExgReceivingAddrResponsePayload extends JSONSerializable {

	/**
	 * A primitive boolean, so it reads false until set or parsed.
	 */
	private boolean flag;
	private String raid;

	@Override
	public void fromJSON(JSONObject paramsJSONObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// Both reads are optional and overwrite any earlier values.
		this.flag = ProtocolFieldHelper.getOptionalBooleanField(
				paramsJSONObject, "flag");
		this.raid = ProtocolFieldHelper.getOptionalStringField(
				paramsJSONObject, "raid");

	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject paramsJSONObject = new JSONObject();

		// Since flag is a primitive it is never null when handed to the helper, while raid can be.
		ProtocolFieldHelper.putOptionalField(paramsJSONObject, "flag", flag);
		ProtocolFieldHelper.putOptionalField(paramsJSONObject, "raid", raid);

		return paramsJSONObject;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getRaid() {
		return raid;
	}

	public void setRaid(String raid) {
		this.raid = raid;
	}

}
