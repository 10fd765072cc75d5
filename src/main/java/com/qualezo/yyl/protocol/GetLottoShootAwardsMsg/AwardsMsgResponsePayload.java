/*
 * Maps the "awardsMsg" part of the lotto-shoot awards response to and from JSON. fromJSON reads
 * six optional String keys through ProtocolFieldHelper, and toJSON writes the same six keys back,
 * with plain accessors in between. GetLottoShootAwardsMsgResponsePayload creates this object and
 * calls these methods on it.
 */
package com.qualezo.yyl.protocol.GetLottoShootAwardsMsg;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class AwardsMsgResponsePayload extends JSONSerializable {

	private String awardCode = null;
	private String awardTitle = null;
	private String awardDescription = null;
	/**
	 * awardRate is kept as a String and starts as "0.0". fromJSON overwrites that start value with
	 * whatever the helper returns for "awardRate", so the default only matters for objects that
	 * never go through fromJSON.
	 */
	private String awardRate = "0.0";
	private String url;
	private String sponsorMsg;

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {

		awardCode = ProtocolFieldHelper.getOptionalStringField(json, "awardCode");
		awardTitle = ProtocolFieldHelper.getOptionalStringField(json, "awardTitle");
		awardDescription = ProtocolFieldHelper.getOptionalStringField(json, "awardDescription");
		awardRate = ProtocolFieldHelper.getOptionalStringField(json, "awardRate");
		url = ProtocolFieldHelper.getOptionalStringField(json, "url");
		sponsorMsg = ProtocolFieldHelper.getOptionalStringField(json, "sponsorMsg");



	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {

		// A new JSONObject is started on each call, and the fields are put in the same order that
		// fromJSON reads them.
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "awardCode", awardCode);
		ProtocolFieldHelper.putOptionalField(json, "awardTitle", awardTitle);
		ProtocolFieldHelper.putOptionalField(json, "awardDescription", awardDescription);
		ProtocolFieldHelper.putOptionalField(json, "awardRate", awardRate);
		ProtocolFieldHelper.putOptionalField(json, "url", url);
		ProtocolFieldHelper.putOptionalField(json, "sponsorMsg", sponsorMsg);




		return json;
	}

	public String getAwardCode() {
		return awardCode;
	}

	public void setAwardCode(String awardCode) {
		this.awardCode = awardCode;
	}

	public String getAwardTitle() {
		return awardTitle;
	}

	public void setAwardTitle(String awardTitle) {
		this.awardTitle = awardTitle;
	}

	public String getAwardDescription() {
		return awardDescription;
	}

	public void setAwardDescription(String awardDescription) {
		this.awardDescription = awardDescription;
	}

	public String getAwardRate() {
		return awardRate;
	}

	public void setAwardRate(String awardRate) {
		this.awardRate = awardRate;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getSponsorMsg() {
		return sponsorMsg;
	}

	public void setSponsorMsg(String sponsorMsg) {
		this.sponsorMsg = sponsorMsg;
	}
}
