/*
 * Converts a JSON response body into T through a Gson TypeAdapter, reading the top-level object as
 * an envelope with errorcode, message and data members. When errorcode parses to 0, only the data
 * member is adapted; otherwise the whole envelope is. The reader is closed in every case.
 */
package com.fenvatec.externals.retrofit;

import com.fenvatec.yuanpinxiaoke.common.Utils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverterEx<T> implements Converter<ResponseBody, T> {
    private static Integer SUCCESS = 0;
    private static String DATA = "data";
    private static String ERROR_CODE = "errorcode";
    private static String MESSAGE = "message";
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverterEx(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        Reader reader = value.charStream();
        // 解析失败时也要在finally里关闭reader
        try {
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = jsonParser.parse(reader).getAsJsonObject();
        
            // 解析状态码和提示信息
            Integer errorCode = Integer.valueOf(jsonObject.get(ERROR_CODE).getAsString());
            jsonObject.get(MESSAGE).getAsString();

            // 成功则解析data，否则解析全部responseText
            if (errorCode == SUCCESS) {
                return adapter.fromJsonTree(jsonObject.get(DATA));
            } else {
                return adapter.fromJsonTree(jsonObject);
            }
        } finally {
            Utils.closeQuietly(reader);
        }
    }
}
