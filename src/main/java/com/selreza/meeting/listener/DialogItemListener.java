package com.selreza.meeting.listener;

/**
 * list 点击·· 回调接口
 */
public interface DialogItemListener {
    /**
     * Receives the text of the tapped list item.
     */
    void itemClick(String itemStr);
}
