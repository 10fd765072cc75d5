/*
 * Holds an ad's question, nested inside AddMerchantAdsRequestParameter. fromJSON and toJSON move
 * "selected" and "options" between JSON and fields, both as required keys, so a question missing
 * either one can be neither read nor written.
 */
package com.qualezo.yyl.protocol.AddMerchantAds;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

import java.util.List;

/**
 * The ad's question: its "options" and the index of the right one ("selected").
 */
public class AdMemoryRequestParameter extends JSONSerializable {
	/**
	 * selected is meant as an index into options, but no bound is checked here: a 3 alongside two
	 * options passes through unchanged.
	 */
	private Integer selected = null;
	/**
	 * The setter stores the caller's list itself and the getter returns that same list.
	 */
	private List<String> options = null;

	public AdMemoryRequestParameter() {
		super();
	}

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
		ProtocolFieldHelper.putRequiredListToField(json, "options", options, String.class);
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
