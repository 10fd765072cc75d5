/*
 * Holds one related-news entry inside the news content payload and converts it to and from a JSON
 * object. It uses a subset of the payload's keys: "nid", "title" and "time", which are required,
 * and "newsSource", which is optional. The same keys and required or optional status are used when
 * reading and writing. This lets an entry serialized by toJSON be parsed back by fromJSON, as the
 * payload's list helper does for each element of "related".
 */
package com.qualezo.yyl.protocol.GetNewsContent;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class GetNewsContentResponsePayloadRelatedItem extends JSONSerializable {
    private String newsID = null;
    private String newsTitle = null;
    private String newsTimestamp = null;
    private String newsSource = null;

    public String getNewsID() {
        return newsID;
    }

    public void setNewsID(String newsID) {
        this.newsID = newsID;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsTimestamp() {
        return newsTimestamp;
    }

    public void setNewsTimestamp(String newsTimestamp) {
        this.newsTimestamp = newsTimestamp;
    }

    public String getNewsSource() {
        return newsSource;
    }

    public void setNewsSource(String newsSource) {
        this.newsSource = newsSource;
    }

    @Override
    public void fromJSON(JSONObject  values) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
        // The element's id, title and time must all be present, while the source may be absent.
        newsID = ProtocolFieldHelper.getRequiredStringField(values, "nid");
        newsTitle = ProtocolFieldHelper.getRequiredStringField(values, "title");
        newsTimestamp = ProtocolFieldHelper.getRequiredStringField(values, "time");
        newsSource = ProtocolFieldHelper.getOptionalStringField(values, "newsSource");
    }

    @Override
    public JSONObject toJSON() throws ProtocolMissingFieldException
    {
        JSONObject values = new JSONObject();
        // Writes the same four keys read in fromJSON, with newsSource passed to the optional
        // helper.
        ProtocolFieldHelper.putRequiredField(values, "nid", newsID);
        ProtocolFieldHelper.putRequiredField(values, "title", newsTitle);
        ProtocolFieldHelper.putRequiredField(values, "time", newsTimestamp);
        ProtocolFieldHelper.putOptionalField(values, "newsSource", newsSource);
        return values;
    }
}
