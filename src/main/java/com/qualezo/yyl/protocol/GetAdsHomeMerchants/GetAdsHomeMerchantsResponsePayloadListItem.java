/*
 * A single merchant entry with four string fields, merid, name, desc and logo, mapped to and from
 * JSON keys of the same names. Both directions go through the required-field helpers, so every
 * entry is expected to carry all four keys when read and to have all four fields set before it is
 * written. It is created and filled per array element by
 * GetAdsHomeMerchantsResponsePayload.fromJSON and serialized by that payload's toJSON.
 */
package com.qualezo.yyl.protocol.GetAdsHomeMerchants;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetAdsHomeMerchantsResponsePayloadListItem extends JSONSerializable {
	private String merid = null;
	private String name = null;
	private String desc = null;
	private String logo = null;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getDesc() {
		return desc;
	}
	
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	public String getMerid() {
		return merid;
	}

	public void setMerid(String merid) {
		this.merid = merid;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	@Override
	public void fromJSON(JSONObject json) 
							throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		
		// The fields are read in this order; if a later key fails, the earlier fields have already
		// been assigned on this object.
		merid = ProtocolFieldHelper.getRequiredStringField(json, "merid");
		name = ProtocolFieldHelper.getRequiredStringField(json, "name");
		desc = ProtocolFieldHelper.getRequiredStringField(json, "desc");
		logo = ProtocolFieldHelper.getRequiredStringField(json, "logo");
	}
	
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "merid", merid);
		ProtocolFieldHelper.putRequiredField(json, "name", name);
		ProtocolFieldHelper.putRequiredField(json, "desc", desc);
		ProtocolFieldHelper.putRequiredField(json, "logo", logo);
		return json;
	}
}
