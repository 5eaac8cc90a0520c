// Stand-in for Minecraft's AbstractFurnaceBlockEntity (class_2609): input, fuel and output slots that smelt by recipe; see README.
package net.minecraft;

import net.fabricmc.fabric.api.registry.FuelRegistry;

import java.util.Arrays;
import java.util.Optional;

/**
 * Slot 0 input, slot 1 fuel, slot 2 output. Each tick (method_31651): a burning furnace burns
 * down; with a smeltable input and room in the output it lights fuel when needed, then cooks for
 * the recipe's time (200 ticks) and moves the result to the output. The four synced values are
 * burn time left, fuel time, cook time and total cook time.
 */
public class class_2609 extends class_2586 implements class_1263, class_3908 {
    protected static final int INPUT_SLOT = 0;
    protected static final int FUEL_SLOT = 1;
    protected static final int OUTPUT_SLOT = 2;
    private static final int DEFAULT_COOK_TIME = 200;

    private final class_1799[] inventory = new class_1799[3];
    private final class_3956<?> recipeType;
    int burnTime;
    int fuelTime;
    int cookTime;
    int cookTimeTotal;

    /** propertyDelegate */
    protected final class_3913 field_17374 = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> burnTime;
                case 1 -> fuelTime;
                case 2 -> cookTime;
                case 3 -> cookTimeTotal;
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            switch (index) {
                case 0 -> burnTime = value;
                case 1 -> fuelTime = value;
                case 2 -> cookTime = value;
                case 3 -> cookTimeTotal = value;
                default -> { }
            }
        }

        @Override
        public int method_17389() {
            return 4;
        }
    };

    protected class_2609(class_2591<?> type, class_2338 pos, class_2680 state, class_3956<?> recipeType) {
        super(type, pos, state);
        this.recipeType = recipeType;
        Arrays.fill(inventory, class_1799.field_8037);
    }

    /** getFuelTime: the fuel's burn time from the FuelRegistry (0 if it is no fuel) */
    protected int method_11200(class_1799 fuel) {
        if (fuel.method_7960()) return 0;
        Integer t = FuelRegistry.INSTANCE.get(fuel.method_7909());
        return t == null ? 0 : t;
    }

    /** isBurning */
    protected boolean method_11201() {
        return burnTime > 0;
    }

    /** getContainerName */
    protected class_2561 method_17823() {
        return class_2561.method_43471("container.furnace");
    }

    /** createScreenHandler */
    protected class_1703 method_5465(int syncId, class_1661 playerInventory) {
        return new class_3858(syncId, playerInventory, this, field_17374);
    }

    @Override
    public class_2561 method_5476() {
        return method_17823();
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return method_5465(syncId, playerInventory);
    }

    // ---- ticking ----

    @SuppressWarnings("unchecked")
    private Optional<class_8786<class_1860<class_9696>>> recipeFor(class_1937 world, class_1799 input) {
        if (input.method_7960()) return Optional.empty();
        class_3956<class_1860<class_9696>> type = (class_3956<class_1860<class_9696>>) recipeType;
        return world.method_8433().method_8132(type, new class_9696(input), world);
    }

    private boolean canAccept(class_1799 result) {
        if (result.method_7960()) return false;
        class_1799 out = inventory[OUTPUT_SLOT];
        if (out.method_7960()) return true;
        if (!class_1799.method_31577(out, result)) return false;
        return out.method_7947() + result.method_7947() <= out.method_7914();
    }

    /** tick(world, pos, state, furnace) */
    public static void method_31651(class_1937 world, class_2338 pos, class_2680 state, class_2609 furnace) {
        boolean wasBurning = furnace.method_11201();
        boolean changed = false;
        if (furnace.method_11201()) furnace.burnTime--;

        class_1799 input = furnace.inventory[INPUT_SLOT];
        class_1799 fuel = furnace.inventory[FUEL_SLOT];
        Optional<class_8786<class_1860<class_9696>>> recipe = furnace.recipeFor(world, input);
        class_1799 result = recipe.map(r -> r.comp_1933().method_8116(new class_9696(input), world.method_30349())).orElse(class_1799.field_8037);
        boolean smeltable = furnace.canAccept(result);

        if (smeltable && !furnace.method_11201() && !fuel.method_7960()) {
            int t = furnace.method_11200(fuel);
            if (t > 0) {
                furnace.burnTime = t;
                furnace.fuelTime = t;
                // Fuel is only shrunk by one here, so a lava bucket just disappears; vanilla puts
                // the fuel item's recipe remainder (an empty bucket) back in the fuel slot.
                fuel.method_7934(1);
                if (fuel.method_7960()) furnace.inventory[FUEL_SLOT] = class_1799.field_8037;
                changed = true;
            }
        }

        if (furnace.method_11201() && smeltable) {
            // The total is fixed at 200 ticks here, while Minecraft takes it from the recipe's
            // cooking time, for example 100 for blast furnaces and smokers.
            furnace.cookTimeTotal = DEFAULT_COOK_TIME;
            furnace.cookTime++;
            if (furnace.cookTime >= furnace.cookTimeTotal) {
                furnace.cookTime = 0;
                class_1799 out = furnace.inventory[OUTPUT_SLOT];
                if (out.method_7960()) furnace.inventory[OUTPUT_SLOT] = result.method_7972();
                else out.method_7933(result.method_7947());
                input.method_7934(1);
                if (input.method_7960()) furnace.inventory[INPUT_SLOT] = class_1799.field_8037;
            }
            changed = true;
        } else if (furnace.cookTime > 0) {
            furnace.cookTime = Math.max(0, furnace.cookTime - 2);
            changed = true;
        }

        // Only marks the entity dirty; vanilla also sets the block's LIT property when the burning
        // state flips.
        if (changed || wasBurning != furnace.method_11201()) furnace.method_5431();
    }

    // ---- inventory ----

    @Override
    public int method_5439() {
        return inventory.length;
    }

    @Override
    public boolean method_5442() {
        for (class_1799 s : inventory) if (!s.method_7960()) return false;
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory[slot];
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 s = inventory[slot];
        if (s.method_7960() || amount <= 0) return class_1799.field_8037;
        class_1799 taken = s.method_7972();
        int n = Math.min(amount, s.method_7947());
        taken.method_7939(n);
        s.method_7934(n);
        if (s.method_7960()) inventory[slot] = class_1799.field_8037;
        method_5431();
        return taken;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 s = inventory[slot];
        inventory[slot] = class_1799.field_8037;
        return s;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory[slot] = stack == null ? class_1799.field_8037 : stack;
        // Any stack put in the input slot restarts cooking here, even the same item; vanilla
        // resets only when the item or its components change.
        if (slot == INPUT_SLOT) cookTime = 0;
        method_5431();
    }

    /**
     * Always true here, whereas vanilla refuses players too far from the block.
     */
    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public void method_5448() {
        Arrays.fill(inventory, class_1799.field_8037);
    }

    // ---- saving ----

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        for (int i = 0; i < inventory.length; i++) {
            inventory[i] = nbt.method_10545("Slot" + i) ? class_1799.method_57359(registries, nbt.method_10562("Slot" + i)) : class_1799.field_8037;
        }
        burnTime = nbt.method_10550("BurnTime");
        fuelTime = nbt.method_10550("FuelTime");
        cookTime = nbt.method_10550("CookTime");
        cookTimeTotal = nbt.method_10550("CookTimeTotal");
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        for (int i = 0; i < inventory.length; i++) {
            if (!inventory[i].method_7960()) nbt.method_10566("Slot" + i, inventory[i].method_57358(registries));
        }
        nbt.method_10569("BurnTime", burnTime);
        nbt.method_10569("FuelTime", fuelTime);
        nbt.method_10569("CookTime", cookTime);
        nbt.method_10569("CookTimeTotal", cookTimeTotal);
    }
}
