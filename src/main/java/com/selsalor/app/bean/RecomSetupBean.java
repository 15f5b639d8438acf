/*
 * Read-only recommendation settings: eight level values as doubles, plus CkLevel and
 * Recommendedway as ints.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

public class RecomSetupBean implements Serializable {
    /**
     * CkLevel sits next to the eight levels, but nothing here limits it or ties it to them. Any
     * check on which levels apply belongs to the caller.
     */
    private int CkLevel;
    /**
     * SendJson carries the same eight levels as text, so values read here must be formatted before
     * going that way.
     */
    private double Level1;
    private double Level2;
    private double Level3;
    private double Level4;
    private double Level5;
    private double Level6;
    private double Level7;
    private double Level8;
    private int Recommendedway;

    public int getCkLevel() {
        return CkLevel;
    }

    public double getLevel1() {
        return Level1;
    }

    public double getLevel2() {
        return Level2;
    }

    public double getLevel3() {
        return Level3;
    }

    public double getLevel4() {
        return Level4;
    }

    public double getLevel5() {
        return Level5;
    }

    public double getLevel6() {
        return Level6;
    }

    public double getLevel7() {
        return Level7;
    }

    public double getLevel8() {
        return Level8;
    }

    public int getRecommendedway() {
        return Recommendedway;
    }
}
