/*
 * Response envelope whose data Gson fills with a list of FileBean; it stays null if absent.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.FileBean;
import com.selsalor.app.http.reponse.Result;

import java.util.ArrayList;

/**
 * 自定义属性
 */
public class FileListResult extends Result {
    private ArrayList<FileBean> data;

    public ArrayList<FileBean> getData() {
        return data;
    }
}
