/*
 * Stores up to 500 mana and, on the server, hands it out every 20th tick to live ManaInput
 * entities near the block, paying only what each one actually gains. Both the mana and the tick
 * counter go to and from NBT, so the charging rhythm carries over a reload. Every change through
 * setMana, addMana or reduceMana runs method_5431. It also drives a GeckoLib controller that loops
 * "run" with no exit.
 */
package com.weldarex.block.blockentity.BasicWirelessChargeStation;

import com.weldarex.block.blockentity.ManaInput;
import com.weldarex.block.blockentity.ManaOutPut;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.tmw;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BasicWirelessChargeStationBlockEntity extends class_2586
        implements ManaOutPut, GeoBlockEntity {

    public static final int MAX_MANA = 500;
    public static final int CHARGE_INTERVAL = 20;
    public static final double SCAN_RADIUS = 2.0;
    /**
     * Caps the mana offered to one entity per pass, lowered to the station's remaining mana when
     * that is smaller.
     */
    public static final int CHARGE_AMOUNT = 20;

    protected static final RawAnimation RUN = RawAnimation.begin().thenLoop("run");

    /**
     * Always sets the looping RUN animation and returns CONTINUE, so the animation keeps playing.
     */
    protected <E extends BasicWirelessChargeStationBlockEntity> PlayState Controller(final AnimationState<E> event) {
        event.setAndContinue(RUN);
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController(this, "basic_wireless_charge_station", 0, this::Controller));
    }

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }
    private static final String MANA_KEY = "mana";
    private static final String TICK_COUNTER_KEY = "tick_counter";

    private int mana = 0;
    private int tickCounter = 0;

    public BasicWirelessChargeStationBlockEntity(class_2338 pos, class_2680 state) {
        super(tmwBlockEntity.BASIC_WIRELESS_CHARGE_STATION_ENTITY, pos, state);
    }

    @Override
    public int getMana() {
        return mana;
    }

    @Override
    public int getMaxMana() {
        return MAX_MANA;
    }

    @Override
    public void setMana(int x) {
        // Clamps into 0..MAX_MANA, so 650 becomes 500 and -10 becomes 0.
        mana = Math.max(0, Math.min(x, MAX_MANA));
        method_5431();
    }

    @Override
    public boolean addMana(int amount) {
        boolean added = ManaOutPut.super.addMana(amount);
        if (added) {
            method_5431();
        }
        return added;
    }

    @Override
    public int reduceMana(int x) {
        int shortfall = ManaOutPut.super.reduceMana(x);
        method_5431();
        return shortfall;
    }

    public void tick(class_1937 world, class_2338 blockPos, class_2680 blockState) {
        if (world.method_8608()) return;

        // The counter reaches CHARGE_INTERVAL on the 20th call after a reset. A loaded value
        // already above 20 triggers a pass on the next tick.
        tickCounter++;
        if (tickCounter < CHARGE_INTERVAL) return;
        tickCounter = 0;

        chargeNearbyEntities(world);
    }

    private void chargeNearbyEntities(class_1937 world) {
        if (mana <= 0) return;

        if (world instanceof class_3218 serverWorld) {
            // The search box is the one for method_11016() widened through method_1014 by
            // SCAN_RADIUS. The filter keeps only ManaInput entities that pass method_5805.
            class_238 box = new class_238(method_11016()).method_1014(SCAN_RADIUS);
            List<class_1297> entities = serverWorld.method_8333(
                    null,
                    box,
                    e -> e instanceof ManaInput && e.method_5805()
            );

            for (class_1297 entity : entities) {
                // Checked again for each entity because reduceMana lowers mana during the loop.
                if (mana <= 0) break;
                if (entity instanceof ManaInput input && input.getMana() < input.getMaxMana()) {
                    int before = input.getMana();
                    // Offers min(CHARGE_AMOUNT, mana) but charges the station the measured gain,
                    // not the offer. An input going from 95 to 100 after an offer of 20 costs the
                    // station 5, and a gain of 0 costs nothing.
                    if (!input.addMana(Math.min(CHARGE_AMOUNT, mana))) continue;

                    int added = Math.max(0, input.getMana() - before);
                    if (added > 0) {
                        reduceMana(added);
                    }
                }
            }
        }
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        nbt.method_10569(MANA_KEY, mana);
        nbt.method_10569(TICK_COUNTER_KEY, tickCounter);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // Stored mana is clamped the same way as in setMana but without calling method_5431. The
        // tick counter is taken as stored.
        mana = Math.max(0, Math.min(nbt.method_10550(MANA_KEY), MAX_MANA));
        tickCounter = nbt.method_10550(TICK_COUNTER_KEY);
    }

    public static void init() {
        tmw.LOGGER.info("注册基础无线充能基站方块实体");
    }
}
