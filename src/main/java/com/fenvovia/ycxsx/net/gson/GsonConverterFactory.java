/*
 * Each converter reads the whole body as text, closes it, parses it into a JSON tree, runs the
 * status check on objects, then maps that same tree onto the declared type through an adapter from
 * the shared Gson. Parse and mapping failures become APIException with code 3003.
 */
package com.fenvovia.ycxsx.net.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 用 Gson 把响应体转换成接口声明的 bean。
 * 带 code 字段的响应原样交给调用方（各页面自己判断 code 为 "200" 或其他值）；
 * 没有 code、而 status 字段报告失败的响应（如网关返回的错误体）抛出 APIException(status)；
 * 空响应体、非 JSON 或与 bean 类型不符的响应抛出 APIException(3003)。
 * ResponseBody 类型的接口由 Retrofit 内置转换器处理，不经过这里。
 */
public final class GsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    public static GsonConverterFactory create() {
        // A default Gson, with no registered adapters or naming policy.
        return new GsonConverterFactory(new Gson());
    }

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(gson, type);
    }

    static final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final Type type;

        GsonResponseBodyConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            String json;
            try {
                // An IOException while reading propagates unwrapped; finally closes the body
                // either way.
                json = value.string();
            } finally {
                value.close();
            }
            JsonElement element;
            try {
                element = JsonParser.parseString(json);
            } catch (JsonParseException e) {
                throw new APIException(APIException.PARSE_ERROR, "响应不是 JSON: " + e.getMessage(), e);
            }
            if (element == null || element.isJsonNull()) {
                throw new APIException(APIException.PARSE_ERROR, "响应体为空");
            }
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                JsonElement status = object.get("status");
                // Only objects lacking code whose status is a JSON number are checked. Example:
                // {"status":404,"error":"Not Found"} throws APIException(404, "Not Found"), while
                // {"status":"404"} or {"code":"500","status":404} goes on to mapping.
                if (!object.has("code") && status != null && status.isJsonPrimitive()
                        && ((JsonPrimitive) status).isNumber()) {
                    int code = status.getAsInt();
                    if (code < 200 || code >= 300) {
                        // Prefers message over error; if neither is a primitive the text is
                        // "status " plus the number, e.g. "status 502".
                        JsonElement message = object.has("message") ? object.get("message") : object.get("error");
                        throw new APIException(code, message != null && message.isJsonPrimitive() ? message.getAsString() : "status " + code);
                    }
                }
            }
            try {
                @SuppressWarnings("unchecked")
                T result = (T) gson.getAdapter(TypeToken.get(type)).fromJsonTree(element);
                return result;
            } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
                throw new APIException(APIException.PARSE_ERROR, "响应与 " + type + " 不符: " + e.getMessage(), e);
            }
        }
    }
}
