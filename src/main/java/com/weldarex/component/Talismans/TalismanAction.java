/*
 * Defines the closed set of talisman actions that make up a chain, plus the machinery shared by
 * all of them. DoNextAction takes the head of the context's remaining list and executes it,
 * charging one spirit energy for each non-marker action run inside a loop. CODEC and the NBT list
 * helpers save and load chains, tagging each action with a "type" string. read decodes a
 * class_2540 buffer that starts with one of those strings, and getTypeKey returns the string for
 * an instance. ManaRequirement sums and scales five per-element costs.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.weldarex.tmw;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * Adding a permitted subtype means adding a branch to both CODEC lambdas, to getTypeKey and to
 * read, each using the same key string. A key that differs between them produces data that the
 * other path rejects with IllegalArgumentException.
 */
public sealed interface TalismanAction
        permits SpawnProjectile, SelectAreaBox, SelectEntitiesInBox,
        SpiritBurstTali, LoopStartTali, LoopEndTali,
        BreakBlocksInBox, SelectCasterRayCastHitandPos,
        SelectEntityPosition, SelectBlockPosition,SelectCasterLookDirection,
        SelectRandomDirection, CaptureEntity,
                EarthStarTali, EarthProtectionTali, BranchAction, ApplySpeedEffect,
                SwiftWindTali, BlinkTali, VitalisScriptureTali,
                ShouYinTali, OreVisionTali, MetalProtectionTali,
                HuaRouZhangTali, FrostBlastTali, FlamingSoulTali,
                SpringBreezeTali,MixManaTali, FireAddFurnaceTali,
                VineWhipTali,IceSpikeTali,FireBallTali,GiantSwordTali{
    /**
     * The context passed in already has remainingActions set to the actions after this one.
     * DoNextAction runs only the head, so whether the rest of the chain runs depends on what
     * execute does with that context.
     */
    void execute(ActionContext ctx);

    /**
     * Runs one step of a chain: it splits off the head, applies the loop energy rule, and hands
     * the head a context holding the tail. Actions run while loopStack is empty never consume
     * energy, and neither do LoopStartTali or LoopEndTali.
     */
    static void DoNextAction(ActionContext ctx) {
        // A null or empty remaining list ends the chain quietly, and it is also the point where
        // the recursion below stops.
        if (ctx.remainingActions() == null || ctx.remainingActions().isEmpty()) {
            return;
        }

        TalismanAction first = ctx.remainingActions().get(0);
        // subList returns a view backed by the context's list, not a copy. A single-element list
        // yields the immutable List.of() instead.
        List<TalismanAction> rest = ctx.remainingActions().size() > 1 ?
                ctx.remainingActions().subList(1, ctx.remainingActions().size()) : List.of();

        // nextCtx is built before the energy check so the normal path only has to adjust its
        // energy. The exhausted path ignores it and builds its own context from ctx.
        ActionContext nextCtx = ctx.withRemaining(rest);

        // 仅对非循环动作检查能量
        if (!ctx.loopStack().isEmpty() &&
                !(first instanceof LoopStartTali) && !(first instanceof LoopEndTali)) {

            // The check reads ctx's energy, before any charge. For example, energy 3 runs the
            // action with 2, energy 1 runs it with 0, and energy 0 skips the action and leaves the
            // innermost loop.
            if (ctx.spiritEnergy() <= 0) {
                // 能量耗尽，立即跳出当前循环
                ActionContext.LoopFrame frame = ctx.loopStack().get(ctx.loopStack().size() - 1);
                // The stack is copied so that ctx's own loopStack list is left as it was, and only
                // the new context sees the popped frame.
                List<ActionContext.LoopFrame> stack = new ArrayList<>(ctx.loopStack());
                // The run continues at the popped frame's afterLoop with energy still at or below
                // zero. If an outer frame remains and afterLoop begins with a non-marker action,
                // that recursive call pops the outer loop as well, so exhaustion unwinds every
                // enclosing loop in turn.
                stack.remove(stack.size() - 1);
                // 继续执行循环结束后的动作（栈已弹出，回到外层循环）
                DoNextAction(ctx.withLoopStack(stack).withRemaining(frame.afterLoop()));
                return;
            }
            // 消耗一点能量
            nextCtx = nextCtx.withSpiritEnergy(ctx.spiritEnergy() - 1);

        }

        // 执行动作
        first.execute(nextCtx);
    }

    /**
     * Dispatches on a "type" string field. The first lambda picks the key for an instance when
     * encoding, and the second picks the subtype's MAP_CODEC that decodes the remaining fields.
     */
    Codec<TalismanAction> CODEC = Codec.STRING.dispatch(
            "type",
            action -> switch (action) {
                case SpawnProjectile ignored -> "spawn_projectile";
                case SelectAreaBox ignored -> "select_areabox";
                case SelectEntitiesInBox ignored -> "select_entities_in_box";
                case SpiritBurstTali ignored -> "spirit_burst_tali";
                case LoopStartTali ignored -> "loop_start_tali";
                case LoopEndTali ignored -> "loop_end_tali";
                case BreakBlocksInBox ignored -> "break_blocks_in_box";
                case SelectCasterRayCastHitandPos ignored -> "select_caster_raycast_hitandpos";
                case SelectEntityPosition ignored -> "select_entity_position";
                case SelectBlockPosition ignored -> "select_block_position";
                case SelectCasterLookDirection ignored -> "select_caster_look_direction";
                case SelectRandomDirection ignored -> "select_random_direction";
                case CaptureEntity ignored -> "capture_entity";
                case EarthStarTali ignored -> "earthstar_tali";
                case EarthProtectionTali ignored -> "earthprotection_tali";
                case BranchAction ignored -> "branch_action";
                case ApplySpeedEffect ignored -> "apply_speed_effect";
                case SwiftWindTali ignored -> "swiftwind_tali";
                case BlinkTali ignored -> "blink_tali";
                case VitalisScriptureTali ignored -> "vitalis_scripture_tali";
                case ShouYinTali ignored -> "shouyin_tali";
                case OreVisionTali ignored -> "orevision_tali";
                case MetalProtectionTali ignored -> "metalprotection_tali";
                case HuaRouZhangTali ignored -> "huarouzhang_tali";
                case FrostBlastTali ignored -> "frostblast_tali";
                case FlamingSoulTali ignored -> "flamingsoul_tali";
                case SpringBreezeTali ignored -> "springbreeze_tali";
                case MixManaTali ignored -> "mixmana_tali";
                case FireAddFurnaceTali ignored -> "fireaddfurnace_tali";
                case VineWhipTali ignored -> "vinewhip_tali";
                case IceSpikeTali ignored -> "icespike_tali";
                case FireBallTali ignored -> "fireball_tali";
                case GiantSwordTali ignored -> "giantsword_tali";
                // An unmatched value throws here instead of returning a DataResult error, so it
                // escapes encodeStart rather than reaching the logger in writeListToNbt.
                default -> throw new IllegalArgumentException("Unknown TalismanAction: " + action.getClass());
            },
            type -> switch (type) {
                case "spawn_projectile" -> SpawnProjectile.MAP_CODEC;
                case "select_areabox" -> SelectAreaBox.MAP_CODEC;
                case "select_entities_in_box" -> SelectEntitiesInBox.MAP_CODEC;
                case "spirit_burst_tali" -> SpiritBurstTali.MAP_CODEC;
                case "loop_start_tali" -> LoopStartTali.MAP_CODEC;
                case "loop_end_tali" -> LoopEndTali.MAP_CODEC;
                case "break_blocks_in_box" -> BreakBlocksInBox.MAP_CODEC;
                case "select_caster_raycast_hitandpos" -> SelectCasterRayCastHitandPos.MAP_CODEC;
                case "select_entity_position" -> SelectEntityPosition.MAP_CODEC;
                case "select_block_position" -> SelectBlockPosition.MAP_CODEC;
                case "select_caster_look_direction" -> SelectCasterLookDirection.MAP_CODEC;
                case "select_random_direction" -> SelectRandomDirection.MAP_CODEC;
                case "capture_entity" -> CaptureEntity.MAP_CODEC;
                case "earthstar_tali" -> EarthStarTali.MAP_CODEC;
                case "earthprotection_tali" -> EarthProtectionTali.MAP_CODEC;
                case "branch_action" -> BranchAction.MAP_CODEC;
                case "apply_speed_effect" -> ApplySpeedEffect.MAP_CODEC;
                case "swiftwind_tali" -> SwiftWindTali.MAP_CODEC;
                case "blink_tali" -> BlinkTali.MAP_CODEC;
                case "vitalis_scripture_tali" -> VitalisScriptureTali.MAP_CODEC;
                case "shouyin_tali" -> ShouYinTali.MAP_CODEC;
                case "orevision_tali" -> OreVisionTali.MAP_CODEC;
                case "metalprotection_tali" -> MetalProtectionTali.MAP_CODEC;
                case "huarouzhang_tali" -> HuaRouZhangTali.MAP_CODEC;
                case "frostblast_tali" -> FrostBlastTali.MAP_CODEC;
                case "flamingsoul_tali" -> FlamingSoulTali.MAP_CODEC;
                case "springbreeze_tali" -> SpringBreezeTali.MAP_CODEC;
                case "mixmana_tali" -> MixManaTali.MAP_CODEC;
                case "fireaddfurnace_tali" -> FireAddFurnaceTali.MAP_CODEC;
                case "vinewhip_tali" -> VineWhipTali.MAP_CODEC;
                case "icespike_tali" -> IceSpikeTali.MAP_CODEC;
                case "fireball_tali" -> FireBallTali.MAP_CODEC;
                case "giantsword_tali" -> GiantSwordTali.MAP_CODEC;
                // An unknown key in stored data throws from inside parse instead of yielding a
                // failed DataResult, so readListFromNbt's error logging does not see it.
                default -> throw new IllegalArgumentException("Unknown action type: " + type);
            }
    );

    /**
     * Returns the same key strings as CODEC's encoding side. Together with read, it lets a buffer
     * carry the subtype ahead of that subtype's own fields.
     */
    static String getTypeKey(TalismanAction action) {
        return switch (action) {
            case SpawnProjectile ignored -> "spawn_projectile";
            case SelectAreaBox ignored -> "select_areabox";
            case SelectEntitiesInBox ignored -> "select_entities_in_box";
            case SpiritBurstTali ignored -> "spirit_burst_tali";
            case LoopStartTali ignored -> "loop_start_tali";
            case LoopEndTali ignored -> "loop_end_tali";
            case BreakBlocksInBox ignored -> "break_blocks_in_box";
            case SelectCasterRayCastHitandPos ignored -> "select_caster_raycast_hitandpos";
            case SelectEntityPosition ignored -> "select_entity_position";
            case SelectBlockPosition ignored -> "select_block_position";
            case SelectCasterLookDirection ignored -> "select_caster_look_direction";
            case SelectRandomDirection ignored -> "select_random_direction";
            case CaptureEntity ignored -> "capture_entity";
            case EarthStarTali ignored -> "earthstar_tali";
            case EarthProtectionTali ignored -> "earthprotection_tali";
            case BranchAction ignored -> "branch_action";
            case ApplySpeedEffect ignored -> "apply_speed_effect";
            case SwiftWindTali ignored -> "swiftwind_tali";
            case BlinkTali ignored -> "blink_tali";
            case VitalisScriptureTali ignored -> "vitalis_scripture_tali";
            case ShouYinTali ignored -> "shouyin_tali";
            case OreVisionTali ignored -> "orevision_tali";
            case MetalProtectionTali ignored -> "metalprotection_tali";
            case HuaRouZhangTali ignored -> "huarouzhang_tali";
            case FrostBlastTali ignored -> "frostblast_tali";
            case FlamingSoulTali ignored -> "flamingsoul_tali";
            case SpringBreezeTali ignored -> "springbreeze_tali";
            case MixManaTali ignored -> "mixmana_tali";
            case FireAddFurnaceTali ignored -> "fireaddfurnace_tali";
            case VineWhipTali ignored -> "vinewhip_tali";
            case IceSpikeTali ignored -> "icespike_tali";
            case FireBallTali ignored -> "fireball_tali";
            case GiantSwordTali ignored -> "giantsword_tali";
            default -> throw new IllegalArgumentException("Unknown TalismanAction: " + action.getClass());
        };
    }

    /**
     * Each implementation writes its own fields to buf. The matching static read on the subtype
     * must consume exactly what was written.
     */
    void write(class_2540 buf);

    /**
     * Expects a buffer laid out as the type key followed by that subtype's fields. The key is
     * consumed here and the rest is left to the subtype's read.
     */
    static TalismanAction read(class_2540 buf) {
        // The string must be one of the keys below, or the default branch throws
        // IllegalArgumentException.
        String type = buf.method_19772();
        return switch (type) {
            case "spawn_projectile" -> SpawnProjectile.read(buf);
            case "select_areabox" -> SelectAreaBox.read(buf);
            case "select_entities_in_box" -> SelectEntitiesInBox.read(buf);
            case "spirit_burst_tali" -> SpiritBurstTali.read(buf);
            case "loop_start_tali" -> LoopStartTali.read(buf);
            case "loop_end_tali" -> LoopEndTali.read(buf);
            case "break_blocks_in_box" -> BreakBlocksInBox.read(buf);
            case "select_caster_raycast_hitandpos" -> SelectCasterRayCastHitandPos.read(buf);
            case "select_entity_position" -> SelectEntityPosition.read(buf);
            case "select_block_position" -> SelectBlockPosition.read(buf);
            case "select_caster_look_direction" -> SelectCasterLookDirection.read(buf);
            case "select_random_direction" -> SelectRandomDirection.read(buf);
            case "capture_entity" -> CaptureEntity.read(buf);
            case "earthstar_tali" -> EarthStarTali.read(buf);
            case "earthprotection_tali" -> EarthProtectionTali.read(buf);
            case "branch_action" -> BranchAction.read(buf);
            case "apply_speed_effect" -> ApplySpeedEffect.read(buf);
            case "swiftwind_tali" -> SwiftWindTali.read(buf);
            case "blink_tali" -> BlinkTali.read(buf);
            case "vitalis_scripture_tali" -> VitalisScriptureTali.read(buf);
            case "shouyin_tali" -> ShouYinTali.read(buf);
            case "orevision_tali" -> OreVisionTali.read(buf);
            case "metalprotection_tali" -> MetalProtectionTali.read(buf);
            case "huarouzhang_tali" -> HuaRouZhangTali.read(buf);
            case "frostblast_tali" -> FrostBlastTali.read(buf);
            case "flamingsoul_tali" -> FlamingSoulTali.read(buf);
            case "springbreeze_tali" -> SpringBreezeTali.read(buf);
            case "mixmana_tali" -> MixManaTali.read(buf);
            case "fireaddfurnace_tali" -> FireAddFurnaceTali.read(buf);
            case "vinewhip_tali" -> VineWhipTali.read(buf);
            case "icespike_tali" -> IceSpikeTali.read(buf);
            case "fireball_tali" -> FireBallTali.read(buf);
            case "giantsword_tali" -> GiantSwordTali.read(buf);
            default -> throw new IllegalArgumentException("Unknown TalismanAction type: " + type);
        };
    }


    /**
     * Per-element mana costs held as five ints, one each for wooden, fire, earth, metal and water.
     */
    record ManaRequirement(
            int wooden,
            int fire,
            int earth,
            int metal,
            int water
    ) {
        /**
         * A shared all-zero requirement, used as the default cost and as the result of scale(0).
         */
        public static final ManaRequirement ZERO = new ManaRequirement(0,0,0,0,0);

        /**
         * Adds component by component. Math.addExact throws ArithmeticException if any sum
         * overflows int, so a failed add produces no partial result.
         */
        public ManaRequirement add(ManaRequirement other) {
            return new ManaRequirement(
                    Math.addExact(this.wooden, other.wooden),
                    Math.addExact(this.fire, other.fire),
                    Math.addExact(this.earth, other.earth),
                    Math.addExact(this.metal, other.metal),
                    Math.addExact(this.water, other.water)
            );
        }

        /**
         * Multiplies every component by factor, for example (1,2,0,0,3).scale(2) gives
         * (2,4,0,0,6).
         */
        public ManaRequirement scale(int factor) {
            // Factors 0 and 1 return an existing instance without allocating: ZERO for 0 and this
            // record for 1.
            if (factor == 0) return ZERO;
            if (factor == 1) return this;
            try {
                return new ManaRequirement(
                        Math.multiplyExact(this.wooden, factor),
                        Math.multiplyExact(this.fire, factor),
                        Math.multiplyExact(this.earth, factor),
                        Math.multiplyExact(this.metal, factor),
                        Math.multiplyExact(this.water, factor)
                );
            } catch (ArithmeticException e) {
                return this;
            }
        }
    }

    /**
     * Encodes the list with CODEC.listOf() through class_2509.field_11560 and passes name and the
     * encoded value to nbt.method_10566.
     */
    static class_2487 writeListToNbt(List<TalismanAction> actions, class_2487 nbt, String name) {
        class_2509 ops = class_2509.field_11560;
        // resultOrPartial logs any error and still hands on a partial encoding if there is one.
        // When there is no result at all, nbt is left untouched.
        DataResult<class_2520> result = CODEC.listOf().encodeStart(ops, actions);
        result.resultOrPartial(error -> tmw.LOGGER.error("Failed to encode chain: {}", error))
                .ifPresent(encoded -> nbt.method_10566(name, encoded));
        // Returns the same nbt it was given, so calls can be chained.
        return nbt;
    }

    /**
     * Always returns a new mutable ArrayList. A failure with no partial result gives an empty
     * list, and the error is logged.
     */
    static List<TalismanAction> readListFromNbt(class_2487 nbt, String name) {
        class_2509 ops = class_2509.field_11560;
        // The element fetched by method_10580(name) is parsed as a list of actions. Each entry
        // must carry a "type" key known to CODEC.
        DataResult<List<TalismanAction>> result = CODEC.listOf().parse(ops, nbt.method_10580(name));

        // The holder exists because the lambda below cannot assign a local variable. It starts
        // with an empty list so that a failed parse still returns something usable.
        AtomicReference<List<TalismanAction>> c = new AtomicReference<>(new ArrayList<>());

        result.resultOrPartial(error -> tmw.LOGGER.error("Failed to decode chain: {}", error))
                .ifPresent(actions -> c.set(new ArrayList<>(actions)));
        // A partial result is copied into the new ArrayList, so callers can change the returned
        // list without touching the parse result.
        return c.get();
    }

    /**
     * Actions that do not override this cost nothing, which makes ZERO the neutral element when
     * costs are summed with add.
     */
    default ManaRequirement getManaRequirement() {
        return ManaRequirement.ZERO;
    }

    /**
     * The fallback name that any action without its own override shows.
     */
    default class_2561 getName() {
        return class_2561.method_43471("talisman.action.talismanaction");
    }

    /**
     * The fallback icon, a texture path in the "tmw" namespace used by any action that does not
     * override it.
     */
    default class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/unknown_action.png");
    }

}
