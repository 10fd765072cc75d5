/*
 * Holds one customer-service question, its reply and their times, and converts it to and from
 * JSON. fromJSON and toJSON list the seven keys in the same order and use the same kind of helper
 * for each key. id and state go through the required helpers, and the five text fields go through
 * the optional ones.
 */
package com.qualezo.yyl.protocol.UserGetCustomList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * One question of "custom": id and state (required), title, question, answer and their times.
 */
public class UserGetCustomListResponsePayloadCustom extends JSONSerializable {

	/**
	 * id and state are boxed Integers and every other field is a String, asktime and replytime
	 * included. The class parses no dates and passes the times on as text.
	 */
	private Integer id = null;
	private String title = null;
	private String ask = null;
	private String asktime = null;
	private String reply = null;
	private String replytime = null;
	private Integer state = null;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAsk() {
		return ask;
	}

	public void setAsk(String ask) {
		this.ask = ask;
	}

	public String getAsktime() {
		return asktime;
	}

	public void setAsktime(String asktime) {
		this.asktime = asktime;
	}

	public String getReply() {
		return reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public String getReplytime() {
		return replytime;
	}

	public void setReplytime(String replytime) {
		this.replytime = replytime;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		// Every field is reassigned, so a reused instance keeps nothing from an earlier row. id is
		// read first and state last, the same order toJSON uses.
		this.id = ProtocolFieldHelper.getRequiredIntegerField(json, "id");
		this.title = ProtocolFieldHelper.getOptionalStringField(json, "title");
		this.ask = ProtocolFieldHelper.getOptionalStringField(json, "ask");
		this.asktime = ProtocolFieldHelper.getOptionalStringField(json, "asktime");
		this.reply = ProtocolFieldHelper.getOptionalStringField(json, "reply");
		this.replytime = ProtocolFieldHelper.getOptionalStringField(json, "replytime");
		this.state = ProtocolFieldHelper.getRequiredIntegerField(json, "state");
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// Each put mirrors a get in fromJSON: required for id and state, optional for the rest.
		// Changing one side needs the same change on the other to keep keys and requiredness in
		// step.
		ProtocolFieldHelper.putRequiredField(json, "id", this.id);
		ProtocolFieldHelper.putOptionalField(json, "title", this.title);
		ProtocolFieldHelper.putOptionalField(json, "ask", this.ask);
		ProtocolFieldHelper.putOptionalField(json, "asktime", this.asktime);
		ProtocolFieldHelper.putOptionalField(json, "reply", this.reply);
		ProtocolFieldHelper.putOptionalField(json, "replytime", this.replytime);
		ProtocolFieldHelper.putRequiredField(json, "state", this.state);
		return json;
	}

}
