/*
 * The presenter requests a code for a phone number and type, driving the given countdown timer,
 * and the view adds nothing to BaseView.
 */
package com.selreza.meeting.contract;

import com.selreza.meeting.base.view.BaseView;
import com.selreza.meeting.utils.TimerCountDown;

public class VerificationCodeConstract {

    public interface View extends BaseView {
    }

    public interface Presenter {
        void getVerificationCode(String phone, String type, TimerCountDown timer);
    }
}
