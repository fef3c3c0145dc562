/*
 * Gson fills error and results by name; callers check isError before using results.
 */
package org.raphets.history.http;

/**
 * gank.io 接口的外层结构：error 为 false 时 results 即数据。
 */
public class GirlResponse<T> {
    private boolean error;
    private T results;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    /**
     * May be null when error is true.
     */
    public T getResults() {
        return results;
    }

    public void setResults(T results) {
        this.results = results;
    }
}
