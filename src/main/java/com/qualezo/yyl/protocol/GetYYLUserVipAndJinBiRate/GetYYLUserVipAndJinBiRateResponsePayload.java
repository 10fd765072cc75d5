/*
 * Holds three rates for a player (the VIP rate, coins per RMB and fudou per RMB) and converts them
 * to and from JSON under keys equal to the field names.
 */
package com.qualezo.yyl.protocol.GetYYLUserVipAndJinBiRate;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 *获取玩家的vip类型和金币 
 */
public class GetYYLUserVipAndJinBiRateResponsePayload extends JSONSerializable {
	/**
	 * All rates start at 0, so a payload left unset reports zero for each.
	 */
	private double viprate = 0;//            【vip比率】 d
	/**
	 * Stated as a count per RMB: by that reading, a rate of 100 puts 5 RMB at 500 coins.
	 */
	private double jinbirate = 0;//          【金币比率(1RMB可获取多少金币)】 d
	private double fudouRateRMB = 0;		//            【福豆比率(1RMB可获取多少福豆)】 d
	
	/**
	 * Each key is read through the optional helper, so none is demanded.
	 */
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		this.viprate = ProtocolFieldHelper.getOptionalDoubleField(json, "viprate");
		this.jinbirate = ProtocolFieldHelper.getOptionalDoubleField(json, "jinbirate");
		this.fudouRateRMB = ProtocolFieldHelper.getOptionalDoubleField(json, "fudouRateRMB");
	}
	
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// Key strings must match those in fromJSON, including the mixed case of fudouRateRMB.
		ProtocolFieldHelper.putOptionalField(json, "viprate", this.viprate);
		ProtocolFieldHelper.putOptionalField(json, "jinbirate", this.jinbirate);
		ProtocolFieldHelper.putOptionalField(json, "fudouRateRMB", this.fudouRateRMB);
		return json;
	}
	
	public double getViprate() {
		return viprate;
	}

	public void setViprate(double viprate) {
		this.viprate = viprate;
	}

	public double getJinbirate() {
		return jinbirate;
	}

	public void setJinbirate(double jinbirate) {
		this.jinbirate = jinbirate;
	}

	public double getFudouRateRMB() {
		return fudouRateRMB;
	}

	public void setFudouRateRMB(double fudouRateRMB) {
		this.fudouRateRMB = fudouRateRMB;
	}
}
