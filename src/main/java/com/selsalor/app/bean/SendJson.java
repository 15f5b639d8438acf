/*
 * Eight level values fixed by the constructor, all as text, with no accessors.
 */
package com.selsalor.app.bean;

import java.io.Serializable;

/**
 * 推荐奖励 1 到 8 级的比例，随 recommendProportion 提交
 */
public class SendJson implements Serializable {
    private String Level1;
    private String Level2;
    private String Level3;
    private String Level4;
    private String Level5;
    private String Level6;
    private String Level7;
    private String Level8;

    /**
     * Parameters map one to one onto Level1 through Level8 in order. All eight must always be
     * passed, so unused levels still need a value, for example null.
     */
    public SendJson(String Level1, String Level2, String Level3, String Level4, String Level5, String Level6, String Level7, String Level8) {
        this.Level1 = Level1;
        this.Level2 = Level2;
        this.Level3 = Level3;
        this.Level4 = Level4;
        this.Level5 = Level5;
        this.Level6 = Level6;
        this.Level7 = Level7;
        this.Level8 = Level8;
    }
}
