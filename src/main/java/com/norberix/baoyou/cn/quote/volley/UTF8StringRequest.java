package com.norberix.baoyou.cn.quote.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

/**
 * Volley GET request whose body is always decoded as UTF-8, whatever the response headers say.
 */
public class UTF8StringRequest extends StringRequest {

    /**
     * Always a GET request; no constructor here takes another method.
     */
    public UTF8StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported; fall back to the platform charset anyway.
            parsed = new String(response.data);
        }
        // Cache headers still come from the response, so caching follows the server even though
        // the declared charset is ignored.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
