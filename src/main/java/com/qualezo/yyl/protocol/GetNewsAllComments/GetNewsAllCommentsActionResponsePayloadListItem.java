/*
 * One comment in the all-comments response: id, author name and avatar, time, text, like count, a
 * uagre string and its replies. fromJSON requires coid, name, time, content and agree, takes head
 * and uagre as optional, and appends each reply object found under replys. toJSON writes the same
 * keys and builds the replys array by serializing each reply in turn.
 */
package com.qualezo.yyl.protocol.GetNewsAllComments;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONArray;
import com.qualezo.protocol.json.JSONException;
import com.qualezo.protocol.json.JSONObject;

import java.util.ArrayList;

/**
 * 获取全部 评论 响应 承载类 列表项
 *
 */
public class GetNewsAllCommentsActionResponsePayloadListItem extends
		JSONSerializable {

	private String coid = null; // 评论id
	private String head = null; // 用户头像
	private String name = null; // 用户姓名
	private String time = null; // 评论时间
	private String content = null; // 评论内容
	private Integer agree = null; // 点赞个数
	private String uagre = null; // 是否已经点赞
	/**
	 * Created in the constructor so fromJSON can append replies directly; toJSON throws if it is
	 * null.
	 */
	private ArrayList<GetNewsAllCommentsActionResponsePayloadListItemReplys> replysList = null; // 回复列表
	
	public GetNewsAllCommentsActionResponsePayloadListItem(){
		super();
		replysList = new ArrayList<GetNewsAllCommentsActionResponsePayloadListItemReplys>();
	}
	
	public String getCoid() {
		return coid;
	}

	public void setCoid(String coid) {
		this.coid = coid;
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

	public ArrayList<GetNewsAllCommentsActionResponsePayloadListItemReplys> getReplysList() {
		return replysList;
	}

	public void setReplysList(
			ArrayList<GetNewsAllCommentsActionResponsePayloadListItemReplys> replysList) {
		this.replysList = replysList;
	}

	@Override
	public String toString() {
		// Includes replysList, so the text also depends on each reply's own toString.
		return "GetNewsAllCommentsActionResponsePayloadListItem [coid=" + coid
				+ ", head=" + head + ", name=" + name + ", time=" + time
				+ ", content=" + content + ", agree=" + agree + ", uagre="
				+ uagre + ", replysList=" + replysList + "]";
	}

	@Override
	public void fromJSON(JSONObject serializedString)
			throws ProtocolInvalidMessageException,
			ProtocolMissingFieldException {
		this.coid = ProtocolFieldHelper.getRequiredStringField(
				serializedString, "coid");
		this.name = ProtocolFieldHelper.getRequiredStringField(
				serializedString, "name");
		this.time = ProtocolFieldHelper.getRequiredStringField(
				serializedString, "time");
		this.content = ProtocolFieldHelper.getRequiredStringField(
				serializedString, "content");
		this.head = ProtocolFieldHelper.getOptionalStringField(
				serializedString, "head");
		// agree is the only required integer; the other required reads are strings.
		this.agree = ProtocolFieldHelper.getRequiredIntegerField(
				serializedString, "agree");
		this.uagre = ProtocolFieldHelper.getOptionalStringField(
				serializedString, "uagre");
		
		// A missing replys key leaves the list as it was, and each read appends, so reading the
		// same comment twice into one item doubles its replies.
		JSONArray resultListArray = ProtocolFieldHelper.getOptionalJSONArrayField( serializedString,"replys");
		if(resultListArray != null){
			for(int i=0;i<resultListArray.length();i++){
				// An element whose getJSONObject call throws JSONException is skipped; a protocol
				// exception from a reply's fromJSON is not caught and ends the whole read, with
				// earlier replies already added.
				try {
					JSONObject listItemObject = resultListArray.getJSONObject(i);
					GetNewsAllCommentsActionResponsePayloadListItemReplys listItem = new GetNewsAllCommentsActionResponsePayloadListItemReplys();
					if(listItem != null){
						listItem.fromJSON(listItemObject);
						this.replysList.add(listItem);
					}
				} catch (JSONException e) {
				}
			}
		}
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		// The five required keys here match the required reads in fromJSON, so a comment read from
		// JSON can be written back without losing any of them.
		ProtocolFieldHelper.putRequiredField(json, "coid", this.coid);
		ProtocolFieldHelper.putRequiredField(json, "name", this.name);
		ProtocolFieldHelper.putRequiredField(json, "time", this.time);
		ProtocolFieldHelper.putRequiredField(json, "content", this.content);
		ProtocolFieldHelper.putRequiredField(json, "agree", this.agree);
		ProtocolFieldHelper.putOptionalField(json, "head", this.head);
		ProtocolFieldHelper.putOptionalField(json, "uagre", this.uagre);
		

		// Unlike the optional fields, replys is always written: an empty list still produces an
		// empty array, and only a null list makes this method throw.
		JSONArray resultListArray = new JSONArray();
		if( this.replysList == null )
		{
			throw new ProtocolMissingFieldException( "必选字段\"list\"不能为 NULL" );
		}
		for(int i=0; i < this.replysList.size();i++)
		{
			// Each reply is serialized by its own toJSON, and any ProtocolMissingFieldException it
			// throws propagates out of this method, so nothing is returned for the comment.
			resultListArray.put( this.replysList.get(i).toJSON() );
		}
		
		ProtocolFieldHelper.putRequiredField( json, "replys",resultListArray );
		return json;
	}

}
