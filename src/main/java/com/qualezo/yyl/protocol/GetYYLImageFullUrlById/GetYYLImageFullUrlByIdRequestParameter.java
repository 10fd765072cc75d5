/*
 * Parameter body for the image-URL-by-id request, holding the image id that is written to and read
 * from the JSON key imageId.
 */
package com.qualezo.yyl.protocol.GetYYLImageFullUrlById;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetYYLImageFullUrlByIdRequestParameter extends JSONSerializable {
	
	/**
	 * Starts null; toJSON passes it to the required put helper, so callers set it before the
	 * request is serialized.
	 */
	private String imageId = null;
	
	public GetYYLImageFullUrlByIdRequestParameter() {
		super();
	}

	@Override
	public void fromJSON(JSONObject jsonObject) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Read with the required helper, matching toJSON, so the key is treated as mandatory in
		// both directions; the response payload treats the same key as optional.
		this.imageId = ProtocolFieldHelper.getRequiredStringField(jsonObject, "imageId");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject jsonObject = new JSONObject();
		
		ProtocolFieldHelper.putRequiredField(jsonObject, "imageId", this.imageId);
		
		return jsonObject;
	}
	
	public String getImageId() {
		return this.imageId;
	}
	
	public void setImageId(String _imageId) {
		this.imageId = _imageId;
	}

}
