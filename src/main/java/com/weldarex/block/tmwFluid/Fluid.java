/*
 * Abstract base that treats the flowing and still fluids held in tmwFluids as one fluid, and fixes
 * its bucket sound, break handling and numeric rates. Its flowing and still lookups read static
 * fields of tmwFluids, so they give null if called before that class has finished initializing.
 */
package com.weldarex.block.tmwFluid;

import java.util.Optional;

import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_4538;

public abstract class Fluid extends class_3609 {



    /**
     * The check passes for the flowing instance and the still instance, and fails for every other
     * fluid.
     */
    public boolean method_15780(class_3611 fluid) {
		return fluid == this.method_15750() || fluid == this.method_15751();
	}

   
	@Override
	public Optional<class_3414> method_32359() {
	   return Optional.of(class_3417.field_15126);
	}

	@Override
	protected boolean method_15737(class_1937 world) {
		return false;
	}

	@Override
	protected void method_15730(class_1936 world, class_2338 pos, class_2680 state) {
		// The block entity is looked up only when the state says it has one. Otherwise null is
		// passed to method_9610 together with the state.
		class_2586 blockEntity = state.method_31709() ? world.method_8321(pos) : null;
		class_2248.method_9610(state, world, pos, blockEntity);

        world.method_20290(1501, pos, 0);
	}

	@Override
	protected boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction) {
		return false;
	}

	@Override
	public int method_15789(class_4538 world) {
		return 5;
	}

	@Override
	protected float method_15784() {
		return 100.0F;
	}

	@Override
	public int method_15739(class_4538 world) {
		return 1;
	}

	@Override
	public class_3611 method_15750() {
		 return tmwFluids.LING_FLUID_FLOWING;
	}

	@Override
	public class_3611 method_15751() {
		return tmwFluids.LING_FLUID_STILL;
	}
    
}
