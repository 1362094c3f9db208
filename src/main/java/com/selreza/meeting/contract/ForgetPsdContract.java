/*
 * Declares password reset: the presenter checks a login name and submits the new password with a
 * code, and the view inherits the verification-code view.
 */
package com.selreza.meeting.contract;

public class ForgetPsdContract {

    public interface View extends VerificationCodeConstract.View {
         void checkLoginName(String name);
         void success(String msg);
    }

    public interface Presenter{
         void forgetPsd(String loginName, String password, String repeatPsd, String verificationCode);
         void checkLoginName(String loginName);
    }
}
