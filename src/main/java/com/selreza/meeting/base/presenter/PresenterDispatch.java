/*
 * Forwards view attach and detach to each presenter held in a PresenterProviders store, so a view
 * with several presenters needs only one call in each direction.
 */
package com.selreza.meeting.base.presenter;

import com.selreza.meeting.base.view.BaseView;

import java.util.Map;
import java.util.Set;

/**
 * 类描述：将attach/detach分发给所有已存放的Presenter
 */

public class PresenterDispatch {
    private PresenterProviders mProviders;

    public PresenterDispatch(PresenterProviders providers) {
        this.mProviders = providers;
    }

    public <P extends BasePresenter> void attachView(Object view) {
        // The view is cast to BaseView, so passing any other type throws a ClassCastException at
        // the first non-null presenter.
        Set<Map.Entry<String, P>> map = mProviders.getPresenterStore().getMap().entrySet();
        for (Map.Entry<String, P> entry : map) {
            P presenter = entry.getValue();
            // Null entries in the store are skipped.
            if (presenter != null) {
                presenter.attachView((BaseView) view);
            }
        }
    }

    public <P extends BasePresenter> void detachView() {
        Set<Map.Entry<String, P>> entrySet = mProviders.getPresenterStore().getMap().entrySet();
        for (Map.Entry<String, P> entry : entrySet) {
            P presenter = entry.getValue();
            if (presenter != null) {
                presenter.detachView();
            }
        }
    }
}
