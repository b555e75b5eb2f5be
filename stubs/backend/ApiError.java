/*
 * Part of the backend stand-in program (BackendServer): a refused call, answered as
 * Result{code, msg} (WxResult{result 0, info} on the WeChat calls).
 */
package backend;

final class ApiError extends RuntimeException {
    final int code;

    ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
