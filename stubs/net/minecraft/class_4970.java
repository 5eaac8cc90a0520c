// Stand-in for Minecraft's AbstractBlock (class_4970), with its Settings and AbstractBlockState; see README.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

/**
 * Base of every block: keeps its settings and declares the overridable hooks (use, shapes, state
 * replacement, neighbour updates, ticks...). The defaults do the plain thing: nothing, pass, a
 * full cube, no comparator output.
 */
public abstract class class_4970 {
    protected final class_2251 settings;

    public class_4970(class_2251 settings) {
        this.settings = settings;
    }

    /** The settings this block was made with. */
    public class_2251 getSettings() {
        return settings;
    }

    protected abstract MapCodec<? extends class_2248> method_53969();

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** Outline: a full cube (nothing for air). */
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return settings.air ? class_259.method_1073() : class_259.method_1077();
    }

    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return settings.collidable ? method_9530(state, world, pos, context) : class_259.method_1073();
    }

    /** Called on the old state when the block at pos is replaced; drops the block entity if the block changed. */
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (state.method_31709() && !newState.method_27852(state.method_26204())) {
            world.method_8544(pos);
        }
    }

    /** Called on the new state after it was put into the world. */
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
    }

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    protected boolean method_9498(class_2680 state) {
        return false;
    }

    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        return 0;
    }

    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected boolean method_9542(class_2680 state) {
        return settings.randomTicks;
    }

    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    protected class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
        return null;
    }

    protected class_3610 method_9545(class_2680 state) {
        return class_3612.field_15906.method_15785();
    }

    /** Block settings: a builder whose values the block keeps. */
    public static class class_2251 {
        float hardness;
        float resistance;
        boolean toolRequired;
        boolean opaque = true;
        boolean collidable = true;
        boolean randomTicks;
        boolean burnable;
        boolean air;
        boolean replaceable;
        ToIntFunction<class_2680> luminance = state -> 0;
        class_3620 mapColor = class_3620.field_16008;
        class_2766 instrument = class_2766.field_12648;
        class_2498 soundGroup = class_2498.field_11547;

        protected class_2251() {
        }

        public static class_2251 method_9637() {
            return new class_2251();
        }

        /** A copy of another block's settings (as they are now). */
        public static class_2251 method_9630(class_4970 block) {
            class_2251 s = new class_2251();
            class_2251 o = block.settings;
            s.hardness = o.hardness;
            s.resistance = o.resistance;
            s.toolRequired = o.toolRequired;
            s.opaque = o.opaque;
            s.collidable = o.collidable;
            s.randomTicks = o.randomTicks;
            s.burnable = o.burnable;
            s.air = o.air;
            s.replaceable = o.replaceable;
            s.luminance = o.luminance;
            s.mapColor = o.mapColor;
            s.instrument = o.instrument;
            s.soundGroup = o.soundGroup;
            return s;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }

        public class_2251 method_9618() {
            return method_9629(0.0F, 0.0F);
        }

        public class_2251 method_29292() { this.toolRequired = true; return this; }
        public class_2251 method_22488() { this.opaque = false; return this; }
        public class_2251 method_9634() { this.collidable = false; this.opaque = false; return this; }
        public class_2251 method_9640() { this.randomTicks = true; return this; }
        public class_2251 method_50013() { this.burnable = true; return this; }
        public class_2251 method_26250() { this.air = true; return this; }
        public class_2251 method_51371() { this.replaceable = true; return this; }
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { this.luminance = luminance; return this; }
        public class_2251 method_31710(class_3620 color) { this.mapColor = color; return this; }
        public class_2251 method_51368(class_2766 instrument) { this.instrument = instrument; return this; }
        public class_2251 method_9626(class_2498 sounds) { this.soundGroup = sounds; return this; }

        public float getHardness() { return hardness; }
        public float getResistance() { return resistance; }
        public boolean isToolRequired() { return toolRequired; }
        public boolean isOpaque() { return opaque; }
        public boolean isCollidable() { return collidable; }
        public boolean hasRandomTicks() { return randomTicks; }
        public boolean isBurnable() { return burnable; }
        public ToIntFunction<class_2680> getLuminance() { return luminance; }
        public class_3620 getMapColor() { return mapColor; }
        public class_2766 getInstrument() { return instrument; }
        public class_2498 getSoundGroup() { return soundGroup; }
    }

    /** Block state base: the block plus its property values; asks the block for behaviour. */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        public class_2248 method_26204() {
            return field_24739;
        }

        public boolean method_27852(class_2248 block) {
            return field_24739 == block;
        }

        public boolean method_26164(class_6862<class_2248> tag) {
            return class_3481.isIn(field_24739, tag);
        }

        public boolean method_26215() {
            return field_24739.settings.air;
        }

        public boolean method_45474() {
            return field_24739.settings.replaceable;
        }

        /** canReplace: a replaceable state (or air) gives way to a placement. */
        public boolean method_26166(class_1750 context) {
            // The placement context is ignored; Minecraft's default also refuses when the stack
            // being placed is this block's own item.
            return method_26215() || method_45474();
        }

        public boolean method_26225() {
            return field_24739.settings.opaque;
        }

        public float method_26214(class_1922 world, class_2338 pos) {
            return field_24739.settings.hardness;
        }

        public boolean method_29291() {
            return field_24739.settings.toolRequired;
        }

        public int method_26213() {
            return field_24739.settings.luminance.applyAsInt((class_2680) this);
        }

        public boolean method_31709() {
            return field_24739 instanceof class_2343;
        }

        public class_2498 method_26231() {
            return field_24739.settings.soundGroup;
        }

        public class_2464 method_26217() {
            return field_24739.method_9604((class_2680) this);
        }

        public class_3610 method_26227() {
            return field_24739.method_9545((class_2680) this);
        }

        public boolean method_26184(class_4538 world, class_2338 pos) {
            return field_24739.method_9558((class_2680) this, world, pos);
        }

        /** A player uses the block: the block's onUse. */
        public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
            return field_24739.method_55766((class_2680) this, world, hit.method_17777(), player, hit);
        }

        public class_3908 method_26196(class_1937 world, class_2338 pos) {
            return field_24739.method_17454((class_2680) this, world, pos);
        }

        public class_265 method_26218(class_1922 world, class_2338 pos) {
            return field_24739.method_9530((class_2680) this, world, pos, class_3726.method_16194());
        }

        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return field_24739.method_9549((class_2680) this, world, pos, class_3726.method_16194());
        }

        /** A solid block: collidable and occupying the full cube. */
        public boolean method_26212(class_1922 world, class_2338 pos) {
            return field_24739.settings.collidable && method_26220(world, pos).isFullCube();
        }

        /** An opaque block occupying the full cube. */
        public boolean method_26216(class_1922 world, class_2338 pos) {
            return field_24739.settings.opaque && method_26218(world, pos).isFullCube();
        }

        /** Whether mobs of the type may spawn on this block: it must be solid. */
        public boolean method_26170(class_1922 world, class_2338 pos, class_1299<?> type) {
            // Only solidity is checked; Minecraft's default also needs a solid full top face and a
            // luminance below 14.
            return method_26212(world, pos);
        }

        public int method_26195(class_1922 world, class_2338 pos, class_2350 direction) {
            return field_24739.method_9524((class_2680) this, world, pos, direction);
        }

        /** What the block drops: one of its item, if it has one (the stand-in has no loot tables). */
        public List<class_1799> method_26189(class_8567.class_8568 builder) {
            // The builder and its parameters (tool, entity, luck) go unused here, while Minecraft
            // rolls the block's loot table with them.
            return field_24739.droppedStacks();
        }
    }
}
