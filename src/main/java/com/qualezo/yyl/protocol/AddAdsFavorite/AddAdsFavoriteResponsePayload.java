/*
 * Moves the ad-favourite reply body between Java fields and JSON through ProtocolFieldHelper. It
 * uses the request's keys adid and favor, and fromJSON and toJSON handle them in the same order.
 */
package com.qualezo.yyl.protocol.AddAdsFavorite;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * The ad and whether it is now in the user's favourites ("favor").
 */
public class AddAdsFavoriteResponsePayload extends JSONSerializable {
	private String adid = null;
	private String favor = null;

	public AddAdsFavoriteResponsePayload() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		adid = ProtocolFieldHelper.getRequiredStringField(json, "adid");
		// favor is optional here, although the request requires it, so a reply that carries only
		// adid still parses. adid stays required both ways.
		favor = ProtocolFieldHelper.getOptionalStringField(json, "favor");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "adid", adid);
		ProtocolFieldHelper.putOptionalField(json, "favor", favor);
		return json;
	}

	public String getAdid() {
		return adid;
	}

	public void setAdid(String adid) {
		this.adid = adid;
	}

	public String getFavor() {
		return favor;
	}

	public void setFavor(String favor) {
		this.favor = favor;
	}
}
