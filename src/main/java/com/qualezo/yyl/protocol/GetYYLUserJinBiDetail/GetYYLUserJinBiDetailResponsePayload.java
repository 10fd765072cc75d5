/*
 * Holds three coin figures for a player (the total, the amount from ads and the amount the system
 * gave) and converts them to and from JSON under keys that match the field names exactly.
 */
package com.qualezo.yyl.protocol.GetYYLUserJinBiDetail;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 *更新玩家的详细金币信息 
 */
public class GetYYLUserJinBiDetailResponsePayload extends JSONSerializable {
	/**
	 * All three figures are doubles that start at 0, so a payload built without setters reports
	 * zeros.
	 */
	private double JinBiCount = 0;//	       【金币】				d
	private double JinBiAds = 0;//	       【广告获得金币】		d
	private double JinBiSys = 0;//	       【系统赠送金币】		d
	
	/**
	 * Each field is read through the optional helper, so none of the three keys is demanded.
	 */
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		//【金币】|d|
		this.JinBiCount = ProtocolFieldHelper.getOptionalDoubleField(json, "JinBiCount");
		//【广告获得金币】|d|
		this.JinBiAds = ProtocolFieldHelper.getOptionalDoubleField(json, "JinBiAds");
		//【系统赠送金币】|d|		
		this.JinBiSys = ProtocolFieldHelper.getOptionalDoubleField(json, "JinBiSys");
	}
	
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// Key strings here must stay identical to those read in fromJSON, or a round trip loses
		// the value.
		ProtocolFieldHelper.putOptionalField(json, "JinBiCount", this.JinBiCount);
		ProtocolFieldHelper.putOptionalField(json, "JinBiAds", this.JinBiAds);
		ProtocolFieldHelper.putOptionalField(json, "JinBiSys", this.JinBiSys);
		return json;
	}
	
	public double getJinBiCount() {
		return JinBiCount;
	}
	public void setJinBiCount(double jinBiCount) {
		JinBiCount = jinBiCount;
	}
	public double getJinBiAds() {
		return JinBiAds;
	}
	public void setJinBiAds(double jinBiAds) {
		JinBiAds = jinBiAds;
	}
	public double getJinBiSys() {
		return JinBiSys;
	}
	public void setJinBiSys(double jinBiSys) {
		JinBiSys = jinBiSys;
	}
}
