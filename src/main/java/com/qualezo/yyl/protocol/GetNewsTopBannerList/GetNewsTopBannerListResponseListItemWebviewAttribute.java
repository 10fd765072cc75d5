/*
 * Holds the html string of a webview banner entry and converts it to and from a JSON object with
 * the single key html. Both directions use the required-field helpers. The field is public as well
 * as exposed through a getter and setter, so callers can change it directly before toJSON reads
 * it.
 */
package com.qualezo.yyl.protocol.GetNewsTopBannerList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetNewsTopBannerListResponseListItemWebviewAttribute extends JSONSerializable {
    public String html = null;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void fromJSON(JSONObject jsonObject) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {

        html = ProtocolFieldHelper.getRequiredStringField(jsonObject, "html");
    }

    public JSONObject toJSON() throws ProtocolMissingFieldException {

        JSONObject jsonObject = new JSONObject();

        ProtocolFieldHelper.putRequiredField(jsonObject, "html", this.html);

        return jsonObject;
    }
}
