/*
 * Converts one image-only news entry between JSON and fields: nid, title and comment through the
 * required scalar helpers, and the image URLs through the required list helpers with String as the
 * element type. The same four keys are used in both directions.
 */
package com.qualezo.yyl.protocol.GetNewsList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;

/**
 * One image-only entry of the news list: nid, title, comment count and the image URLs (key
 * "urls"), all required. urls is never null.
 */
public class GetNewsListResponsePayloadListItemImagesNewsAttribute extends JSONSerializable {

	/**
	 * nid is kept as a string and comment as an Integer, exactly as read; no field is compared
	 * with another.
	 */
	private String nid = null;
	private String title = null;
	private Integer comment = null;
	/**
	 * Created empty in the constructor, then replaced as a whole by fromJSON or setUrls rather
	 * than filled in place.
	 */
	private ArrayList<String> urls = null;

	public GetNewsListResponsePayloadListItemImagesNewsAttribute() {
		urls = new ArrayList<String>();
	}

	public String getNid() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Integer getComment() {
		return comment;
	}

	public void setComment(Integer comment) {
		this.comment = comment;
	}

	public ArrayList<String> getUrls() {
		return urls;
	}

	public void setUrls(ArrayList<String> urls) {
		this.urls = urls;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Fields are read in key order; a failed required read leaves the later fields with their
		// earlier values.
		this.nid = ProtocolFieldHelper.getRequiredStringField(json, "nid");
		this.title = ProtocolFieldHelper.getRequiredStringField(json, "title");
		this.comment = ProtocolFieldHelper.getRequiredIntegerField(json, "comment");
		// The whole list is taken from the helper, so a urls list a caller obtained earlier is no
		// longer this entry's list after the call.
		this.urls = ProtocolFieldHelper.getRequiredListField(json, "urls", String.class);
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "nid", this.nid);
		ProtocolFieldHelper.putRequiredField(json, "title", this.title);
		ProtocolFieldHelper.putRequiredField(json, "comment", this.comment);
		// String.class gives the list helper the element type to write, matching the type fromJSON
		// reads.
		ProtocolFieldHelper.putRequiredListToField(json, "urls", this.urls, String.class);
		return json;
	}

}
