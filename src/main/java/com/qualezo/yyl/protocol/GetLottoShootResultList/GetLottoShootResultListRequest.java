/*
 * Builds the request for the lotto shoot result list action, tagged with that action's code and
 * name, with a fresh parameter object (index 1, count 20, arrow 0).
 */
package com.qualezo.yyl.protocol.GetLottoShootResultList;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

public class GetLottoShootResultListRequest extends QualezoBaseRequest {

  public GetLottoShootResultListRequest () {
    setActionCode(YYLActionInfo.GetLottoShootResultListAction.code());
    setActionName(YYLActionInfo.GetLottoShootResultListAction.name());
    parameter = new GetLottoShootResultListRequestParameter();
  }

}
