/*
 * Holds a WXPayAction response payload as a bean of seven optional fields, one Integer and six
 * strings, and copies them to and from a JSONObject. fromJSON fills each field from the key of the
 * same name, and toJSON writes every field back under that key, so a read followed by a write
 * keeps the key names unchanged. The getters and setters only store and return the fields, with no
 * checks.
 */
package com.qualezo.yyl.protocol.WXPayAction;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class WXPayResponsePayload  extends JSONSerializable{
	
	
	private String result						= null;
	/**
	 * The only Integer field; it is read with the integer getter and written back as the same
	 * Integer.
	 */
	private Integer registState					= null;
	private String nonce_str					= null;
	private String prepayid						= null;
	private String time							= null;
	private String sign							= null;
	private String mch_id						= null;
	
	

	/**
	 * @return the nonce_str
	 */
	public String getNonce_str() {
		return nonce_str;
	}

	/**
	 * @param nonce_str the nonce_str to set
	 */
	public void setNonce_str(String nonce_str) {
		this.nonce_str = nonce_str;
	}

	

	/**
	 * @return the time
	 */
	public String getTime() {
		return time;
	}

	/**
	 * @param time the time to set
	 */
	public void setTime(String time) {
		this.time = time;
	}

	
	/**
	 * @return the prepayid
	 */
	public String getPrepayid() {
		return prepayid;
	}

	/**
	 * @param prepayid the prepayid to set
	 */
	public void setPrepayid(String prepayid) {
		this.prepayid = prepayid;
	}

	/**
	 * @return the sign
	 */
	public String getSign() {
		return sign;
	}

	/**
	 * @param sign the sign to set
	 */
	public void setSign(String sign) {
		this.sign = sign;
	}

	/**
	 * @return the mch_id
	 */
	public String getMch_id() {
		return mch_id;
	}

	/**
	 * @param mch_id the mch_id to set
	 */
	public void setMch_id(String mch_id) {
		this.mch_id = mch_id;
	}

	
	
	
	
	
	/**
	 * @return the result
	 */
	public String getResult() {
		return result;
	}

	/**
	 * @param result the result to set
	 */
	public void setResult(String result) {
		this.result = result;
	}

	
	
	/**
	 * @return the registState
	 */
	public Integer getRegistState() {
		return registState;
	}

	/**
	 * @param registState the registState to set
	 */
	public void setRegistState(Integer registState) {
		this.registState = registState;
	}

	@Override
	public void fromJSON(JSONObject jsonObject) throws ProtocolInvalidMessageException,ProtocolMissingFieldException {
		
		// Every key is read with an optional getter, each one on its own, so no field depends on
		// another being present.
		this.result								= ProtocolFieldHelper.getOptionalStringField(jsonObject, "result");
		this.registState						= ProtocolFieldHelper.getOptionalIntegerField(jsonObject, "registState");
		this.nonce_str							= ProtocolFieldHelper.getOptionalStringField(jsonObject, "nonce_str");
		this.prepayid							= ProtocolFieldHelper.getOptionalStringField(jsonObject, "prepayid");
		this.time								= ProtocolFieldHelper.getOptionalStringField(jsonObject, "time");
		this.sign								= ProtocolFieldHelper.getOptionalStringField(jsonObject, "sign");
		this.mch_id								= ProtocolFieldHelper.getOptionalStringField(jsonObject, "mch_id");
		
	
		
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		
		JSONObject jsonObject = new JSONObject();
       
		// All seven fields are written through the optional-field helper, key for key with
		// fromJSON, though in a different order.
		ProtocolFieldHelper.putOptionalField(jsonObject, "nonce_str", this.nonce_str);
		ProtocolFieldHelper.putOptionalField(jsonObject, "registState", this.registState);
		ProtocolFieldHelper.putOptionalField(jsonObject, "result", this.result);
		ProtocolFieldHelper.putOptionalField(jsonObject, "prepayid", this.prepayid);
		ProtocolFieldHelper.putOptionalField(jsonObject, "time", this.time);
		ProtocolFieldHelper.putOptionalField(jsonObject, "sign", this.sign);
		ProtocolFieldHelper.putOptionalField(jsonObject, "mch_id", this.mch_id);
		
		
		return jsonObject;
	}
	
}
