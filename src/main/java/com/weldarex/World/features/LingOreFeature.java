/*
 * Generates one elongated ore cluster at the context origin. It picks a random direction, builds
 * three perpendicular axes from it, and collects every offset that falls inside a jittered
 * ellipsoid along those axes. It then shuffles those offsets and walks them, placing ore until the
 * configured size is reached. The codec reads a target list, a size limited to 1..4096 and an
 * optional air-exposure discard chance in 0..1 that defaults to 0, and packs them into the
 * standard ore configuration object.
 */
package com.weldarex.World.features;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3031;
import net.minecraft.class_3122;
import net.minecraft.class_3124;
import net.minecraft.class_3532;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;

public class LingOreFeature extends class_3031<class_3124> {

    /**
     * Bounds the size the codec accepts, which also bounds the scan cube: size 4096 gives volume
     * 6553.6, base radius ≈11.6, long radius ≈22.1, maxRadius 24, so 49³ = 117649 offsets are
     * tested.
     */
    private static final int MAX_SIZE = 4096;
    /**
     * The ellipsoid holds about 1.6 blocks per requested block, so enough remain after
     * out-of-range, unwritable and non-target blocks are skipped.
     */
    private static final double CANDIDATE_VOLUME_FACTOR = 1.6D;
    /**
     * The long radius is multiplied by this and both cross radii are divided by its square root,
     * so long·cross·cross equals base³ and the volume is unchanged.
     */
    private static final double ELONGATION = 1.9D;

    public static final Codec<class_3124> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                    Codec.list(class_3124.class_5876.field_29067).fieldOf("targets").forGetter(config -> config.field_29063),
                    Codec.intRange(1, MAX_SIZE).fieldOf("size").forGetter(config -> config.field_13723),
                    Codec.floatRange(0.0F, 1.0F).optionalFieldOf("discard_chance_on_air_exposure", 0.0F).forGetter(config -> config.field_29064)
            ).apply(instance, (targets, size, discardChance) -> new class_3124(targets, size, discardChance))
    );

    public LingOreFeature() {
        super(CODEC);
    }

    @Override
    public boolean method_13151(class_5821<class_3124> context) {
        class_5819 random = context.method_33654();
        class_5281 world = context.method_33652();
        class_2338 origin = context.method_33655();
        class_3124 config = context.method_33656();

        int targetCount = Math.max(1, config.field_13723);
        // 随机单位方向，让每个矿簇能朝不同方向延伸。
        double yaw = random.method_43058() * Math.PI * 2.0D;
        // Pitch lies in [-π/4, π/4), so clusters tilt at most 45° from horizontal.
        double pitch = (random.method_43058() - 0.5D) * Math.PI * 0.5D;
        class_243 longAxis = new class_243(Math.cos(yaw) * Math.cos(pitch), Math.sin(pitch), Math.sin(yaw) * Math.cos(pitch)).method_1029();
        // A cross product with a nearly parallel vector is close to zero and normalizes badly, so
        // a near-vertical axis uses the x axis as its reference instead.
        class_243 reference = Math.abs(longAxis.field_1351) > 0.99D ? new class_243(1.0D, 0.0D, 0.0D) : new class_243(0.0D, 1.0D, 0.0D);
        class_243 midAxis = longAxis.method_1036(reference).method_1029();
        // Crossing the long axis with midAxis gives a vector perpendicular to both, so the three
        // axes form an orthonormal frame.
        class_243 shortAxis = longAxis.method_1036(midAxis).method_1029();

        // 候选体积按目标数量略微放大，保证随机腐蚀后仍有足够候选方块。
        // 把等体积球体沿长轴拉长为椭球，短轴按比例收缩以保持体积不变。
        double candidateVolume = targetCount * CANDIDATE_VOLUME_FACTOR;
        // Radius of a sphere with the candidate volume. For size 8: volume 12.8, base ≈1.45, long
        // ≈2.76, cross ≈1.05, maxRadius = ceil(2.76)+1 = 4.
        double baseRadius = Math.cbrt(candidateVolume * 3.0D / (4.0D * Math.PI));
        double longRadius = baseRadius * ELONGATION;
        double crossRadius = baseRadius / Math.sqrt(ELONGATION);
        double longRadiusSq = longRadius * longRadius;
        double crossRadiusSq = crossRadius * crossRadius;
        // The extra block leaves room for the jittered threshold, which can stretch the shape to
        // about √1.175 ≈ 1.08 times its radii.
        int maxRadius = class_3532.method_15384(longRadius) + 1;

        List<class_2338> candidates = new ArrayList<>();
        for (int ox = -maxRadius; ox <= maxRadius; ox++) {
            for (int oy = -maxRadius; oy <= maxRadius; oy++) {
                for (int oz = -maxRadius; oz <= maxRadius; oz++) {
                    // Dot products project the integer offset onto each axis, giving its
                    // coordinates in the rotated frame.
                    double along = ox * longAxis.field_1352 + oy * longAxis.field_1351 + oz * longAxis.field_1350;
                    double mid = ox * midAxis.field_1352 + oy * midAxis.field_1351 + oz * midAxis.field_1350;
                    double shortOffset = ox * shortAxis.field_1352 + oy * shortAxis.field_1351 + oz * shortAxis.field_1350;
                    // 椭球归一化距离；轻微随机阈值让边缘不呆板。
                    double distance = (along * along) / longRadiusSq + (mid * mid) / crossRadiusSq + (shortOffset * shortOffset) / crossRadiusSq;
                    // A fresh threshold in [0.825, 1.175) is drawn for every offset, so edge
                    // blocks are kept or dropped at random.
                    double threshold = 1.0D + (random.method_43058() - 0.5D) * 0.35D;
                    if (distance <= threshold) {
                        candidates.add(origin.method_10069(ox, oy, oz));
                    }
                }
            }
        }

        // The shuffle runs backwards and swaps each slot with a random earlier-or-equal slot.
        // Placement stops at targetCount, so the leftover candidates are random ones rather than
        // one side of the cluster.
        for (int i = candidates.size() - 1; i > 0; i--) {
            int j = random.method_43048(i + 1);
            class_2338 swapped = candidates.get(i);
            candidates.set(i, candidates.get(j));
            candidates.set(j, swapped);
        }

        int placed = 0;
        class_2338.class_2339 mutable = new class_2338.class_2339();
        for (class_2338 candidate : candidates) {
            if (placed >= targetCount) break;
            // Candidates whose Y the world rejects are skipped and do not count toward the size.
            if (world.method_31601(candidate.method_10264())) continue;

            mutable.method_10101(candidate);
            // The mutable position is reused for every query and write. Positions the world
            // refuses to write are skipped.
            if (!world.method_37368(mutable)) continue;

            class_2680 state = world.method_8320(mutable);
            for (class_3124.class_5876 target : config.field_29063) {
                // 复用原版 OreFeature 的目标判断、空气暴露丢弃逻辑。
                if (class_3122.method_33983(state, world::method_8320, random, config, target, mutable)) {
                    world.method_8652(mutable, target.field_29069, 2);
                    placed++;
                    // Only the first matching target in list order is placed, so list order
                    // decides precedence when several targets accept the same state.
                    break;
                }
            }
        }

        // Reports success only when at least one block was placed.
        return placed > 0;
    }
}
