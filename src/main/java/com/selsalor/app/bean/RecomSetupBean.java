package com.selsalor.app.bean;

import java.io.Serializable;

public class RecomSetupBean implements Serializable {
    private int CkLevel;
    private String Level1;
    private String Level2;
    private String Level3;
    private String Level4;
    private String Level5;
    private String Level6;
    private String Level7;
    private String Level8;
    private int Recommendedway;

    public int getCkLevel() {
        return CkLevel;
    }

    public String getLevel1() {
        return Level1;
    }

    public String getLevel2() {
        return Level2;
    }

    public String getLevel3() {
        return Level3;
    }

    public String getLevel4() {
        return Level4;
    }

    public String getLevel5() {
        return Level5;
    }

    public String getLevel6() {
        return Level6;
    }

    public String getLevel7() {
        return Level7;
    }

    public String getLevel8() {
        return Level8;
    }

    public int getRecommendedway() {
        return Recommendedway;
    }
}
