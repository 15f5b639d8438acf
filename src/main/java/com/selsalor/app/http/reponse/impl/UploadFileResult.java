package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.http.reponse.Result;

public class UploadFileResult extends Result {
}
