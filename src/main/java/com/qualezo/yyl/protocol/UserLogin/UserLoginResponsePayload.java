/*
 * Carries the login reply: a credential, nickname, mark, avatar, user id, result text, numeric
 * state and phone number. Each field maps one to one onto a JSON key of the same name. Every field
 * is read with the Optional helpers and written with putOptionalField, so unlike the
 * password-change payloads no key here is treated as mandatory. fromJSON assigns all eight fields
 * on each call, so nothing from an earlier parse is kept.
 */
package com.qualezo.yyl.protocol.UserLogin;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class UserLoginResponsePayload extends JSONSerializable{
	
	//登录凭证
	private String aut = null;

	//用户别名
	private String nickname = null;
	
	//用户标识
	private String mark = null;
	
	//用户头像
	private String head = null;
	
	//用户id
	private String merid = null;
	
	//结果提示
	private String result = null;

	/**
	 * Kept as Integer rather than int so that null can stand for no value. It is read and written
	 * through the Integer helper under the key registState.
	 */
	private Integer registState = null; //成功失败值
	
	//手机号码
	private String phonenum = null;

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

	public String getMerid() {
		return merid;
	}

	public void setMerid(String merid) {
		this.merid = merid;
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

	public String getPhonenum() {
		return phonenum;
	}

	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// Each key is read on its own. The key strings must match the ones written in toJSON
		// exactly, including the camel-case registState, or toJSON's output will not read back
		// into the same fields.
		aut = ProtocolFieldHelper.getOptionalStringField(json, "aut");
		nickname = ProtocolFieldHelper.getOptionalStringField(json, "nickname");
		mark = ProtocolFieldHelper.getOptionalStringField(json, "mark");
		head = ProtocolFieldHelper.getOptionalStringField(json, "head");
		merid = ProtocolFieldHelper.getOptionalStringField(json, "merid");
		result = ProtocolFieldHelper.getOptionalStringField(json, "result");
		// This is the only numeric field, so it alone uses getOptionalIntegerField instead of the
		// String variant.
		registState = ProtocolFieldHelper.getOptionalIntegerField(json, "registState");
		phonenum = ProtocolFieldHelper.getOptionalStringField(json, "phonenum");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// Written under the same keys as fromJSON reads them. A null field is handed to
		// putOptionalField, the call used here for values that may be absent.
		ProtocolFieldHelper.putOptionalField(json, "aut", aut);
		ProtocolFieldHelper.putOptionalField(json, "nickname", nickname);
		ProtocolFieldHelper.putOptionalField(json, "mark", mark);
		ProtocolFieldHelper.putOptionalField(json, "head", head);
		ProtocolFieldHelper.putOptionalField(json, "merid", merid);
		ProtocolFieldHelper.putOptionalField(json, "result", result);
		ProtocolFieldHelper.putOptionalField(json, "registState", registState);
		ProtocolFieldHelper.putOptionalField(json, "phonenum", phonenum);
		
		return json;
	}

}
