/*
 * Carries the list of merchant address ids to delete in one call and maps it to and from JSON
 * under the key "pointIds". Both methods go through the required-field helpers and use that one
 * key, so the two directions stay symmetric.
 */
package com.qualezo.yyl.protocol.DeleteMerchantAddr;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

/**
 *  删除一个或者多个 商家地址
 * 
 *
 */
public class DeleteMerchantAddrRequestParameter extends JSONSerializable {

	/**
	 * Null until fromJSON or setPointIds assigns it; the setter keeps the caller's list reference.
	 */
	private List<String> pointIds;//商家地址id
	
	
	
	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {

		this.pointIds = ProtocolFieldHelper.getRequiredListField(jsonObject,"pointIds",String.class);

	}


	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {

		JSONObject jsonObject = new JSONObject();

		// putRequiredField is declared to throw ProtocolMissingFieldException, so assign pointIds
		// before serializing.
		ProtocolFieldHelper.putRequiredField(jsonObject, "pointIds",this.pointIds);

		return jsonObject;
	}


	public DeleteMerchantAddrRequestParameter() {
		super();
	}


	public List<String> getPointIds() {
		return pointIds;
	}


	public void setPointIds(List<String> pointIds) {
		this.pointIds = pointIds;
	}
	
	
	
	
}
