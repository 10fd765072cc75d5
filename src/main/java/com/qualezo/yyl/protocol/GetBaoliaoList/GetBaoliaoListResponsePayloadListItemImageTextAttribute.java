/*
 * Holds one image-and-text entry of the list response and maps it to and from JSON. Eight scalar
 * fields and a nested user object go through the required helpers; only uagre is optional. The
 * user object is created in the constructor, filled in place by fromJSON and serialized through
 * its own toJSON, so it must stay non-null between construction and either call.
 */
package com.qualezo.yyl.protocol.GetBaoliaoList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetBaoliaoListResponsePayloadListItemImageTextAttribute extends JSONSerializable {
	// Required
	private String blid = null;
	// Required
	private Integer index = null;
	// Required
	private String image = null;
	// Required
	private String title = null;
	// Required
	private String time = null;
	// Required
	private String content = null;
	// Required
	private Integer agree = null;
	// Optional
	private String uagre = null;
	// Required
	private Integer comment = null;
	// Required
	private GetBaoliaoListResponsePayloadListItemImageTextAttributeUser user = null;
	
	public GetBaoliaoListResponsePayloadListItemImageTextAttribute(){
		super();
		// Creating user here lets fromJSON parse into it directly. Replacing it with null through
		// setUser makes both fromJSON and toJSON throw NullPointerException.
		user = new GetBaoliaoListResponsePayloadListItemImageTextAttributeUser();
	}

	public String getBlid() {
		return blid;
	}

	public void setBlid(String blid) {
		this.blid = blid;
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getAgree() {
		return agree;
	}

	public void setAgree(Integer agree) {
		this.agree = agree;
	}

	public String getUagre() {
		return uagre;
	}

	public void setUagre(String uagre) {
		this.uagre = uagre;
	}

	public Integer getComment() {
		return comment;
	}

	public void setComment(Integer comment) {
		this.comment = comment;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public GetBaoliaoListResponsePayloadListItemImageTextAttributeUser getUser() {
		return user;
	}

	public void setUser(GetBaoliaoListResponsePayloadListItemImageTextAttributeUser user) {
		this.user = user;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		this.blid = ProtocolFieldHelper.getRequiredStringField(json, "blid");
		this.index = ProtocolFieldHelper.getRequiredIntegerField(json, "index");
		this.image = ProtocolFieldHelper.getRequiredStringField(json, "image");
		this.title = ProtocolFieldHelper.getRequiredStringField(json, "title");
		this.time = ProtocolFieldHelper.getRequiredStringField(json, "time");;
		this.content = ProtocolFieldHelper.getRequiredStringField(json, "content");
		this.agree = ProtocolFieldHelper.getRequiredIntegerField(json, "agree");
		// The key is spelled uagre, matching the field name here. The hot-comments attribute uses
		// uagree, so the two item types do not share this key.
		this.uagre = ProtocolFieldHelper.getOptionalStringField(json, "uagre");
		this.comment = ProtocolFieldHelper.getRequiredIntegerField(json, "comment");;
		
		// The user sub-object is fetched with the required getter and parsed into the existing
		// instance. Every scalar field above is already assigned if this step throws.
		this.user.fromJSON(ProtocolFieldHelper.getRequiredJSONObjectField(json, "user"));
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// Each field is written under the same key that fromJSON reads it from, so a parsed and
		// reserialized entry keeps its key names. Only uagre goes through the optional put.
		ProtocolFieldHelper.putRequiredField(json, "blid", this.blid);
		ProtocolFieldHelper.putRequiredField(json, "index", this.index);
		ProtocolFieldHelper.putRequiredField(json, "image", this.image);
		ProtocolFieldHelper.putRequiredField(json, "title", this.title);
		ProtocolFieldHelper.putRequiredField(json, "time", this.time);
		ProtocolFieldHelper.putRequiredField(json, "content", this.content);
		ProtocolFieldHelper.putRequiredField(json, "agree", this.agree);
		ProtocolFieldHelper.putOptionalField(json, "uagre", this.uagre);
		ProtocolFieldHelper.putRequiredField(json, "comment", this.comment);
		// user.toJSON() runs last, after all the scalar fields are placed. Its result is stored as
		// the nested object under the key user.
		ProtocolFieldHelper.putRequiredField(json, "user", this.user.toJSON());
		return json;
	}
	
}
