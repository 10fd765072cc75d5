/*
 * Payload of the image-URL-by-id response: an image id and its full URL, each held as a string and
 * mapped to the JSON keys imageId and fullurl.
 */
package com.qualezo.yyl.protocol.GetYYLImageFullUrlById;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetYYLImageFullUrlByIdResponsePayload extends JSONSerializable {
	private String imageId = null;
	private String fullurl = null;

	public GetYYLImageFullUrlByIdResponsePayload() {
		super();
	}
	
	@Override
	public void fromJSON(JSONObject jsonObject) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// The id goes through the optional helper, unlike in the request parameter where it is
		// required, while the URL stays required; toJSON uses the same split.
		this.imageId = ProtocolFieldHelper.getOptionalStringField(jsonObject, "imageId");
		this.fullurl = ProtocolFieldHelper.getRequiredStringField(jsonObject, "fullurl");
		
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject jsonObject = new JSONObject();
		
		// Keep the helper choice for each key the same as in fromJSON, so a payload that was read
		// can be written back under the same rules.
		ProtocolFieldHelper.putOptionalField(jsonObject, "imageId", this.imageId);
		ProtocolFieldHelper.putRequiredField(jsonObject, "fullurl", this.fullurl);
		
		return jsonObject;
	}
	
	public String getImageId() {
		return this.imageId;
	}
	
	public void setImageId(String _imageId) {
		this.imageId = _imageId;
	}
	
	public String getFullurl() {
		return this.fullurl;
	}
	
	public void setFullurl(String _fullurl) {
		this.fullurl = _fullurl;
	}

}
