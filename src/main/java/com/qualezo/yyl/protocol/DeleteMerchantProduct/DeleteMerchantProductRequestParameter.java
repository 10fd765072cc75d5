/*
 * Carries the body of a delete-merchant-product request: a list of gids plus a merid. fromJSON and
 * toJSON mirror each other over the same two keys, so a parameter written by toJSON reads back
 * through fromJSON with the same values.
 */
package com.qualezo.yyl.protocol.DeleteMerchantProduct;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

public class DeleteMerchantProductRequestParameter extends JSONSerializable {
	
	private List<String> gids = null;
	private String merid = null;

	public List<String> getGids() {
		return gids;
	}

	public void setGids(List<String> gids) {
		this.gids = gids;
	}

	public String getMerid() {
		return merid;
	}

	public void setMerid(String merid) {
		this.merid = merid;
	}

	@Override
	public void fromJSON(JSONObject jsonObject) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// gids goes through the required-field helper and merid through the optional one. Both
		// fields are assigned on every call, so a parse replaces values set earlier through the
		// setters.
		this.gids = ProtocolFieldHelper.getRequiredListField(jsonObject, "gids", String.class);
		this.merid = ProtocolFieldHelper.getOptionalStringField(jsonObject, "merid");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "gids", this.gids);
		ProtocolFieldHelper.putOptionalField(json, "merid", this.merid);
		return json;
	}

}
