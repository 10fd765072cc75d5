package com.qualezo.yyl.protocol.GetYYLUserFuDouDetail;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetYYLUserFuDouDetailResponsePayload  extends JSONSerializable {

	/**
	 * These are primitive doubles, so they start at 0.0 and can never be null.
	 */
	private double fans = 0.0;
	private double ads = 0.0;
	private double sys = 0.0;
	private double dec = 0.0;


	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// Each read replaces the current value. The four reads are independent, so their order has
		// no effect.
		this.fans = ProtocolFieldHelper.getOptionalDoubleField(json, "fans");
		this.ads = ProtocolFieldHelper.getOptionalDoubleField(json, "ads");
		this.sys = ProtocolFieldHelper.getOptionalDoubleField(json, "sys");
		this.dec = ProtocolFieldHelper.getOptionalDoubleField(json, "dec");
	
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		// Builds a new object on each call, so changing the result does not touch this payload.
		JSONObject json = new JSONObject();
		// The doubles are autoboxed here, so putOptionalField always receives a non-null value for
		// each of the four keys.
		ProtocolFieldHelper.putOptionalField(json, "fans", fans);
		ProtocolFieldHelper.putOptionalField(json, "ads", ads);
		ProtocolFieldHelper.putOptionalField(json, "sys", sys);
		ProtocolFieldHelper.putOptionalField(json, "dec", dec);
		return json;
	}

 

	public double getFans() {
		return fans;
	}

	public void setFans(double fans) {
		this.fans = fans;
	}

	public double getAds() {
		return ads;
	}

	public void setAds(double ads) {
		this.ads = ads;
	}

	public double getSys() {
		return sys;
	}

	public void setSys(double sys) {
		this.sys = sys;
	}

	public double getDec() {
		return dec;
	}
 

	public void setDec(double dec) {
		this.dec = dec;
	}



}
