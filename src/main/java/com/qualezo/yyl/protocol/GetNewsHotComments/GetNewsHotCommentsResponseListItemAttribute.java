/*
 * Holds one hot comment's details and maps them to and from the JSON keys coid, head, name, time,
 * agree, content and uagree. fromJSON and toJSON use the same split between required and optional
 * keys, so a serialised comment reads back with the same fields filled.
 */
package com.qualezo.yyl.protocol.GetNewsHotComments;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * @Description:热门评论内容
 */
public class GetNewsHotCommentsResponseListItemAttribute extends JSONSerializable
{
	/**
	 * Read from and written to the key coid.
	 */
	private String countId = null;
	private String head = null;
	private String name = null;
	private String time = null;
	/**
	 * agree is the only numeric field and is read with the integer getter, while uagree beside it
	 * stays a string.
	 */
	private Integer agree = null;
	private String content = null;
	private String uagree= null; 
	
	public String getCountId() {
		return countId;
	}
	public void setCountId(String countId) {
		this.countId = countId;
	}
	
	public String getHead() {
		return head;
	}
	public void setHead(String head) {
		this.head = head;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public Integer getAgree() {
		return agree;
	}
	public void setAgree(Integer agree) {
		this.agree = agree;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	
	public String getUagree() {
		return uagree;
	}
	public void setUagree(String uagree) {
		this.uagree = uagree;
	}
	
	/**
	 * Builds a debug string labelled with the list-item class name; it prints six of the seven
	 * fields and leaves out uagree.
	 */
	@Override
	public String toString() {
		return "GetNewsHotCommentsResponseListItem [countId=" + countId
				+ ", head=" + head + ", name=" + name + ", time=" + time
				+ ", agree=" + agree + ", content=" + content + "]";
	}
	
	@Override
	public void fromJSON(final JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException
	{
		// coid, name, time, agree and content go through required getters, and head and uagree
		// through optional ones, matching the put calls in toJSON.
		this.countId = ProtocolFieldHelper.getRequiredStringField(json, "coid");
		this.head = ProtocolFieldHelper.getOptionalStringField(json, "head");
		this.name = ProtocolFieldHelper.getRequiredStringField(json, "name");
		this.time = ProtocolFieldHelper.getRequiredStringField(json, "time");
		this.agree = ProtocolFieldHelper.getRequiredIntegerField(json, "agree");
		this.content = ProtocolFieldHelper.getRequiredStringField(json, "content");
		this.uagree = ProtocolFieldHelper.getOptionalStringField(json, "uagree");
	}
	
	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException
	{
		final JSONObject json = new JSONObject();
		// Required keys are written first and optional ones after. Key names must match fromJSON
		// for a round trip.
		ProtocolFieldHelper.putRequiredField(json, "coid", this.countId);
		ProtocolFieldHelper.putRequiredField(json, "name", this.name);
		ProtocolFieldHelper.putRequiredField(json, "time", this.time);
		ProtocolFieldHelper.putRequiredField(json, "agree", this.agree);
		ProtocolFieldHelper.putRequiredField(json, "content", this.content);
		
		ProtocolFieldHelper.putOptionalField(json, "head", this.head);
		ProtocolFieldHelper.putOptionalField(json, "uagree", this.uagree);
		
		return json;
	}
	
}
