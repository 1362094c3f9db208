/*
 * Declares registration: the presenter checks a login name and registers with password,
 * confirmation and code, and the view inherits the verification-code view.
 */
package com.selreza.meeting.contract;

public class SignUpContract {

    public interface View extends VerificationCodeConstract.View{
        void registerSucceed();
        void checkLoginName(String name);
    }

    public interface Presenter {
        void checkLoginName(String loginName);
        void doRegister(String loginName, String password, String confirmPassword, String verificationCode);
    }
}
