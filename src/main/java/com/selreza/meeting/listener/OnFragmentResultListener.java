/*
 * Callback interface that hands its implementer a request code, a result code and an Intent.
 */
package com.selreza.meeting.listener;

import android.content.Intent;

public interface OnFragmentResultListener {
    void OnFragmentResult(int requestCode, int resultCode, Intent data);
}
