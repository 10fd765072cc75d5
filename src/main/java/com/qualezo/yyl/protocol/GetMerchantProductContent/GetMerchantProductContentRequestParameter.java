/*
 * Parameter of the product-content request, carrying a single product id under the key "gid".
 */
package com.qualezo.yyl.protocol.GetMerchantProductContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetMerchantProductContentRequestParameter extends JSONSerializable {

	private String gid;

	public GetMerchantProductContentRequestParameter() {
		super();
	}

	@Override
	public void fromJSON(JSONObject jsonObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		gid = ProtocolFieldHelper
				.getOptionalStringField(jsonObject, "gid");
		
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// fromJSON reads gid as optional, but this write uses putRequiredField, so a parsed
		// parameter may lack gid. Call setGid before toJSON, which declares
		// ProtocolMissingFieldException.
		ProtocolFieldHelper.putRequiredField(json, "gid", gid);
		return json;
	}


	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

}
