/*
 * Carries the body of a new-tip request: client type, title, text and a list of image ids.
 * fromJSON and toJSON go through ProtocolFieldHelper with the same keys in the same order. Only
 * content is required; the other three may be absent.
 */
package com.qualezo.yyl.protocol.AddBaoliaoContent;

import java.util.ArrayList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * Parameter of AddBaoliaoContentAction: client type, title, text and the ids of the images
 * uploaded before ("images", optional; the same keys as the tip's own fields in GetBaoliaoContent).
 */
public class AddBaoliaoContentRequestParameter extends JSONSerializable {
	/**
	 * The accessors call this clientType, but the field and its wire key are ctype.
	 */
	private Integer ctype=null;
	private String title=null;
	private String content=null;
	private ArrayList<String> images=null;

	/**
	 * A new parameter starts with an empty image list, so callers can add ids through getImages
	 * without first calling setImages. fromJSON replaces the list with what the helper reads under
	 * images.
	 */
	public AddBaoliaoContentRequestParameter(){
		this.images = new ArrayList<String>();
	}

	public Integer getClientType() {
		return ctype;
	}
	public void setClientType(Integer ctype) {
		this.ctype = ctype;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * Returns the held list itself, so adding to it changes what toJSON sends.
	 */
	public ArrayList<String> getImages() {
		return images;
	}
	public void setImages(ArrayList<String> images) {
		this.images = images;
	}
	
	@Override
	public void fromJSON(JSONObject paramsJSONObject)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		this.ctype=ProtocolFieldHelper.getOptionalIntegerField(paramsJSONObject, "ctype");
		this.title=ProtocolFieldHelper.getOptionalStringField(paramsJSONObject, "title");
		this.content=ProtocolFieldHelper.getRequiredStringField(paramsJSONObject, "content");
		// Elements under images are read as String, the same element type toJSON writes.
		this.images=ProtocolFieldHelper.getOptionalListField(paramsJSONObject, "images", String.class);
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject paramsJSONObject = new JSONObject();
		ProtocolFieldHelper.putOptionalField(paramsJSONObject, "ctype", ctype);
		ProtocolFieldHelper.putOptionalField(paramsJSONObject, "title", title);
		ProtocolFieldHelper.putRequiredField(paramsJSONObject, "content", content);
		ProtocolFieldHelper.putOptionalListToField(paramsJSONObject, "images", images, String.class);
		return paramsJSONObject;
	}

}
