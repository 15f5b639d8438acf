/*
 * Typed response for an upload that carries one string field beside what Result holds.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.http.reponse.Result;

/**
 * 图片上传：sourceUrl 是上传后的地址
 */
public class UploadFileResult extends Result {
    private String sourceUrl;

    public String getSourceUrl() {
        return sourceUrl;
    }
}
