/*
 * Builds the request that checks whether the user has applied for ThanksGiving. The constructor
 * sets the code and name from YYLActionInfo and attaches a parameter object that has no fields.
 */
package com.qualezo.yyl.protocol.UserCheckThanksGiving;

import com.qualezo.protocol.QualezoBaseRequest;
import com.qualezo.yyl.protocol.YYLActionInfo;

/*
 * @title 检查用户是否申请过ThanksGiving
 */

public class UserCheckThanksGivingRequest extends QualezoBaseRequest {


    public UserCheckThanksGivingRequest(){
        this.setActionCode(YYLActionInfo.UserCheckThanksGivingAction.code());
        this.setActionName(YYLActionInfo.UserCheckThanksGivingAction.actionName());
        this.parameter=new UserCheckThanksGivingRequestParameter();
    }
}
