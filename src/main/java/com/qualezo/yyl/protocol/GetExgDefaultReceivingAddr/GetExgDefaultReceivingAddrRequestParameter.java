/*
 * Holds the parameter body for the default-receiving-address request, which has no fields:
 * fromJSON reads nothing from the incoming object and toJSON returns a null reference instead of a
 * JSON object.
 */
package com.qualezo.yyl.protocol.GetExgDefaultReceivingAddr;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetExgDefaultReceivingAddrRequestParameter extends JSONSerializable {
	
    /**
     * 构造函数
     */
    public GetExgDefaultReceivingAddrRequestParameter() {

    }

    /**
     * 从JSON对象转变过来
     */
    @Override
    public void fromJSON (JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
    {
    	
    }

    /**
     * 转换成JSON
     */
    @Override
    public JSONObject toJSON () throws ProtocolMissingFieldException
    {
    	JSONObject json = null;
		return json;

    }
    
}
