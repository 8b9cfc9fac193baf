package com.fenvovia.ycxsx.net.gson;

/**
 * 接口异常：响应体解析失败（code 3003），或响应体的 status 字段报告失败（code 为该状态值）。
 * DefaultObserver 把 3003 当作解析错误，其余 code 当作连接错误。
 */
public class APIException extends RuntimeException {

    /**
     * 响应体为空、不是 JSON 或与目标类型不符
     */
    public static final int PARSE_ERROR = 3003;

    private final int code;

    public APIException(int code, String message) {
        super(message);
        this.code = code;
    }

    public APIException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
