package com.qualezo.protocol;

import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

/**
 * A list entry told apart by its "type"; its own fields stand beside "type" in the same object and
 * are read into the item's attribute.
 */
public abstract class QualezoBaseListItem extends JSONSerializable {
	public static final String KEY_TYPE = "type";

	protected int itemType;
	protected JSONSerializable itemAttribute;

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public int getItemType() {
		return itemType;
	}

	public JSONSerializable getItemAttribute() {
		return itemAttribute;
	}

	/** An entry without "type" keeps the type its class gave it. */
	@Override
	public void fromJSON(JSONObject json)
			throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
		itemType = ProtocolFieldHelper.getOptionalIntegerField(json, KEY_TYPE, itemType);
		itemAttribute.fromJSON(json);
	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {
		JSONObject json = itemAttribute.toJSON();
		if (json == null) {
			json = new JSONObject();
		}
		return ProtocolFieldHelper.putRequiredField(json, KEY_TYPE, itemType);
	}
}
