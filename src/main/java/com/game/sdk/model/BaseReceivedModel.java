package com.game.sdk.model;

/**
 * Envelope of every Retrofit reply: result code ("01" ok, "02"/"03" refused), message and raw data.
 */
public class BaseReceivedModel {

    private String result;
    private String message;
    private Object data;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
