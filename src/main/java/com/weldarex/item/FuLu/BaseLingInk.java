package com.weldarex.item.FuLu;

import net.minecraft.class_1792;

/**
 * 五行基础灵墨
 */
public class BaseLingInk extends class_1792 {
    /**
     * Five element values fixed at construction and exposed only through the getters below.
     */
    private final double wooden,fire,earth,metal,water;
    /**
     * 构造函数
     * @param wooden 木属性
     * @param fire 火属性
     * @param earth 土属性
     * @param metal 金属性
     * @param water 水属性
     */
    public BaseLingInk(double wooden,double fire,double earth,double metal,double water) {
        // Starts from fresh default settings, so no stack limit or component is set here.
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
