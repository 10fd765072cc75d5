/*
 * Represents one shoot record in the result list: who shot, for which lotto, when, with what award
 * code, status and points, plus nested activity and award details. fromJSON reads the flat fields
 * first and then fills the two nested payloads, creating each one when it is null so that both are
 * non-null afterwards. toJSON writes the flat fields and then serialises each nested payload
 * through its own toJSON. GetLottoShootResultListResponsePayload holds these records in its list.
 */
package com.qualezo.yyl.protocol.GetLottoShootResultList;

import com.qualezo.protocol.JSONSerializable;
import com.qualezo.protocol.ProtocolFieldHelper;
import com.qualezo.protocol.exception.ProtocolInvalidMessageException;
import com.qualezo.protocol.exception.ProtocolMissingFieldException;
import com.qualezo.protocol.json.JSONObject;

public class LottoShootResultResponsePayload extends JSONSerializable {

  private String userID = null;
  private String lottoID = null;
  private String lottoTransactionID = null; // 云摇流水码
  private String lottoDate = null; // 摇奖日期
  private Long lottoTime = null; // 摇奖时间
  private String lottoAwardCode = null; // 奖品码
  /**
   * Status starts at 0 only for objects built in code; fromJSON replaces it with the helper's
   * result for lottoStatus.
   */
  private Integer lottoStatus = 0;   // 摇奖结果
  /**
   * Both nested payloads start null and are created on the first fromJSON call, so a freshly
   * constructed record has neither until it is decoded or set.
   */
  private LottoConfigMsgResponsePayload lottoConfigMsg; //活动信息
  private LottoShootAwardsMsgResponsePayload lottoShootAwardsMsg;
  private String awardname =null ;
  private Integer integral;     //赠送积分数


  @Override
  public void fromJSON(JSONObject json) throws ProtocolInvalidMessageException, ProtocolMissingFieldException {
    userID = ProtocolFieldHelper.getOptionalStringField(json, "userID");
		lottoID = ProtocolFieldHelper.getOptionalStringField(json, "lottoID");
		lottoTransactionID = ProtocolFieldHelper.getOptionalStringField(json, "lottoTransactionID");
		lottoDate = ProtocolFieldHelper.getOptionalStringField(json, "lottoDate");
    lottoAwardCode = ProtocolFieldHelper.getOptionalStringField(json, "lottoAwardCode");
    awardname = ProtocolFieldHelper.getOptionalStringField(json, "awardname");
    // The time is read as a long while lottoDate stays a string, the same split
    // LottoConfigMsgResponsePayload uses for its times and dates.
    lottoTime = ProtocolFieldHelper.getOptionalLongField(json,"lottoTime");
    lottoStatus = ProtocolFieldHelper.getOptionalIntegerField(json,"lottoStatus");
    integral =  ProtocolFieldHelper.getOptionalIntegerField(json,"integral");

    // The null check below covers the case where no nested object comes back for lottoConfigMsg.
    JSONObject lf = ProtocolFieldHelper.getOptionalJSONObjectField(json, "lottoConfigMsg");
    // An existing instance is reused rather than replaced, so decoding into a record that already
    // had a config keeps its old values when the new JSON lacks this key.
    if (lottoConfigMsg == null) {
      lottoConfigMsg = new LottoConfigMsgResponsePayload();
    }
    // With no nested JSON a freshly made config stays at its defaults, for example lottoType "1"
    // and every other field null.
    if (lf != null) {
      lottoConfigMsg.fromJSON(lf);
    }

    JSONObject am = ProtocolFieldHelper.getOptionalJSONObjectField(json, "lottoShootAwardsMsg");
    // Same pattern as the config: create once, refill only when the awards object is present,
    // otherwise keep the previous contents.
    if (lottoShootAwardsMsg == null) {
      lottoShootAwardsMsg = new LottoShootAwardsMsgResponsePayload();
    }
    if (am != null) {
      lottoShootAwardsMsg.fromJSON(am);
    }



  }

  @Override
  public JSONObject toJSON() throws ProtocolMissingFieldException {
    // Flat fields are written before the nested ones, and the key set matches fromJSON, including
    // the lowercase awardname key.
    JSONObject json = new JSONObject();
    ProtocolFieldHelper.putOptionalField(json, "userID", userID);
    ProtocolFieldHelper.putOptionalField(json, "lottoID", lottoID);
    ProtocolFieldHelper.putOptionalField(json, "lottoTransactionID", lottoTransactionID);
    ProtocolFieldHelper.putOptionalField(json, "lottoDate", lottoDate);
    ProtocolFieldHelper.putOptionalField(json, "lottoAwardCode", lottoAwardCode);
    ProtocolFieldHelper.putOptionalField(json, "lottoTime", lottoTime);
    ProtocolFieldHelper.putOptionalField(json, "lottoStatus", lottoStatus);
    ProtocolFieldHelper.putOptionalField(json, "integral", integral);
    ProtocolFieldHelper.putOptionalField(json, "awardname", awardname);
    // The nested payload is converted here with its own toJSON, unlike the list in the page
    // payload; a null field passes null to the helper.
    ProtocolFieldHelper.putOptionalField(json, "lottoShootAwardsMsg", lottoShootAwardsMsg == null ? null : lottoShootAwardsMsg.toJSON());
    // After any fromJSON this field is non-null, so null reaches this line only when a setter
    // cleared it.
    ProtocolFieldHelper.putOptionalField(json, "lottoConfigMsg", lottoConfigMsg == null ? null : lottoConfigMsg.toJSON());

    return json;
  }


  public String getUserID() {
    return userID;
  }

  public void setUserID(String userID) {
    this.userID = userID;
  }

  public String getLottoID() {
    return lottoID;
  }

  public void setLottoID(String lottoID) {
    this.lottoID = lottoID;
  }

  public String getLottoTransactionID() {
    return lottoTransactionID;
  }

  public void setLottoTransactionID(String lottoTransactionID) {
    this.lottoTransactionID = lottoTransactionID;
  }

  public String getLottoDate() {
    return lottoDate;
  }

  public void setLottoDate(String lottoDate) {
    this.lottoDate = lottoDate;
  }

  public Long getLottoTime() {
    return lottoTime;
  }

  public void setLottoTime(Long lottoTime) {
    this.lottoTime = lottoTime;
  }

  public String getLottoAwardCode() {
    return lottoAwardCode;
  }

  public void setLottoAwardCode(String lottoAwardCode) {
    this.lottoAwardCode = lottoAwardCode;
  }

  public Integer getLottoStatus() {
    return lottoStatus;
  }

  public void setLottoStatus(Integer lottoStatus) {
    this.lottoStatus = lottoStatus;
  }

  public LottoConfigMsgResponsePayload getLottoConfigMsg() {
    return lottoConfigMsg;
  }

  /**
   * Passing null here leaves "lottoConfigMsg" out of a later toJSON result.
   */
  public void setLottoConfigMsg(LottoConfigMsgResponsePayload lottoConfigMsg) {
    this.lottoConfigMsg = lottoConfigMsg;
  }

  public LottoShootAwardsMsgResponsePayload getLottoShootAwardsMsg() {
    return lottoShootAwardsMsg;
  }

  /**
   * As with setLottoConfigMsg, a null here makes toJSON pass null for lottoShootAwardsMsg, and the
   * next fromJSON creates a new instance.
   */
  public void setLottoShootAwardsMsg(LottoShootAwardsMsgResponsePayload lottoShootAwardsMsg) {
    this.lottoShootAwardsMsg = lottoShootAwardsMsg;
  }
}
