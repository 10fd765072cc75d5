/*
 * Holds the prize side of one shoot result: an award code, title and description, a url and a
 * sponsor message, all strings. The two JSON methods use matching key names, and
 * LottoShootResultResponsePayload keeps one instance that it fills from its lottoShootAwardsMsg
 * key.
 */
package com.qualezo.yyl.protocol.GetLottoShootResultList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class LottoShootAwardsMsgResponsePayload extends JSONSerializable {

  private String awardCode = null;
  private String awardTitle = null;
  private String awardDescription = null;
  /**
   * url and sponsorMsg lack the explicit null of the three fields above but start as null all the
   * same.
   */
  private String url;
  private String sponsorMsg;


  @Override
  public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {

    // Every field is read with the same optional string helper, one key per field, replacing any
    // value set earlier.
    awardCode = ProtocolFieldHelper.getOptionalStringField(json, "awardCode");
    awardTitle = ProtocolFieldHelper.getOptionalStringField(json, "awardTitle");
    awardDescription = ProtocolFieldHelper.getOptionalStringField(json, "awardDescription");
    url = ProtocolFieldHelper.getOptionalStringField(json, "url");
    sponsorMsg = ProtocolFieldHelper.getOptionalStringField(json, "sponsorMsg");

  }

  @Override
  public JSONObject toJSON() throws ProtocolMissingFieldException {
    // Writes the five keys fromJSON reads, in the same order, into a new object on each call.
    JSONObject json = new JSONObject();
    ProtocolFieldHelper.putOptionalField(json, "awardCode", awardCode);
    ProtocolFieldHelper.putOptionalField(json, "awardTitle", awardTitle);
    ProtocolFieldHelper.putOptionalField(json, "awardDescription", awardDescription);
    ProtocolFieldHelper.putOptionalField(json, "url", url);
    ProtocolFieldHelper.putOptionalField(json, "sponsorMsg", sponsorMsg);

    return json;
  }


  public String getAwardCode() {
    return awardCode;
  }

  public void setAwardCode(String awardCode) {
    this.awardCode = awardCode;
  }

  public String getAwardTitle() {
    return awardTitle;
  }

  public void setAwardTitle(String awardTitle) {
    this.awardTitle = awardTitle;
  }

  public String getAwardDescription() {
    return awardDescription;
  }

  public void setAwardDescription(String awardDescription) {
    this.awardDescription = awardDescription;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getSponsorMsg() {
    return sponsorMsg;
  }

  public void setSponsorMsg(String sponsorMsg) {
    this.sponsorMsg = sponsorMsg;
  }
}
