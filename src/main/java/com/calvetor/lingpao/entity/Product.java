package com.calvetor.lingpao.entity;

/**
 * One quoted product row: its name on the left, its figures on the right.
 */
public class Product {

    /**
     * Nothing in this class writes the fields, so without outside filling every number reads 0.0
     * and name reads null.
     */
    private String name;
    private double last;
    private double sell;
    private double upDownRate;
    private double open;
    private double high;
    private double low;

    public String getName() {
        return name;
    }

    public double getLast() {
        return last;
    }

    public double getSell() {
        return sell;
    }

    public double getUpDownRate() {
        return upDownRate;
    }

    public double getOpen() {
        return open;
    }

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }
}
