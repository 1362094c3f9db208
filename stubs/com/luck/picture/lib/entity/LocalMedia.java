/*
 * Stand-in for the picture picker's picked item: not the real library. The stand-in does not
 * compress, so the compress path is the picture's own path.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return path;
    }
}
