/*
 * Represents one comment: its id, time, text, agree count, an optional uagre string, the
 * commenting user and the replies under it. fromJSON reads the scalar fields first. It then parses
 * the user into the instance made by the constructor and appends each reply. toJSON writes the
 * same keys back and always emits replys as an array.
 */
package com.qualezo.yyl.protocol.GetBaoliaoAllComments;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;

/**
 * 
 * 获取某一爆料（nid）的所有点评列表 输出协议payload列表
 */
public class GetBaoliaoAllCommentsActionResponsePayloadListItem extends
		JSONSerializable {
	private String coid = null; // 点评ID
	private String time = null;// 点评时间
	private String content = null; // 点评内容
	private Integer agree = null; // 点评的支持数
	private String uagre = null;
	private GetBaoliaoAllCommentsResponsePayloadUser user = null;// 点评的用户对象
	/**
	 * Created empty by the constructor so parsing can append replies; toJSON refuses a null list.
	 */
	private ArrayList<GetBaoliaoAllCommentsActionResponsePayloadListItemReplys> replysList = null;// 点评的回复list

	public GetBaoliaoAllCommentsActionResponsePayloadListItem() {
		this.replysList = new ArrayList<GetBaoliaoAllCommentsActionResponsePayloadListItemReplys>();
		// Must exist before fromJSON runs, because parsing fills this object rather than replacing
		// it.
		this.user = new GetBaoliaoAllCommentsResponsePayloadUser();
	}

	public String getCoid() {
		return coid;
	}

	public void setCoid(String coid) {
		this.coid = coid;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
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

	public GetBaoliaoAllCommentsResponsePayloadUser getUser() {
		return user;
	}

	public void setUser(GetBaoliaoAllCommentsResponsePayloadUser user) {
		this.user = user;
	}

	public ArrayList<GetBaoliaoAllCommentsActionResponsePayloadListItemReplys> getReplysList() {
		return replysList;
	}

	public void setReplysList(
			ArrayList<GetBaoliaoAllCommentsActionResponsePayloadListItemReplys> replysList) {
		this.replysList = replysList;
	}

	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		// coid, time, content and agree use required-field helpers and uagre uses an optional one,
		// mirroring the required and optional puts in toJSON.
		this.coid = ProtocolFieldHelper.getRequiredStringField(json, "coid");
		this.time = ProtocolFieldHelper.getRequiredStringField(json, "time");
		this.content = ProtocolFieldHelper.getRequiredStringField(json,
				"content");
		this.agree = ProtocolFieldHelper.getRequiredIntegerField(json, "agree");
		this.uagre = ProtocolFieldHelper.getOptionalStringField(json, "uagre");
		// user is fetched with the required-object helper and parsed into the existing user
		// instance.
		this.user.fromJSON(ProtocolFieldHelper.getRequiredJSONObjectField(json,
				"user"));

		JSONArray resultListArray = ProtocolFieldHelper
				.getOptionalJSONArrayField(json, "replys");
		if (resultListArray != null) {
			for (int i = 0; i < resultListArray.length(); i++) {
				try {
					JSONObject listItemObject = resultListArray
							.getJSONObject(i);
					GetBaoliaoAllCommentsActionResponsePayloadListItemReplys listItem = new GetBaoliaoAllCommentsActionResponsePayloadListItemReplys();
					if (listItem != null) {
						listItem.fromJSON(listItemObject);
						this.replysList.add(listItem);
					}
				} catch (JSONException e) {
					// A JSONException for one reply drops just that reply; of replies [a, 5, b],
					// only a and b are kept when reading 5 as an object raises it.
					continue;
				}
			}
		}
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "coid", this.coid);
		ProtocolFieldHelper.putRequiredField(json, "time", this.time);
		ProtocolFieldHelper.putRequiredField(json, "content", this.content);
		ProtocolFieldHelper.putRequiredField(json, "agree", this.agree);
		ProtocolFieldHelper.putOptionalField(json, "uagre", this.uagre);
		ProtocolFieldHelper.putRequiredField(json, "user", this.user.toJSON());

		// Replies are serialized one by one into a fresh array, so the replys key is always
		// present, and zero replies give an empty array.
		JSONArray resultListArray = new JSONArray();
		// A null list, reachable only through setReplysList(null), aborts with
		// ProtocolMissingFieldException before any reply is written.
		if (this.replysList == null) {
			throw new ProtocolMissingFieldException("必选字段\"list\"不能为 NULL");
		}
		for (int i = 0; i < this.replysList.size(); i++) {
			resultListArray.put(this.replysList.get(i).toJSON());
		}
		ProtocolFieldHelper.putRequiredField(json, "replys", resultListArray);
		return json;
	}
}
