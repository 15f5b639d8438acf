package com.selsalor.app.bean;

import java.io.Serializable;

public class GoodWay implements Serializable {
}
