package com.lanrobex.app.scan.car;

/**
 * A plate read by the recognizer, posted to the plate screen.
 */
public class PlateInfo {

    public String plateName;

    public PlateInfo() {
    }

    public PlateInfo(String plateName) {
        this.plateName = plateName;
    }
}
