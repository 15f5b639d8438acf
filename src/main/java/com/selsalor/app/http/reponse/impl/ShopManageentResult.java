package com.selsalor.app.http.reponse.impl;

import com.selsalor.app.http.reponse.Result;

public class ShopManageentResult extends Result {
}
