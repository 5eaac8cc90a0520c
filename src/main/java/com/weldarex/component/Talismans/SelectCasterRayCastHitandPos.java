/*
 * Casts a 50-block ray from the selected entity, or from source() when nothing is selected, and
 * records what it hits for the next action. The block ray runs first and caps the entity search,
 * so an entity wins only if it is nearer than the struck block. An entity hit sets the position to
 * the entity and stores the entity hit. A block hit sets the exact surface point and stores the
 * block hit. On the client, execute returns without continuing.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_1675;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public final class SelectCasterRayCastHitandPos implements TalismanAction {
    public static final MapCodec<SelectCasterRayCastHitandPos> MAP_CODEC = MapCodec.unit(new SelectCasterRayCastHitandPos());
    public static final Codec<SelectCasterRayCastHitandPos> CODEC = MAP_CODEC.codec();

    @Override public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/select_caster_raycast_hitandpos.png");
    }
    @Override public class_2561 getName() {
        return class_2561.method_43471("talisman.action.select_caster_raycast_hitandpos");
    }

    @Override
    public void execute(ActionContext ctx) {
        if (ctx.world().method_8608()) return;

        class_1297 source = ctx.selectEntity();
        if (source == null) {
            source = ctx.source(); // 兜底：默认用 source
            if (source == null) {
                // With no origin at all, the chain continues with the context unchanged.
                TalismanAction.DoNextAction(ctx);
                return;
            }
        }
        // 射线检测
        double maxDistance = 50.0D;
        class_239 hit = source.method_5745(maxDistance, 0.0f, /*includeFluids=*/false);
        class_243 start = source.method_5836(0.0f);
        class_243 end = start.method_1019(source.method_5828(0.0f).method_1021(maxDistance));
        // Caps the entity search at the block distance: a block 10 away gives 100, so an entity 12
        // away is ignored. With no block hit the cap is 2500.
        double reachSq = (hit != null && hit.method_17783() != class_239.class_240.field_1333)
                ? hit.method_17784().method_1025(start) : maxDistance * maxDistance;
        // The origin's box, swept along the whole ray and grown by 1, bounds the entities tested;
        // spectators and entities that fail method_5863 are excluded.
        class_238 box = source.method_5829().method_18804(end.method_1020(start)).method_1014(1.0D);
        class_3966 entityRay = class_1675.method_18075(source, start, end, box,
                e -> !e.method_7325() && e.method_5863(), reachSq);
        if (entityRay != null) {
            hit = entityRay;
        }

        if (hit == null) {
            TalismanAction.DoNextAction(ctx);
            return;
        }

        // Only entity and block hits continue the chain; a miss result matches neither branch, so
        // later actions do not run.
        if (hit.method_17783() == class_239.class_240.field_1331) {
            class_3966 entityHit = (class_3966) hit;
            class_243 entityPos = entityHit.method_17782().method_19538();
            ActionContext newCtx = ctx
                    .withPos(entityPos)
                    .withEntityHit(entityHit);
            TalismanAction.DoNextAction(newCtx);
            // Runs only after the rest of the chain has returned, so later actions see the entity
            // before this call.
            entityHit.method_17782().method_5834(true);

        } else if (hit.method_17783() == class_239.class_240.field_1332) {
            class_243 hitPos = hit.method_17784(); // 射线命中的精确点（方块表面某点）
            class_3965 blockHit = (class_3965) hit;
            ActionContext newCtx = ctx
                    .withPos(hitPos)
                    .withBlockHit(blockHit);
            TalismanAction.DoNextAction(newCtx);
        }
    }

    @Override
    public ManaRequirement getManaRequirement() {
        int baseMetal = 5;
        ManaRequirement base = new ManaRequirement(0,0, 0, baseMetal, 0);
        return base;
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
    }

    public static SelectCasterRayCastHitandPos read(class_2540 buf) {
        return new SelectCasterRayCastHitandPos();
    }

}
