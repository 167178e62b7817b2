/*
 * Single-method callback that hands an implementer an int position and a View.
 */
package com.quasanex.app.huov9.impl;

import android.view.View;

public interface OnSignedSuccess {
    public void onSignedSuccess(int position, View view);
}
