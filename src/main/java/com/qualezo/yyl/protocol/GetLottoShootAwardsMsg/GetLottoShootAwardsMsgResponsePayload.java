/*
 * Combines two nested payloads, lottoConfig and awardsMsg, into the body of the lotto-shoot awards
 * response. fromJSON pulls each nested object out with getOptionalJSONObjectField and hands it to
 * that payload's own fromJSON. toJSON asks each payload for its JSON and nests the result under
 * the same key.
 */
package com.qualezo.yyl.protocol.GetLottoShootAwardsMsg;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetLottoShootAwardsMsgResponsePayload extends JSONSerializable {

	private LottoConfigResponsePayload lottoConfig;
	private AwardsMsgResponsePayload awardsMsg;


	@Override
	public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {

		JSONObject lf = ProtocolFieldHelper.getOptionalJSONObjectField(json, "lottoConfig");
		// The nested payload is created before the null check on lf. After fromJSON,
		// getLottoConfig is therefore non-null even when the key is absent. An instance already
		// present, from a setter or an earlier call, is reused and refilled only when the key
		// exists. awardsMsg below follows the same pattern.
		if (lottoConfig == null) lottoConfig = new LottoConfigResponsePayload();
		if (lf!=null)lottoConfig.fromJSON(lf);


		JSONObject am = ProtocolFieldHelper.getOptionalJSONObjectField(json, "awardsMsg");
		if (awardsMsg == null) awardsMsg = new AwardsMsgResponsePayload();
		if (am!=null)awardsMsg.fromJSON(am);

	}

	@Override
	public JSONObject toJSON() throws ProtocolMissingFieldException {

		JSONObject json = new JSONObject();
		// A nested object that was never set, through fromJSON or the setters, is omitted
		// from the output.
		if (lottoConfig != null) ProtocolFieldHelper.putOptionalField(json, "lottoConfig", lottoConfig.toJSON());
		if (awardsMsg != null) ProtocolFieldHelper.putOptionalField(json, "awardsMsg", awardsMsg.toJSON());

		return json;
	}

	public LottoConfigResponsePayload getLottoConfig() {
		return lottoConfig;
	}

	public void setLottoConfig(LottoConfigResponsePayload lottoConfig) {
		this.lottoConfig = lottoConfig;
	}

	public AwardsMsgResponsePayload getAwardsMsg() {
		return awardsMsg;
	}

	public void setAwardsMsg(AwardsMsgResponsePayload awardsMsg) {
		this.awardsMsg = awardsMsg;
	}
}
