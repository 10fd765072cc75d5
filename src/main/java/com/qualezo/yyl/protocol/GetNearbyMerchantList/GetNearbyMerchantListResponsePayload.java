/*
 * Response body for the nearby-merchant action, holding NearbyMerchantPayload items under the key
 * merchantList. fromJSON replaces the list with whatever the optional-list helper returns for that
 * key, and toJSON hands it back to the optional-field writer.
 */
package com.qualezo.yyl.protocol.GetNearbyMerchantList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

/**
 * 
 * 附近商户的返回信息
 *
 */
public class GetNearbyMerchantListResponsePayload extends JSONSerializable {

	/**
	 * Starts null and stays null until fromJSON or setMerchantList assigns it.
	 */
	private List<NearbyMerchantPayload> merchantList;
	
	public GetNearbyMerchantListResponsePayload()
	{
		super();
	}
	
	public void fromJSON(JSONObject serializedString)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		
		// The result is assigned outright, so any list set earlier is replaced rather than added
		// to.
		this.merchantList = ProtocolFieldHelper.getOptionalListField( serializedString, "merchantList", NearbyMerchantPayload.class );
		
	}

	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		
		ProtocolFieldHelper.putOptionalField( json, "merchantList", this.merchantList );
		
		return json;
	}

	public List<NearbyMerchantPayload> getMerchantList() {
		return merchantList;
	}

	/**
	 * Keeps the caller's list object itself, so later changes to that list show up in this
	 * payload.
	 */
	public void setMerchantList(List<NearbyMerchantPayload> merchantList) {
		this.merchantList = merchantList;
	}
	
	
}
