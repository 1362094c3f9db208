/*
 * View and presenter both declare an upload taking a path; neither extends a base presenter.
 */
package com.selreza.meeting.contract;

import com.selreza.meeting.base.view.BaseView;

public interface UploadContract {

    interface View extends BaseView {
         void upload(String path);
    }


    interface Presenter  {
         void upload(String path);
    }


}
