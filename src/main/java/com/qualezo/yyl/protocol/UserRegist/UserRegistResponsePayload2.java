/*
 * Holds the second registration step's reply, made up of a user's profile fields (aut, nickname,
 * mark, head), the phone number, a result string and a numeric state, and converts it to and from
 * a JSONObject. aut, mark, head and phonenum go through the required-field helpers, while
 * nickname, result and registState go through the optional ones. fromJSON and toJSON apply the
 * same required or optional choice to each key, so a toJSON result reads back through fromJSON.
 */
package com.qualezo.yyl.protocol.UserRegist;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class UserRegistResponsePayload2 extends JSONSerializable {
	private String aut = null;
	private String nickname = null;
	private String mark = null;
	private String head = null;
	private String phonenum = null;
	private String result = null;
	/**
	 * Kept as Integer rather than int so that an unset value can stay null instead of turning into
	 * zero.
	 */
	private Integer registState = null;
	
	public String getPhonenum() {
		return phonenum;
	}

	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}
	
	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
	
	public Integer getRegistState() {
		return registState;
	}

	public void setRegistState(Integer registState) {
		this.registState = registState;
	}
	
	public String getAut() {
		return aut;
	}

	public void setAut(String aut) {
		this.aut = aut;
	}
	
	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}
	
	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}
	
	
	
	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		
		// Fields are assigned in order, so if a required read such as "head" throws, aut and
		// nickname already hold new values while phonenum, result and registState keep their old
		// ones.
		this.aut = ProtocolFieldHelper.getRequiredStringField(json,
				"aut");
		
		// nickname is the only profile field read as optional; mark and head are required.
		this.nickname = ProtocolFieldHelper.getOptionalStringField(json,
				"nickname");
		
		this.mark = ProtocolFieldHelper.getRequiredStringField(json,
				"mark");
		
		this.head = ProtocolFieldHelper.getRequiredStringField(json,
				"head");
		
		
		
		this.phonenum = ProtocolFieldHelper.getRequiredStringField(json,
				"phonenum");
		
		this.result = ProtocolFieldHelper.getOptionalStringField(json,
				"result");
		// registState is read with the integer helper, so it must arrive as a number-typed field.
		this.registState = ProtocolFieldHelper.getOptionalIntegerField(json,
				"registState");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		
		// Each key is written with the same required or optional helper that fromJSON reads it
		// with; changing one side alone breaks round-tripping.
		ProtocolFieldHelper.putRequiredField(json,
				"aut", this.aut);
		
		ProtocolFieldHelper.putOptionalField(json,
				"nickname", this.nickname);
		
		ProtocolFieldHelper.putRequiredField(json,
				"mark", this.mark);
		
		ProtocolFieldHelper.putRequiredField(json,
				"head", this.head);
		
		ProtocolFieldHelper.putRequiredField(json,
				"phonenum", this.phonenum);
		
		ProtocolFieldHelper.putOptionalField(json,
				"result", this.result);
		
		ProtocolFieldHelper.putOptionalField(json,
				"registState", this.registState);
		return json;
	}

}
