/*
 * Keeps a current amount named type under a ceiling typeMax and serializes both through CODEC as
 * "type" and "type_max". Add raises the amount up to the ceiling and reports how much fit, while
 * Dec lowers it but never below zero.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_3532;

public class TypeMaxManaAdd {
    public static final Codec<TypeMaxManaAdd> CODEC = RecordCodecBuilder.create(instance -> {
        return instance.group(
                Codec.INT.fieldOf("type").forGetter(TypeMaxManaAdd::getType),
                Codec.INT.fieldOf("type_max").forGetter(TypeMaxManaAdd::getMaxType)
        ).apply(instance, TypeMaxManaAdd::new);
    });
    private volatile int type;
    private volatile int typeMax;

    public TypeMaxManaAdd(int type,int typeMax){
        this.type = class_3532.method_15340(type, 0, typeMax);
        this.typeMax =Math.max(typeMax, 0);
    }

    public TypeMaxManaAdd(){
        this(0,50);
    }

    public Integer getType(){
        int currentType = this.type;
        return currentType;
    }

    public Integer getMaxType(){
        int currentMaxType = this.typeMax;
        return currentMaxType;
    }

    /**
     * Returns the amount actually taken: with type 45 and typeMax 50, Add(10) finds 55 over the
     * ceiling, sets type to 50 and returns 5.
     */
    public Integer Add(int add) {
        int currenttype = this.type+add;
        if(currenttype <=this.typeMax){
            this.type = currenttype;
            return add;
        }
        int remain=this.typeMax-this.type;
        this.type = this.typeMax;
        return remain;
    }

    public void Dec(int dec){
        int currenttype = Math.max(0, this.type-dec);
        this.type = currenttype;
    }
}
