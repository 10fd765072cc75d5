/*
 * Holds the filter part of a VOD list query, a type integer and a keyword string.
 * GetVideoVodListRequestParameter maps it to a JSON object nested under 'filter'.
 */
package com.qualezo.yyl.protocol.GetVideoVodList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetVideoVodListRequestParameterFilter extends JSONSerializable{
	
	// 过滤类型
	private  Integer filterType = null;

	// 过滤的关键字  
	private  String filterKeyword    = null;
	 
	public GetVideoVodListRequestParameterFilter() {
		this.filterType    = null;
		this.filterKeyword = null;
	}
	
	public Integer getFilterType() {
		return filterType;
	}


	public void setFilterType(Integer filterType) {
		this.filterType = filterType;
	}


	public String getFilterKeyword() {
		return filterKeyword;
	}


	public void setFilterKeyword(String filterKeyword) {
		this.filterKeyword = filterKeyword;
	}
	
	
	@Override
	public void fromJSON(JSONObject responseBody)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		
	     // The wire keys are 'type' and 'keyword', not the Java field names, and toJSON uses the
	     // same pair. 'type' does not clash with the order object's 'type', because each lives in
	     // its own nested object.
	     this.filterType=	ProtocolFieldHelper.getOptionalIntegerField(responseBody, "type");
	
	     this.filterKeyword=	ProtocolFieldHelper.getOptionalStringField(responseBody, "keyword");
	     
		
	}
	
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject result = new JSONObject();
		
		ProtocolFieldHelper.putOptionalField(result, "type", this.filterType);
		
		ProtocolFieldHelper.putOptionalField(result, "keyword", this.filterKeyword);
		
		return result;
	}
	

}
