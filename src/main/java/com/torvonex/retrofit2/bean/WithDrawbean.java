/*
 * Holds two money amounts as double, an int incount and a boolean wechat, with plain accessors and
 * no logic; unset values read as 0.0, 0 and false.
 */
package com.torvonex.retrofit2.bean;

public class WithDrawbean {
    /**
     * A double cannot hold most decimal fractions exactly; for example, 0.1 + 0.2 gives
     * 0.30000000000000004, so sums of these amounts need rounding before display.
     */
    private double incomemoney;
    private double drawalmoney;
    private int incount;
    private boolean wechat;

    public boolean isWechat() {
        return wechat;
    }

    public void setWechat(boolean wechat) {
        this.wechat = wechat;
    }

    public double getIncomemoney() {
        return incomemoney;
    }

    public void setIncomemoney(double incomemoney) {
        this.incomemoney = incomemoney;
    }

    public double getDrawalmoney() {
        return drawalmoney;
    }

    public void setDrawalmoney(double drawalmoney) {
        this.drawalmoney = drawalmoney;
    }

    public int getIncount() {
        return incount;
    }

    public void setIncount(int incount) {
        this.incount = incount;
    }
}
