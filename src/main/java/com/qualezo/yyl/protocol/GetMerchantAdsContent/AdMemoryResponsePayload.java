/*
 * Holds one choice item from an ad's content: a list of option strings and the number of the
 * selected option. Both keys go through the required getters when reading and through
 * putRequiredField when writing, unlike the optional fields in the other payloads.
 */
package com.qualezo.yyl.protocol.GetMerchantAdsContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

/**
 * 获取商家广告内容信息回应图片内容信息
 * 
 */
public class AdMemoryResponsePayload extends JSONSerializable {
	
	/**
	 * Starts at 0, but fromJSON replaces it with the required value, so this starting value only
	 * shows on an object built by hand.
	 */
	private Integer selected = 0;	//选中的选项序号
	/**
	 * Has no initial value, unlike selected, so a hand-built object holds null options until
	 * setOptions is called.
	 */
	private List<String> options;	//选项列表
	
	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		selected = ProtocolFieldHelper.getRequiredIntegerField(json, "selected");
		options = ProtocolFieldHelper.getRequiredListField(json, "options", String.class);
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = new JSONObject();
		ProtocolFieldHelper.putRequiredField(json, "selected", selected);
		ProtocolFieldHelper.putRequiredField(json, "options", options);
		return json;
	}

	public Integer getSelected() {
		return selected;
	}

	public void setSelected(Integer selected) {
		this.selected = selected;
	}

	public List<String> getOptions() {
		return options;
	}

	public void setOptions(List<String> options) {
		this.options = options;
	}
	
}
