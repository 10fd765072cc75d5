/*
 * Holds the reply to mail order creation: an oid, an orderCode and a flag, each read from and
 * written to the JSON key of the same name as an optional field.
 */
package com.qualezo.yyl.protocol.ToGenerateMailOrders;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class ToGenerateMailOrdersResponsePayload extends JSONSerializable {
	
	private String oid ;
	private String orderCode ;
	/**
	 * flag is a primitive boolean, so it starts as false and toJSON always passes a non-null
	 * Boolean for it, unlike oid and orderCode which may be null.
	 */
	private boolean flag ;
	
	public ToGenerateMailOrdersResponsePayload() {}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		
		// Every field is overwritten on parse, so an absent key leaves whatever the optional
		// getter returns rather than an earlier value.
		this.oid = ProtocolFieldHelper.getOptionalStringField(json, "oid") ;
		this.orderCode = ProtocolFieldHelper.getOptionalStringField(json, "orderCode") ;
		this.flag = ProtocolFieldHelper.getOptionalBooleanField(json, "flag");
		
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		
		JSONObject json = new JSONObject() ;
		
		ProtocolFieldHelper.putOptionalField(json, "oid", this.oid) ;
		ProtocolFieldHelper.putOptionalField(json, "orderCode", this.orderCode) ;
		ProtocolFieldHelper.putOptionalField(json, "flag", this.flag) ;
			
		return json;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	
	
	
	

}
