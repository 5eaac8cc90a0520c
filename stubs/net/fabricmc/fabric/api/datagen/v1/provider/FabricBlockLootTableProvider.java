// Stand-in for Fabric's FabricBlockLootTableProvider; see README.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_104;
import net.minecraft.class_173;
import net.minecraft.class_1792;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1935;
import net.minecraft.class_219;
import net.minecraft.class_223;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5341;
import net.minecraft.class_55;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_77;
import net.minecraft.class_79;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_85;
import net.minecraft.class_94;

/**
 * Generates block loot tables. generate (method_10379) gives blocks their tables with the helpers
 * below; each table is kept under the block's key, blocks/<path> in the block's namespace. A
 * block given a table twice keeps the last one.
 */
public abstract class FabricBlockLootTableProvider implements class_2405 {
    protected final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registryLookupFuture;
    /** The registry lookup (set once the lookup future has completed). */
    protected class_7225.class_7874 field_51845;
    private final Map<class_2248, class_52.class_53> tables = new LinkedHashMap<>();

    protected FabricBlockLootTableProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.output = dataOutput;
        this.registryLookupFuture = registryLookup;
        this.field_51845 = registryLookup.getNow(null);
    }

    /** Gives the blocks their tables. */
    public abstract void method_10379();

    /** The tables given so far, by block. */
    public Map<class_2248, class_52.class_53> getBlockTables() {
        return Collections.unmodifiableMap(tables);
    }

    @Override
    public void run() {
        field_51845 = registryLookupFuture.join();
        method_10379();
        tables.forEach((block, builder) -> output.addLootTable(lootTableKey(block),
                builder.method_334(class_173.field_1172).method_338()));
    }

    @Override
    public String method_10321() {
        return "Block Loot Tables";
    }

    /** The key of a block's loot table: blocks/<path> in the block's namespace. */
    public static class_5321<class_52> lootTableKey(class_2248 block) {
        return class_5321.method_29179(class_7924.field_50079,
                class_7923.field_41175.method_10221(block).method_45138("blocks/"));
    }

    // ---- giving blocks tables -------------------------------------------------------------

    /** The block drops itself. */
    public void method_46025(class_2248 block) {
        method_46006(block, block);
    }

    /** The block drops one of the given item. */
    public void method_46006(class_2248 block, class_1935 drop) {
        method_45988(block, drops(drop));
    }

    /** The block gets the given table. */
    public void method_45988(class_2248 block, class_52.class_53 lootTable) {
        tables.put(block, lootTable);
    }

    // ---- building tables ------------------------------------------------------------------

    /** One pool, one roll, one of the item. */
    private static class_52.class_53 drops(class_1935 drop) {
        return class_52.method_324().method_336(class_55.method_347()
                .method_352(class_44.method_32448(1.0F))
                .method_351(class_77.method_411(drop)));
    }

    /**
     * Explosion decay: adds the explosion-decay function to a table builder or an entry builder,
     * and returns that same builder.
     */
    public <T> T method_45977(class_1935 drop, T builder) {
        if (builder instanceof class_52.class_53 table) {
            table.apply(class_104.method_473());
        } else if (builder instanceof class_85.class_86<?> entry) {
            entry.method_438(class_104.method_473());
        } else {
            throw new IllegalArgumentException("Explosion decay applies to table and entry builders, not " + builder);
        }
        return builder;
    }

    /** With a Silk Touch tool the block drops itself; otherwise the given entry is used. */
    public class_52.class_53 method_45989(class_2248 block, class_79.class_80<?> loot) {
        return class_52.method_324().method_336(class_55.method_347()
                .method_352(class_44.method_32448(1.0F))
                .method_351(class_77.method_411(block).method_421(silkTouch()).method_417(loot)));
    }

    /**
     * Ore drops: Silk Touch gives the ore block; otherwise the item, multiplied by the Fortune ore
     * bonus, with explosion decay.
     */
    public class_52.class_53 method_45981(class_2248 ore, class_1792 drop) {
        return method_45989(ore, method_45977(ore, class_77.method_411(drop)
                .method_438(class_94.method_455(fortune()))));
    }

    /**
     * Leaves: Silk Touch gives the leaves block; otherwise the sapling with the first chance given
     * (further values would be the chances at Fortune I, II...; with one value the chance is the
     * same at every level).
     */
    public class_52.class_53 method_45986(class_2248 leaves, class_2248 sapling, float... saplingChance) {
        return method_45989(leaves, method_45977(leaves,
                class_77.method_411(sapling).method_421(class_219.method_932(saplingChance[0]))));
    }

    /**
     * Crop drops, with explosion decay over the table: the product when the condition (mature)
     * holds, otherwise the seeds; when the condition holds a second pool adds seeds with a Fortune
     * binomial bonus (level + 3 trials at 0.5714286).
     */
    public class_52.class_53 method_45982(class_2248 crop, class_1792 product, class_1792 seeds, class_5341.class_210 condition) {
        return method_45977(crop, class_52.method_324()
                .method_336(class_55.method_347()
                        .method_351(class_77.method_411(product).method_421(condition).method_417(class_77.method_411(seeds))))
                .method_336(class_55.method_347()
                        .method_356(condition)
                        .method_351(class_77.method_411(seeds).method_438(class_94.method_463(fortune(), 0.5714286F, 3)))));
    }

    /** Fortune, from the enchantment registry of the registry lookup. */
    private class_6880<class_1887> fortune() {
        return field_51845.method_46762(class_7924.field_41265).method_46747(class_1893.field_9130);
    }

    /** The tool carries Silk Touch (minecraft:silk_touch) at level 1 or more. */
    private static class_5341.class_210 silkTouch() {
        return class_223.enchanted(class_5321.method_29179(class_7924.field_41265, class_2960.method_60656("silk_touch")), 1);
    }
}
