/*
 * Holds the sort part of a VOD list query, an integer type and an integer method.
 * GetVideoVodListRequestParameter maps it to a JSON object nested under 'order'.
 */
package com.qualezo.yyl.protocol.GetVideoVodList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetVideoVodListRequestParameterOrder extends JSONSerializable {
	
	// 排序类型
	private  Integer orderType = null;

	// 排序方式
	private  Integer orderMethod    = null;
	 
	public GetVideoVodListRequestParameterOrder() {
		this.orderType    = null;
		this.orderMethod = null;
	}
	

	public Integer getOrderType() {
		return orderType;
	}


	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}


	public Integer getOrderMethod() {
		return orderMethod;
	}


	public void setOrderMethod(Integer orderMethod) {
		this.orderMethod = orderMethod;
	}


	@Override
	public void fromJSON(JSONObject responseBody)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// The wire keys are 'type' and 'method', matching toJSON; changing one side alone breaks
		// round trips.
		this.orderType=	ProtocolFieldHelper.getOptionalIntegerField(responseBody, "type");
	      
		this.orderMethod=	ProtocolFieldHelper.getOptionalIntegerField(responseBody, "method");
	     
		
	}
	
	/**
	 * Returns a new JSONObject on each call, which the parent then places under 'order'.
	 */
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject result = new JSONObject();
		ProtocolFieldHelper.putOptionalField(result, "type", this.orderType);
		
		ProtocolFieldHelper.putOptionalField(result, "method", this.orderMethod);
		return result;
	}

}
