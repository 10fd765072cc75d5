/*
 * Moves the goods-favourite reply body, a single optional favor string, between Java fields and
 * JSON through ProtocolFieldHelper, using the same key both ways.
 */
package com.qualezo.yyl.protocol.AddGoodsFavorite;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Whether the goods are now in the user's favourites ("favor").
 */
public class AddGoodsFavoriteResponsePayload extends JSONSerializable {
	private String favor = null;

	public AddGoodsFavoriteResponsePayload() {
		super();
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Unlike the ad reply, this body names no goods id. The caller must keep the gid it sent
		// to know which goods this favor value belongs to.
		favor = ProtocolFieldHelper.getOptionalStringField(json, "favor");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putOptionalField(json, "favor", favor);
		return json;
	}

	public String getFavor() {
		return favor;
	}

	public void setFavor(String favor) {
		this.favor = favor;
	}
}
