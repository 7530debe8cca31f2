// Stand-in for the chart library's Entry: one (x, y) point, with the modified version's needDrawPoint flag.
package com.github.mikephil.charting.data;

public class Entry {

    private float x;
    private float y;
    private boolean drawPoint;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    /** Marks a point to be drawn as a dot when no line segment reaches it (see LineData.setNeedBreakPoint). */
    public void setNeedDrawPoint(boolean needDrawPoint) {
        this.drawPoint = needDrawPoint;
    }

    public boolean getNeedDrawPoint() {
        return drawPoint;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
