/*
 * Carries two balances, yinyuan and jinbi, both as doubles, and maps them to and from JSON under
 * keys with the same names. fromJSON and toJSON mirror each other, so a payload written and read
 * back keeps both keys.
 */
package com.qualezo.yyl.protocol.GetYYLUserYYJB;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetYYLUserYYJBResponsePayload extends JSONSerializable {

 public GetYYLUserYYJBResponsePayload() {}

 // 允园币
 private double yinyuan = 0;
 // 金币
 private double jinbi = 0;


	@Override
	public void fromJSON(JSONObject data)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		
		// Both keys are read through the optional-field helper, and each field is reassigned on
		// every call, so the initial 0 values do not survive parsing.
		yinyuan = ProtocolFieldHelper.getOptionalDoubleField(data,"yinyuan");
		jinbi = ProtocolFieldHelper.getOptionalDoubleField(data,"jinbi");		
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject  data = new JSONObject();
		// Both values are always passed to the optional-field writer, including when they are
		// still 0.
		ProtocolFieldHelper.putOptionalField(data, "yinyuan", yinyuan);
		ProtocolFieldHelper.putOptionalField(data, "jinbi", jinbi);
		return data;
	}
	public double getYinyuan() {
		return yinyuan;
	}

	public void setYinyuan(double yinyuan) {
		this.yinyuan = yinyuan;
	}

	public double getJinbi() {
		return jinbi;
	}

	public void setJinbi(double jinbi) {
		this.jinbi = jinbi;
	}



}
