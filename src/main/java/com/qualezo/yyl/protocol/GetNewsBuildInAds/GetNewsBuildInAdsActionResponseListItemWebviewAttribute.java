/*
 * Carries the single "html" value of a webview ad item and converts it to and from JSON. The key
 * is required in both directions.
 */
package com.qualezo.yyl.protocol.GetNewsBuildInAds;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetNewsBuildInAdsActionResponseListItemWebviewAttribute extends JSONSerializable {
    /**
     * The field is public as well as having accessors, so it can be set either way.
     */
    public String html  = null;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    @Override
    public void fromJSON(JSONObject values) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
        // Reads only "html"; any other keys in the object are left unread.
        html = ProtocolFieldHelper.getRequiredStringField(values, "html");
    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException {
        JSONObject values = new JSONObject();
        ProtocolFieldHelper.putRequiredField(values, "html", html);
        return values;
    }
}
