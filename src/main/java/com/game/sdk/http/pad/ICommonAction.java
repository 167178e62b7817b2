/*
 * Receives decoded data, the request path and the server result code.
 */
package com.game.sdk.http.pad;

public interface ICommonAction {

    void obtainData(Object object, String methodName, String result);
}
