/*
 * Callbacks a view exposes so observers and presenters can show feedback and reach a Context.
 */
package com.selreza.meeting.base.view;

import android.content.Context;

/**
 * Base集合View
 */

public interface BaseView {
    void showToast(String text);

    void showLoadingDialog();

    void hideLoadingDialog();

    Context getContext();
}
