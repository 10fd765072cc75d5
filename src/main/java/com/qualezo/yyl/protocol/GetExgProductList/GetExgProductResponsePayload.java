/*
 * Maps one product entry of the list response between JSON and fields: an id, an image, a title, a
 * price, a distance and a list of strings under "convertWays". fromJSON assigns each field from
 * the helper and toJSON writes the same six keys. There are no defaults and no nested objects, so
 * a new instance holds only nulls until filled.
 */
package com.qualezo.yyl.protocol.GetExgProductList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

public class GetExgProductResponsePayload extends JSONSerializable {

	private String gid;
	private String image;
	private String title;
	/**
	 * Price and distance are boxed Doubles, so a value can be null, and code that unboxes them to
	 * double must check for null first.
	 */
	private Double price;
	private Double distance;
	private List<String> convertWays;
	
	@Override
	public void fromJSON(JSONObject clientResponse)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		
		gid = ProtocolFieldHelper.getOptionalStringField(clientResponse, "gid");
		image = ProtocolFieldHelper.getOptionalStringField(clientResponse,
				"image");
		title = ProtocolFieldHelper.getOptionalStringField(clientResponse,
				"title");
		price = ProtocolFieldHelper.getOptionalDoubleField(clientResponse,
				"price");
		distance = ProtocolFieldHelper.getOptionalDoubleField(clientResponse,
				"distance");
		
		// String as the element class makes the helper return a list of plain strings rather than
		// payload objects.
		convertWays = ProtocolFieldHelper.getOptionalListField(clientResponse,
				"convertWays", String.class);
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();

		ProtocolFieldHelper.putOptionalField(json, "gid", gid);
		ProtocolFieldHelper.putOptionalField(json, "image", image);
		ProtocolFieldHelper.putOptionalField(json, "title", title);
		ProtocolFieldHelper.putOptionalField(json, "price", price);
		ProtocolFieldHelper.putOptionalField(json, "distance", distance);
		// Passed as the same list the field holds, with no copy and no null substitute.
		ProtocolFieldHelper.putOptionalField(json, "convertWays", convertWays);
		return json;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Double getDistance() {
		return distance;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public List<String> getConvertWays() {
		return convertWays;
	}

	/**
	 * The list is stored by reference, so changes made to it later by the caller show up in the
	 * next toJSON output.
	 */
	public void setConvertWays(List<String> convertWays) {
		this.convertWays = convertWays;
	}


	
}
