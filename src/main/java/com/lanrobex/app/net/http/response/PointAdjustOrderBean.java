package com.lanrobex.app.net.http.response;

import java.io.Serializable;

public class PointAdjustOrderBean implements Serializable {
}
