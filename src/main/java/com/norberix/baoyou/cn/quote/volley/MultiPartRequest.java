package com.norberix.baoyou.cn.quote.volley;

import java.io.File;
import java.util.Map;

/**
 * Multipart Entity.
 */
public interface MultiPartRequest {
    /**
     * Returns the file params.
     */
    Map<String, File> getFileUploads();

    /**
     * Returns the string params.
     */
    Map<String, String> getStringUploads();

    /**
     * Adds a file param.
     */
    void addFileUpload(String param, File fileUpload);

    /**
     * Adds a string param.
     */
    void addStringUpload(String param, String stringUpload);

}
