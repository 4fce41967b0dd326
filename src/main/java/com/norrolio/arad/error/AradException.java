/*
 * Unchecked exception that carries a server error code string alongside its message, both fixed at
 * construction.
 */
package com.norrolio.arad.error;

/**
 * 服务器返回的业务错误：getMessage() 是可直接展示给用户的信息，getError_code() 是服务器的错误码。
 */
public class AradException extends RuntimeException {

    private final String errorCode;

    public AradException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * 服务器的错误码，例如 "501"、"008"
     */
    public String getError_code() {
        return errorCode;
    }
}
