/*
 * Response envelope carrying a single MemberMessage object in data.
 */
package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.bean.MemberMessage;
import com.selsalor.app.http.reponse.Result;

public class MemberMessageResult extends Result {
    private MemberMessage data;

    public MemberMessage getData() {
        return data;
    }
}
