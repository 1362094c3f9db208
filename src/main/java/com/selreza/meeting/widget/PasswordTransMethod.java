/*
 * Masks password text as asterisks. getTransformation wraps the source in Stars, which keeps the
 * source's length but answers every character and every substring with asterisks. getInstance
 * hands out one shared instance, created on first use.
 */
package com.selreza.meeting.widget;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * 密码输入框以 * 显示
 */
public class PasswordTransMethod extends PasswordTransformationMethod {
    private static PasswordTransMethod instance;

    public static PasswordTransMethod getInstance() {
        if (instance == null) {
            instance = new PasswordTransMethod();
        }
        return instance;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new Stars(source);
    }

    private static class Stars implements CharSequence {
        private final CharSequence source;

        Stars(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            // Length follows the source, so the mask tracks changes to a mutable source.
            return source.length();
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return new Stars(source.subSequence(start, end));
        }

        @Override
        public String toString() {
            // Builds a string of length() asterisks, e.g. *** for three characters.
            return new String(new char[length()]).replace('\0', '*');
        }
    }
}
