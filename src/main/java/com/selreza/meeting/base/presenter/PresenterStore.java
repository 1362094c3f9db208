/*
 * Keeps presenters in a HashMap keyed by name.
 */
package com.selreza.meeting.base.presenter;

import java.util.HashMap;

/**
 * 类 描述：存放所有该目录所使用的Presenter
 */

public class PresenterStore<P extends BasePresenter> {
    private static final String DEFAULT_KEY = "PresenterStore.DefaultKey";
    private HashMap<String, P> mMap;

    public PresenterStore() {
        this.mMap = new HashMap<>();
    }

    final void put(String key, P p) {
        // Keys are prefixed, so put("a", p) stores p under "PresenterStore.DefaultKey:a". get
        // applies the same prefix, and a repeated key replaces the earlier presenter.
        this.mMap.put(DEFAULT_KEY + ":" + key, p);
    }

    final P get(String key) {
        return this.mMap.get(DEFAULT_KEY + ":" + key);
    }

    public final void clear() {
        this.mMap.clear();
    }

    public int getSize() {
        return this.mMap.size();
    }

    /**
     * Returns the live map with prefixed keys; PresenterDispatch iterates it.
     */
    HashMap<String, P> getMap() {
        return this.mMap;
    }

}
