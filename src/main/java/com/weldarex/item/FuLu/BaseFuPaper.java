/*
 * Defines an item that holds five fixed element values (wood, fire, earth, metal, water), set once
 * in the constructor and only read back through the getters.
 */
package com.weldarex.item.FuLu;

import net.minecraft.class_1792;

/**
 * 五色基础符纸
 */
public class BaseFuPaper extends class_1792 {
    /**
     * The values are final and not checked, so any double, including negative ones, is kept as
     * given.
     */
    private final double wooden,fire,earth,metal,water;
    public BaseFuPaper(double wooden,double fire,double earth,double metal,double water) {
        super(new class_1792.class_1793());
        this.wooden = wooden;
        this.fire = fire;
        this.earth = earth;
        this.metal = metal;
        this.water = water;
    }
    public double getWooden() {
        return wooden;
    }
    public double getFire() {
        return fire;
    }
    public double getEarth() {
        return earth;
    }
    public double getMetal() {
        return metal;
    }
    public double getWater() {
        return water;
    }
}
