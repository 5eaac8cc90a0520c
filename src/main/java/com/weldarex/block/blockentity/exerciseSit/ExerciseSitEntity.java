/*
 * Keeps a mana store of 0 to 1000 for a seat block and seats one player at a time on a spawned
 * seat entity. Sitting raises the player's speed by one and saves the old value in Speed, which
 * standing up puts back. tick, called by the block's ticker, drains one mana every five ticks
 * while someone has sat. It also picks an animation by fill level and stands the player up when
 * the store runs out. Mana, speed and tick count are saved with the block, along with the player
 * and seat UUIDs when present.
 */
package com.weldarex.block.blockentity.exerciseSit;

import com.weldarex.block.tmwBlockEntity;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.SeatEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ExerciseSitEntity extends class_2586 implements GeoBlockEntity {
    /**
     * AddMana and ReduceMana keep this within 0 to 1000, while loading from saved data sets it
     * directly.
     */
    public int mana = 0;
    @Nullable
    public class_1657 seatedPlayer;
    @Nullable
    private SeatEntity seatEntity;
    /**
     * Holds the seated player's speed from before sitting, so it can be restored on standing up.
     */
    public int Speed = 0;
    /**
     * Counts ticks since the player sat; it resets on standing up and decides when mana drains.
     */
    private int t = 0;
    protected static final RawAnimation MORE50_ANIM = RawAnimation.begin().thenPlay("morethan50percent");
    protected static final RawAnimation LESS50_ANIM = RawAnimation.begin().thenPlay("lessthan50percent");
    protected static final RawAnimation ZERO_ANIM = RawAnimation.begin().thenPlay("zero");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * The predicate always returns STOP, so the controller only plays animations started by
     * triggerAnim under the names below.
     */
    public final AnimationController<ExerciseSitEntity> controller = new AnimationController<>(this, "exercisesit", 0, state -> PlayState.STOP)
            .triggerableAnim("morethan50percent",  MORE50_ANIM)
            .triggerableAnim("lessthan50percent",  LESS50_ANIM)
            .triggerableAnim("zero",  ZERO_ANIM);
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(controller);
    }
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    public ExerciseSitEntity(class_2338 pos, class_2680 state) {
        super(tmwBlockEntity.EXERCISESIT_ENTITY, pos, state);
    }
    private void setMana(int x) {
        this.mana = x;
    }
    public void AddMana(int x) {
        int newMana = Math.min(this.mana + x, 1000);
        this.setMana(newMana);
    }
    public void ReduceMana(int x) {
        int newMana = Math.max(0, this.mana - x);
        this.setMana(newMana);
    }
    public SeatEntity getOrCreateSeat(class_1937 world, class_2338 pos) {
        // A seat that was removed from the world is replaced rather than reused. The new one
        // spawns at the block's horizontal center, at the block's base height.
        if(seatEntity == null || seatEntity.method_31481()) {
            seatEntity = new SeatEntity(world,pos.method_10263()+0.5, pos.method_10264(), pos.method_10260()+0.5);
            world.method_8649(seatEntity);
        }
        return seatEntity;
    }
    public void playerStandUp() {
        if(seatedPlayer != null) {
            seatedPlayer.method_5848();
            // Speed is restored only for server players carrying mana data, the same test used
            // when sitting.
            if (seatedPlayer.hasAttached(tmwComponent.ENTITY_MANA_DATA) && seatedPlayer instanceof class_3222) {
                EntityManaData manaData = seatedPlayer.getAttached(tmwComponent.ENTITY_MANA_DATA);
                manaData.setSpeed(Speed);
                Speed = 0;
            }
        }
        seatedPlayer = null;
        // The seat is discarded on every stand-up, so the next sitter gets a new one from
        // getOrCreateSeat.
        if (seatEntity != null && !seatEntity.method_31481()) {
            seatEntity.method_31472();
        }
        seatEntity = null;
        t = 0;
        method_5431();
    }
    public void playerSitdowm(class_1657 player) {
        // Players already riding something, other than the seated player, are ignored, and so is the block when it holds no mana.
        if(seatedPlayer != player && (player.method_5765() || mana <= 0)) {return;}
        // Clicking while already seated stands the player up, so the same action toggles sitting.
        if(seatedPlayer == player) {
            playerStandUp();
        }
        else {
            if (seatedPlayer != null) {
                // The seat stays taken while its occupant still rides it; a stale occupant is
                // stood up first, so their speed is restored.
                if (!seatedPlayer.method_31481() && seatedPlayer.method_5854() == seatEntity) return;
                playerStandUp();
            }
            SeatEntity seat = getOrCreateSeat(field_11863, field_11867);
            seatedPlayer = player;
            if (seatedPlayer.hasAttached(tmwComponent.ENTITY_MANA_DATA) && seatedPlayer instanceof class_3222) {
                EntityManaData manaData = seatedPlayer.getAttached(tmwComponent.ENTITY_MANA_DATA);
                Speed = manaData.getSpeed();
                // Example: a speed of 3 is saved in Speed and the player has 4 until standing up
                // restores 3.
                manaData.setSpeed(Speed + 1);
            }
            seat.setPos(method_11016());
            player.method_5804(seat);
            // Passing no player plays the sound for everyone nearby, the sitter included.
            field_11863.method_8396(null, field_11867, class_3417.field_15226, class_3419.field_15245, 1f, 1f);
            method_5431();
        }
    }
    public void tick() {
        // A null seat means nobody has sat since the last stand-up, so an empty seat neither
        // drains nor animates.
        if(field_11863.method_8608() || seatEntity == null) {
            return;
        }
        // Running dry unseats the player, which also clears the seat, so later ticks stop at the
        // check above.
        if(mana <= 0) {
            playerStandUp();
            triggerAnim("exercisesit", "zero");
            return;
        }
        if(mana <= 500) {
            triggerAnim("exercisesit", "lessthan50percent");
        }
        if(mana > 500) {
            triggerAnim("exercisesit", "morethan50percent");
        }
        // Mana drops by one on ticks 0, 5, 10 and so on, so a full store of 1000 lasts about 5000
        // ticks.
        if(t%5 == 0) {
            ReduceMana(1);
        }
        t++;
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        this.mana = nbt.method_10550("mana");
        this.Speed = nbt.method_10550("speed");
        this.t = nbt.method_10550("t");
        // When no world is attached yet, the seated player is left as it was, since the UUID can't
        // be resolved.
        if (this.method_10997() != null) {
            this.seatedPlayer = nbt.method_25928("seated_player_uuid")
                    ? this.method_10997().method_18470(nbt.method_25926("seated_player_uuid"))
                    : null;
        }
        // The seat is looked up only in a server world, and taken only if the UUID still names a
        // SeatEntity.
        if (nbt.method_25928("seat_entity_uuid") && this.method_10997() instanceof class_3218 serverWorld) {
            class_1297 entity = serverWorld.method_14190(nbt.method_25926("seat_entity_uuid"));
            if (entity instanceof SeatEntity seat) {
                this.seatEntity = seat;
            }
        }
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        nbt.method_10569("mana", this.mana);
        nbt.method_10569("speed", this.Speed);
        nbt.method_10569("t", this.t);
        // The UUIDs are written only when set. On reading, a missing player key clears the player
        // field, while a missing seat key leaves the seat unchanged.
        if (this.seatedPlayer != null) {
            nbt.method_25927("seated_player_uuid", this.seatedPlayer.method_5667());
        }
        if (this.seatEntity != null) {
            nbt.method_25927("seat_entity_uuid", this.seatEntity.method_5667());
        }
    }
    public static void init(){}
}
