/*
 * A Volley GET request that saves the raw response body to the file at the given download path.
 * Its string result is that path. Volley calls parseNetworkResponse to write the bytes, then
 * passes the returned string to deliverResponse, which forwards it to the listener if one was
 * given.
 */
package com.norberix.baoyou.cn.quote.volley;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class DownloadRequest extends Request<String> {
    private final Response.Listener<String> mListener;
    private final String mDownloadPath;

    public DownloadRequest(String url, String download_path, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.mDownloadPath = download_path;
        this.mListener = listener;
    }

    @Override
    protected void deliverResponse(String response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed = null;
        try {
            byte[] data = response.data;
            FileOutputStream fileOutputStream = new FileOutputStream(mDownloadPath);
            try {
                fileOutputStream.write(data);
            } finally {
                // Closing in finally releases the file handle even when write throws.
                fileOutputStream.close();
            }
            // Set only after both the write and the close succeed, so a failed write leaves parsed
            // null.
            parsed = this.mDownloadPath;
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A failed write is still returned as a success, so the listener receives an empty string
        // and the error listener is not called.
        if (TextUtils.isEmpty(parsed)) {
            parsed = "";
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
