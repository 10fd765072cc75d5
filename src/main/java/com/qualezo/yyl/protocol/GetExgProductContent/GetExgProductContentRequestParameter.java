/*
 * Holds the single product id (gid) that the product-content request sends, and converts it to and
 * from JSON. Both directions treat gid as required, so a request without it cannot be built or
 * parsed through these methods.
 */
package com.qualezo.yyl.protocol.GetExgProductContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetExgProductContentRequestParameter extends JSONSerializable {
	
	/**
	 * 商品Id
	 */
	private String gid;
    /**
     * 构造函数
     */
    public GetExgProductContentRequestParameter() {

    }

    /**
     * 从JSON对象转变过来
     */
    @Override
    public void fromJSON (JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
    {
    	// gid is read with the required string getter, so parsing can raise
    	// ProtocolMissingFieldException as the method declares.
    	this.gid = ProtocolFieldHelper.getRequiredStringField(json, "gid");
    }

    /**
     * 转换成JSON
     */
    @Override
    public JSONObject toJSON () throws ProtocolMissingFieldException
    {
		JSONObject json = new JSONObject();
		// gid is written with putRequiredField, mirroring fromJSON; call setGid before
		// serializing.
		ProtocolFieldHelper.putRequiredField(json, "gid", this.gid);
		return json;
    }

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}
    
}
