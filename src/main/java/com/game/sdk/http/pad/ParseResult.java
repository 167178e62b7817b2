/*
 * Decodes the server's reply envelope. requestServerResult decides success from the result code
 * and shows the server message for the "02" and "03" codes. requestServer extracts the "data"
 * field, decodes it with the caller's type, and caches its raw text under the request path.
 * BasePresenter calls both for each reply.
 */
package com.game.sdk.http.pad;

import android.text.TextUtils;
import android.widget.Toast;

import com.game.sdk.model.BaseReceivedModel;
import com.game.sdk.util.AppConfig;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class ParseResult {
    public static ParseResult parseResult;

    /**
     * Created lazily on first use, without locking; the shown callers are Retrofit callbacks.
     */
    public static ParseResult instance() {
        if (parseResult == null) {
            parseResult = new ParseResult();
        }
        return parseResult;
    }

    public Object requestServer(String methodName, String result, TypeToken<?> typeToken) {
        Object data = null;
        try {
            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonBaseReceivedModel = new JSONObject(result);
                // Returns an empty string when "data" is missing; Gson then gives null, and that
                // empty string is still cached.
                String strJsonData = jsonBaseReceivedModel.optString("data");
                data = BasePresenter.gson.fromJson(strJsonData, typeToken.getType());
                // Caching happens only after decoding succeeds, so the latest successful data for
                // each path is kept.
                AppConfig.setStringConfig(methodName, strJsonData);
            }
        } catch (JSONException | JsonParseException e) {
            e.printStackTrace();
        }
        return data;
    }

    public boolean requestServerResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            BaseReceivedModel resultModel = commonResult(result);
            if (resultModel != null) {
                // Success is only "01". "02" and "03" show the server message and return false;
                // any other code returns false silently. Example: result "02" with message "x"
                // shows a toast "x" and returns false.
                if ("01".equals(resultModel.getResult())) {
                    return true;
                } else if ("02".equals(resultModel.getResult())) {
                        Toast.makeText(AppConfig.getContext(), resultModel.getMessage(), Toast.LENGTH_SHORT).show();
                } else if ("03".equals(resultModel.getResult())) {
                        Toast.makeText(AppConfig.getContext(), resultModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
        return false;
    }

    /**
     * Any parse exception is swallowed and null is returned, which requestServerResult treats as
     * failure.
     */
    private BaseReceivedModel commonResult(String result) {
        BaseReceivedModel baseReceivedModel = null;
        TypeToken<BaseReceivedModel> typeToken = new TypeToken<BaseReceivedModel>() {
        };
        try {
            baseReceivedModel = BasePresenter.gson.fromJson(result, typeToken.getType());
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return baseReceivedModel;
    }
}
